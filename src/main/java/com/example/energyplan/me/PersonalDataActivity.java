/*
 * Shows the activity_personal_data2 layout only: it loads no data, handles no responses and
 * returns no model.
 */
package com.example.energyplan.me;

import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;

/**
 * <p>
 * 个人资料
 */
public class PersonalDataActivity extends BaseMvpActivity {


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void onResponse(int what, Object[] result) {

    }

    @Override
    public void onError(int what, Throwable error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data2;
    }
}
