/*
 * Shows a scrolling list of income entries. initView creates an empty list and a ShouruAdapter
 * over that same list. initData asks the presenter for request type 18, which HomeModel.getData
 * turns into the getMingxi call. onResponse appends the returned income entries to the shared list
 * and refreshes the view, so initView has to run before any response arrives.
 */
package com.example.energyplan.me.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.energyplan.R;
import com.example.energyplan.bean.MingxiBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.me.adapter.ShouruAdapter;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouruFragment extends BaseMvpFragment {


    RecyclerView reycler;
    private LinearLayoutManager linearLayoutManager;
    private ShouruAdapter shouruAdapter;
    List<MingxiBean.DataBean.IncomeListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shouru;
    }

    @Override
    public void initView() {
        // The adapter holds this exact list object, so entries added later in onResponse reach the
        // screen without building a new adapter.
        list=new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        reycler.setLayoutManager(linearLayoutManager);
        shouruAdapter = new ShouruAdapter(getActivity(),list);
        reycler.setAdapter(shouruAdapter);
    }

    @Override
    public void initData() {
mPresenter.getData(18);
    }

    @Override
    public Object getModel() {
        return new HomeModel();
    }



    @Override
    public void onResponse(int requestType, Object[] results) {
        //明细
        MingxiBean mingxiBean = (MingxiBean) results[0];
        // Only code "1" reads the data; any other code goes to MyUtils.setStatus and leaves the
        // list untouched.
        if (mingxiBean.getCode().equals("1")) {
            if (mingxiBean.getData().getIncomeList() == null) {
            } else {
                // Appends rather than replaces, so a second successful response puts its entries
                // after those of the first.
                list.addAll(mingxiBean.getData().getIncomeList());
                shouruAdapter.notifyDataSetChanged();
            }
        } else {
            MyUtils.setStatus(getActivity(), mingxiBean.getCode());
        }

    }

    @Override
    public void onError(int requestType, Throwable throwable) {

    }
}
