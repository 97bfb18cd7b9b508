/*
 * Lists MyTeamBean UnAuthMemberListBean entries, one item_shangjiyes row each, in a RecyclerView.
 * Each bind loads the avatar through Glide and fills the name, creation time, phone and two
 * activity values. It also writes a fixed text into the level view and sends a row tap to the
 * optional listener with that row's position.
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

public class SjNoAdapter extends RecyclerView.Adapter<SjNoAdapter.SjNoViewHolder> {
    /**
     * Held by reference, the same as the caller's list; it must not be null.
     */
    private List<MyTeamBean.DataBean.UnAuthMemberListBean> list;
    private Context mContext;
    private SjNoAdapter.ItemOnclikListener itemOnclikListener;

    public void setItemOnclikListener(SjNoAdapter.ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    public SjNoAdapter(Context mContext, List<MyTeamBean.DataBean.UnAuthMemberListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public SjNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout SjYesAdapter inflates, so both holders bind the same ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangjiyes, parent, false);
        SjNoAdapter.SjNoViewHolder holder = new SjNoAdapter.SjNoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SjNoAdapter.SjNoViewHolder holder, final int position) {
        MyTeamBean.DataBean.UnAuthMemberListBean bean = list.get(position);
        // CenterCrop runs before GlideRoundTransform, so the rounding applies to the cropped
        // image. If the load fails, zwtmoren is shown instead.
        Glide.with(mContext).load(list.get(position).getHeadPic())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                .error(R.mipmap.zwtmoren)
                .into(holder.image_head);
        holder.tv_name.setText(bean.getNickName());
        holder.tv_time.setText(MyUtils.getDateToString(bean.getCreateTime()));
        holder.tv_phone.setText(bean.getMemberPhone());
        // The level view always gets this fixed text here instead of a value from the bean.
        holder.tv_dj.setText("未实名");
        // Appending "" makes a String for setText, so an activity value of 12 shows as "12".
        holder.tv_moeny.setText(bean.getMemberActivity() + "");
        holder.tv_num.setText(bean.getTeamActivity() + "");
        // A tap on the row goes to the listener set through setItemOnclikListener, if any.
        holder.itemView.setOnClickListener(v -> {
            // The null check lets the adapter work with no listener set; taps are then ignored.
            if (itemOnclikListener != null) itemOnclikListener.setonclik(position);
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the held list; an empty list shows no rows.
        return list.size();
    }

    public interface ItemOnclikListener {
        void setonclik(int position);
    }

    /**
     * Non-static inner holder whose fields are filled by ButterKnife.bind from the item_shangjiyes
     * ids.
     */
    public class SjNoViewHolder extends RecyclerView.ViewHolder {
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

        public SjNoViewHolder(View view) {
            super(view);
            // Binding in the constructor means a layout missing any of the seven ids fails when
            // the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
