/*
 * Shows each expense entry of the asset detail as a row inflated from item_zhichu.
 * onCreateViewHolder inflates the row and ExpendViewHolder finds its three text views once;
 * onBindViewHolder then fills them from the entry at that position. The adapter keeps the caller's
 * list reference rather than a copy, and both binding and getItemCount read that list. The caller
 * must therefore call a notify method after changing the list.
 */
package com.example.energyplan.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.bean.MingxiBean;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

/**
 * 资产明细“支出”的行，列表由调用方持有。
 */
public class ZhuchuAdapter extends RecyclerView.Adapter<ZhuchuAdapter.ExpendViewHolder> {
    private Context mContext;
    private List<MingxiBean.DataBean.ExpendListBean> list;

    public ZhuchuAdapter(Context mContext, List<MingxiBean.DataBean.ExpendListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ExpendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets layout params from the RecyclerView but is
        // attached by the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhichu, parent, false);
        return new ExpendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpendViewHolder holder, int position) {
        MingxiBean.DataBean.ExpendListBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        // createTime is taken as epoch milliseconds and shown as yyyy-MM-dd HH:mm:ss through
        // MyUtils.getDateToString.
        holder.tv_time.setText(MyUtils.getDateToString(bean.getCreateTime()));
        // The minus sign marks an expense and the amount follows as the getter returns it, so a
        // number of 5 shows as "-5".
        holder.tv_num.setText("-" + bean.getNumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ExpendViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_num;

        /**
         * The three TextViews are looked up once per holder, so binding does no view searches.
         */
        public ExpendViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_num = view.findViewById(R.id.tv_num);
        }
    }
}
