/*
 * Adds lazy loading to BaseMvpFragment: lazyLoad runs only when the fragment becomes visible to
 * the user while its view exists, which viewCreated tracks.
 */
package com.example.energyplan.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * description: 懒加载碎片：可见且界面已建好时才调用 lazyLoad
 */
public abstract class BaseMvp1Fragment<M> extends BaseMvpFragment<M> {
    protected boolean isVisible;
    private boolean viewCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before super.onCreateView because that call runs initView and initData, which can
        // read isVisible.
        isVisible = getUserVisibleHint();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint that arrives before the view exists, or after onDestroyView, does not call
        // lazyLoad.
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    protected abstract void lazyLoad();
}
