/*
 * Lists TryReportBean entries as rows with a main image and a title, and forwards row taps to an
 * optional listener. The list can be replaced with setData, which redraws everything, or extended
 * with setAddData, which reports only the new tail so rows already on screen stay as they are.
 * RecyclerView reads the current list through getItemCount and onBindViewHolder.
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
import com.share.wxmart.bean.TryReportBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 试用报告
 */
public class TryReportAdapter extends RecyclerView.Adapter<TryReportAdapter.Holder> {
    /**
     * Starts empty so the adapter works before any data arrives; getItemCount also copes with
     * setData passing null.
     */
    private ArrayList<TryReportBean> mList=new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TryReportBean bean);
    }

    /**
     * Stores the given list itself, so a later setAddData appends into that same object.
     */
    public void setData(ArrayList<TryReportBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of reports. A null page changes nothing, and a null current list is
     * first replaced by an empty one so addAll has a target.
     */
    public void setAddData(ArrayList<TryReportBean> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The new rows start where the old list ended: with 10 rows held and 5 added, start is 10
        // and count is 5, so rows 10 to 14 are reported as inserted.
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
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_try_report,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Fills the views only when the position lies inside the list; the click listener below is
        // set either way.
        if(position>=0 && position<mList.size()){
            ImageUtils.loadImg(mList.get(position).getImageMainurl(),holder.imgv_try_report_pic);
            holder.tv_try_report_name.setText(mList.get(position).getTitle());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    // The listener receives the bound position and the report at that position.
                    mListener.onItemClick(position,mList.get(position));
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_try_report_pic)
        ImageView imgv_try_report_pic;
        @BindView(R.id.tv_try_report_name)
        TextView tv_try_report_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills imgv_try_report_pic and tv_try_report_name from itemView through
            // TryReportAdapter$Holder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }
}
