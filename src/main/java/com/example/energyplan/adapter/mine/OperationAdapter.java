/*
 * Shows one card per KuangjiJuanZhouBean operation entry in a RecyclerView, each row inflated from
 * item_warehouse. onCreateViewHolder inflates a row, and the holder binds its views through
 * ButterKnife. onBindViewHolder fills the row from the entry at that position. It then picks a
 * background image, label colours and badge drawables by matching the entry's name against seven
 * fixed name strings. The list given to the constructor is held by reference, so its size and
 * contents decide what is shown.
 */
package com.example.energyplan.adapter.mine;

import android.content.Context;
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
import com.example.energyplan.utils.MyUtils;

import java.util.List;

// 营运中能源列表
public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {
    /**
     * The same list object the caller passed in, read directly by getItemCount and
     * onBindViewHolder. It must not be null, and the caller's changes appear only after the
     * RecyclerView is notified of them.
     */
    private List<KuangjiJuanZhouBean.DataBean.OperationListBean> list;
    /**
     * Used to inflate rows and to read the drawables and colours applied in onBindViewHolder.
     */
    private Context mContext;
    private ItemOnclikListener itemOnclikListener;

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    public OperationAdapter(Context mContext, List<KuangjiJuanZhouBean.DataBean.OperationListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public OperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse, parent, false);
        OperationViewHolder holder = new OperationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OperationViewHolder holder, final int position) {
        // Makes the current-output label visible on every bind, whatever the layout declares for
        // it.
        holder.tv_dqyc.setVisibility(View.VISIBLE);
        KuangjiJuanZhouBean.DataBean.OperationListBean bean = list.get(position);
        holder.tv_nyname.setText(bean.getName());
        // The cycle gets a day suffix, so a cycle of 30 shows as "30天".
        holder.tv_zq2.setText(bean.getCycle() + "天");
        holder.tv_zcl2.setText(bean.getTotalOutput());
        holder.tv_rcl2.setText(bean.getDailyOutput());
        // The expiry value is formatted by MyUtils.getDateToString and then prefixed with a label.
        holder.tv_dqtime.setText("到期时间:" + MyUtils.getDateToString(bean.getExpiresTime()));
        holder.tv_dqyc.setText("当前以产:" + bean.getNowOutput());
        // Appending "" turns the value into a String, so setText shows it as text. If the getter
        // returns an int, setText(int) would instead treat it as a string resource id.
        holder.tv_zdzc2.setText(bean.getMaxHold() + "");
        holder.tv_dqcy2.setText(bean.getNowOwn() + "");
        holder.tv_jiage.setText(bean.getPrice() + "");
        // This is the default background, set before the name checks. A name that matches none of
        // the seven strings below keeps it; a matching name replaces it.
        holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_88));
        holder.tv_hyd.setText("活跃度:" + bean.getActivity());
        // Names are compared exactly with equals. A null name throws NullPointerException here,
        // and any spelling or spacing difference falls through every branch.
        if (bean.getName().equals("初级能源储备")) {
            // Each branch uses one numbered set: bg_11 with color1 and the shape_*_bg1 drawables
            // here, bg_22 with color2 and shape_*_bg2 for the next name, and so on up to bg_77,
            // color7 and shape_*_bg7.
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_11));
            // Only tv_zq1, tv_zcl1, tv_rcl1, tv_zdzc1 and tv_dqtime take the branch colour;
            // tv_dqcy1 and the value views ending in 2 are not recoloured here.
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg1));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg1));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg1));
        } else if (bean.getName().equals("低级能源储备")) {
            // These are the same steps as the first branch in a different order. The order has no
            // effect, because each call sets a different view.
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg2));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg2));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg2));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_22));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color2));
        } else if (bean.getName().equals("中级能源储备")) {
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg3));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg3));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg3));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_33));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color3));
        } else if (bean.getName().equals("高级能源储备")) {
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg4));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg4));
            // Here the rela_all background is set before the tv_dqyc badge; each call still
            // touches its own view only.
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_44));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg4));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color4));
        } else if (bean.getName().equals("巨型能源储备")) {
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg5));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg5));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg5));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_55));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color5));
        } else if (bean.getName().equals("低级战略储备")) {
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg6));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg6));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_66));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg6));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color6));
        } else if (bean.getName().equals("高级战略储备")) {
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg7));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg7));
            holder.tv_dqyc.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dqyc_bg7));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_77));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_dqtime.setTextColor(mContext.getResources().getColor(R.color.color7));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the held list; an empty list gives no rows.
        return list.size();
    }

    /**
     * Callback type for row taps, called with the row's adapter position.
     */
    public interface ItemOnclikListener {
        void setonclik(int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class OperationViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields stay null until ButterKnife.bind in the constructor fills them from the
         * matching ids in item_warehouse.
         */
        @BindView(R.id.rela_all)
        RelativeLayout rela_all;
        @BindView(R.id.tv_jiage)
        TextView tv_jiage;
        @BindView(R.id.tv_zq1)
        TextView tv_zq1;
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
        @BindView(R.id.tv_dqcy1)
        TextView tv_dqcy1;
        @BindView(R.id.tv_dqcy2)
        TextView tv_dqcy2;
        @BindView(R.id.tv_dqtime)
        TextView tv_dqtime;
        @BindView(R.id.tv_duihuan)
        TextView tv_duihuan;

        public OperationViewHolder(View view) {
            super(view);
            // Binding happens after super, so itemView is already set. A missing id fails here,
            // when the holder is created, rather than later in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
