/*
 * Shows coin-exchange items in a RecyclerView, one row per CoinConvertBean. setData replaces the
 * list and redraws every row, while setAddData appends a page and announces just the inserted
 * range. Binding fills the picture, name and coin cost, turns the bean's ratio into bar progress
 * and a tip, and picks the action button's text, background and visibility from a type code. Row
 * taps go to the listener registered through setOnItemClickListener, with the position and the
 * bean.
 */
package com.share.wxmart.adapter;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.CoinConvertBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;

import java.util.ArrayList;

public class CoinConvertAdapter extends RecyclerView.Adapter<CoinConvertAdapter.Holder> {
    private ArrayList<CoinConvertBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setData(ArrayList<CoinConvertBean> data){
        // Unlike setAddData, null is accepted and stored here; getItemCount then reports zero, so
        // no row is bound.
        this.mList = data;
        notifyDataSetChanged();
    }

    public void setAddData(ArrayList<CoinConvertBean> data){
        if (data == null) return;
        if (mList == null)
            mList = new ArrayList<>();
        // The old size is the first new index: 8 rows plus a page of 4 announces inserts at
        // positions 8 through 11.
        int itemSize = mList.size();
        int addSize = data.size();
        this.mList.addAll(data);
        notifyItemRangeInserted(itemSize,addSize);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_convert,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        if (position < 0) return;
        if (position >= mList.size()) return;

        ImageUtils.loadImg(mList.get(position).getImageMainurl(),holder.imgv_coin_convert);
        holder.tv_coin_convert_name.setText(mList.get(position).getSkuName());
        holder.tv_coin_convert_coin.setText(""+mList.get(position).getCoinsNum());

        // Both values are parsed from the bean; ratio is the share of the coin cost already
        // reached, and the tip below shows the remainder.
        float ratio = StringUtils.parseStrFloat(mList.get(position).getRatio());
        float coinsNum = StringUtils.parseStrFloat(mList.get(position).getCoinsNum());

        // A ratio of 1 or more fills the bar to 100 and shows the exchangeable tip instead of a
        // shortfall.
        if (ratio >= 1.0f) {
            holder.progress_horizontal.setProgress(100);
            holder.tv_coin_convert_tips.setText("可兑换");
        } else {
            // Both casts truncate: ratio 0.256 with 400 coins gives progress 25 and a tip of
            // (int)(400 × 0.744) = 297.
            holder.progress_horizontal.setProgress((int) (100 * ratio));
            holder.tv_coin_convert_tips.setText("差" + (int) (coinsNum * (1.0f - ratio)));
        }

        // Type 1 shows a red exchange button, 3 and 4 show grey already-exchanged and sold-out
        // buttons, and 2 or any other code hides it; each branch sets visibility, so a recycled
        // row never keeps an old button state.
        if (TextUtils.equals("1",mList.get(position).getType())){
            holder.tv_coin_convert_btn.setVisibility(View.VISIBLE);
            holder.tv_coin_convert_btn.setText("兑换");
            holder.tv_coin_convert_btn.setBackgroundResource(R.drawable.shape_radius_red_10);
        } else if (TextUtils.equals("2",mList.get(position).getType())){
            holder.tv_coin_convert_btn.setVisibility(View.GONE);
        }else if (TextUtils.equals("3",mList.get(position).getType())){
            holder.tv_coin_convert_btn.setVisibility(View.VISIBLE);
            holder.tv_coin_convert_btn.setText("已兑换");
            holder.tv_coin_convert_btn.setBackgroundResource(R.drawable.shape_radius_grew_10);
        }else if (TextUtils.equals("4",mList.get(position).getType())){
            holder.tv_coin_convert_btn.setVisibility(View.VISIBLE);
            holder.tv_coin_convert_btn.setText("已兑光");
            holder.tv_coin_convert_btn.setBackgroundResource(R.drawable.shape_radius_grew_10);
        }else {
            holder.tv_coin_convert_btn.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time together with the bean currently at
                // that index.
                if (mListener != null)
                    mListener.onItemClick(position,mList.get(position));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,CoinConvertBean bean);
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgv_coin_convert)
        ImageView imgv_coin_convert;
        @BindView(R.id.tv_coin_convert_name)
        TextView tv_coin_convert_name;
        @BindView(R.id.tv_coin_convert_coin)
        TextView tv_coin_convert_coin;
        @BindView(R.id.progress_horizontal)
        ContentLoadingProgressBar progress_horizontal;
        @BindView(R.id.tv_coin_convert_tips)
        TextView tv_coin_convert_tips;
        @BindView(R.id.tv_coin_convert_btn)
        TextView tv_coin_convert_btn;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
