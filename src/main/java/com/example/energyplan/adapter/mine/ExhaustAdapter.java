/*
 * Fills a RecyclerView with used-up items from a KuangjiJuanZhouBean, one item_warehouse2 row per
 * UseUpListBean. onCreateViewHolder inflates the row, and ExhaustViewHolder binds its views
 * through ButterKnife. onBindViewHolder writes the bean's name, cycle, outputs, maximum holding,
 * price, current output and activity into the text views. Unlike the exchange list, every row gets
 * the same bg_88 background, so no styling depends on the item name. The caller's list is kept by
 * reference, so binding and item count read its current contents.
 */
package com.example.energyplan.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.energyplan.R;
import com.example.energyplan.bean.KuangjiJuanZhouBean;

import java.util.List;

/**
 * 已耗尽的矿机Adapter
 */

public class ExhaustAdapter extends RecyclerView.Adapter<ExhaustAdapter.ExhaustViewHolder> {
    private Context mContext;
    /**
     * Stored as passed. It must not be null, because getItemCount calls size on it.
     */
    private List<KuangjiJuanZhouBean.DataBean.UseUpListBean> list;
    private ItemOnclikListener itemOnclikListener;

    public ExhaustAdapter(Context mContext, List<KuangjiJuanZhouBean.DataBean.UseUpListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ExhaustViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse2, parent, false);
        return new ExhaustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExhaustViewHolder holder, int position) {
        //当前已产
        holder.tv_dqyc.setVisibility(View.VISIBLE);
        // position indexes the list directly. Values appended to an empty string are shown in
        // their string form, and the current output and activity each get their label as a prefix.
        KuangjiJuanZhouBean.DataBean.UseUpListBean bean = list.get(position);
        //能源名称
        holder.tv_nyname.setText(bean.getName());
        //周期
        holder.tv_zq2.setText(bean.getCycle() + "天");
        //总产量
        holder.tv_zcl2.setText(bean.getTotalOutput());
        //日产量
        holder.tv_rcl2.setText(bean.getDailyOutput());
        //最大持有
        holder.tv_zdzc2.setText(bean.getMaxHold() + "");
        //价格
        holder.tv_jiage.setText(bean.getPrice() + "");
        //当前已产
        holder.tv_dqyc.setText("当前已产: " + bean.getNowOutput());
        //活跃度
        holder.tv_hyd.setText("活跃度:" + bean.getActivity());
        //背景
        holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_88));
    }

    @Override
    public int getItemCount() {
        // One row per used-up entry. An empty list shows nothing.
        return list.size();
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener {
        void setonclik(int i);
    }

    public class ExhaustViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela_all)
        RelativeLayout rela_all;
        @BindView(R.id.tv_zq1)
        TextView tv_zq1;
        @BindView(R.id.tv_jiage)
        TextView tv_jiage;
        @BindView(R.id.tv_zq2)
        TextView tv_zq2;
        @BindView(R.id.tv_zcl1)
        TextView tv_zcl1;
        @BindView(R.id.tv_zcl2)
        TextView tv_zcl2;
        @BindView(R.id.tv_rcl1)
        TextView tv_rcl1;
        @BindView(R.id.tv_rcl2)
        TextView tv_rcl2;
        @BindView(R.id.tv_zdzc1)
        TextView tv_zdzc1;
        @BindView(R.id.tv_zdzc2)
        TextView tv_zdzc2;
        @BindView(R.id.tv_nyname)
        TextView tv_nyname;
        @BindView(R.id.tv_hyd)
        TextView tv_hyd;
        @BindView(R.id.tv_dqyc)
        TextView tv_dqyc;
        @BindView(R.id.tv_duihuan)
        TextView tv_duihuan;

        public ExhaustViewHolder(View view) {
            super(view);
            // Binding happens during construction. A row that lacks any listed id, or has a view
            // of another class under one, makes construction throw.
            ButterKnife.bind(this, view);
        }
    }
}
