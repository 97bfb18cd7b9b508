/*
 * Shows team statistics above a two-tab pager of real-name-verified and unverified member lists.
 * initData shows the loading dialog and sends request 16, whose response fills the three counts.
 * Selecting a tab moves the pager and records the index in potion. Pull-to-refresh resends request
 * 16 and refreshes only the fragment at potion. Both onResponse and onError dismiss the dialog and
 * end the refresh, so neither stays open after a failure.
 */
package com.example.energyplan.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.home.VpMyorderAdapter;
import com.example.energyplan.bean.MyTeamBean;
import com.example.energyplan.fragment.mine.SjNoFragment;
import com.example.energyplan.fragment.mine.SjYesFragment;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyTeamActivity extends BaseMvpActivity<HomeModel> {

    private static final String TAG = "MyTeamActivity";
    TabLayout mTab;
    ViewPager mVp;
    TextView tv_tdrs;
    TextView tv_tdhyd;
    TextView tv_ztrs;
    private ArrayList<Fragment> fs;
    private SjNoFragment sjNoFragment;
    private SjYesFragment sjYesFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    SmartRefreshLayout mSm;

    @Override
    public void initView() {
        sjYesFragment = new SjYesFragment();
        sjNoFragment = new SjNoFragment();
        fs = new ArrayList<>();
        // The list order sets the pager order: index 0 is sjYesFragment and index 1 is
        // sjNoFragment, the same indexes the refresh listener checks through potion.
        fs.add(sjYesFragment);
        fs.add(sjNoFragment);
        // The tab labels mean verified and unverified, matching the fragment order above.
        mTab.addTab(mTab.newTab().setText("已实名"));
        mTab.addTab(mTab.newTab().setText("未实名"));
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData(16);
                // Any potion other than 0 refreshes sjNoFragment.
                if (potion==0){
                    sjYesFragment.onRefresh();
                }else {
                    sjNoFragment.onRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        mDialog.show();
        mPresenter.getData(16);
        VpMyorderAdapter adapter = new VpMyorderAdapter(getSupportFragmentManager(), fs);
        mVp.setAdapter(adapter);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
                // potion is read from the TabLayout after selection. Swiping the pager also
                // selects the tab through the TabLayoutOnPageChangeListener added below, so potion
                // follows swipes too.
                potion = mTab.getSelectedTabPosition();
                Log.e(TAG, "MyTeamActivity   potion=============" + potion);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links pager swipes back to the tab strip; together with the tab listener above, the two
        // stay in sync in both directions.
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        mTab.setTabIndicatorFullWidth(false);
    }

    private int potion = 0;

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int id, Throwable throwable) {
        mDialog.dismiss();
        mSm.finishRefresh();
    }

    @Override
    public void onResponse(int id, Object[] results) {
        mDialog.dismiss();
        mSm.finishRefresh();
        MyTeamBean bean = (MyTeamBean) results[0];
        if (bean.getCode().equals("1")){
            // Prefixing "" turns each value into a String, so setText shows the value itself as
            // text.
            tv_tdrs.setText(""+bean.getData().getTeamMemberCount());
            tv_tdhyd.setText(""+bean.getData().getTeamActivity());
            tv_ztrs.setText(""+bean.getData().getRecommendCount());
        }else {
            MyUtils.setStatus(this,bean.getCode());
        }
    }
}
