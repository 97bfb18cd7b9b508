/*
 * Shows two sharing pages in a swipeable ViewPager with a two-dot page indicator made of tv1 and
 * tv2. initView sets the indicator to page 0, asks for storage permission, sends request 24 and
 * attaches the two fragments. initData hides the tab indicator and keeps the dots in step with the
 * pager. The active dot is widened from 6 to 20 and enabled, while the other is set to 6 and
 * disabled. onResponse ignores every result, so request 24's outcome has no visible effect here.
 */
package com.example.energyplan.activity.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.adapter.home.VpMyorderAdapter;
import com.example.energyplan.fragment.mine.Fenxiang1Fragment;
import com.example.energyplan.fragment.mine.FenxiangFragment;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;

import java.util.ArrayList;

public class FenxiangActivity extends BaseMvpActivity<HomeModel> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_fenxiang;
    }

    @Override
    public void initView() {
        // Sets the page-0 state up front, the same sizes and enabled flags that onPageScrolled
        // applies for position 0.
        tv1.setWidth(20);
        tv1.setHeight(6);
        tv2.setWidth(6);
        tv2.setHeight(6);
        tv1.setEnabled(true);
        tv2.setEnabled(false);
        verifyStoragePermissions(this);
        mPresenter.getData(24);
        // Both tabs carry only a space as their text, and the tab strip is not linked to mVp1
        // here, so only the dots track the current page.
        tab.addTab(tab.newTab().setText(" "));
        tab.addTab(tab.newTab().setText(" "));
        fs = new ArrayList<>();
        fs.add(new Fenxiang1Fragment());
        fs.add(new FenxiangFragment());
        // The fragment list order fixes page order: page 0 is Fenxiang1Fragment and page 1 is
        // FenxiangFragment, matching the dot states below.
        vpMyorderAdapter = new VpMyorderAdapter(getSupportFragmentManager(), fs);
        mVp1.setAdapter(vpMyorderAdapter);
        vpMyorderAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        tab.setTabIndicatorFullWidth(false);
        // A selected-indicator height of 0 hides the underline entirely.
        tab.setSelectedTabIndicatorHeight(0);
        mVp1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first visible page. During a swipe from 0 to 1 it stays 0 until
                // page 1 fully settles, so the dots switch only at the end of the swipe.
                if (position == 0){
                    tv1.setWidth(20);
                    tv1.setHeight(6);
                    tv2.setWidth(6);
                    tv2.setHeight(6);
                    tv1.setEnabled(true);
                    tv2.setEnabled(false);
                }else if (position == 1){
                    tv1.setWidth(6);
                    tv1.setHeight(6);
                    tv2.setWidth(20);
                    tv2.setHeight(6);
                    tv1.setEnabled(false);
                    tv2.setEnabled(true);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    @Override
    public void onResponse(int id, Object[] results) {

    }

    CommonTitleWj title;
    TabLayout tab;
    TextView tv1, tv2;
    ViewPager mVp1;
    LinearLayout point;

    private VpMyorderAdapter vpMyorderAdapter;
    private ArrayList<Fragment> fs;
    private String yqm;

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtils.showShort("复制成功");
    }

    /**
     * Request code passed to requestPermissions, which identifies this request in the permission
     * result callback.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    //动态获取SDCard存储权限
    public static void verifyStoragePermissions(Activity activity) {
        // Any exception from the check or the request is caught and printed, so a failure leaves
        // the screen running without the permission.
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Only the write permission is checked, but both are requested together.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String image;
    private String lianjie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind(this) uses FenxiangActivity_ViewBinding to fill title, tab, tv1, tv2,
        // mVp1 and point from the window's decor view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
