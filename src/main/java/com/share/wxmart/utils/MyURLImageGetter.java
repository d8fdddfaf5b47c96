/*
 * Supplies drawables for img tags in Html.fromHtml text. A source containing an http or https
 * scheme gets a LevelListDrawable at once, showing a placeholder at level 0 while an AsyncTask
 * downloads the image. On success the bitmap is added as level 1, the drawable is rescaled to the
 * configured height with its aspect ratio kept, and the TextView's text is set again so the layout
 * picks up the new size. The sources "0", "1" and "2" map to bundled label images at a fixed size,
 * and any other source yields null.
 */
package com.share.wxmart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.share.wxmart.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MyURLImageGetter implements Html.ImageGetter {
	
	private Context mContext;
	private int mHeight;
	private int mWidth;
	/**
	 * Only the four-argument constructor sets this, and the download callback reads it, so URL
	 * sources need that constructor.
	 */
	private TextView mTextView;
	
	public MyURLImageGetter(Context context,int height,int width){
        this.mContext=context;
        this.mHeight=height;
        this.mWidth = width;
    }
	 public MyURLImageGetter(Context context,int height,int width,TextView textView){
	        this.mContext=context;
	        this.mHeight=height;
	        this.mWidth = width;
	        this.mTextView = textView;
	    }

        @Override
        public Drawable getDrawable(String source) {
         
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            
            if (source.contains("http://")||source.contains("https://")) {
                LevelListDrawable d = new LevelListDrawable();
                Drawable empty = mContext.getResources().getDrawable(R.drawable.ic_launcher_background);
                d.addLevel(0, 0, empty);
                // The placeholder is given its size before it is returned, because Html sizes the
                // image span from these bounds when the text is built.
                d.setBounds(0, 0, mWidth, mHeight);
                // The task receives this same drawable instance, so its later level change updates
                // the span already placed in the text.
                new LoadImage().execute(source, d);
                
                return d;
            }
            
            Drawable drawable = null;
            if (source.equals("0")) {
            	drawable = mContext.getResources().getDrawable( R.mipmap.tianmao_label_img);
			} else if (source.equals("1")) {
				drawable = mContext.getResources().getDrawable( R.mipmap.taobao_label_img);
			}else if (source.equals("2")) {
				drawable = mContext.getResources().getDrawable( R.mipmap.jd_label_img );
			}
           
            if(drawable!=null){
                drawable.setBounds(0, 0, mWidth, mHeight);
            }
            
            return drawable;
        }
    
        
        class LoadImage extends AsyncTask<Object, Void, Bitmap> {
       	 
        	private LevelListDrawable mDrawable;
 
            @Override
            protected Bitmap doInBackground(Object... params) {
                // The parameters arrive untyped: index 0 must be the URL string and index 1 the
                // drawable, matching the execute call above.
                String source = (String) params[0];
                mDrawable = (LevelListDrawable) params[1];
                try {
                	URL aURL = new URL(source);
                	InputStream in = aURL.openStream();
                	try {
                		// decodeStream returns null for content that is not an image, and
                		// onPostExecute treats that null like a failed download.
                		return BitmapFactory.decodeStream(in);
                	} finally {
                		in.close();
                	}
                } catch (FileNotFoundException t) {
                	t.printStackTrace();
                	return null;
                } catch (MalformedURLException e) {
                	e.printStackTrace();
                    return null;
                } catch (IOException e) {
                	e.printStackTrace();
                    return null;
				}
            }
 
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, bd );
                    mDrawable = getDrawableAdapter(mContext , mDrawable , bitmap.getWidth(),bitmap.getHeight());
                    
                    mDrawable.setLevel(1);
                    // 重新设置文本以刷新TextView的显示
                    mTextView.invalidate();
                    // Setting the same text again forces a new layout; invalidate alone only
                    // redraws and keeps the old span size.
                    CharSequence text = mTextView.getText();
                    mTextView.setText(text);
                }
            }

            public LevelListDrawable getDrawableAdapter(Context context ,LevelListDrawable levelListDrawable , int width , int height){
    			
    			// With mHeight 40, a 200 by 100 bitmap gives a multiple of 2.5, so the bounds
    			// become 80 by 40.
    			double multiple = (height*1.0) /(mHeight*1.0);
    			// A bitmap height of zero would give a multiple of zero and a division by zero
    			// below, so it falls back to 1.
    			if (multiple == 0) {
    				multiple = 1;
    			}
    			
    			int drawableWidth = (int) (width / multiple);
    			int drawableHeight = (int) (height / multiple );
    			levelListDrawable.setBounds(0,  0 , drawableWidth, drawableHeight);
    			
    			return  levelListDrawable;
    		}
        }
}
