/*
 * RecyclerView adapter that lists action codes as Chinese phrases and reports a tapped row by its
 * position to an AdapterOnClickListener registered through setOnClickListener. Data comes from the
 * constructor or from refreshData, which replaces the list and redraws every row.
 */
package com.example.energyplan.lanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.lanchuan.listener.AdapterOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class SequenceListAdapter extends RecyclerView.Adapter<SequenceListAdapter.PatternViewHolder> {
    private List<String> mData;
    private LayoutInflater mLayoutInflater;
    private AdapterOnClickListener mOnClickListener;

    public SequenceListAdapter(Context context, List<String> data) {
        // Keeps the caller's list itself, whereas refreshData copies; a null list is tolerated
        // because getItemCount treats it as empty.
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void refreshData(List<String> data) {
        // Copies into a fresh list so later changes to the caller's list don't alter what is
        // shown; null data results in an empty list.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here; RecyclerView adds it itself.
        View itemView = mLayoutInflater.inflate(R.layout.layout_select_pattern_item, null);
        return new PatternViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PatternViewHolder holder, int position) {
        String data = mData.get(position);

        // Codes outside the four known ones keep -1 and fall to the default branch, which shows
        // the raw string.
        int actionType = -1;
        switch (data) {
            case "YAW":
                actionType = 3;
                break;
            case "NOD":
                actionType = 2;
                break;
            case "MOUTH":
                actionType = 1;
                break;
            case "BLINK":
                actionType = 0;
                break;
        }

        switch (actionType) {
            case 0:
                holder.mTvContent.setText("眨眨眼");
                break;
            case 1:
                holder.mTvContent.setText("张张嘴");
                break;
            case 2:
                holder.mTvContent.setText("点点头");
                break;
            case 3:
                holder.mTvContent.setText("摇摇头");
                break;
            default:
                holder.mTvContent.setText(data);
                break;
        }

        // The right-hand icon is hidden on every row.
        holder.mIvRight.setVisibility(View.INVISIBLE);
        // The position is stored as a tag at bind time and read back on click. A row therefore
        // reports the position it was last bound at.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mOnClickListener != null) {
                    int pos = (int) v.getTag();
                    mOnClickListener.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class PatternViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvRight;
        private TextView mTvContent;

        public PatternViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.id_tv_content);
            mIvRight = itemView.findViewById(R.id.id_iv_right);
        }
    }

    public void setOnClickListener(AdapterOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
