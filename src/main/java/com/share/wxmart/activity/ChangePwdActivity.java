/*
 * First step of a password change: the user enters a phone number and an SMS verification code,
 * then moves on to ChangePwd2Activity with both values. Two text watchers keep mPhone and
 * mValidate current and recolour the two buttons. The code button first shows a ValiDatePOPWindow,
 * and only that popup's OK callback asks ChangePwdPresenter for a code. The presenter answers
 * through getValidateSuccess or getValidateFail, and only success starts the resend countdown. The
 * Next button repeats the length checks itself before updataPwd launches the next screen.
 */
package com.share.wxmart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.presenter.ChangePwdPresenter;
import com.share.wxmart.views.RegistCDTimer;
import com.share.wxmart.views.popwindow.ValiDatePOPWindow;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements IChangePwdView {
	
	@BindView(R.id.imgv_back)
	ImageView imgv_back;
	
	@BindView(R.id.line_changepwd)
	LinearLayout line_changepwd;
	
	@BindView(R.id.edit_phone)
	EditText edit_phone;
	
	@BindView(R.id.edit_validate)
	EditText edit_validate;
	
	@BindView(R.id.tv_get_validate)
	TextView tv_get_validate;
	
	@BindView(R.id.tv_change_next)
	TextView tv_change_next;
	
	/**
	 * Drives the resend countdown shown on tv_get_validate: sixty seconds in one-second steps,
	 * built in initView and started only after a code request succeeds.
	 */
	private RegistCDTimer 	mRegistCDTimer;
	
	/**
	 * Trimmed copy of the phone field, updated on every keystroke and empty until the user types;
	 * this is what the presenter and the next screen receive.
	 */
	private String mPhone = "";
	/**
	 * Copy of the code field, stored as typed without trimming.
	 */
	private String mValidate = "";
	
	@Override
	protected ChangePwdPresenter createPresenter() {
		return  new ChangePwdPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_changepwd;
	}

	@Override
	protected void initView() {
		setTitleName("修改密码");
		
		mRegistCDTimer = new RegistCDTimer(this, tv_get_validate, 60*1000L,1000L);
	}
	
	@Override
	protected void initData(Bundle extras) {
		
	}
	
	@Override
	protected void initListener() {
		imgv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		edit_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Trimming means " 12345678901 " counts as 11 characters, the same as the trimmed
				// check in the click handlers.
				mPhone = s.toString().trim();
				setValidateBackGround();
				setNextBackGround();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		edit_validate.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				mValidate = s.toString();
				setNextBackGround();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		tv_get_validate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 弹框 再请求下一步
				if (edit_phone == null || edit_phone.getText() == null) {
					return;
				}
				
				// Exactly 11 characters are required; a shorter or longer number returns silently
				// without showing the popup.
				if (edit_phone.getText().toString().trim().length()!=11) {
					return;
				}
				
				new ValiDatePOPWindow(ChangePwdActivity.this, new ValiDatePOPWindow.ValiDatePOPListener() {
					
					@Override
					public void onValiDateOk() {
						getValidate();
					}
				}).showAtLocation(line_changepwd, Gravity.CENTER, 0, 0);
				
			}
		});
		
		tv_change_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (edit_phone == null || edit_phone.getText() == null) {
					return;
				}
				
				if (edit_phone.getText().toString().trim().length()!=11) {
					return;
				}
				
				if (edit_validate == null || edit_validate.getText() == null) {
					return;
				}
				
				// Four characters is the minimum code length, the same threshold setNextBackGround
				// uses for the red style.
				if (edit_validate.getText().toString().trim().length()<4) {
					return;
				}
				
				updataPwd();
			}
		});
	}
	
	
	/**
	 * Shows the code button red only when the trimmed phone has exactly 11 characters, and grey
	 * otherwise; this is only visual, because the click handler checks again.
	 */
	public void setValidateBackGround() {
		
		if (mPhone == null || mPhone.length() != 11) {
			tv_get_validate.setBackgroundResource(R.drawable.shape_radius_grew);
		} else {
			tv_get_validate.setBackgroundResource(R.drawable.shape_radius_red);
		}
	}
	
	/**
	 * Called from the phone and code fields' watchers.
	 */
	public void setNextBackGround() {
		
		// Red needs both rules at once: for example, an 11-character phone with a 3-character code
		// stays grey.
		if (mPhone == null || mPhone.length() != 11 || mValidate == null || mValidate.length()<4) {
			tv_change_next.setBackgroundResource(R.drawable.shape_radius_grew_20);
		} else {
			tv_change_next.setBackgroundResource(R.drawable.shape_radius_red_20);
		}
	}

	@Override
	public void getValidate() {
		mPresenter.getValidate(mPhone);
	}

	@Override
	public void getValidateSuccess(String sucess) {
		// A non-empty server message is shown as it is; otherwise a fixed success text is used.
		if (!TextUtils.isEmpty(sucess)) {
			showWarningToast(sucess);
		} else {
			showWarningToast("验证码获取成功");
		}
	
		mRegistCDTimer.start();
	}

	@Override
	public void getValidateFail(String fail) {
		showWarningToast("验证码获取失败");
	}

	@Override
	public void updataPwd() {
		Intent intent = new Intent(this, ChangePwd2Activity.class);
		intent.putExtra("phone", mPhone);
		intent.putExtra("code", mValidate);
		startActivity(intent);
		
		// Runs the timer's finish step once the next screen has been started.
		if (mRegistCDTimer != null) {
			mRegistCDTimer.onFinish();
		}
	}

	@Override
	public void updataPwdSuccess(String success) {
	}

	@Override
	public void updataPwdError(String error) {
	}
	
}
