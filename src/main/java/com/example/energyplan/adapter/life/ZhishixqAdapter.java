/*
 * Shows a list of entries as single-line titles in a RecyclerView, one row per element of the list
 * passed to the constructor. Each bind sets the title and attaches a row click listener that
 * reports the row's position to an optional ItemOnclikListener. The listener field is read only
 * when a click happens, so setItemOnclikListener may be called before or after rows are bound.
 */
package com.example.energyplan.adapter.life;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.energyplan.R;
import com.example.energyplan.bean.QingqiuListBean;

import java.util.List;

public class ZhishixqAdapter extends RecyclerView.Adapter<ZhishixqAdapter.ZhishixqViewHolder> {
    private Context mContext;
    private List<QingqiuListBean.DataBean> list;
    private ItemOnclikListener itemOnclikListener;

    public ZhishixqAdapter(Context mContext, List<QingqiuListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ZhishixqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取LayoutInflater对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zsxq, parent, false);
        //新建ViewHolder，获取控件对象的引用
        ZhishixqViewHolder zhishixqViewHolder = new ZhishixqViewHolder(view);
        return zhishixqViewHolder;
    }

    @Override
    public void onBindViewHolder(final ZhishixqViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getContentTitle());
        // A new listener is attached on every bind, replacing the one from the row's earlier use,
        // so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnclikListener != null) {
                    itemOnclikListener.setonclik(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list each time, so it tracks the caller's
        // additions and removals once the adapter is notified.
        return list.size();
    }

    public class ZhishixqViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ZhishixqViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    /**
     * setonclik receives the position of the tapped row, which indexes the same list passed to the
     * constructor.
     */
    public interface ItemOnclikListener {
        void setonclik(int position);
    }
}
