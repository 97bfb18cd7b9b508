/*
 * Account settings screen built on BaseMvpActivity with a HomeModel. initView fills the header
 * from MineFragment's extras. onClick, wired by SettingActivity_ViewBinding, opens sub-screens or
 * sends requests through mPresenter. onResponse handles request 19 by showing the confirmed
 * nickname, and request 36 by clearing the token and returning to login.
 */
package com.example.energyplan.me;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.activity.mine.BangDingwxActivity;
import com.example.energyplan.activity.mine.ShoukuanFangshiActivity;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.frame.BaseApplication;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.RoundOrCircleImage;
import com.example.energyplan.utils.SharedPrefrenceUtils;

/**
 * 设置：头像、昵称（19 修改）、实名状态；个人资料、登录/支付密码、绑定微信、收款方式；36 退出登录。
 * MineFragment 传入 NickName、HeadPic、name、certificationStatus。
 */
public class SettingActivity extends BaseMvpActivity<HomeModel> {

    RoundOrCircleImage iv_head;
    TextView tv_nickname;
    TextView tv_smzt;
    /**
     * The last confirmed nickname, also used to prefill the edit dialog.
     */
    private String nickName;
    private String newNickName;//等待 19 回复的新昵称

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initView() {
        nickName = getIntent().getStringExtra("NickName");
        tv_nickname.setText(nickName);
        // Only status 2 counts as verified; a missing extra reads as 0 and shows 未实名.
        tv_smzt.setText(getIntent().getIntExtra("certificationStatus", 0) == 2 ? "已实名" : "未实名");
        // Falls back to the default avatar when loading the picture fails.
        Glide.with(this)
                .load(getIntent().getStringExtra("HeadPic"))
                .error(R.mipmap.morentouxiang)
                .into(iv_head);
    }

    @Override
    public void initData() {

    }

    @Override
    public HomeModel getModel() {
        // The presenter forwards every request of this screen to this HomeModel.
        return new HomeModel();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_grzl://个人资料
                startActivity(new Intent(this, PersonalDataActivity.class));
                break;
            case R.id.rl_nicheng://修改昵称
                alterNickName();
                break;
            case R.id.rl_dlmm://登录密码
                // One screen handles both passwords and is told which by the type extra: 1 here,
                // and 3 for the payment password.
                startActivity(new Intent(this, AlterLogPasswordActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_zfmm://支付密码
                startActivity(new Intent(this, AlterLogPasswordActivity.class).putExtra("type", 3));
                break;
            case R.id.rl_bdwx://绑定微信
                startActivity(new Intent(this, BangDingwxActivity.class));
                break;
            case R.id.rl_skfs://收款方式
                // Passes on the name extra received from MineFragment.
                startActivity(new Intent(this, ShoukuanFangshiActivity.class).putExtra("name", getIntent().getStringExtra("name")));
                break;
            case R.id.tv_tuichu://退出登录
                mPresenter.getData(36);
                break;
        }
    }

    private void alterNickName() {
        EditText editText = new EditText(this);
        editText.setText(nickName);
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The text is trimmed first, so a name of only spaces counts as empty; the
                    // dialog closes in either case.
                    String name = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入昵称");
                    } else {
                        // Held aside so that the label changes only after request 19 succeeds.
                        newNickName = name;
                        mPresenter.getData(19, name);
                    }
                })
                .show();
    }

    @Override
    public void onResponse(int id, Object[] results) {
        // Every response carries an ApiConfigBean as its first value; any code other than "1" goes
        // to MyUtils.setStatus and skips the branches below.
        ApiConfigBean bean = (ApiConfigBean) results[0];
        if (!bean.getCode().equals("1")) {
            MyUtils.setStatus(this, bean.getCode());
        } else if (id == 19) {
            nickName = newNickName;
            tv_nickname.setText(nickName);
            ToastUtils.showShort("修改成功");
        } else if (id == 36) {
            // Both the saved and the in-memory token are cleared, so later NetManager requests
            // carry no token header and BaseApplication loads an empty token on the next start.
            SharedPrefrenceUtils.saveString(this, "token", "");
            BaseApplication.getInstance().Token = "";
            Intent intent = new Intent(this, LogingActivity.class);
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task, this one
            // included, so Back cannot return to the signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onError(int id, Throwable throwable) {

    }
}
