/*
 * Shows a one-time onboarding pager: four drawable ids are found by name through reflection and
 * shown in a ConvenientBanner that does not loop. A tap on the last page sets the "is_first_open"
 * preference to false, opens MainActivity and finishes this screen. The screen has no presenter,
 * and it loads no data and sets no listeners beyond the banner's item click.
 */
package com.share.wxmart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.presenter.BasePresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;

//引导页
public class GuidePageActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.banner_guide)
    ConvenientBanner banner_guide;

    /**
     * Filled in initView and also read by onItemClick to tell which page is the last.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override protected int getLayoutId()
    {
        return R.layout.layout_guide_page;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Makes the status bar fully translucent (alpha 0) so the images reach the top of the
        // screen.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Builds the names wxmart_guide_1 to wxmart_guide_4; a name that is not found adds -1 to
        // the list instead of a real id.
        for (int i = 1; i <= 4; i++) {
            localImages.add(getResId("wxmart_guide_" + i, R.drawable.class));
        }
        //本地图片
        banner_guide.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    // The banner asks for one holder per page, and the pages are set not to loop,
                    // so the last page stays last.
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setCanLoop(false);
    }

    @Override
    public void onItemClick(int position) {
        // With four images only position 3 ends the guide; taps on positions 0 to 2 do nothing.
        if (localImages != null && position == localImages.size() - 1) {
            SharedPreHandler.getInstance().setBoolean("is_first_open", false);
            startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Each page owns one holder: createView makes an ImageView stretched to fill the page, and
     * UpdateUI sets the drawable id for that page on it.
     */
    private class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * Reads a static int field such as one in R.drawable by its name; the object passed to getInt
     * is ignored for a static field, and any failure prints the stack trace and returns -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
