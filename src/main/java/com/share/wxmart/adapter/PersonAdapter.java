/*
 * Lists trial participants, showing each TryPersonBean's getHeadImage through
 * ImageUtils.loagCircleImage and its getNickName as text. setData stores the given list and
 * redraws every row. A null list gives zero rows through getItemCount, so no row is bound then.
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
import com.share.wxmart.bean.TryPersonBean;
import com.share.wxmart.utils.ImageUtils;

import java.util.ArrayList;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.Holder> {

    private ArrayList<TryPersonBean> mList = new ArrayList<>();

    /**
     * No copy is made, so the caller's list object is the one shown.
     */
    public void setData(ArrayList<TryPersonBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Out-of-range positions return early and leave the recycled row's old content in place.
        if (position < 0 || position >= mList.size())
            return;

        ImageUtils.loagCircleImage(mList.get(position).getHeadImage(), holder.imgv_person_pic);
        holder.tv_person_name.setText(mList.get(position).getNickName());
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_person_pic)
        ImageView imgv_person_pic;
        @BindView(R.id.tv_person_name)
        TextView tv_person_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
