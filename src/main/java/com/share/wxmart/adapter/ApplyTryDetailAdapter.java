/*
 * Feeds a RecyclerView with one row per string in a list, inflating the try-detail row layout for
 * each. setData swaps in a new list and redraws every row; a tap on a row reports its position to
 * the listener registered through setOnItemClickListener. onBindViewHolder only attaches that
 * click handler, so the picture and name views bound in Holder are never filled here.
 */
package com.share.wxmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;

import java.util.ArrayList;

public class ApplyTryDetailAdapter extends RecyclerView.Adapter<ApplyTryDetailAdapter.Holder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<String> mList = new ArrayList<>();

    public ApplyTryDetailAdapter(Context context){
        this.mContext = context;
    }

    public void setData(ArrayList<String> mList){
        // The caller's list is held by reference, so its later changes show only after another
        // notify; null is allowed and counts as empty.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0: mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_try_detail , null);
        return new Holder(view);

    }
    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Reports the position captured at bind time, which can differ from the row's
                    // current place if rows move without rebinding.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_try_detail_pic)
        ImageView imgv_try_detail_pic;
        @BindView(R.id.tv_try_detail_name)
        TextView tv_try_detail_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
