/*
 * Shows each RowsBean of a list as a RecyclerView row with a head picture, name, phone,
 * "$"-prefixed price and quantity. A tap on the tv_jiaoyi view is passed to an optional listener
 * with the row's position. The holder's views are filled by ButterKnife when it is built. The row
 * count is read live from the caller's list, so that list must be non-null.
 */
package com.example.energyplan.adapter.transaction;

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
import com.example.energyplan.bean.JiaoyiMaidanBean;
import com.example.energyplan.utils.GlideRoundTransform;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Used both to inflate rows and to scope Glide image requests.
     */
    private Context mContext;

    /**
     * The caller's list is stored as is, so later changes to it show up through getItemCount and
     * binding.
     */
    private List<JiaoyiMaidanBean.DataBean.RowsBean> list;

    /**
     * Null until setItemOnclikListener is called, and clicks are ignored while it is null.
     */
    private ItemOnclikListener itemOnclikListener;

    public TransactionAdapter(Context mContext, List<JiaoyiMaidanBean.DataBean.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction, parent, false);

        return new TransactionAdapter.TransactionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final TransactionAdapter.TransactionViewHolder holder, final int position) {

        // CenterCrop runs before GlideRoundTransform in the order given, and the zwtmoren mipmap
        // is shown if the load fails.
        Glide.with(mContext).load(list.get(position).getHeadPic()).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                .error(R.mipmap.zwtmoren)
                .into(holder.image_head);
        holder.tv_name.setText(list.get(position).getNickName());
        holder.tv_phone.setText(list.get(position).getMemberPhone());
        // The double is appended as Java prints it, e.g. 12.5 becomes "$12.5" and 3 becomes
        // "$3.0".
        holder.tv_moeny.setText("$" + list.get(position).getWantBuyPrice());
        // Appending "" turns the int into a String, because setText(int) would treat the number as
        // a resource id.
        holder.tv_num.setText(list.get(position).getWantBuyNumber() + "");



        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a recycled view reports the position it was last bound to.
        holder.tv_jiaoyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemOnclikListener != null) {

                    itemOnclikListener.setonclik(position);

                }

            }
        });


    }

    public interface ItemOnclikListener {
        void setonclik(int position);
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-private fields let the generated binding class assign them directly.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_jiaoyi)
        TextView tv_jiaoyi;

        public TransactionViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }

    }
}
