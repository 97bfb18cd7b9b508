/*
 * Shows the UnAuthMemberList of a MyTeamBean, fetched with request 16, in a RecyclerView, and
 * swaps to the rela placeholder when the reply carries no list. Pull-to-refresh and auto load-more
 * are switched off. New data therefore comes only from initData or from the public onRefresh,
 * which clears the list before requesting again.
 */
package com.example.energyplan.fragment.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.energyplan.R;
import com.example.energyplan.adapter.mine.SjNoAdapter;
import com.example.energyplan.bean.MyTeamBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SjNoFragment extends BaseMvpFragment<HomeModel> {


    RecyclerView mRec;
    SmartRefreshLayout mSm;
    RelativeLayout rela;

    private SjNoAdapter sjNoAdapter;
    private List<MyTeamBean.DataBean.UnAuthMemberListBean> list;
    private LinearLayoutManager linearLayoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sj_no;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        sjNoAdapter = new SjNoAdapter(getActivity(), list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(sjNoAdapter);

        mSm.setEnableRefresh(false);
        mSm.setEnableAutoLoadMore(false);
    }

    @Override
    public void initData() {
        mPresenter.getData(16);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int type, Throwable e) {
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onResponse(int type, Object[] results) {
        MyTeamBean myTeamBean = (MyTeamBean) results[0];
        if (myTeamBean.getCode().equals("1")) {
            if (myTeamBean.getData().getUnAuthMemberList() != null) {
                // Entries are appended, so the list holds a single copy only when it was cleared
                // first, as onRefresh does.
                list.addAll(myTeamBean.getData().getUnAuthMemberList());
                sjNoAdapter.notifyDataSetChanged();
                mRec.setVisibility(View.VISIBLE);
                rela.setVisibility(View.GONE);
            } else {
                mRec.setVisibility(View.GONE);
                rela.setVisibility(View.VISIBLE);
            }

            // The finish calls sit inside the success branch, so a reply whose code is not "1"
            // leaves any refresh or load-more indicator as it is.
            mSm.finishRefresh();
            mSm.finishLoadMore();
        } else {
            MyUtils.setStatus(getActivity(), myTeamBean.getCode());
        }
    }

    public void onRefresh() {
        // list is null until initView runs, so a call made before the view exists does nothing.
        if (list != null) {
            list.clear();
            sjNoAdapter.notifyDataSetChanged();
            mPresenter.getData(16);
        }

    }
}
