/*
 * Lists VipJoyBean entries as rows with a banner image and an article name, and forwards row taps
 * to an optional listener. setData replaces the list and redraws every row, while setAddData
 * appends a page and reports only the inserted range, so rows already shown are kept. RecyclerView
 * reads the list through getItemCount and onBindViewHolder.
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

/**
 * 会员乐园列表
 */
public class VipJoyAdapter extends RecyclerView.Adapter<VipJoyAdapter.Holder> {
    /**
     * Starts empty so the adapter can be attached before data arrives; getItemCount also treats a
     * null list from setData as zero rows.
     */
    private ArrayList<VipJoyBean> mList= new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, VipJoyBean bean);
    }

    /**
     * Stores the caller's list object itself, so setAddData later appends into that same list.
     */
    public void setData(ArrayList<VipJoyBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    /**
     * Appends further articles. A null page leaves everything unchanged, and a null current list
     * is first replaced by an empty one.
     */
    public void setAddData(ArrayList<VipJoyBean> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The insert range begins at the old size: with 8 rows held and 4 added, start is 8 and
        // count is 4, so rows 8 to 11 are reported as new.
        int start = mList.size();
        int count = list.size();
        this.mList.addAll(list);
        notifyItemRangeInserted(start, count);
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipjoy,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The views are filled only for a position inside the list; the click listener below is
        // attached in every case.
        if(position>=0 && position<mList.size()){
            ImageUtils.loadImg(mList.get(position).getBanner(),holder.imgv_vipjoy_pic);
            holder.tv_vipjoy_name.setText(mList.get(position).getArticleName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    // Hands the listener the bound position and the article at that position.
                    mListener.onItemClick(position,mList.get(position));
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_vipjoy_pic)
        ImageView imgv_vipjoy_pic;
        @BindView(R.id.tv_vipjoy_name)
        TextView tv_vipjoy_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills imgv_vipjoy_pic and tv_vipjoy_name from itemView through
            // VipJoyAdapter$Holder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }
}
