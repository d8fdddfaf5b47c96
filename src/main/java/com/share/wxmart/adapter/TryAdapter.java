/*
 * Shows CategoryItemBean entries as rows with a round picture and a name, and passes row taps to
 * an optional listener. setData swaps in the whole list and redraws every row. RecyclerView then
 * calls getItemCount, onCreateViewHolder and onBindViewHolder against that list. Each Holder gets
 * its views through ButterKnife when it is built.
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
import com.share.wxmart.bean.CategoryItemBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

/**
 * 试用装
 */
public class TryAdapter extends RecyclerView.Adapter<TryAdapter.Holder>{
    /**
     * Starts empty rather than null so the adapter can be attached before setData runs; setData
     * may still set it to null, which getItemCount counts as zero rows.
     */
    private ArrayList<CategoryItemBean> mList=new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, CategoryItemBean bean);
    }

    /**
     * Keeps the caller's list object itself, not a copy, and asks RecyclerView to rebind every
     * row.
     */
    public void setData(ArrayList<CategoryItemBean> list){
        mList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_try,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // For a position outside the list the row keeps its old content, and no new click listener
        // is set on it.
        if(position<0 || position>=mList.size()){
            return;
        }
        ImageUtils.loagCircleImage(mList.get(position).getImg(),holder.imgv_try_pic);
        // Appending an empty string turns the name into text, so a null name shows as "null".
        holder.tv_try_name.setText(mList.get(position).getName()+"");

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
        @BindView(R.id.imgv_try_pic)
        ImageView imgv_try_pic;
        @BindView(R.id.tv_try_name)
        TextView tv_try_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills imgv_try_pic and tv_try_name from itemView through
            // TryAdapter$Holder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }
}
