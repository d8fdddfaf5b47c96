/*
 * Lists the user's trial applications, each row with an image, the getSkuName text and a status
 * text chosen by mType, which applies to the whole list. setData replaces the list and redraws all
 * rows. setAddData appends a page and notifies only the inserted range, so rows already shown are
 * not rebound. Both methods set mType, and each row reads it when it is bound.
 */
package com.share.wxmart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.UserTryBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

public class MyTryAdapter extends RecyclerView.Adapter<MyTryAdapter.Holder> {

    private ArrayList<UserTryBean> mList = new ArrayList<>();
    private int mType = 0;

    /**
     * The caller's list object itself is stored, so a later addAll in setAddData grows that same
     * list.
     */
    public void setData(int type, ArrayList<UserTryBean> list) {
        mType = type;
        mList = list;
        notifyDataSetChanged();
    }

    public void setAddData(int type, ArrayList<UserTryBean> list) {

        // mType is updated even when list is null and nothing is appended.
        mType = type;

        if (list == null)
            return;

        if (mList == null)
            mList = new ArrayList<>();

        // The insert notice covers only the appended slice. With 10 rows and 5 new ones, start is
        // 10 and count is 5, so rows 10 to 14 are reported as inserted.
        int start = mList.size();
        int count = list.size();
        mList.addAll(list);

        notifyItemRangeInserted(start, count);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_tyr, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ImageUtils.loadImg(mList.get(position).getImageMainurl(), holder.imgv_mytry_pic);
        holder.tv_mytry_name.setText(mList.get(position).getSkuName());
        // This quantity text stays only when mType is other than 0, 1 or 2. Those three overwrite
        // it with 审核中 (under review), 申请成功 (application succeeded) or 申请失败 (application failed).
        // Only type 1 makes tv_mytry_logister and tv_mytry_log_tips visible.
        holder.tv_mytry_state.setText("限量" + mList.get(position).getTriaNum() + "份");
        if (mType == 0) {
            holder.tv_mytry_state.setText("审核中");
            holder.tv_mytry_logister.setVisibility(View.GONE);
            holder.tv_mytry_log_tips.setVisibility(View.GONE);
        } else if (mType == 1) {
            holder.tv_mytry_state.setText("申请成功");
            holder.tv_mytry_logister.setVisibility(View.VISIBLE);
            holder.tv_mytry_log_tips.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            holder.tv_mytry_state.setText("申请失败");
            holder.tv_mytry_logister.setVisibility(View.GONE);
            holder.tv_mytry_log_tips.setVisibility(View.GONE);
        }

    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_mytry_pic)
        ImageView imgv_mytry_pic;
        @BindView(R.id.tv_mytry_name)
        TextView tv_mytry_name;
        @BindView(R.id.tv_mytry_state)
        TextView tv_mytry_state;
        @BindView(R.id.tv_mytry_logister)
        TextView tv_mytry_logister;
        @BindView(R.id.tv_mytry_log_tips)
        TextView tv_mytry_log_tips;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
