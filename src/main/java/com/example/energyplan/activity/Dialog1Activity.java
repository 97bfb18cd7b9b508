/*
 * Shows a message passed in the launching Intent on a dialog-styled screen and closes it when the
 * OK view is tapped. The click reaches onViewClicked through the generated view binding, and the
 * activity has no model or response handling of its own.
 */
package com.example.energyplan.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;

public class Dialog1Activity extends BaseMvpActivity<HomeModel> {

    RelativeLayout rela;
    TextView tvText;
    TextView tvName;
    TextView tvOk;
    LinearLayout linClose;
    public static Dialog1Activity dialog1Activity;

    @Override
    public void initView() {
        // The text comes from the "message" extra. If that extra is absent, getStringExtra returns
        // null and tvName shows empty text.
        String message = getIntent().getStringExtra("message");
        tvName.setText(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog1;
    }

    @Override
    public HomeModel getModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResponse(int what, Object[] args) {

    }

    @Override
    public void onError(int what, Throwable e) {

    }

    public void onViewClicked() {
        finish();
    }
}
