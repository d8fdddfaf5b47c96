/*
 * Offers four configuration choices in a custom dialog and marks the one currently saved in shared
 * preferences. Constructing the dialog inflates the layout, wires the four choices to this click
 * listener, highlights the saved or default choice and shows itself. A tap saves the chosen
 * constant, closes the dialog and relaunches the app, then ends the current process.
 */
package com.share.wxmart.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.share.wxmart.R;
import com.share.wxmart.common.SharedConstant;
import com.share.wxmart.common.SharedPreHandler;

public class ConfigChangeDialog extends AlertDialog implements View.OnClickListener {
    /**
     * The four selectable options, one for each configuration constant, with the same names as
     * their layout ids.
     */
    private TextView tv_config_mxynb,tv_config_107,tv_config_viphxs,tv_config_viphxss;
    private View dialogView;
    private Context mContext;
    public ConfigChangeDialog(Context context) {
        // Creating the dialog also displays it, because initView ends by calling show.
        super(context, R.style.my_dialog);
        mContext=context;
        initView();
        initListener();
    }

    public void initView() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout
                .layout_change_config, null);
         tv_config_mxynb=dialogView.findViewById(R.id.tv_config_mxynb);
        tv_config_107=dialogView.findViewById(R.id.tv_config_107);
        tv_config_viphxs=dialogView.findViewById(R.id.tv_config_viphxs);
        tv_config_viphxss=dialogView.findViewById(R.id.tv_config_viphxss);
        tv_config_mxynb.setOnClickListener(this);
        tv_config_107.setOnClickListener(this);
        tv_config_viphxs.setOnClickListener(this);
        tv_config_viphxss.setOnClickListener(this);
        // A missing key and an empty stored value both fall back to the mxynb constant.
        if (SharedPreHandler.getInstance().isContainKey(SharedConstant.CON_CHANGE_CONFIG_KEY)){
            String config=SharedPreHandler.getInstance().getString(SharedConstant.CON_CHANGE_CONFIG_KEY);
            if (!TextUtils.isEmpty(config)){
                highlightConfig(config);
            }else{
                highlightConfig(SharedConstant.CON_CHANGE_CONFIG_VALUE_MXYNB);
            }
        }else{
            highlightConfig(SharedConstant.CON_CHANGE_CONFIG_VALUE_MXYNB);
        }

        // The custom view is installed after show because AlertDialog sets up its own content when
        // first shown, which would replace a view set earlier.
        show();
        getWindow().setContentView(dialogView);
        setCanceledOnTouchOutside(true);
    }

    private void highlightConfig(String config){
        // All four are first reset to the grey background and dark text, so exactly one option
        // ends up highlighted after the branch below.
        tv_config_mxynb.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_grew));
        tv_config_107.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_grew));
        tv_config_viphxs.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_grew));
        tv_config_viphxss.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_grew));

        tv_config_mxynb.setTextColor(mContext.getResources().getColor(R.color.color_343434));
        tv_config_107.setTextColor(mContext.getResources().getColor(R.color.color_343434));
        tv_config_viphxs.setTextColor(mContext.getResources().getColor(R.color.color_343434));
        tv_config_viphxss.setTextColor(mContext.getResources().getColor(R.color.color_343434));

        if (TextUtils.equals(config,SharedConstant.CON_CHANGE_CONFIG_VALUE_MXYNB)){//mxynb
            tv_config_mxynb.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_red));
            tv_config_mxynb.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else if (TextUtils.equals(config,SharedConstant.CON_CHANGE_CONFIG_VALUE_107)){//107
            tv_config_107.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_red));
            tv_config_107.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else if (TextUtils.equals(config,SharedConstant.CON_CHANGE_CONFIG_VALUE_VIPHXS)){//viphxs
            tv_config_viphxs.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_red));
            tv_config_viphxs.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else if (TextUtils.equals(config,SharedConstant.CON_CHANGE_CONFIG_VALUE_VIPHXSS)){//viphxss
            tv_config_viphxss.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_red));
            tv_config_viphxss.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }else{ //default: mxynb
            // Any stored value that matches none of the four constants highlights the mxynb
            // option.
            tv_config_mxynb.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_red));
            tv_config_mxynb.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
        }
    }

    public void initListener() {

    }
    @Override
    public void onClick(View v) {
        // Each option saves its constant, dismisses and relaunches. Tapping the option that is
        // already highlighted still saves and relaunches.
        switch (v.getId()){
            case R.id.tv_config_mxynb :
                SharedPreHandler.getInstance().setString(SharedConstant.CON_CHANGE_CONFIG_KEY,SharedConstant.CON_CHANGE_CONFIG_VALUE_MXYNB);
                dismiss();
                restartApplication();
                break;
            case R.id.tv_config_107 :
                SharedPreHandler.getInstance().setString(SharedConstant.CON_CHANGE_CONFIG_KEY,SharedConstant.CON_CHANGE_CONFIG_VALUE_107);
                dismiss();
                restartApplication();
                break;
            case R.id.tv_config_viphxs :
                SharedPreHandler.getInstance().setString(SharedConstant.CON_CHANGE_CONFIG_KEY,SharedConstant.CON_CHANGE_CONFIG_VALUE_VIPHXS);
                dismiss();
                restartApplication();
                break;
            case R.id.tv_config_viphxss :
                SharedPreHandler.getInstance().setString(SharedConstant.CON_CHANGE_CONFIG_KEY,SharedConstant.CON_CHANGE_CONFIG_VALUE_VIPHXSS);
                dismiss();
                restartApplication();
                break;
            default:
                break;
        }
    }

    public void restartApplication(){
        // loginOut runs before the relaunch, so its effect on stored state is in place before the
        // process ends.
        SharedPreHandler.getInstance().loginOut();
        Intent intent = mContext.getPackageManager()
                .getLaunchIntentForPackage(mContext.getPackageName());
        // CLEAR_TOP removes activities above the launch activity if it is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        // Ends the process right after the launch request, so nothing after this call runs, and
        // static state is rebuilt when the launched activity starts.
        System.exit(0);
    }
}
