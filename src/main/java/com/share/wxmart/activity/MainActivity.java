/*
 * Hosts the app's four main screens as fragments in one container, under a bottom bar of four
 * tabs. Switching a tab shows its fragment, hides the other three and recolors the bar through
 * selectTab. Tab indexes run 0 to 3: home, try, grass (the EnjoyFragment) and person. initView
 * adds the fragments, initListener wires the tab bar and two fragment delegates, and onNewIntent
 * lets a caller pick a tab through the SELECT_TAB_INDEX extra. initData separately fetches base
 * info and caches its help list in shared preferences, and the Back key needs a second press to
 * leave.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.bean.BaseInfoData;
import com.share.wxmart.common.SharedPreHandler;
import com.share.wxmart.fragment.EnjoyFragment;
import com.share.wxmart.fragment.HomeFragment;
import com.share.wxmart.fragment.PersonFragment;
import com.share.wxmart.fragment.TryFragment;
import com.share.wxmart.presenter.MainPresenter;
import com.share.wxmart.utils.IPUtils;
import com.share.wxmart.utils.TimeUtils;
import com.share.wxmart.zservice.apiservice.OKHttpHandler;
import com.share.wxmart.zservice.apiservice.OKHttpObserver;
import com.share.wxmart.zservice.exceptions.HttpRequestException;

import java.util.Date;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView, View.OnClickListener {

    /**
     * Time value of the last Back press that showed the exit hint, compared against 2000 in
     * onKeyDown; it starts at 0.
     */
    private long lastClickBackTime = 0;
    /**
     * Tab index last read from an incoming intent; only onNewIntent writes it.
     */
    private int mTabIndex = 0;
    /**
     * 四个View
     */
    @BindView(R.id.home_rel)
    RelativeLayout home_rel;

    @BindView(R.id.try_rel)
    RelativeLayout try_rel;

    @BindView(R.id.grass_rel)
    RelativeLayout grass_rel;

    @BindView(R.id.person_rel)
    RelativeLayout person_rel;

    @BindView(R.id.home_imgv)
    ImageView home_imgv;

    @BindView(R.id.try_imgv)
    ImageView try_imgv;

    @BindView(R.id.grass_imgv)
    ImageView grass_imgv;

    @BindView(R.id.person_imgv)
    ImageView person_imgv;

    @BindView(R.id.home_tv)
    TextView home_tv;

    @BindView(R.id.try_tv)
    TextView try_tv;

    @BindView(R.id.grass_tv)
    TextView grass_tv;

    @BindView(R.id.person_tv)
    TextView person_tv;

    /**
     * 四个Fragment
     */
    private HomeFragment homeFragment;
    private TryFragment tryFragment;
    private EnjoyFragment enjoyFragment;
    private PersonFragment personFragment;

    /**
     * FragmentManager
     */
    private FragmentManager manager;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        // Makes the status bar fully transparent (alpha 0) with no view offset, so the layout
        // draws behind it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        /**
         * 实例化FragmentManager
         */
        manager = getSupportFragmentManager();
        /**
         * 初始化四个Fragment
         */
        homeFragment = new HomeFragment();
        tryFragment = new TryFragment();
        enjoyFragment = new EnjoyFragment();
        personFragment = new PersonFragment();
        /**
         * 显示要显示的Fragment
         */
        FragmentTransaction transaction = manager.beginTransaction();
        // After a recreation the fragment manager has restored the last instance's fragments into
        // the container; they are removed, so only the four below stay there.
        for (Fragment restored : manager.getFragments()) {
            if (restored.getId() == R.id.frame_container) {
                transaction.remove(restored);
            }
        }
        // All four fragments stay attached for the activity's life and every later switch only
        // toggles show and hide, so a hidden fragment keeps its view instead of being rebuilt.
        transaction.add(R.id.frame_container, homeFragment);
        transaction.add(R.id.frame_container, tryFragment);
        transaction.add(R.id.frame_container, enjoyFragment);
        transaction.add(R.id.frame_container, personFragment);
        // Home starts visible, matching the selectTab(0) call below.
        transaction.show(homeFragment).hide(tryFragment).hide(enjoyFragment).hide(personFragment);
        // commit() queues the transaction to run on the main thread shortly after, not at once;
        // later transactions on the same manager run after it, in order.
        transaction.commit();
        selectTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Its result is not kept here.
        IPUtils.getOutIPAddress();

        // Failures land in the empty onError, so a failed request leaves any earlier cached value
        // untouched.
        OKHttpHandler.getInstance().getBaseInfo().subscribe(new OKHttpObserver<BaseInfoData>() {
            @Override
            protected void onError(HttpRequestException e) {

            }

            @Override
            public void onNext(BaseInfoData userData) {
                if (userData == null) {
                    return;
                }

                // A null or empty help list returns without writing, so an earlier cached value
                // stays in place.
                if (userData.getHelps() == null || userData.getHelps().size() <= 0) {
                    return;
                }
                // Gson turns the help list into a JSON string so it can be saved through setString
                // under this key.
                SharedPreHandler.getInstance().setString("get_base_info_key", new Gson().toJson(userData.getHelps()));
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent rather than the one that first started
        // the activity.
        setIntent(intent);

        // Without the SELECT_TAB_INDEX extra the current tab stays as it is.
        if (getIntent() == null || !getIntent().hasExtra("SELECT_TAB_INDEX")) {
            return;
        }
        mTabIndex = getIntent().getIntExtra("SELECT_TAB_INDEX", 0);
        // An index of 0 or above 3 returns here without switching; for example, 2 goes on and
        // shows enjoyFragment.
        if (mTabIndex == 0 || (mTabIndex > 3)) {
            return;
        }
        selectTab(mTabIndex);
        // Each case shows exactly one fragment, hides the other three and highlights the matching
        // tab, using the same pairs as onClick.
        switch (mTabIndex) {
            case 0:
                manager.beginTransaction().show(homeFragment).hide(tryFragment).hide(enjoyFragment).hide(personFragment).commit();
                selectTab(0);
                break;
            case 1:
                manager.beginTransaction().hide(homeFragment).show(tryFragment).hide(enjoyFragment).hide(personFragment).commit();
                selectTab(1);
                break;
            case 2:
                manager.beginTransaction().hide(homeFragment).hide(tryFragment).show(enjoyFragment).hide(personFragment).commit();
                selectTab(2);
                break;
            case 3:
                manager.beginTransaction().hide(homeFragment).hide(tryFragment).hide(enjoyFragment).show(personFragment).commit();
                selectTab(3);
                break;
        }
    }

    @Override
    public void initListener() {
        home_rel.setOnClickListener(this);
        try_rel.setOnClickListener(this);
        grass_rel.setOnClickListener(this);
        person_rel.setOnClickListener(this);

        // Delegates are registered only once initView has created the fragments; all four are
        // created together there, so checking homeFragment also covers tryFragment.
        if (homeFragment != null) {
            // Both delegates react to a grass-label click inside their fragment by switching to
            // tab 2 and showing enjoyFragment.
            homeFragment.registHomeFragmentDelegate(new HomeFragment.HomeFragmentDelegate() {
                @Override
                public void onGrassLabelClick() {
                    manager.beginTransaction().hide(homeFragment).hide(tryFragment).show(enjoyFragment).hide(personFragment).commit();
                    selectTab(2);
                }
            });
            tryFragment.registTryFragmentDelegate(new TryFragment.TryFragmentDelegate() {
                @Override
                public void onGrassLabelClick() {
                    manager.beginTransaction().hide(homeFragment).hide(tryFragment).show(enjoyFragment).hide(personFragment).commit();
                    selectTab(2);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Maps each tab container id to its fragment and index: home 0, try 1, grass 2, person 3.
        // Any other id does nothing.
        int id = view.getId();
        if (id == R.id.home_rel) {
            manager.beginTransaction().show(homeFragment).hide(tryFragment).hide(enjoyFragment).hide(personFragment).commit();
            selectTab(0);
        } else if (id == R.id.try_rel) {
            manager.beginTransaction().hide(homeFragment).show(tryFragment).hide(enjoyFragment).hide(personFragment).commit();
            selectTab(1);
        } else if (id == R.id.grass_rel) {
            manager.beginTransaction().hide(homeFragment).hide(tryFragment).show(enjoyFragment).hide(personFragment).commit();
            selectTab(2);
        } else if (id == R.id.person_rel) {
            manager.beginTransaction().hide(homeFragment).hide(tryFragment).hide(enjoyFragment).show(personFragment).commit();
            selectTab(3);
        }
    }

    /**
     * Resets all four icons and labels to the plain mipmap and color 343434, then gives only the
     * tab at index the selected icon and color f23030. An index outside 0 to 3 leaves every tab
     * plain. Only the bar changes; the caller switches the fragments.
     */
    private void selectTab(int index) {
        home_imgv.setImageResource(R.mipmap.home_img);
        try_imgv.setImageResource(R.mipmap.try_img);
        grass_imgv.setImageResource(R.mipmap.grass_img);
        person_imgv.setImageResource(R.mipmap.person_img);
        home_tv.setTextColor(getResources().getColor(R.color.color_343434));
        try_tv.setTextColor(getResources().getColor(R.color.color_343434));
        grass_tv.setTextColor(getResources().getColor(R.color.color_343434));
        person_tv.setTextColor(getResources().getColor(R.color.color_343434));

        switch (index) {
            case 0:
                home_imgv.setImageResource(R.mipmap.home_img_sel);
                home_tv.setTextColor(getResources().getColor(R.color.color_f23030));
                break;
            case 1:
                try_imgv.setImageResource(R.mipmap.try_img_sel);
                try_tv.setTextColor(getResources().getColor(R.color.color_f23030));
                break;
            case 2:
                grass_imgv.setImageResource(R.mipmap.grass_img_sel);
                grass_tv.setTextColor(getResources().getColor(R.color.color_f23030));
                break;
            case 3:
                person_imgv.setImageResource(R.mipmap.person_img_sel);
                person_tv.setTextColor(getResources().getColor(R.color.color_f23030));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back key-down event is handled here; every other key goes straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A gap of more than 2000 since the last hint shows the hint again, records the time
            // and consumes the key; a second press within 2000 reaches super. For example, last
            // 10000 and now 11500 give a gap of 1500, so super handles Back.
            if (TimeUtils.dateMillis(new Date()) - lastClickBackTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastClickBackTime = TimeUtils.dateMillis(new Date());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding frame_container and the tab views bound above.
        return R.layout.layout_main;
    }
}
