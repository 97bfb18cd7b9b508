/*
 * Shows content items as rows with a picture, a title and a formatted creation time, reading from
 * the list handed in at construction. Glide loads each picture into the row's ImageView, crops it
 * to fill and rounds it, and shows a fallback image if the load fails. A tap on the row passes its
 * bind-time position to an optional listener, which is checked at click time and so can be set
 * whenever.
 */
package com.example.energyplan.adapter.life;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.TuiguangscBean;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;

import java.util.List;

public class TuiguangscAdapter extends RecyclerView.Adapter<TuiguangscAdapter.TuiguangscViewHolder> {
    private Context mContext;
    private List<TuiguangscBean.DataBean> list;
    private ItemOnclikListener itemOnclikListener;

    public TuiguangscAdapter(Context mContext, List<TuiguangscBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public TuiguangscViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取LayoutInflater对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tgsc, parent, false);
        //新建ViewHolder，获取控件对象的引用
        TuiguangscViewHolder tuiguangscViewHolder = new TuiguangscViewHolder(view);
        return tuiguangscViewHolder;
    }

    @Override
    public void onBindViewHolder(TuiguangscViewHolder holder, final int position) {
        // The request is tied to mContext's lifecycle. Loading into a recycled holder's ImageView
        // replaces any earlier request for that view.
        Glide.with(mContext)
                .load(list.get(position).getContentPicUrl())
                .transform(new CenterCrop(),new GlideRoundTransform(mContext,5))
                .error(R.mipmap.zwtmoren)
                .into(holder.imaage_jy1);
        holder.tv_jyname1.setText(list.get(position).getContentTitle());
        holder.tv_tiume.setText(MyUtils.getDateToString(list.get(position).getCreateTime()));
        // The position captured here is what the listener receives, so it reflects the list as of
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public class TuiguangscViewHolder extends RecyclerView.ViewHolder {
        ImageView imaage_jy1;
        TextView tv_jyname1;
        TextView tv_tiume;

        public TuiguangscViewHolder(View view) {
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
