/*
 * Fragment version of BaseMvpActivity: each onCreateView inflates the layout, binds it, and makes
 * a new loading dialog and presenter before initView and initData run; onDestroyView undoes the
 * binding, so the same fragment can build its view again.
 */
package com.example.energyplan.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.local_utils.LoadingDialogWithContent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * description: 碎片基类：布局、绑定控件、加载框、presenter，然后 initView、initData
 */
public abstract class BaseMvpFragment<M> extends Fragment implements ICommonView {
    protected CommonPresenter mPresenter;
    protected LoadingDialogWithContent mDialog;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mDialog = new LoadingDialogWithContent(getActivity(), "加载中...");
        mPresenter = new CommonPresenter(this, (ICommonModel) getModel());
        initView();
        initData();
        return view;
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when the view goes away is closed first, before unbind clears the
        // bound fields.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract M getModel();
}
