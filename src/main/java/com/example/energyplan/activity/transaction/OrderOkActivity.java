/*
 * Result screen with two buttons: one closes it and the other opens MyOrderActivity. It has no
 * model and ignores presenter callbacks.
 */
package com.example.energyplan.activity.transaction;

import android.content.Intent;
import android.view.View;

import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;

//订单成功
public class OrderOkActivity extends BaseMvpActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_ok;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onError(int where, Throwable e) {

    }

    @Override
    public void onResponse(int where, Object[] object) {

    }


    /**
     * Receives clicks from the binding class. Opening MyOrderActivity also finishes this screen,
     * so Back does not return to it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();

                break;
            case R.id.tv_myorder:
                startActivity(new Intent(this, MyOrderActivity.class));

                finish();
                break;
        }

    }
}
