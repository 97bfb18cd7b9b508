/*
 * Shows the used-up entries from request 17 in a pull-to-refresh list, without item clicks or
 * load-more. Hide/show, pull-down and resume all empty the shared list and send request 17 again,
 * and the response appends to it. onResponse treats every reply as request 17, the only request
 * this fragment sends.
 */
package com.example.energyplan.fragment.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.mine.ExhaustAdapter;
import com.example.energyplan.bean.KuangjiJuanZhouBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExhaustFragment extends BaseMvpFragment<HomeModel> {
    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    /**
     * Shared with the adapter from initView; emptied before each reload and filled only by
     * onResponse.
     */
    private List<KuangjiJuanZhouBean.DataBean.UseUpListBean> list;
    private LinearLayoutManager linearLayoutManager;
    private ExhaustAdapter exhaustAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fires on both hide and show, and each time forces a reload through onResume.
        super.onHiddenChanged(hidden);
        list.clear();onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exhaust;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        list  = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        exhaustAdapter = new ExhaustAdapter(getActivity(),list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(exhaustAdapter);
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                onResume();
            }
        });
        // Pull-down only, since every refresh reloads the full list.
        mSm.setEnableLoadMore(false);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResume() {
        super.onResume();
     // The list is emptied before the request because the response appends. autoRefresh shows
     // the refresh indicator and its listener sends the request; only when no refresh starts (one
     // is already running, as when that listener calls this) is it sent here, so one goes out.
     list.clear();
        exhaustAdapter.notifyDataSetChanged();
        if (!mSm.autoRefresh()) mPresenter.getData(17);

    }
    @Override
    public void onError(int requestId, Throwable e) {
        // Stops the indicators; the list stays as cleared.
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onResponse(int requestId, Object[] results) {
 mSm.finishRefresh();
 mDialog.dismiss();
                // No requestId check: results[0] is always read as the reply to request 17.
                KuangjiJuanZhouBean kuangjiJuanZhouBean = (KuangjiJuanZhouBean) results[0];
                if (kuangjiJuanZhouBean.getCode().equals("1")) {
                    // A null list adds nothing, but notify still clears the old rows from the
                    // screen.
                    if (kuangjiJuanZhouBean.getData().getUseUpList() != null) {
                        list.addAll(kuangjiJuanZhouBean.getData().getUseUpList());
                    }
                    exhaustAdapter.notifyDataSetChanged();
                } else {
                    // Codes other than "1" go to MyUtils.setStatus, and the list stays empty.
                    MyUtils.setStatus(getActivity(), kuangjiJuanZhouBean.getCode());
                }
    }
}
