/*
 * Daily check-in screen. On open it asks CheckInPresenter whether today is already signed and
 * shows the matching button image; a tap sends a check-in unless isCheckIn says it is done.
 * initView derives the check-in button's height from the screen width, and a third of that height
 * later places the coin toast after a successful check-in. Four task buttons below either show
 * toasts or move to VipJoyActivity or MainActivity's tab 2, finishing this screen in those two
 * cases. Results arrive through the ICheckInView callbacks, which update isCheckIn and the image.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.share.wxmart.R;
import com.share.wxmart.bean.CheckSignData;
import com.share.wxmart.bean.SignInData;
import com.share.wxmart.presenter.CheckInPresenter;
import com.share.wxmart.utils.ToastUtil;

public class CheckInAcrivity extends BaseActivity<CheckInPresenter> implements ICheckInView {
	
	@BindView(R.id.imgv_back)
	ImageView imgv_back;
	
	@BindView(R.id.imgv_check_btn)
	ImageView imgv_check_btn;
	
	@BindView(R.id.tv_register_coin_btn)
	TextView tv_register_coin_btn;

	@BindView(R.id.tv_see_vip_btn)
	TextView tv_see_vip_btn;

	@BindView(R.id.tv_see_grass_btn)
	TextView tv_see_grass_btn;

	@BindView(R.id.tv_download_btn)
	TextView tv_download_btn;
	
	@BindView(R.id.imgv_register_label)
	ImageView imgv_register_label;

	@BindView(R.id.imgv_see_vip_label)
	ImageView imgv_see_vip_label;

	@BindView(R.id.imgv_see_grass_label)
	ImageView imgv_see_grass_label;

	@BindView(R.id.imgv_download_label)
	ImageView imgv_download_label;

	/**
	 * Whether today is signed. It is set from the server answer in checkSignSuccess or after a
	 * type-1 check-in, and the button tap reads it to avoid sending a repeat request.
	 */
	private boolean isCheckIn = false;
	/**
	 * Check-in button height in pixels, filled in initView; checkInSuccess uses a third of it as
	 * the toast offset.
	 */
	private int realHeight;
	
	@Override
	protected CheckInPresenter createPresenter() {
		return new CheckInPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_checkin;
	}

	@Override
	protected void initView() {

		StatusBarUtil.setTranslucentForImageView(this, 0, null);

		// 签到按钮区域按屏幕宽度以 1125:860 的宽高比缩放
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Integer math truncates: a 1080-pixel-wide screen gives 1080*860/1125 = 825, and the
		// toast offset becomes 275.
		realHeight = (screenWidth * 860) / 1125;
		Log.e("vivi" , "screenWidth: " + screenWidth);
		Log.e("vivi" , "screenHeight: " + screenHeight);
		Log.e("vivi" , "realHeight: " + realHeight);
		Log.e("vivi" , "realHeight/3: " + realHeight/3);

		// Only the height is overridden; the width stays whatever the layout declares.
		ViewGroup.LayoutParams layoutParams = imgv_check_btn.getLayoutParams();
		layoutParams.height = realHeight;
		imgv_check_btn.setLayoutParams(layoutParams);
	}

	@Override
	protected void initData(Bundle extras) {

		// All four task buttons start in the same red style with white text and their labels
		// hidden, before the sign state is fetched.
		tv_register_coin_btn.setBackgroundResource(R.drawable.shape_radius_red);
		tv_see_vip_btn.setBackgroundResource(R.drawable.shape_radius_red);
		tv_see_grass_btn.setBackgroundResource(R.drawable.shape_radius_red);
		tv_download_btn.setBackgroundResource(R.drawable.shape_radius_red);

		tv_register_coin_btn.setTextColor(getResources().getColor(R.color.color_ffffff));
		tv_see_vip_btn.setTextColor(getResources().getColor(R.color.color_ffffff));
		tv_see_grass_btn.setTextColor(getResources().getColor(R.color.color_ffffff));
		tv_download_btn.setTextColor(getResources().getColor(R.color.color_ffffff));

		imgv_register_label.setVisibility(View.GONE);
		imgv_see_vip_label.setVisibility(View.GONE);
		imgv_see_grass_label.setVisibility(View.GONE);
		imgv_download_label.setVisibility(View.GONE);

		// Queries today's sign state so that the button image and isCheckIn reflect the server
		// before any tap.
		checkSign();
	}

	@Override
	protected void initListener() {
		imgv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		imgv_check_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// While the state is unknown or unsigned, the tap sends a request; a failed
				// checkSign leaves isCheckIn false, so tapping still tries.
				if (!isCheckIn) {
					checkIn();
				} else {
					ToastUtil.showMessage(CheckInAcrivity.this, "已签过");
				}
			}
		});
		
		tv_register_coin_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToastUtil.showMessage(CheckInAcrivity.this, "去邀请啦啦喽！");

			}
		});
		
		tv_see_vip_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				startActivity(new Intent(CheckInAcrivity.this, VipJoyActivity.class));
				finish();
			}
		});
		
		tv_see_grass_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(CheckInAcrivity.this, MainActivity.class);
				// Requests tab index 2 of MainActivity; this screen is finished so that Back does
				// not return here.
				intent.putExtra("SELECT_TAB_INDEX" , 2);
				startActivity(intent);

				finish();
			}
		});
		
		tv_download_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				ToastUtil.showMessage(CheckInAcrivity.this, "您已经下载啦哦！");
			}
		});
		
	}

	@Override
	public void checkSign() {
		mPresenter.checkSign();
	}

	@Override
	public void checkSignSuccess(CheckSignData data) {

		// A null result changes nothing, leaving the current image and isCheckIn as they were.
		if(data != null){
			isCheckIn = data.isCheckSign();
			if(data.isCheckSign()){
				imgv_check_btn.setImageResource(R.mipmap.check_in_ok_img);
			}else {
				imgv_check_btn.setImageResource(R.mipmap.check_in_default_img);
			}
		}
	}

	@Override
	public void checkSignError(String code, String message) {
		showWarningToast(message);
	}

	@Override
	public void checkIn() {
		// Always sends type 1, the value checkInSuccess tests before marking the day signed.
		mPresenter.checkIn(1);
	}

	@Override
	public void checkInSuccess(int type, SignInData data) {

		Log.e("vivi" , "checkInSuccess: " + data);

		if(data != null){
			// The reward number is shown with a leading plus sign, placed at realHeight/3.
			ToastUtil.showToastCoinTop(this , "+"+data.getNumber() , realHeight/3);
		}
		// Type 1, the daily check-in that checkIn() sends, swaps in the done image and marks the day
		// signed, so a second tap gets the already-signed message.
		if(type == 1){
			isCheckIn = true;
			imgv_check_btn.setImageResource(R.mipmap.check_in_ok_img);
		}
	}

	@Override
	public void checkInError(String code, String message) {

	}
}
