/*
 * Lists limited-time sale products, each row showing an image, the getSkuName text, the
 * getSalePrice as a struck-through old price and the getActivityPrice as the current price.
 * setData swaps in a new list and redraws all rows. A row click passes its position and bean to
 * the listener set through setOnItemClickListener.
 */
package com.share.wxmart.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.HomeSkillBean;
import com.share.wxmart.utils.ImageUtils;
import com.share.wxmart.utils.StringUtils;
import com.share.wxmart.views.RoundImageView;

import java.util.ArrayList;

public class HomeLimiteAdapter extends RecyclerView.Adapter<HomeLimiteAdapter.Holder> {

    private ArrayList<HomeSkillBean> mList = new ArrayList<>();

    public void setData(ArrayList<HomeSkillBean> list) {
        // A null list is ignored and the old rows stay, so mList still holds a non-null list after
        // any setData call.
        if (list == null)
            return;

        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_limite, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Only the range is checked here, because mList starts non-null and setData never stores
        // null.
        if (position < 0 || position >= mList.size())
            return;

        ImageUtils.loadImg(mList.get(position).getMainUrl(), holder.rdimgv_limite_pic);
        holder.tv_limite_name.setText(mList.get(position).getSkuName());
        // Both prices go through StringUtils.parsePriceRemove and get a ¥ prefix.
        holder.tv_old_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getSalePrice()));
        // The strike-through flag is ORed into the existing paint flags, so other flags remain and
        // repeating it on a recycled view changes nothing.
        holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_limite_price.setText("¥" + StringUtils.parsePriceRemove(mList.get(position).getActivityPrice()));

        // The position is captured at bind time, and the bean is looked up in mList only when the
        // click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position, mList.get(position));
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rdimgv_limite_pic)
        RoundImageView rdimgv_limite_pic;
        @BindView(R.id.tv_limite_name)
        TextView tv_limite_name;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.tv_limite_price)
        TextView tv_limite_price;
        @BindView(R.id.tv_limite_btn)
        TextView tv_limite_btn;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, HomeSkillBean bean);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
