/*
 * Shows two pages of fragments under a tab bar, plus a single total fetched through the presenter.
 * initView builds the fragment list and the tabs in the same order and links the tabs and pager in
 * both directions. initData shows the loading dialog and issues request 18. Its response either
 * fills tv_zcmx or is handed to MyUtils.setStatus.
 */
package com.example.energyplan.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.adapter.home.VpMyorderAdapter;
import com.example.energyplan.bean.MingxiBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.me.fragment.ShouruFragment;
import com.example.energyplan.me.fragment.ZhichuFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 资产明细
 */
public class AssetDetailsActivity extends BaseMvpActivity {
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;


    private FragmentManager fragmentManager;
    private int index;
    private ArrayList<Fragment> fs;
    private int mpostion;
    private static final String TAG = "AssetDetailsActivity";
    @BindView(R.id.tv_zcmx)
    TextView tv_zcmx;


    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_details;
    }

    @Override
    public void initView() {
        fs = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Fragments and tabs are added in matching order, so tab position 0 shows ShouruFragment
        // and position 1 shows ZhichuFragment.
        fs.add(new ShouruFragment());
        fs.add(new ZhichuFragment());
        mTab.addTab(mTab.newTab().setText("收入"));
        mTab.addTab(mTab.newTab().setText("支出"));
        VpMyorderAdapter adapter = new VpMyorderAdapter(getSupportFragmentManager(), fs);
        mVp.setAdapter(adapter);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager; index only records the position for the log
                // line.
                mVp.setCurrentItem(tab.getPosition());
                index = tab.getPosition();
                Log.e(TAG, "AssetDetailsActivity==================INDEX===" + index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // This listener moves the selected tab when the pager is swiped, closing the loop with the
        // tab listener above.
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        // The indicator is drawn only under the tab text instead of across the full tab width.
        mTab.setTabIndicatorFullWidth(false);

    }


    @Override
    public void initData() {
        // The dialog stays up until onResponse or onError dismisses it.
        mDialog.show();
        mPresenter.getData(18);

    }

    @Override
    public Object getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int what, Object[] result) {
        // Dismissed first so the dialog closes whatever code comes back.
        mDialog.dismiss();
        MingxiBean mingxiBean = (MingxiBean) result[0];
        if (mingxiBean.getCode().equals("1")) {
            // Appending an empty string turns the count into a String; an int passed directly
            // would be read by setText as a resource id.
            tv_zcmx.setText(mingxiBean.getData().getNecount() + "");
        } else {
            MyUtils.setStatus(this, mingxiBean.getCode());
        }
    }


    @Override
    public void onError(int what, Throwable e) {
        mDialog.dismiss();
        showToast("网络错误");
    }
}
