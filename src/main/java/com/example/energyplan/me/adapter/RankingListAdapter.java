/*
 * Adapter for the ranking rows from fourth place down: it inflates item_ranking_list for each
 * holder and fills rank, avatar, name, number and type from the caller's list. The list is kept by
 * reference, so the caller changes that list and then notifies the adapter.
 */
package com.example.energyplan.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.bean.RankingListBean;
import com.example.energyplan.utils.RoundOrCircleImage;

import java.util.List;

/**
 * 排行榜第 4 名起的行（前三名在领奖台上），列表由调用方持有。
 */
public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.RankingViewHolder> {
    private Context mContext;
    private List<RankingListBean.DataBean.RankListBean> list;

    public RankingListAdapter(Context mContext, List<RankingListBean.DataBean.RankListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking_list, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        RankingListBean.DataBean.RankListBean bean = list.get(position);
        // The first item in the list is rank 4: position 0 shows "4", and position 5 shows "9".
        holder.tv_pm.setText(String.valueOf(position + 4));
        // Glide shows the default avatar when the picture cannot be loaded, and it also replaces
        // any image left from a recycled row.
        Glide.with(mContext).load(bean.getHeadPic()).error(R.mipmap.morentouxiang).into(holder.image_head);
        holder.tv_name.setText(bean.getNickName());
        holder.tv_num.setText(bean.getNumber());
        holder.tv_type.setText(bean.getRankType());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at each call.
        return list.size();
    }

    public class RankingViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pm, tv_name, tv_num, tv_type;
        RoundOrCircleImage image_head;

        public RankingViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused as rows scroll.
            tv_pm = view.findViewById(R.id.tv_pm);
            image_head = view.findViewById(R.id.image_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
