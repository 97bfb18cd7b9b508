/*
 * Shows a scrolling list of expense entries, built the same way as the income list. initView
 * builds an empty list and hands it to a ZhuchuAdapter. initData asks for request type 18, and
 * onResponse copies the expense list out of the returned MingxiBean into that list and refreshes
 * the view. Because the list is only created in initView, initView has to precede onResponse.
 */
package com.example.energyplan.me.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.energyplan.R;
import com.example.energyplan.bean.MingxiBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.me.adapter.ZhuchuAdapter;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhichuFragment extends BaseMvpFragment<HomeModel> {


    RecyclerView reycler;
    private LinearLayoutManager linearLayoutManager;
    private ZhuchuAdapter zhuchuAdapter;
    List<MingxiBean.DataBean.ExpendListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhichu;
    }

    @Override
    public void initView() {
        // The adapter keeps a reference to this list, so every addAll below changes what it
        // displays.
        list=new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        reycler.setLayoutManager(linearLayoutManager);
        zhuchuAdapter = new ZhuchuAdapter(getActivity(),list);
        reycler.setAdapter(zhuchuAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getData(18);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }



    @Override
    public void onResponse(int requestType, Object[] results) {
        //明细
        MingxiBean mingxiBean = (MingxiBean) results[0];
        // Success is the string "1"; other codes are passed to MyUtils.setStatus and no rows are
        // added.
        if (mingxiBean.getCode().equals("1")) {
            if (mingxiBean.getData().getExpendList() == null) {
            } else {
                // Each successful response adds to what is already there, so repeated requests
                // stack their entries one after another.
                list.addAll(mingxiBean.getData().getExpendList());
                zhuchuAdapter.notifyDataSetChanged();
            }
        } else {
            MyUtils.setStatus(getActivity(), mingxiBean.getCode());
        }

    }

    /**
     * A failed request leaves the list exactly as it was.
     */
    @Override
    public void onError(int requestType, Throwable throwable) {

    }
}
