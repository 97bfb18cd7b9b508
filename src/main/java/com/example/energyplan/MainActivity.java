/*
 * Shows four tab fragments in one frame layout: each fragment is added the first time its tab is
 * picked, then only hidden and shown, so a tab's fragment is kept rather than built again. At
 * startup the presenter is asked for data with 55, and the answer comes back through onResponse as
 * an UpdataBean. When its code is "1" and the server's Android version is above the installed
 * versionCode, a full-screen popup dims the window and offers to open the download URL. Any other
 * code goes to MyUtils.setStatus, and onDestroy dismisses the popup if one was made.
 */
package com.example.energyplan;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.energyplan.bean.UpdataBean;
import com.example.energyplan.fragment.HomeFragment;
import com.example.energyplan.fragment.LifeFragment;
import com.example.energyplan.fragment.MineFragment;
import com.example.energyplan.fragment.TransactionFragment;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.StatusBarUtil;

import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity<HomeModel> {


    FrameLayout mFl;
    RadioButton mRbHome;
    RadioButton mRbShenghuo;
    RadioButton mRbOrder;
    RadioButton mRbMine;
    RadioGroup mRg;
    private PopupWindow popupWindow;
    /**
     * Index in this list is the tab number used by onClick and switchfragment: 0 home, 1 shenghuo,
     * 2 order, 3 mine, so the add order must stay the same.
     */
    private ArrayList<Fragment> fs;
    private FragmentManager fragmentManager;

    @Override
    public void initView() {
        setTheme(R.style.dialog);
        fragmentManager = getSupportFragmentManager();
        fs = new ArrayList<>();
        fs.add(new HomeFragment());
        fs.add(new LifeFragment());
        fs.add(new TransactionFragment());
        fs.add(new MineFragment());
        // mpostion is still 0 here, so the hide and the show in switchfragment act on the same
        // fragment; show comes after hide, so HomeFragment ends up visible.
        switchfragment(0);
    }

    @Override
    public void initData() {
        mPresenter.getData(55);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                switchfragment(0);
                break;
            case R.id.rb_shenghuo:
                switchfragment(1);
                break;
            case R.id.rb_order:
                switchfragment(2);
                break;
            case R.id.rb_mine:
                switchfragment(3);
                break;
        }
    }

    /**
     * Index into fs of the fragment now shown; it starts at 0, the int default, which matches the
     * first switchfragment(0).
     */
    private int mpostion;

    /**
     * Going from tab 0 to tab 2, for example, adds TransactionFragment to R.id.fl if it was never
     * added, hides HomeFragment, shows TransactionFragment and sets mpostion to 2.
     */
    private void switchfragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment toFragment = fs.get(position);
        if (!toFragment.isAdded()) {
            ft.add(R.id.fl, toFragment);
        }
        ft.hide(fs.get(mpostion));
        ft.show(toFragment);
        ft.commit();
        mpostion = position;
    }

    @Override
    public void onResponse(int method, Object... args) {
        // The method argument is not checked, so every response is read as the update check and
        // args[0] must be an UpdataBean.
        UpdataBean updata = (UpdataBean) args[0];
        if (updata.getCode().equals("1")) {
            // With an installed versionCode of 3 and a server version of 4 the popup opens; with 4
            // and 4 nothing happens.
            int n = getLocalVersionInfo().versionCode;
            if (n < updata.getData().getAndroidVersion()) {
                shoukefu(updata.getData().getAndroidUrl());
            }
        } else {
            MyUtils.setStatus(MainActivity.this, updata.getCode());
        }
    }

    /**
     * Returns null after printing the stack trace if the package manager does not know this
     * package name.
     */
    public PackageInfo getLocalVersionInfo() {
        PackageInfo info = null;
        PackageManager manager = getPackageManager();
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    private void shoukefu(String url) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_updataapp, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation); //设置动画
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(false);
        //影响透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is up; the dismiss listener
        // below sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置屏幕透明度
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
        // Opens the server URL through a browser chooser; the popup itself is not dismissed here.
        tv_ok.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        });

    }

    @Override
    public void onError(int method, Throwable throwable) {
    }

    @Override
    protected void onDestroy() {
        // popupWindow is set only after shoukefu has run, so it may still be null.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
