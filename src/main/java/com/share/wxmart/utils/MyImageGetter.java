/*
 * Supplies drawables for img tags in Html.fromHtml text. The source "1" maps to a bundled mipmap
 * image, and any other source returns null.
 */
package com.share.wxmart.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

import com.share.wxmart.R;

public class MyImageGetter implements Html.ImageGetter {

	private Context mContext;
	private int mHeight;
	private int mWidth;
	public MyImageGetter(Context context,int height,int width){
        this.mContext=context;
        this.mHeight=height;
        this.mWidth = width;
    }
    @Override
    public Drawable getDrawable(String source) {
		 
        if (TextUtils.isEmpty(source)) {
            return null;
        }
		Drawable drawable = null;
		if (source.equals("1")) {
			drawable = mContext.getResources().getDrawable( R.mipmap.limit_time_img);
		}

		if(drawable!=null){
		    // Every drawable gets the fixed width and height given at construction, whatever its
		    // own aspect ratio.
		    drawable.setBounds(0, 0, mWidth, mHeight);
        }

        return drawable;
        
    }
 

}
