/*
 * Sets up a three-page order screen in two steps. initView creates the fragment list and the
 * matching tabs, and initData attaches the pager adapter and links tabs and pager. initData
 * therefore depends on initView having filled fs first. Selecting a tab only moves the pager;
 * reselecting or leaving a tab does nothing.
 */
package com.example.energyplan.activity.transaction;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.energyplan.R;
import com.example.energyplan.adapter.home.VpMyorderAdapter;
import com.example.energyplan.fragment.transaction.MordermdFragment;
import com.example.energyplan.fragment.transaction.MorderywcFragment;
import com.example.energyplan.fragment.transaction.OrderFragment;
import com.example.energyplan.frame.BaseMvpActivity;

import java.util.ArrayList;

//我的订单：交易中 / 我的求购 / 已完成，每页自己请求 42
public class MyOrderActivity extends BaseMvpActivity {

    TabLayout mTab;
    ViewPager mVp;
    /**
     * Shared by initView, which fills it, and initData, which hands it to the adapter; null until
     * initView runs.
     */
    private ArrayList<Fragment> fs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    /**
     * The three pages send their own requests, so this screen supplies no model.
     */
    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initView() {
        // Page order follows the tab order, because a tab's position is used as the page index.
        fs = new ArrayList<>();
        fs.add(new OrderFragment());
        fs.add(new MordermdFragment());
        fs.add(new MorderywcFragment());
        mTab.addTab(mTab.newTab().setText("交易中"));
        mTab.addTab(mTab.newTab().setText("我的求购"));
        mTab.addTab(mTab.newTab().setText("已完成"));
    }

    @Override
    public void initData() {
        // The adapter receives the list built in initView, so the pager shows exactly the three
        // fragments added there, in that order.
        mVp.setAdapter(new VpMyorderAdapter(getSupportFragmentManager(), fs));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position is used directly as the page index; for example, the third tab
                // (position 2) shows MorderywcFragment.
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swipes update the selected tab. Together with the listener above, tab and page stay in
        // step in both directions.
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        mTab.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onError(int where, Throwable e) {

    }

    @Override
    public void onResponse(int where, Object[] object) {

    }
}
