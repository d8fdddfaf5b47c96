/*
 * Backs a RecyclerView of VipJoyBean rows, each with a banner image and an article name, and
 * passes row taps with the position and bean to an optional listener. setData replaces the list
 * and redraws everything. setAddData appends a page and notifies only the inserted range.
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
import com.share.wxmart.bean.VipJoyBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

public class EnjoyAdapter extends RecyclerView.Adapter<EnjoyAdapter.Holder> {
    private ArrayList<VipJoyBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Accepts null, which empties the view. A later setAddData then starts a new list.
     */
    public void setData(ArrayList<VipJoyBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setAddData(ArrayList<VipJoyBean> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Example: 10 existing rows plus a page of 5 gives notifyItemRangeInserted(10, 5), so only
        // rows 10 to 14 are bound anew.
        int oldSize = mList.size();
        int addSize = list.size();
        mList.addAll(list);
        notifyItemRangeInserted(oldSize, addSize);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enjoy, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Out-of-range positions skip the data binding but still get a click listener below.
        if (position >= 0 && position < mList.size()) {
            ImageUtils.loadImg(mList.get(position).getBanner(), holder.imgv_enjoy_pic);
            holder.tv_enjoy_name.setText(mList.get(position).getArticleName());
        }

        // The listener captures the position given at bind time, not the holder's current adapter
        // position. A tap reads mList at that index when it fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mListener != null) {
                    mListener.onItemClick(position, mList.get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, VipJoyBean bean);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_enjoy_pic)
        ImageView imgv_enjoy_pic;
        @BindView(R.id.tv_enjoy_name)
        TextView tv_enjoy_name;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
