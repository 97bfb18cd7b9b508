/*
 * Shows the life screen from life_fragment and turns taps on its entries into navigation: four ids
 * open their own activities, and four others only show a toast.
 */
package com.example.energyplan.fragment;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.activity.liife.TuiguangscActivity;
import com.example.energyplan.activity.liife.WhiteBookActivity;
import com.example.energyplan.activity.liife.ZhishixqActivity;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.me.RankingListActivity;

public class LifeFragment extends BaseMvpFragment {

    private float mCurPosY;
    private float mPosY;
    private GestureDetector mGestureDetector;
    private Animation animBottomint;
    private Animation animBottomOut;
    private int verticalMinistance=100;
    private int minVelocity=10;

    /**
     * These MVP callbacks are empty and getModel returns null, so the screen does nothing with any
     * API result or error.
     */
    @Override
    public void onError(int whichApi, Throwable throwable) {

    }

    @Override
    public void onResponse(int whichApi, Object[] objects) {

    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.life_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    /**
     * LifeFragment_ViewBinding calls this for each of its eight bound ids. The ids hhr, shjf, nyz
     * and shangc fall through to one shared short toast. An id with no case does nothing, because
     * the switch has no default branch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hhr:
            case R.id.shjf:
            case R.id.nyz:
            case R.id.shangc:
                ToastUtils.showShort("该功能暂未开放  敬请期待");
                break;
            case R.id.whitebook:
                // getActivity() supplies the context for each intent. The remaining cases each
                // start a separate activity.
                startActivity(new Intent(getActivity(), WhiteBookActivity.class));
                break;
            case R.id.tdsc:
                startActivity(new Intent(getActivity(), TuiguangscActivity.class));
                break;
            case R.id.paihangb:
                startActivity(new Intent(getActivity(), RankingListActivity.class));
                break;
            case R.id.zsxq:
                startActivity(new Intent(getActivity(), ZhishixqActivity.class));
                break;
        }
    }

}
