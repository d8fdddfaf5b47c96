/*
 * Lets the user edit a nickname and hands it back to the screen that opened it. launchForResult
 * passes the current name in the "data" extra and starts this screen for a result, and initData
 * puts that name in the field. The save button checks the text and returns it trimmed under the
 * same key with RESULT_OK. Leaving through the back icon sets no result, so the caller gets
 * Android's default RESULT_CANCELED. A press that AppUtils.isShouldHideInput accepts hides the
 * keyboard.
 */
package com.share.wxmart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.share.wxmart.R;
import com.share.wxmart.presenter.BasePresenter;
import com.share.wxmart.utils.AppUtils;
import com.share.wxmart.utils.StringUtils;

/**
 * @ClassName: EditNickNameActivity
 * @Description: 修改昵称
 */
public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.imgv_back)
    ImageView imgv_back;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initView() {
        tv_title_name.setText("修改昵称");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String editData = getIntent().getStringExtra("data");
        edit_name.setText(editData);
        // Puts the cursor after the last character, so typing continues the existing name.
        edit_name.setSelection(editData.length());
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter and makes no server call; the caller handles the returned
        // name.
        return null;
    }

    @Override
    protected void initListener() {

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditNickNameActivity.this.finish();
            }
        });

        // Every callback is empty, so typing has no side effect; the checks run only on save.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is refused by the length check like any other out-of-range length.
                if (edit_name.getText() != null) {
                    // The limits apply to the untrimmed text while the returned value is trimmed,
                    // so spaces at either end count toward the 14 characters: "  abc  " is checked
                    // as 7 characters and comes back as "abc" if the pattern check allows spaces.
                    if (edit_name.getText().toString().length() < 1 || edit_name.getText().toString().length() > 14) {
                        showNomalToast("昵称长度不能小于1个字符或者大于14个字符");
                        return;
                    }
                    // The character rule lives in StringUtils; a name that fails keeps the screen
                    // open with a toast.
                    if (!StringUtils.matcherNickNumber(edit_name.getText().toString())) {
                        showNomalToast("昵称不能包括中文,英文,数字以外的特殊字符");
                        return;
                    }
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("data", edit_name.getText().toString().trim());
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }


    /**
     * 点击编辑框以外区域隐藏键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press starts a check, not each move or release, so the keyboard is hidden at
        // most once per tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // AppUtils decides from the focused view and the touch point; the keyboard is hidden
            // before the event is dispatched, so the tapped view still receives it.
            if (AppUtils.isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The window's views get the event first. Only if none consume it does the activity's own
        // handling run, without dispatching it to the views again.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * requestCode comes back unchanged in the caller's onActivityResult, where the new name is
     * read from the "data" extra.
     */
    public static void launchForResult(Activity activity, String data, int requestCode) {
        Intent mIntent = new Intent(activity, EditNickNameActivity.class);
        mIntent.putExtra("data", data);
        activity.startActivityForResult(mIntent, requestCode);
    }
}
