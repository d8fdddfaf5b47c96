/*
 * The layout is built entirely in code, and the picker's state lives in fields. mLevel says which
 * list is shown, mProvince and mCity hold the picks, and mProvinces, mCities and mCounties hold
 * the entries. setSelectorData loads the data into an LGAddressProvider and shows the provinces. A
 * list tap goes to select, which asks the provider for the next level and hands it to next. next
 * either shows that level through showLevel or reports the choice. showLevel redraws the list and
 * the three tabs from those fields alone.
 */
package com.share.wxmart.views.selectaddress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.share.wxmart.R;
import com.share.wxmart.views.selectaddress.model.City;
import com.share.wxmart.views.selectaddress.model.County;
import com.share.wxmart.views.selectaddress.model.LGAddressProvider;
import com.share.wxmart.views.selectaddress.model.Province;
import com.share.wxmart.views.selectaddress.model.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker at the bottom of the screen: a row of tabs with the names picked so far, and a
 * list of the provinces, then the cities of the picked province, then its counties. A tab goes
 * back to its level. The choice is reported once a county is picked, or once the picked province
 * or city has nothing under it; closing without a choice is reported as onDialogClose.
 */
public class BottomDialog extends Dialog {

    /**
     * Text of a tab whose level has no pick yet. The county tab always shows it, because picking a
     * county reports the choice instead of storing it.
     */
    private static final String SELECT = "请选择";

    /**
     * Holds the data given to setSelectorData and hands out each level by the parent's id.
     */
    private LGAddressProvider mProvider = new LGAddressProvider();
    private OnAddressSelectedListener mListener;

    /**
     * One tab for each level: province, city and county. A tab's index is the level that clicking
     * it shows.
     */
    private TextView[] mTabs = new TextView[3];
    private ArrayAdapter<String> mAdapter;

    /**
     * Decides in select which of the three lists a tapped position indexes into.
     */
    private int mLevel; //0 省, 1 市, 2 区县
    private List<Province> mProvinces;
    private List<City> mCities;
    private List<County> mCounties;
    /**
     * Picked province and city. Picking a new province clears mCity and mCounties, so no old
     * choice is left on the tabs.
     */
    private Province mProvince;
    private City mCity;

    public BottomDialog(Context context) {
        super(context, R.style.my_dialog);
        // 12dp in pixels, used as padding for the title, the close button and the tabs; at density
        // 2 it is 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));

        LinearLayout titleRow = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        title.setPadding(padding, padding, padding, padding);
        // Zero width with weight 1 lets the title take all the room beside the close button.
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs the cancel listener set below, so closing with this button is
                // reported as onDialogClose.
                cancel();
            }
        });
        titleRow.addView(close);
        content.addView(titleRow);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < mTabs.length; i++) {
            // Copied into a final local so that each click listener keeps its own level.
            final int level = i;
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(padding, padding / 2, padding, padding);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabRow.addView(mTabs[i]);
        }
        content.addView(tabRow);

        ListView listView = new ListView(context);
        // Starts empty; showLevel clears and refills it on every change of level.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        // Zero height with weight 1 gives the list all the space left below the title and tab
        // rows.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and three fifths of the screen height; a 1920 px tall screen gives 1920 * 3 /
        // 5 = 1152 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 3 / 5);

        // Runs for the close button and for any other cancel, such as the back key; nothing is
        // reported when no listener is set.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onDialogClose();
                }
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Must run before the list or the first tab is used, because showLevel reads mProvinces.
     */
    public void setSelectorData(ArrayList<ProvinceBean> data) {
        mProvider.setAddressData(data);
        mProvider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
            @Override
            public void send(List<Province> data) {
                mProvinces = data;
                showLevel(0);
            }
        });
    }

    /**
     * position indexes the list that showLevel last filled for mLevel, so the same number picks
     * from mProvinces, mCities or mCounties.
     */
    private void select(int position) {
        if (mLevel == 0) {
            mProvince = mProvinces.get(position);
            mCity = null;
            mCounties = null;
            mProvider.provideCitiesWith(mProvince.getId(), new AddressProvider.AddressReceiver<City>() {
                @Override
                public void send(List<City> data) {
                    mCities = data;
                    next(1);
                }
            });
        } else if (mLevel == 1) {
            mCity = mCities.get(position);
            mProvider.provideCountiesWith(mCity.getId(), new AddressProvider.AddressReceiver<County>() {
                @Override
                public void send(List<County> data) {
                    mCounties = data;
                    next(2);
                }
            });
        } else {
            // The county is the last level, so picking one reports at once with a null street; the
            // dialog is not dismissed here.
            mListener.onAddressSelected(mProvince, mCity, mCounties.get(position), null);
        }
    }

    /**
     * Shows the given level, or reports the choice made so far when that level is empty.
     */
    private void next(int level) {
        // Level 1 checks the cities just fetched and level 2 the counties. For example, a province
        // with no cities reports (province, null, null, null), since mCity was cleared when the
        // province was picked.
        if (isEmpty(level == 1 ? mCities : mCounties)) {
            // Redraws the parent level so that its tab shows the new pick. The empty level's tab
            // stays hidden.
            showLevel(level - 1);
            mListener.onAddressSelected(mProvince, mCity, null, null);
        } else {
            showLevel(level);
        }
    }

    private void showLevel(int level) {
        // Set first, so that the next tap in select indexes the list filled here.
        mLevel = level;
        mAdapter.clear();
        if (level == 0) {
            for (Province province : mProvinces) {
                mAdapter.add(province.getName());
            }
        } else if (level == 1) {
            for (City city : mCities) {
                mAdapter.add(city.getName());
            }
        } else {
            for (County county : mCounties) {
                mAdapter.add(county.getName());
            }
        }
        mTabs[0].setText(mProvince == null ? SELECT : mProvince.getName());
        mTabs[1].setText(mCity == null ? SELECT : mCity.getName());
        mTabs[2].setText(SELECT);
        // The city tab appears only once the picked province has cities, and the county tab only
        // once the picked city has counties.
        mTabs[1].setVisibility(mProvince != null && !isEmpty(mCities) ? View.VISIBLE : View.GONE);
        mTabs[2].setVisibility(mCity != null && !isEmpty(mCounties) ? View.VISIBLE : View.GONE);
        // The shown level's tab gets the highlight color and the other tabs the normal text color.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    i == level ? R.color.color_f23030 : R.color.color_343434));
        }
    }

    private static boolean isEmpty(List<?> list) {
        // Null counts as empty, because the provider sends null for a level with no entries.
        return list == null || list.isEmpty();
    }
}
