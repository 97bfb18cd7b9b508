/*
 * Lists notices page by page in a RecyclerView inside a pull-to-refresh layout, and opens
 * GonggaoDeailsActivity for a tapped row. num, size and isLastPage are shared by the refresh and
 * load-more callbacks and the response handler. Each request asks the presenter (code 7) for page
 * num with size rows. onResponse appends the rows and recomputes isLastPage, and onError steps num
 * back.
 */
package com.example.energyplan.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.home.GonggaoAdapter;
import com.example.energyplan.bean.GonggaoListBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GonggaolistActivity extends BaseMvpActivity<HomeModel>{
    RecyclerView recycler_gg;
    SmartRefreshLayout mSm;
    private LinearLayoutManager linearLayoutManager;
    private int status = 0;
    /**
     * 1-based index of the last requested page. Pull-to-refresh resets it to 1, and each load-more
     * adds 1.
     */
    private int num = 1;
    private int size = 10;
    private List<GonggaoListBean.DataBean.RowsBean> list;
    private GonggaoAdapter gonggaoAdapter;
    /**
     * onResponse sets this when the last requested page is the final one, and then load-more stops
     * without sending a request.
     */
    private boolean isLastPage;
    @Override
    public void initData() {
        mPresenter.getData(7,num,size);
    }
    @Override
    public void initView() {
        list=new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        gonggaoAdapter=new GonggaoAdapter(this,list);
        recycler_gg.setLayoutManager(linearLayoutManager);
        recycler_gg.setAdapter(gonggaoAdapter);
        gonggaoAdapter.setItemOnclikListener(new GonggaoAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int position) {
                Intent intent=new Intent(GonggaolistActivity.this,GonggaoDeailsActivity.class);
                // The row id travels as the "id" extra, which GonggaoDeailsActivity reads to fetch
                // the details.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });
        mSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (isLastPage) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    num = num + 1;
                    initData();
                    // finishLoadMore and finishRefresh are called right after the request is sent,
                    // not when the reply arrives, so the spinner stops before the new rows appear.
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying first keeps the adapter in step with the list before
                // onResponse appends page 1 again.
                list.clear();
                gonggaoAdapter.notifyDataSetChanged();
                num = 1;
                initData();
                refreshlayout.finishRefresh();
            }
        });
        // Dismissed in onResponse or onError.
        mDialog.show();
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int responseCode, Object[] response) {
        mDialog.dismiss();
        GonggaoListBean gonggaoListBean=(GonggaoListBean)response[0];
        if(gonggaoListBean.getCode().equals("1")){
            List<GonggaoListBean.DataBean.RowsBean> rowsBeans=gonggaoListBean.getData().getRows();
            list.addAll(rowsBeans);
            gonggaoAdapter.notifyDataSetChanged();

            // Example: with totalPage 3, loading page 2 leaves isLastPage false and loading page 3
            // sets it true. A reply with totalPage 0 also sets it true.
            if (gonggaoListBean.getData().getTotalPage() <= num) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
        }else {
            MyUtils.setStatus(this,gonggaoListBean.getCode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gonggaolist;
    }

    @Override
    public void onError(int responseCode, Throwable e) {
        mDialog.dismiss();
        showToast("网络错误");
        // A failed load-more asks for the same page again next time.
        if (num > 1) {
            num = num - 1;
        }
    }
}
