/*
 * Lists sign-in records in a RecyclerView, showing each record's formatted creation time and its
 * reward amount after a plus sign. The adapter holds the caller's list directly and offers no
 * click callback. The holder also binds tvQiangd and vline, which onBindViewHolder never sets, so
 * they keep what the layout gives them.
 */
package com.example.energyplan.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.energyplan.R;
import com.example.energyplan.bean.QiandaoListBean;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {
    private Context mContext;
    private List<QiandaoListBean.DataBean.ListBean> list;

    public SignInAdapter(Context mContext, List<QiandaoListBean.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public SignInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取LayoutInflater对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_signin, parent, false);
        //新建ViewHolder，获取控件对象的引用
        SignInViewHolder signInViewHolder = new SignInViewHolder(view);
        return signInViewHolder;
    }

    @Override
    public void onBindViewHolder(final SignInViewHolder holder, final int position) {
        holder.tvTime.setText(MyUtils.getDateToString(list.get(position).getCreateTime()));
        // String concatenation appends the amount's default string form after the plus sign.
        holder.tvJiangli.setText("+"+list.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return list.size();
    }

    public class SignInViewHolder extends RecyclerView.ViewHolder {
        TextView tvQiangd;
        TextView tvTime;
        TextView tvJiangli;
        View vline;

        public SignInViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
