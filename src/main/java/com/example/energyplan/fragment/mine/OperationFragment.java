/*
 * Shows KuangjiJuanZhouBean operation entries in a RecyclerView inside a pull-to-refresh layout.
 * Each fetch path clears the list, resets mHasLoadedOnce and calls initData. initData sends
 * request 17 behind a progress dialog, but only when the view is prepared, the page is visible and
 * no reply has come yet. Either onResponse or onError then dismisses the dialog and ends the
 * refresh animation.
 */
package com.example.energyplan.fragment.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.mine.OperationAdapter;
import com.example.energyplan.bean.KuangjiJuanZhouBean;
import com.example.energyplan.frame.BaseMvp1Fragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List from request 17, fetched once each time the page shows (becoming visible, an unhide, or a
 * new view with its new, empty list) and on a pull-to-refresh; mHasLoadedOnce stops a second
 * fetch in between. Load-more is off.
 */
public class OperationFragment extends BaseMvp1Fragment<HomeModel> {

    RecyclerView mRec;
    SmartRefreshLayout mSm;
    private OperationAdapter operationAdapter;
    private List<KuangjiJuanZhouBean.DataBean.OperationListBean> list;
    private LinearLayoutManager linearLayoutManager;
    /**
     * isPrepared becomes true in initView, once the list, adapter and views exist; initData
     * refuses to fetch before that.
     */
    private boolean isPrepared;
    /**
     * mHasLoadedOnce turns true on a reply and blocks further fetches until lazyLoad, an unhide or
     * a pull clears it.
     */
    private boolean mHasLoadedOnce;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = false;
        // Clearing first means the next reply replaces the old rows instead of being appended
        // after them.
        list.clear();
        operationAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mHasLoadedOnce = false;
            list.clear();
            operationAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void initView() {
        isPrepared = true;
        mHasLoadedOnce = false;
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        operationAdapter = new OperationAdapter(getActivity(), list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(operationAdapter);

        // A pull clears the list and refetches; finishRefresh in onResponse or onError then stops
        // the spinner.
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mHasLoadedOnce = false;
                list.clear();
                operationAdapter.notifyDataSetChanged();
                initData();
            }
        });
        mSm.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Example: after a pull, mHasLoadedOnce is false, so on a prepared, visible page request
        // 17 goes out. A second call before the reply also passes, because only onResponse sets
        // the flag.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mDialog.show();
        mPresenter.getData(17);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int type, Object[] results) {
        mDialog.dismiss();
        mSm.finishRefresh();
        // The flag is set for any reply, including one whose code is not "1", so a failed code
        // does not fetch again until a reset.
        if (!mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
        KuangjiJuanZhouBean kuangjiJuanZhouBean = (KuangjiJuanZhouBean) results[0];
        if (kuangjiJuanZhouBean.getCode().equals("1")) {
            // A null operation list adds nothing. The adapter is still notified, so the page is
            // left empty after the earlier clear.
            if (kuangjiJuanZhouBean.getData().getOperationList() != null) {
                list.addAll(kuangjiJuanZhouBean.getData().getOperationList());
            }

            operationAdapter.notifyDataSetChanged();
        } else {
            MyUtils.setStatus(getActivity(), kuangjiJuanZhouBean.getCode());
        }
    }

    /**
     * onError leaves mHasLoadedOnce false, so the next initData while the page is visible can send
     * request 17 again.
     */
    @Override
    public void onError(int type, Throwable e) {
        mDialog.dismiss();
        mSm.finishRefresh();
    }

}
