/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the SDK,
 * which then calls onReq or onResp on this activity. Only a successful login authorization goes
 * further, as code and state extras on a LoginActivity intent. Each callback ends in finish.
 */
package com.share.wxmart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.share.wxmart.R;
import com.share.wxmart.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：授权成功后把 code 和 state 交给 LoginActivity，其余回调直接关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        // An intent that does not come from WeChat gets no callback, so close right away.
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just delivered to this reused instance.
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, and authorizations that failed or were cancelled, close without
        // opening LoginActivity.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("code", authResp.code);
            intent.putExtra("state", authResp.state);
            startActivity(intent);
        }
        finish();
    }
}
