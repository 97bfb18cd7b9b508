/*
 * Shows a list of strings as RecyclerView rows of one TextView each, with at most one row drawn as
 * selected. The caller picks that row through setdate, which only stores the index.
 * onBindViewHolder compares each bound position with that index: a match gets white text on
 * shape_went_dt, and any other row gets color333 text on shape_wentno_dt. Taps on a row's text go
 * to the registered ItemOnclikListener with the row position, and the caller then decides what to
 * select.
 */
package com.example.energyplan.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.energyplan.R;

import java.util.List;

public class WentiAdapter extends RecyclerView.Adapter<WentiAdapter.WentiViewHolder>{
    private Context mContext;
    private List<String> list;
    /**
     * The value -1 matches no position, so every row starts unselected.
     */
    private int index = -1;
    private ItemOnclikListener itemOnclikListener;

    public WentiAdapter(Context context, List<String> list){
        this.mContext = context;
        this.list = list;
    }

    /**
     * Stores the selected position without notifying the adapter, so rows already on screen keep
     * their old look until they are bound again.
     */
    public void setdate(int position){
        index = position;
    }

    @Override
    public WentiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_wenti, parent,false);
        return new WentiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WentiViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position));
        // Both branches set the colour and the background, because a recycled holder keeps
        // whatever the previous row left on it.
        if (index == position){
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_went_dt));
        }else {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color333));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_wentno_dt));
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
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

    public class WentiViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;

        public WentiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener){
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener{
        void setonclik(int position);
    }
}
