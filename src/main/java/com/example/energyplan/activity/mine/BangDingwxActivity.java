/*
 * Lets the user bind a WeChat account number once. initData fetches any existing number as request
 * 29; if one exists, it is shown read-only and the title's action text is hidden. Otherwise,
 * tapping that action sends the trimmed input as request 30. A success code then locks the field
 * the same way, so after either path the number can no longer be edited on this screen.
 */
package com.example.energyplan.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.WeixinzhanghBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.MyUtils;

public class BangDingwxActivity extends BaseMvpActivity<HomeModel> {

    TextView tv_name;
    CommonTitleWj title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_dingwx;
    }

    @Override
    public void initView() {
        title.mMoreText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the empty check, so input made only of whitespace
                // counts as empty and shows a toast instead of sending a request.
                if (!TextUtils.isEmpty(tv_name.getText().toString().trim())){
                    mPresenter.getData(30,tv_name.getText().toString().trim());
                }else {
                    ToastUtils.showShort("请输入微信号");
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getData(29);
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
        if (id==29){
            WeixinzhanghBean bean = (WeixinzhanghBean) results[0];
            if (bean.getCode().equals("1")){
                // A success response with a null number leaves the field editable and the action
                // visible, which is the unbound state.
                if (bean.getData().getWeChatNumber()!=null){
                    tv_name.setText(bean.getData().getWeChatNumber());
                    tv_name.setEnabled(false);
                    title.mMoreText1.setVisibility(View.GONE);
                }
            }else {
                MyUtils.setStatus(this,bean.getCode());
            }
        }else if (id==30){
            ApiConfigBean bean = (ApiConfigBean) results[0];
            if (bean.getCode().equals("1")){
                ToastUtils.showShort("设置成功");
                tv_name.setEnabled(false);
                title.mMoreText1.setVisibility(View.GONE);
            }else {
                MyUtils.setStatus(this,bean.getCode());
            }
        }
    }
}
