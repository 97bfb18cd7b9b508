/*
 * Fills a RecyclerView with the exchangeable items of a KuangjiJuanZhouBean shop list, one
 * item_warehouse1 row per ShopListBean. onCreateViewHolder inflates a row, and ExchangeViewHolder
 * binds its views through ButterKnife. onBindViewHolder then writes the bean's values into the
 * text views, picks a background and accent colours by comparing the item name with seven fixed
 * names, and hooks the exchange button to an optional listener. The listener receives only the row
 * position, so the receiver maps it back to an entry of the list it supplied. The adapter keeps
 * the caller's list reference, so item count and binding read its current contents.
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
 * 矿机交换Adapter
 */

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeViewHolder> {
    /**
     * Used both to inflate rows and to look up drawables and colours.
     */
    private Context mContext;
    /**
     * Stored as passed, not copied. It must not be null, because getItemCount calls size on it.
     */
    private List<KuangjiJuanZhouBean.DataBean.ShopListBean> list;
    /**
     * Null until setItemOnclikListener is called. Exchange clicks are ignored while it is null.
     */
    private ItemOnclikListener itemOnclikListener;

    public ExchangeAdapter(Context mContext, List<KuangjiJuanZhouBean.DataBean.ShopListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ExchangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent. The RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse1, parent, false);
        return new ExchangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeViewHolder holder, final int position) {
        // position indexes the list directly. Values with an empty string appended are turned into
        // their string form, so setText shows them as text. The cycle gets the day suffix 天, and
        // the activity gets its label as a prefix.
        KuangjiJuanZhouBean.DataBean.ShopListBean bean = list.get(position);
        //周期
        holder.tv_zq2.setText(bean.getCycle() + "天");
        //矿机名称
        holder.tv_nyname.setText(bean.getName());
        //总产量
        holder.tv_zcl2.setText(bean.getTotalOutput());
        //日产量
        holder.tv_rcl2.setText(bean.getDailyOutput());
        //最大持有
        holder.tv_zdzc2.setText(bean.getMaxHold() + "");
        //当前持有
        holder.tv_dqcy2.setText(bean.getNowOwn() + "");
        //价格
        holder.tv_jiage.setText(bean.getPrice() + "");
        //活跃度
        holder.tv_hyd.setText("活跃度:" + bean.getActivity());
        // Styling depends on an exact, case-sensitive match of the item name, so getName must not
        // return null here. Each of the seven branches sets the same properties: the row
        // background, the exchange button and activity backgrounds, and the text colour of the
        // five ...1 label views. Any other name leaves these properties as the recycled holder
        // last had them.
        if (bean.getName().equals("初级能源储备")) {
            //初级能源
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_11));
            // Only the ...1 views are recoloured. Their ...2 counterparts hold the values written
            // above and keep the layout's colour.
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color1));
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg1));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg1));
        } else if (bean.getName().equals("低级能源储备")) {
            //低级能源
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg2));
            // This branch and the ones below set the button background before the row background.
            // The order does not matter, because each call writes a different view.
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg2));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_22));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color2));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color2));
        } else if (bean.getName().equals("中级能源储备")) {
            //中级能源
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg3));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg3));
            // Every tier follows one numbering pattern. For example, a bean named 中级能源储备 is tier
            // 3: the row gets bg_33, the button gets shape_dh_bg3, the activity label gets
            // shape_cbhyd_bg3, and the five labels get color3.
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_33));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color3));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color3));
        } else if (bean.getName().equals("高级能源储备")) {
            //高级能源
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg4));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg4));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_44));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color4));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color4));
        } else if (bean.getName().equals("巨型能源储备")) {
            //巨型能源
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg5));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg5));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_55));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color5));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color5));
        } else if (bean.getName().equals("低级战略储备")) {
            //低级战略
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg6));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg6));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_66));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color6));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color6));
        } else if (bean.getName().equals("高级战略储备")) {
            //高级战略
            holder.tv_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dh_bg7));
            holder.tv_hyd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_cbhyd_bg7));
            holder.rela_all.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_77));
            holder.tv_zq1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_zcl1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_rcl1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_zdzc1.setTextColor(mContext.getResources().getColor(R.color.color7));
            holder.tv_dqcy1.setTextColor(mContext.getResources().getColor(R.color.color7));
        }
        //兑换
        holder.tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new click handler is attached on every bind, replacing the one left from the
                // row's previous item. The field is read at click time, so with no listener set
                // the click does nothing.
                if (itemOnclikListener != null) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at click time.
                    itemOnclikListener.setonclik(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry. An empty list shows no rows.
        return list.size();
    }

    /**
     * Replaces any earlier listener, and passing null makes exchange clicks do nothing. Rows that
     * are already bound see the change, because their handlers read the field only when clicked.
     */
    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    /**
     * Callback for the exchange button. setonclik receives the row's position in the list.
     */
    public interface ItemOnclikListener {
        void setonclik(int i);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-private so the binding class in this package can assign them.
     */
    public class ExchangeViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_dqcy1)
        TextView tv_dqcy1;
        @BindView(R.id.tv_dqcy2)
        TextView tv_dqcy2;
        @BindView(R.id.tv_duihuan)
        TextView tv_duihuan;

        public ExchangeViewHolder(View view) {
            super(view);
            // Binds every annotated field during construction. item_warehouse1 must contain each
            // listed id with a matching view class, or construction throws.
            ButterKnife.bind(this, view);
        }
    }
}
