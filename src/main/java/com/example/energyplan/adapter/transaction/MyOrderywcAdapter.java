/*
 * Lists completed orders from a MyorderBean as RecyclerView rows built from item_orderywc, filling
 * in order number, amount, payment amount and dollar price. Each row's status label, tv_ssjiage
 * caption and icon come from two flags checked in order. isCancelFlag is checked first, then
 * isBuyerFlag tells a buy from a sell. The adapter stores an ItemOnclikListener through
 * setItemOnclikListener and declares the same one-method callback as the other order adapters.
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

import com.example.energyplan.R;
import com.example.energyplan.bean.MyorderBean;

import java.util.List;

public class MyOrderywcAdapter extends RecyclerView.Adapter<MyOrderywcAdapter.MyOrderywcViewHolder>{
    private Context mContext;
    /**
     * The adapter holds the caller's list itself rather than a copy and reads it on every bind.
     * Later changes to that list show up once the adapter is notified.
     */
    private List<MyorderBean.DataBean.CompletedListBean> list;
    private MyOrderywcAdapter.ItemOnclikListener itemOnclikListener;

    public MyOrderywcAdapter(Context context, List<MyorderBean.DataBean.CompletedListBean> list){
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyOrderywcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_orderywc, parent,false);
        return new MyOrderywcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrderywcViewHolder holder, final int position) {
        holder.tvOrdernumber.setText(list.get(position).getOrderNo());
        holder.tvOrderamount.setText(""+list.get(position).getWantBuyNumber());
        // Unlike the price, the payment amount is shown without a currency sign. The empty-string
        // prefix only turns the value into a String.
        holder.tvSsmoney.setText(""+list.get(position).getPaymentAmount());
        holder.tvOrdermoney.setText("$"+list.get(position).getWantBuyPrice());
        // A cancelled order takes precedence: its label and icon are set without checking
        // isBuyerFlag, and tv_ssjiage takes back the layout's neutral caption.
        if (list.get(position).isCancelFlag()){
            holder.tvMairu.setText("取消订单");
            holder.tv_ssjiage.setText("实际金额");
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_quxiao));
        }else {
            // When the cancel flag is false, the buyer flag decides the row. True gives the buy
            // label and the mairuorder icon, and false gives the sell label and the smairuorder
            // icon. Every branch writes all three views, so a recycled row keeps nothing from its
            // previous order.
            if (list.get(position).isBuyerFlag()){
                holder.tvMairu.setText("买入成功");
                holder.tv_ssjiage.setText("实际付款");
                holder.image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mairuorder));
            }else {
                holder.tvMairu.setText("卖出成功");
                holder.tv_ssjiage.setText("实际收款");
                holder.image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.smairuorder));
            }
        }
        list.get(position).isBuyerFlag();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyOrderywcViewHolder extends RecyclerView.ViewHolder{
        TextView tvMairu;
        TextView tvOrdernumber;
        TextView tvOrdermoney;
        TextView tvOrderamount;
        TextView tvSsmoney;
        TextView tv_ssjiage;
        ImageView image;

        public MyOrderywcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public void setItemOnclikListener(MyOrderywcAdapter.ItemOnclikListener itemOnclikListener){
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener{
        void setonclik(int position);
    }
}
