/*
 * Lists home-page coupon goods in a RecyclerView. Each row shows an image, a name, a platform
 * label, a struck-through original price, a sale price and a coupon amount, and a tap goes to an
 * optional listener with the position and bean. setData replaces the list but ignores null, and
 * setAddData appends a page and notifies only the new range. onBindViewHolder formats every price
 * through StringUtils.parsePriceRemove with a ¥ prefix.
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
import com.share.wxmart.bean.HomeCouponBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;

import java.util.ArrayList;

public class HomeCouponAdapter extends RecyclerView.Adapter<HomeCouponAdapter.Holder> {
    private ArrayList<HomeCouponBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setData(ArrayList<HomeCouponBean> list) {
        // A null list is ignored, so the previous rows stay on screen.
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    public void setAddData(ArrayList<HomeCouponBean> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Example: with 20 rows and 10 new ones, rows 20 to 29 are reported as inserted and the
        // existing rows are not redrawn.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_coupon, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Positions outside the list bind nothing and get no click listener, so a recycled holder
        // keeps its old content and its old listener.
        if (position >= 0 && position < mList.size()) {
            ImageUtils.loadImg(mList.get(position).getMainUrl(), holder.rdimgv_coupon_pic);
            holder.tv_coupon_name.setText(mList.get(position).getSkuName());
            // The type code picks the label shown before the old price. 0, 1 and 2 map to three
            // platform names, and any other value, including null, falls back to the
            // original-price label.
            if (TextUtils.equals("0", mList.get(position).getType())) {
                holder.tv_old_label.setText("天猫 ");
            } else if (TextUtils.equals("1", mList.get(position).getType())) {
                holder.tv_old_label.setText("淘宝 ");
            } else if (TextUtils.equals("2", mList.get(position).getType())) {
                holder.tv_old_label.setText("京东 ");
            } else {
                holder.tv_old_label.setText("原价 ");
            }
            holder.tv_old_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getSalePrice()));
            // The strike-through flag is ORed onto the existing paint flags and never removed, so
            // repeated binds leave it set once.
            holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_sale_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getActivityPrice()));
            holder.tv_coupon_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getDiscountPrice()));

            // The listener captures the bound position and reads mList at that index when the tap
            // happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, mList.get(position));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeCouponBean bean);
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

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
