/*
 * Shows three fragment pages behind a three-tab strip. initView builds the pages and the tabs in
 * the same order and links them both ways: a selected tab moves the ViewPager, and a swipe selects
 * the matching tab. The activity itself sends nothing, supplies a null model and ignores responses
 * and errors.
 */
package com.example.energyplan.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.energyplan.R;
import com.example.energyplan.adapter.home.VpMyorderAdapter;
import com.example.energyplan.fragment.mine.ExchangeFragment;
import com.example.energyplan.fragment.mine.ExhaustFragment;
import com.example.energyplan.fragment.mine.OperationFragment;
import com.example.energyplan.frame.BaseMvpActivity;

import java.util.ArrayList;

/**
 * 藏宝库：营运中 / 兑换 / 已耗尽 三页，每页自己请求 17。
 */
public class WarehouseActivity extends BaseMvpActivity {

    TabLayout mTab;
    ViewPager mVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    @Override
    public void initView() {
        // A fragment's index must equal its tab's index, because both listeners map one to the
        // other by position.
        ArrayList<Fragment> fs = new ArrayList<>();
        fs.add(new OperationFragment());
        fs.add(new ExchangeFragment());
        fs.add(new ExhaustFragment());
        mTab.addTab(mTab.newTab().setText("营运中"));
        mTab.addTab(mTab.newTab().setText("兑换"));
        mTab.addTab(mTab.newTab().setText("已耗尽"));
        mVp.setAdapter(new VpMyorderAdapter(getSupportFragmentManager(), fs));
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVp));
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        // Sizes the indicator to the tab's content rather than to the whole tab width.
        mTab.setTabIndicatorFullWidth(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void onResponse(int id, Object[] results) {

    }

    @Override
    public void onError(int id, Throwable throwable) {

    }
}
