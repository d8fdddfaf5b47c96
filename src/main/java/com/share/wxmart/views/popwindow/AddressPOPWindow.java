/*
 * Shows a bottom popup that collects a shipping address: name, phone, a region picked from a
 * province/city/county selector, and a detailed address. At construction the layout is inflated,
 * the region list is parsed from a bundled JSON asset and given to a BottomDialog, and the popup
 * window is configured. Picking a region writes its codes and names into one shared
 * ShopAddressBean and shows the joined names in the region field. Submitting copies the four text
 * fields into that same bean and hands it to the registered AddressPOPListener. Showing passes 0.5
 * to AppUtils.setBackgroundAlpha, and dismissing resets the activity window alpha to 1.
 */
package com.share.wxmart.views.popwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.share.wxmart.R;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.utils.ToastUtil;
import com.share.wxmart.views.selectaddress.BottomDialog;
import com.share.wxmart.views.selectaddress.OnAddressSelectedListener;
import com.share.wxmart.views.selectaddress.model.City;
import com.share.wxmart.views.selectaddress.model.County;
import com.share.wxmart.views.selectaddress.model.Province;
import com.share.wxmart.views.selectaddress.model.ProvinceBean;
import com.share.wxmart.views.selectaddress.model.ShopAddressBean;
import com.share.wxmart.views.selectaddress.model.Street;

import java.util.ArrayList;

public class AddressPOPWindow extends PopupWindow implements View.OnClickListener {
    private AppCompatActivity mContext;
    private View popView;

    private ImageView imgv_adddress_delect;
    private EditText edit_adddress_name;
    private EditText edit_adddress_phone;
    private EditText edit_adddress_city;
    private EditText edit_adddress_detail;
    private TextView tv_adddress_submit;

    /**
     * One instance is reused for every selection and submit: selector callbacks fill the region
     * codes and names, submit fills the contact and detail fields, and the same object reaches the
     * listener each time.
     */
    private ShopAddressBean mShopAddressBean = new ShopAddressBean();


    BottomDialog dialog;

    private AddressPOPListener mListener;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<ProvinceBean> element type that erasure
     * would lose, so Gson builds ProvinceBean objects rather than generic maps. It needs mContext,
     * which the constructor sets before initView calls this.
     */
    public ArrayList<ProvinceBean> getCitys() {
        //读取城市列表json
        String json = AppUtils.getJson(mContext, "citylist.json");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
    }

    public AddressPOPWindow(AppCompatActivity context) {
        super(context);
        mContext = context;

        // initView must run before initPop, because initPop installs the popView that initView
        // inflates as the content view.
        initView();
        initPop();
    }

    public void setAddressPOPListener(AddressPOPListener listener) {
        mListener = listener;
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_address_view, null);
        imgv_adddress_delect = (ImageView) popView.findViewById(R.id.imgv_adddress_delect);

        edit_adddress_name = (EditText) popView.findViewById(R.id.edit_adddress_name);
        edit_adddress_phone = (EditText) popView.findViewById(R.id.edit_adddress_phone);
        edit_adddress_city = (EditText) popView.findViewById(R.id.edit_adddress_city);
        edit_adddress_detail = (EditText) popView.findViewById(R.id.edit_adddress_detail);

        tv_adddress_submit = (TextView) popView.findViewById(R.id.tv_adddress_submit);

        imgv_adddress_delect.setOnClickListener(this);
        edit_adddress_city.setOnClickListener(this);
        tv_adddress_submit.setOnClickListener(this);

        // The field is not focusable, so no keyboard opens and its text comes only from the region
        // selector; a single tap delivers the click.
        edit_adddress_city.setFocusable(false);
        edit_adddress_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        });

        // The JSON is read and parsed synchronously, on the constructing thread, once per popup
        // instance.
        ArrayList<ProvinceBean> citys = getCitys();
        dialog = new BottomDialog(mContext);
        dialog.setSelectorData(citys);

        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Missing levels become empty strings, so the joined text below never contains
                // "null"; for example, province "P", city "C" and no county give "PC". The street
                // level is not stored.
                mShopAddressBean.setProvinceCode(province == null ? "" : province.getId());
                mShopAddressBean.setProvinceName(province == null ? "" : province.getName());

                mShopAddressBean.setCityCode(city == null ? "" : city.getId());
                mShopAddressBean.setCityName(city == null ? "" : city.getName());

                mShopAddressBean.setCountyCode(county == null ? "" : county.getId());
                mShopAddressBean.setCountyName(county == null ? "" : county.getName());

                // The selector is closed before the field text is updated; the isShowing check
                // skips a dialog that is already hidden.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                edit_adddress_city.setText(mShopAddressBean.getProvinceName() +
                        mShopAddressBean.getCityName() +
                        mShopAddressBean.getCountyName());
            }

            @Override
            public void onDialogClose() {
            }
        });
    }

    private void initPop() {
        setContentView(popView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);

        // 设置允许在外点击消失
        setBackgroundDrawable(new BitmapDrawable());

        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.pop_anim_bottom_style);

        setOnDismissListener(new OnDismissListener() {// 监听关闭事件

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_adddress_delect: {
                dismiss();
                break;
            }

            case R.id.tv_adddress_submit: {
                // Submission needs a listener and all four fields non-empty. If anything is
                // missing, even only the listener, the same incomplete-information toast appears
                // and the popup stays open.
                if (mListener != null &&
                        !TextUtils.isEmpty(edit_adddress_name.getText().toString()) &&
                        !TextUtils.isEmpty(edit_adddress_phone.getText().toString()) &&
                        !TextUtils.isEmpty(edit_adddress_city.getText().toString()) &&
                        !TextUtils.isEmpty(edit_adddress_detail.getText().toString())) {
                    mShopAddressBean.setUserName(edit_adddress_name.getText().toString());
                    mShopAddressBean.setUserPhone(edit_adddress_phone.getText().toString());
                    mShopAddressBean.setFullCityName(edit_adddress_city.getText().toString());
                    mShopAddressBean.setDetailAddress(edit_adddress_detail.getText().toString());

                    // The listener runs before dismiss, so it gets the fully filled bean; dismiss
                    // then fires initPop's listener, which restores the alpha.
                    mListener.onSubmitAddress(mShopAddressBean);
                    dismiss();
                } else {
                    ToastUtil.showMessage(mContext, "请输入完整的收获信息");
                }
                break;
            }
            case R.id.edit_adddress_city: {
                if (dialog != null) {
                    dialog.show();
                } else {
                    Toast.makeText(mContext,
                            "获取省市区信息失败，请重试",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // This runs after the window is shown; initPop's dismiss listener later sets the window
        // alpha back to 1.
        AppUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    /**
     * Receives the shared, filled ShopAddressBean on a valid submit.
     */
    public interface AddressPOPListener {
        void onSubmitAddress(ShopAddressBean shopAddressBean);
    }
}
