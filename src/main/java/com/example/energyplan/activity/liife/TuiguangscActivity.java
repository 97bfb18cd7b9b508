/*
 * Shows a two-column grid of items fetched through the presenter and opens a detail screen for a
 * tapped item. initView builds the list, the adapter and the listeners. initData then shows the
 * progress dialog and asks the presenter for data, and the reply arrives in onResponse or onError.
 * Pull-to-refresh empties the list and repeats the same request, so the list must be kept in step
 * with the adapter through notifyDataSetChanged after every change.
 */
package com.example.energyplan.activity.liife;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.life.TuiguangscAdapter;
import com.example.energyplan.bean.TuiguangscBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TuiguangscActivity extends BaseMvpActivity<HomeModel> {

    @BindView(R.id.rec)
    RecyclerView rec;
    private GridLayoutManager  gridLayoutManager;
    private TuiguangscAdapter tuiguangscAdapter;
    /**
     * Holds the items behind the grid. It is created in initView, cleared on refresh and appended
     * to in onResponse.
     */
    private List<TuiguangscBean.DataBean> list;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    /**
     * Shown in place of the grid when a successful reply leaves the list empty.
     */
    @BindView(R.id.rela)
    RelativeLayout rela;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuiguangsc;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // Span count 2 places items in pairs: positions 0 and 1 fill the first row, and 2 and 3
        // fill the second.
        gridLayoutManager = new GridLayoutManager(this,2);
        tuiguangscAdapter = new TuiguangscAdapter(this,list);
        rec.setLayoutManager(gridLayoutManager);
        rec.setAdapter(tuiguangscAdapter);
        tuiguangscAdapter.setItemOnclikListener(new TuiguangscAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int position) {
                Intent intent  = new Intent(TuiguangscActivity.this, TuiguangscDetdilActivity.class);
                // The detail screen reads these four extras by these exact keys. It reads
                // createTime with getLongExtra, so the value must be put as a long or the detail
                // screen falls back to 0.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("createTime",list.get(position).getCreateTime());
                intent.putExtra("contentTitle",list.get(position).getContentTitle());
                intent.putExtra("contentDetails",list.get(position).getContentDetails());
                startActivity(intent);
            }
        });
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied first because onResponse appends rather than replaces, and
                // without this each refresh would duplicate the items. finishRefresh runs as soon
                // as the request is sent, so the refresh indicator closes without waiting for the
                // reply.
                list.clear();
                tuiguangscAdapter.notifyDataSetChanged();
                initData();
                mSm.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is dismissed at the top of onResponse, or in onError.
        mDialog.show();
        mPresenter.getData(10);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int flag, Object[] responses) {
        mDialog.dismiss();
        // Only the first element is read and flag is never checked, so every reply that reaches
        // this screen is treated as a TuiguangscBean.
        TuiguangscBean bean = (TuiguangscBean) responses[0];
        // Code "1" is the success case. Any other code goes to MyUtils.setStatus, and the list and
        // views stay as they were.
        if (bean.getCode().equals("1")){
            list.addAll(bean.getData());
            // For example, if a refresh clears the list and the reply brings 3 items, the size is
            // 3 and the grid shows. If the reply brings 0 items, the grid hides and rela appears.
            if (list.size()>0){
                rec.setVisibility(View.VISIBLE);
                rela.setVisibility(View.GONE);
            }else {
                rec.setVisibility(View.GONE);
                rela.setVisibility(View.VISIBLE);
            }
            tuiguangscAdapter.notifyDataSetChanged();
        }else {
            MyUtils.setStatus(this, bean.getCode());
        }
    }

    @Override
    public void onError(int flag, Throwable ex) {
        mDialog.dismiss();
        showToast("网络错误");
    }
}
