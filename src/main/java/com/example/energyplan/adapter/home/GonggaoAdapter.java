/*
 * Shows a list of notices in a RecyclerView, giving each row a formatted creation time, a title
 * and an HTML body. The adapter keeps the caller's list reference, so the caller's changes appear
 * after the adapter is notified. A tap on the whole row or on the message text reports the row
 * position to one optional listener. That listener is read at click time, so setItemOnclikListener
 * can be called before or after binding.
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
import com.example.energyplan.bean.GonggaoListBean;
import com.example.energyplan.utils.HtmlTextView;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class GonggaoAdapter extends RecyclerView.Adapter<GonggaoAdapter.GonggaoViewHolder> {
    private Context mContext;
    private List<GonggaoListBean.DataBean.RowsBean> list;
    private ItemOnclikListener itemOnclikListener;

    public GonggaoAdapter(Context mContext, List<GonggaoListBean.DataBean.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public GonggaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gonggao, parent, false);
        GonggaoViewHolder gonggaoViewHolder = new GonggaoViewHolder(view);
        return gonggaoViewHolder;
    }

    @Override
    public void onBindViewHolder(GonggaoViewHolder holder, final int position) {
        // The raw createTime goes through MyUtils.getDateToString, so the display format is
        // decided there.
        holder.tv_time.setText(MyUtils.getDateToString(list.get(position).getCreateTime()));
        holder.tv_title.setText(list.get(position).getAfficheTitle());
        // The abstract wins whenever it is non-null, even if empty. The full details are shown
        // only when the abstract is null.
        if (list.get(position).getAfficheAbstract() != null) {
            holder.tv_message.setHtmlFromString(list.get(position).getAfficheAbstract());
        } else {
            holder.tv_message.setHtmlFromString(list.get(position).getAfficheDetails());
        }
        // The reported position is the one captured at this bind, so it matches the list as of the
        // last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnclikListener != null) {
                    itemOnclikListener.setonclik(position);
                }
            }
        });
        // Gives the message body the same callback as the row, so a tap on the text reports the
        // same position.
        holder.tv_message.setOnClickListener(new View.OnClickListener() {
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
        return list.size();
    }

    /**
     * Fields are left non-private so the binding class can assign them directly.
     */
    public class GonggaoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        HtmlTextView tv_message;

        public GonggaoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemOnclikListener(ItemOnclikListener itemOnclikListener) {
        this.itemOnclikListener = itemOnclikListener;
    }

    public interface ItemOnclikListener {
        void setonclik(int position);
    }
}
