/*
 * Lists the buy-order entries from a MyorderBean as RecyclerView rows built from item_ordermd,
 * showing order number, amount, creation time, price and payment amount. Unlike the in-trade list,
 * these rows read no flags and have no whole-row tap. Only the btOk button reports a click,
 * passing the row position to the registered ItemOnclikListener.
 */
package com.example.energyplan.adapter.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.energyplan.R;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class MyOrdermdAdapter extends RecyclerView.Adapter<MyOrdermdAdapter.MyOrdermdViewHolder>{
    private Context mContext;
    private List<MyorderBean.DataBean.BuyOrderListBean> list;
    private MyOrdermdAdapter.ItemOnclikListener itemOnclikListener;

    public MyOrdermdAdapter(Context context, List<MyorderBean.DataBean.BuyOrderListBean> list){
        this.mContext = context;
        this.list = list;
    }

    @Override
    public MyOrdermdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_ordermd, parent,false);
        return new MyOrdermdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrdermdViewHolder holder, final int position) {
        holder.tvOrdernumber.setText(list.get(position).getOrderNo());
        // The empty-string prefix converts getWantBuyNumber's value to a String for setText.
        holder.tvOrderamount.setText(""+list.get(position).getWantBuyNumber());
        // The creation time goes through MyUtils.getDateToString and is shown after a fixed label,
        // which differs from the label the in-trade rows use.
        holder.tvTime.setText("发布时间："+MyUtils.getDateToString(list.get(position).getCreateTime()));
        holder.tvOrdermoney.setText("$"+list.get(position).getWantBuyPrice());
        // The price carries a dollar sign and the payment amount an approximate-yuan sign. Neither
        // value is rounded or formatted here, so the text is whatever their string conversion
        // gives.
        holder.tvOrderall.setText("≈￥"+list.get(position).getPaymentAmount());
        // A new listener is set on each bind, so a recycled button reports the position of its
        // current row. With no listener registered, the tap does nothing.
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

    public class MyOrdermdViewHolder extends RecyclerView.ViewHolder{
        TextView tvOrdernumber;
        TextView tvOrdermoney;
        TextView tvOrderamount;
        TextView tvOrderall;
        Button btOk;
        TextView tvTime;

        public MyOrdermdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public void setItemOnclikListener(MyOrdermdAdapter.ItemOnclikListener itemOnclikListener){
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener{
        void setonclik(int position);
    }
}
