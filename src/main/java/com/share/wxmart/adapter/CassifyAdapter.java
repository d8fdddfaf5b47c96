/*
 * Lists product search results in a RecyclerView, one coupon-style row per SearchSkuBean. setData
 * replaces the list and redraws every row, while setAddData appends a page and announces only the
 * inserted range, so existing rows keep their state. onBindViewHolder fills each row from its
 * bean: image, name, a label chosen by the bean's type code, the sale price drawn struck through,
 * the activity price and the discount amount. A row tap passes its position and bean to the
 * listener set through setOnItemClickListener.
 */
package com.share.wxmart.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.SearchSkuBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;

import java.util.ArrayList;

public class CassifyAdapter extends RecyclerView.Adapter<CassifyAdapter.Holder> {
    private OnItemClickListener mListener;
    private ArrayList<SearchSkuBean> mList = new ArrayList<>();
    private int mSortType = 0;

    public void setData(ArrayList<SearchSkuBean> data){
        // A null page is ignored, keeping the current rows instead of emptying the list.
        if (data == null) return;
        this.mList = data;
        notifyDataSetChanged();
    }

    public void setAddData(ArrayList<SearchSkuBean> data){
        if (data == null) return;
        if (mList == null)
            mList = new ArrayList<>();
        // The old size is the first inserted index: with 20 rows and a page of 10, positions 20 to
        // 29 are announced as inserted.
        int itemSize = mList.size();
        int addSize = data.size();
        // Appends into whichever list setData last stored, since that list is held by reference.
        this.mList.addAll(data);
        notifyItemRangeInserted(itemSize,addSize);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_coupon,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Positions outside the list skip binding and leave the row's previous content in place.
        if (position < 0) return;
        if (position >= mList.size()) return;

        ImageUtils.loadImg(mList.get(position).getMainUrl(),holder.rdimgv_coupon_pic);
        holder.tv_coupon_name.setText(mList.get(position).getSkuName());

        // Type codes 0, 1 and 2 each pick a platform label; any other value, including null, falls
        // back to the original-price label.
        if (TextUtils.equals("0",mList.get(position).getType())){
            holder.tv_old_label.setText("天猫 ");
        } else if (TextUtils.equals("1",mList.get(position).getType())){
            holder.tv_old_label.setText("淘宝 ");
        }else if (TextUtils.equals("2",mList.get(position).getType())){
            holder.tv_old_label.setText("京东 ");
        }else {
            holder.tv_old_label.setText("原价 ");
        }
        holder.tv_old_price.setText("¥"+ StringUtils.parsePriceRemove(mList.get(position).getSalePrice()));
        // The strike-through flag is OR-ed into the existing paint flags, so rebinding a recycled
        // row keeps other flags and sets it again harmlessly.
        holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_sale_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getActivityPrice()));
        // A null or empty discount shows ¥0, so a recycled row never keeps the previous item's
        // amount.
        if (!TextUtils.isEmpty(mList.get(position).getDiscountPrice())){
            holder.tv_coupon_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getDiscountPrice()));
        }else {
            holder.tv_coupon_price.setText("¥0");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    // Uses the position captured at bind time and reads the bean from the current
                    // list when the tap happens.
                    mListener.onItemClick(position, mList.get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,SearchSkuBean bean);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rdimgv_coupon_pic)
        ImageView rdimgv_coupon_pic;
        @BindView(R.id.tv_coupon_name)
        TextView tv_coupon_name;
        @BindView(R.id.tv_old_label)
        TextView tv_old_label;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_sale_price)
        TextView tv_sale_price;
        @BindView(R.id.line_coupon_btn)
        LinearLayout line_coupon_btn;
        @BindView(R.id.tv_coupon_price)
        TextView tv_coupon_price;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
