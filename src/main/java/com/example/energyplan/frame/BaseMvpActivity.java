/*
 * Base screen: onCreate sets the layout and binds views with ButterKnife, then builds the loading
 * dialog and a CommonPresenter around the subclass model before calling initView and initData, so
 * both hooks can use views, mDialog and mPresenter.
 */
package com.example.energyplan.frame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.local_utils.LoadingDialogWithContent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * description: 界面基类：布局、绑定控件、加载框、presenter，然后 initView、initData
 */
public abstract class BaseMvpActivity<M> extends AppCompatActivity implements ICommonView {
    protected CommonPresenter mPresenter;
    protected LoadingDialogWithContent mDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setStatusBar();
        // Binding must follow setContentView, since the views it looks up come from that layout.
        unbinder = ButterKnife.bind(this);
        mDialog = new LoadingDialogWithContent(this, "加载中...");
        // A model that is not an ICommonModel fails this cast; a null model gives a presenter
        // whose requests do nothing.
        mPresenter = new CommonPresenter(this, (ICommonModel) getModel());
        initView();
        initData();
    }

    protected void setStatusBar() {
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract M getModel();
}
