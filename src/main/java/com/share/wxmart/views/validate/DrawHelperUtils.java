/*
 * Appends to an Android Path a half circle from one point to another, built from two cubic Bezier
 * quarter arcs, with a flag choosing which side of the line the arc bulges to.
 */
package com.share.wxmart.views.validate;

import android.graphics.Path;
import android.graphics.PointF;

public class DrawHelperUtils {

    /**
     * The path's current point must already be preEndPoint, since cubicTo starts from it. Points
     * with equal x take the vertical branch; any other pair is treated as horizontal, using only
     * the x difference for direction.
     */
    public static void drawPartCircle(PointF preEndPoint, PointF endPoint, Path path, boolean needSymmetry) {
        PointF centerPoint = new PointF(preEndPoint.x + (endPoint.x - preEndPoint.x) / 2,
                preEndPoint.y + (endPoint.y - preEndPoint.y) / 2);
        // r is half the distance between the points, the radius of the half circle centred on
        // their midpoint.
        float r = (float) Math.sqrt(Math.pow(centerPoint.x - preEndPoint.x, 2) + Math.pow(centerPoint.y - preEndPoint.y, 2));
        // control point distance for approximating a quarter circle with a cubic Bezier curve
        float magic = 0.55191505f * r;

        // Example: (0,0) to (0,10) gives centre (0,5), r 5, change 1; with needSymmetry the arc
        // passes (5,5), otherwise (-5,5). Reversing the points flips change, so the bulge side
        // flips too.
        if (preEndPoint.x == endPoint.x) {
            // y轴
            int change = endPoint.y - preEndPoint.y > 0 ? 1 : -1;

            if (needSymmetry) {
                //right
                path.cubicTo(preEndPoint.x + magic * change, preEndPoint.y,
                        centerPoint.x + r * change, centerPoint.y - magic * change,
                        centerPoint.x + r * change, centerPoint.y);
                //endPoint
                path.cubicTo(centerPoint.x + r * change, centerPoint.y + magic * change,
                        endPoint.x + magic * change, endPoint.y,
                        endPoint.x, endPoint.y);
            } else {
                //left
                path.cubicTo(preEndPoint.x - magic * change, preEndPoint.y,
                        centerPoint.x - r * change, centerPoint.y - magic * change,
                        centerPoint.x - r * change, centerPoint.y);
                //endPoint
                path.cubicTo(centerPoint.x - r * change, centerPoint.y + magic * change,
                        endPoint.x - magic * change, endPoint.y,
                        endPoint.x, endPoint.y);
            }

        } else {
            // x轴
            int change = endPoint.x - preEndPoint.x > 0 ? 1 : -1;

            // Example: (0,0) to (10,0) gives change 1 and an arc through (5,-5), above the line on
            // screen since y grows downward; the else branch passes (5,5) below it.
            if (needSymmetry) {
                path.cubicTo(preEndPoint.x, preEndPoint.y - magic * change,
                        centerPoint.x - magic * change, centerPoint.y - r * change,
                        centerPoint.x, centerPoint.y - r * change);

                //endPoint
                path.cubicTo(centerPoint.x + magic * change, centerPoint.y - r * change,
                        endPoint.x, endPoint.y - magic * change,
                        endPoint.x, endPoint.y);

            } else {
                path.cubicTo(preEndPoint.x, preEndPoint.y + magic * change,
                        centerPoint.x - magic * change, centerPoint.y + r * change,
                        centerPoint.x, centerPoint.y + r * change);
                //endPoint
                path.cubicTo(centerPoint.x + magic * change, centerPoint.y + r * change,
                        endPoint.x, endPoint.y + magic * change,
                        endPoint.x, endPoint.y);
            }
        }
    }
}
