/*
 * Shows home-page label entries in a RecyclerView, each item with an image loaded from getMainUrl
 * and the getSectionName text. The constructor reads the screen width once, and onBindViewHolder
 * then sizes each item from that width and the current list size, so all items share one width for
 * a given list. setData replaces the list and redraws everything. Clicks go to the listener set by
 * setOnItemClickListener.
 */
package com.share.wxmart.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.HomeLabelBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

public class HomeLabelAdapter extends RecyclerView.Adapter<HomeLabelAdapter.Holder> {

    private Context mContext;
    private ArrayList<HomeLabelBean> mList = new ArrayList<>();

    private int screenWidth;
    private int realWidth;

    public HomeLabelAdapter(Context context) {
        this.mContext = context;

        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager wm = ((Activity)mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // realWidth is a quarter of the screen, so on a 1080 px screen it is 270 px.
        realWidth = metrics.widthPixels / 4;
    }

    public void setData(ArrayList<HomeLabelBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_label, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (mList == null || position < 0 || position >= mList.size())
            return;

        ImageUtils.loadImg(mList.get(position).getMainUrl(), holder.imgv_label_pic);
        holder.tv_label_name.setText(mList.get(position).getSectionName());

        // The cast holds only when line_lebel carries GridLayoutManager layout params.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)holder.line_lebel.getLayoutParams();
        // Up to four labels fill the row at a quarter each. More labels get two ninths each, so
        // about four and a half show at once: on a 1080 px screen that is 270 px versus 2160 / 9 =
        // 240 px.
        if (mList.size() <= 4) {
            params.width = realWidth;
        } else {
            params.width = screenWidth * 2 / 9;
        }
        holder.line_lebel.setLayoutParams(params);

        // The position is the one from this bind call, and the bean is read from mList only when
        // the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position, mList.get(position));
                }
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_lebel)
        LinearLayout line_lebel;
        @BindView(R.id.imgv_label_pic)
        ImageView imgv_label_pic;
        @BindView(R.id.tv_label_name)
        TextView tv_label_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeLabelBean bean);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
