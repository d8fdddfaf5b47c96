/*
 * Lists coin records, one row per UserCoinBean with its getTitle, getReceiversTime and signed
 * getNum. setData replaces the list together with mType and redraws every row. getItemCount treats
 * a null list as empty, so no row is bound in that case. The Context passed to the constructor is
 * kept to look up the two amount colors at bind time.
 */
package com.share.wxmart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.wxmart.R;
import com.share.wxmart.bean.UserCoinBean;

import java.util.ArrayList;

public class MyCoinAdapter extends RecyclerView.Adapter<MyCoinAdapter.Holder> {

    private ArrayList<UserCoinBean> mList = new ArrayList<>();
    private Context mContext;
    private int mType = 0;

    public MyCoinAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The caller's list object itself is stored, so the adapter and the caller share it.
     */
    public void setData(int type, ArrayList<UserCoinBean> list) {
        mType = type;
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coin, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions outside the list return early and leave the row as it was.
        if (position < 0 || position >= mList.size())
            return;

        // The empty-string concatenation hands each value to setText as a String, so a null value
        // appears as the text null.
        holder.tv_name.setText("" + mList.get(position).getTitle());
        holder.tv_date.setText("" + mList.get(position).getReceiversTime());
        // A value containing "-" is shown as it is in color_10cec2. Any other value gets a "+"
        // prefix in color_f23030, and a missing one shows nothing. For example, "-5" stays "-5" and
        // "5" becomes "+5".
        if (mList.get(position).getNum() != null && mList.get(position).getNum().contains("-")) {
            holder.tv_coin.setText("" + mList.get(position).getNum());
            holder.tv_coin.setTextColor(mContext.getResources().getColor(R.color.color_10cec2));
        } else {
            holder.tv_coin.setText(mList.get(position).getNum() == null ? "" : "+" + mList.get(position).getNum());
            holder.tv_coin.setTextColor(mContext.getResources().getColor(R.color.color_f23030));
        }
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_coin)
        TextView tv_coin;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
