/*
 * Lists the in-trade orders held in a MyorderBean as RecyclerView rows, each showing order number,
 * amount, creation time, price and payment amount. Two flags on each entry decide how the row
 * looks. isBuyerFlag picks between the maidans and maidan images, and isReportFlag shows or hides
 * the tvJubao label. Both the whole row and its btOk button send taps to the same
 * ItemOnclikListener with the row position, so the listener cannot tell which of the two was
 * pressed.
 */
package com.example.energyplan.adapter.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.energyplan.R;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder>{
    private Context mContext;
    private List<MyorderBean.DataBean.InTradeListBean> list;
    private MyOrderAdapter.ItemOnclikListener itemOnclikListener;

    public MyOrderAdapter(Context context, List<MyorderBean.DataBean.InTradeListBean> list){
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_order, parent,false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrderViewHolder holder, final int position) {
        holder.tvOrdernumber.setText(list.get(position).getOrderNo());
        // Concatenating with an empty string turns whatever getWantBuyNumber returns into a String
        // for setText.
        holder.tvOrderamount.setText(""+list.get(position).getWantBuyNumber());
        holder.tvTime.setText("匹配时间："+ MyUtils.getDateToString(list.get(position).getCreateTime()));
        // The price is shown with a dollar sign and the payment amount with an approximate-yuan
        // prefix, so the two figures appear in different currencies.
        holder.tvOrdermoney.setText("$"+list.get(position).getWantBuyPrice());
        holder.tvOrderall.setText("≈￥"+list.get(position).getPaymentAmount());
        if (list.get(position).isBuyerFlag()){
            holder.imageMaidan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.maidans));
        }else {
            holder.imageMaidan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.maidan));
        }

        if (list.get(position).isReportFlag()){
            holder.tvJubao.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // the flag is set.
            holder.tvJubao.setVisibility(View.INVISIBLE);
        }
        // Listeners are reattached on every bind, replacing the ones a recycled holder carried.
        // The null check lets the adapter work before setItemOnclikListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclikListener != null){
                    itemOnclikListener.setonclik(position);
                }

            }
        });
        holder.btOk.setOnClickListener(new View.OnClickListener() {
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

    public class MyOrderViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrdernumber;
        TextView tvOrdermoney;
        TextView tvOrderamount;
        TextView tvOrderall;
        Button btOk;
        TextView tvTime;
        TextView tvJubao;
        ImageView imageMaidan;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public void setItemOnclikListener(MyOrderAdapter.ItemOnclikListener itemOnclikListener){
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener{
        void setonclik(int position);
    }
}
