/*
 * Lists home goods in a RecyclerView and adds one extra row at the end for a "more" action. Every
 * row uses the same layout. onBindViewHolder shows the goods block for positions inside mList and
 * the more block for the position equal to its size. Taps go to either onItemClick or onMoreClick
 * of an optional listener, and setData replaces the list but ignores null.
 */
package com.share.wxmart.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.HomeEnjoyBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.views.RoundImageView;

import java.util.ArrayList;

public class HomeJoyAdapter extends RecyclerView.Adapter<HomeJoyAdapter.Holder> {
    /**
     * Starts empty, and setData never stores null; onBindViewHolder depends on this because it
     * reads mList.size() without a null check.
     */
    private ArrayList<HomeEnjoyBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setData(ArrayList<HomeEnjoyBean> list) {
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Example: 4 goods give 5 rows, with positions 0 to 3 as goods and position 4 as the more
     * entry. An empty list still gives the single more row.
     */
    @Override
    public int getItemCount() {
        // One extra trailing item for the "more" entry
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_joy, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Both blocks have their visibility set in each branch because holders are recycled
        // between goods rows and the more row.
        if (position >= 0 && position < mList.size()) {
            holder.line_goods.setVisibility(View.VISIBLE);
            holder.line_more.setVisibility(View.GONE);
            // mainUrl may hold several comma-separated URLs, and only the first one is shown. For
            // "a.jpg,b.jpg", urls[0] is "a.jpg", and a value with no comma is used whole.
            String url = mList.get(position).getMainUrl();
            if (!TextUtils.isEmpty(url)) {
                String[] urls = url.split(",");
                ImageUtils.loadImg(urls[0], holder.rdimgv_joy_pic);
            } else {
                // Empty or null URLs are passed to the loader unchanged.
                ImageUtils.loadImg(url, holder.rdimgv_joy_pic);
            }
            holder.tv_joy_name.setText(mList.get(position).getSkuName());
            holder.tv_joy_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getSalePrice()));
            // The sale price is shown struck through in this row. The flag is ORed in and never
            // cleared.
            holder.tv_joy_price.getPaint().setFlags(holder.tv_joy_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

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

        } else if (position == mList.size()) {
            holder.line_goods.setVisibility(View.GONE);
            holder.line_more.setVisibility(View.VISIBLE);
            // The more row ignores position and only calls onMoreClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onMoreClick();
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Implementers receive both kinds of tap: the trailing more row and the individual goods rows.
     */
    public interface OnItemClickListener {
        void onMoreClick();

        void onItemClick(int position, HomeEnjoyBean bean);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_goods)
        LinearLayout line_goods;
        @BindView(R.id.rdimgv_joy_pic)
        RoundImageView rdimgv_joy_pic;
        @BindView(R.id.tv_joy_name)
        TextView tv_joy_name;
        @BindView(R.id.tv_joy_price)
        TextView tv_joy_price;
        @BindView(R.id.tv_joy_btn)
        TextView tv_joy_btn;

        @BindView(R.id.line_more)
        LinearLayout line_more;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
