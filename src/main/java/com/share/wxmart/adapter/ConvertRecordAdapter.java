/*
 * Shows conversion records in a RecyclerView, each row with an image, a name, a coin count and a
 * labelled conversion time. setData replaces the whole list and redraws it. onCreateViewHolder
 * inflates a row whose Holder gets its views through ButterKnife, and onBindViewHolder fills them
 * from the record at that position.
 */
package com.share.wxmart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.ConvertRecordBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.views.RoundImageView;

import java.util.ArrayList;

public class ConvertRecordAdapter extends RecyclerView.Adapter<ConvertRecordAdapter.Holder> {
    /**
     * Starts empty so that counting and binding work before setData. setData can replace it with
     * null, which getItemCount treats as zero rows.
     */
    private ArrayList<ConvertRecordBean> mList = new ArrayList<>();
    private Context mContext;

    public ConvertRecordAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<ConvertRecordBean> list) {
        // The caller's list reference is stored directly, so later edits to that list appear only
        // after another notify call.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout_ params on the root of the row XML
        // are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert_recode, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Positions outside the current list bind nothing, so a recycled holder keeps whatever it
        // showed before.
        if (position >= 0 && position < mList.size()) {
            ImageUtils.loadImg(mList.get(position).getImageMainurl(), holder.imgv_convert_recode_pic);
            holder.tv_convert_recode_name.setText(mList.get(position).getSkuName());
            holder.tv_convert_recode_coin.setText(mList.get(position).getCoinsNum());
            // The time is appended directly after the 兑换时间 prefix, with no separator.
            holder.tv_convert_recode_date.setText("兑换时间" + mList.get(position).getChangeTime());
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_convert_recode_pic)
        RoundImageView imgv_convert_recode_pic;
        @BindView(R.id.tv_convert_recode_name)
        TextView tv_convert_recode_name;
        @BindView(R.id.tv_convert_recode_coin)
        TextView tv_convert_recode_coin;
        @BindView(R.id.tv_convert_recode_date)
        TextView tv_convert_recode_date;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
