/*
 * Shows GuanfangOrderBean entries as RecyclerView rows built from item_transaction, each with a
 * rounded head picture, nickname, price, quantity and an action label. Glide loads the picture
 * asynchronously into image_head, cropping it to fill the view and rounding it, and shows zwtmoren
 * if the load fails. The phone field of the row layout is hidden on every bind. Tapping the action
 * label passes the row position to the registered ItemOnclikListener.
 */
package com.example.energyplan.adapter.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.GuanfangOrderBean;
import com.example.energyplan.utils.GlideRoundTransform;

import java.util.List;

public class OfficialOrderAdapter extends RecyclerView.Adapter<OfficialOrderAdapter.OfficialViewHolder>{
    private Context mContext;
    private List<GuanfangOrderBean.DataBean> list;
    private ItemOnclikListener itemOnclikListener;

    public OfficialOrderAdapter(Context context, List<GuanfangOrderBean.DataBean> list){
        this.mContext = context;
        this.list = list;
    }


    @Override
    public OfficialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_transaction, parent,false);
        return new OfficialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfficialViewHolder holder, final int position) {
        // The label text is the same for every row; only the click listener set below depends on
        // the position.
        holder.tv_jiaoyi.setText("交易");
        // Transform order matters here. CenterCrop first fills the view's bounds, then
        // GlideRoundTransform, given the value 5, works on the cropped result.
        Glide.with(mContext)
                .load(list.get(position).getHeadPic())
                .transform(new CenterCrop(),new GlideRoundTransform(mContext,5))
                .error(R.mipmap.zwtmoren)
                .into(holder.image_head);
        holder.tv_name.setText(list.get(position).getNickName());
        // GONE takes tv_phone out of the layout entirely, so the row closes up around it instead
        // of leaving a blank gap.
        holder.tv_phone.setVisibility(View.GONE);
        holder.tv_moeny.setText(""+list.get(position).getWantBuyPrice());
        holder.tv_num.setText(""+list.get(position).getWantBuyNumber());
        // Taps are ignored until a listener is set. The position passed is the one this bind
        // received.
        holder.tv_jiaoyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclikListener != null){
                    itemOnclikListener.setonclik(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OfficialViewHolder extends RecyclerView.ViewHolder{
        ImageView image_head;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_moeny;
        TextView tv_num;
        TextView tv_jiaoyi;

        public OfficialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener){
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener{
        void setonclik(int position);
    }
}
