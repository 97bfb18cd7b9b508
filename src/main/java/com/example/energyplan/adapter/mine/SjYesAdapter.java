/*
 * Lists MyTeamBean AuthMemberListBean entries, one item_shangjiyes row each, filled the same way
 * as SjNoAdapter. The avatar is loaded through Glide, and the text views get name, creation time,
 * phone, team level and two activity values. onBindViewHolder attaches no click handler to the
 * row.
 */
package com.example.energyplan.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.MyTeamBean;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class SjYesAdapter extends RecyclerView.Adapter<SjYesAdapter.SjYesViewHolder> {
    /**
     * Held by reference from the constructor; it must not be null, and its size sets the row
     * count.
     */
    private List<MyTeamBean.DataBean.AuthMemberListBean> list;
    private Context mContext;
    private ItemOnclikListener itemOnclikListener;

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    public SjYesAdapter(Context mContext, List<MyTeamBean.DataBean.AuthMemberListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public SjYesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangjiyes, parent, false);
        SjYesViewHolder holder = new SjYesViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SjYesViewHolder holder, final int position) {
        MyTeamBean.DataBean.AuthMemberListBean bean = list.get(position);
        // CenterCrop is applied first, then GlideRoundTransform, and zwtmoren is shown if the
        // image fails to load.
        Glide.with(mContext).load(list.get(position).getHeadPic())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                .error(R.mipmap.zwtmoren)
                .into(holder.image_head);
        holder.tv_name.setText(bean.getNickName());
        holder.tv_time.setText(MyUtils.getDateToString(bean.getCreateTime()));
        holder.tv_phone.setText(bean.getMemberPhone());
        // Here the level comes from the bean, unlike the fixed text in SjNoAdapter.
        holder.tv_dj.setText(bean.getTeamLevel());
        // Appending "" makes a String for setText, so an activity of 7 shows as "7".
        holder.tv_moeny.setText(bean.getMemberActivity() + "");
        holder.tv_num.setText(bean.getTeamActivity() + "");
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    public interface ItemOnclikListener {
        void setonclik(int position);
    }

    public class SjYesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.image_head)
        ImageView image_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_moeny)
        TextView tv_moeny;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_dj)
        TextView tv_dj;

        public SjYesViewHolder(View view) {
            super(view);
            // An id missing from item_shangjiyes fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
