/*
 * Lists TryZoneBean entries as rows showing a picture, the SKU name, a quantity limit, a sale
 * price and a failure time, and passes row taps to an optional listener. setData replaces the
 * whole list and redraws it, while setAddData appends a page and reports only the inserted range.
 * onBindViewHolder formats each bean's fields into text for the row's views.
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
import com.share.wxmart.bean.TryZoneBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;

import java.util.ArrayList;

/**
 * 试用专区列表
 */
public class TryZoneAdapter extends RecyclerView.Adapter<TryZoneAdapter.Holder> {
    /**
     * Starts empty so getItemCount and onBindViewHolder have a list before setData is called;
     * getItemCount also returns zero if setData stores null.
     */
    private ArrayList<TryZoneBean> mList=new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TryZoneBean bean);
    }

    /**
     * Keeps the caller's list object itself, not a copy; setAddData later appends into it.
     */
    public void setData(ArrayList<TryZoneBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    /**
     * Adds a page to the end of the list. A null page is ignored, and a null current list is first
     * replaced by an empty one.
     */
    public void setAddData(ArrayList<TryZoneBean> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // With 20 rows held and 10 arriving, start is 20 and count is 10, so RecyclerView inserts
        // rows 20 to 29 and leaves rows 0 to 19 alone.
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
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_try_zone,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A position outside the list returns early, leaving the row's old text and click listener
        // in place.
        if(position<0 || position>=mList.size()){
            return;
        }
        ImageUtils.loadImg(mList.get(position).getImageMainurl(),holder.imgv_tryzone_pic);
        holder.tv_tryzone_name.setText(mList.get(position).getSkuName());
        // Wraps the trial count in the limit text: a count of 20 shows as "限量20份".
        holder.tv_tryzone_limit.setText("限量"+mList.get(position).getTriaNum()+"份");
        // The value returned by StringUtils.parsePriceRemove is shown after a ¥ sign.
        holder.tv_tryzone_price.setText("¥"+ StringUtils.parsePriceRemove(mList.get(position).getSalePrice()));
        // The failure time is shown exactly as the bean returns it.
        holder.tv_tryzone_time.setText(mList.get(position).getFailureTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onItemClick(position,mList.get(position));
                }
            }
        });

    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgv_tryzone_pic)
        ImageView imgv_tryzone_pic;
        @BindView(R.id.tv_tryzone_name)
        TextView tv_tryzone_name;
        @BindView(R.id.tv_tryzone_limit)
        TextView tv_tryzone_limit;
        @BindView(R.id.tv_tryzone_price)
        TextView tv_tryzone_price;
        @BindView(R.id.tv_tryzone_time)
        TextView tv_tryzone_time;

        public Holder(View itemView) {
            super(itemView);
            // Fills all five view fields from itemView through TryZoneAdapter$Holder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }
}
