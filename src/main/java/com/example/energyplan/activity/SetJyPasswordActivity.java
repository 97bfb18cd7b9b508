/*
 * Collects a six-digit password from an on-screen keypad and sends it to the server as JSON.
 * Keypad taps reach click and delete, which append to or trim etPassword. A tap on the title's
 * mMoreText1 checks the trimmed text, wraps it as {"password": ...} and issues request 50 through
 * mPresenter. onResponse then toasts the server message and closes the screen, setting the "jymm"
 * preference to false only for codes "1" and "30017". The three view fields are filled by
 * SetJyPasswordActivity_ViewBinding, so initView needs that binding done first.
 */
package com.example.energyplan.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.CustomerKeyboard;
import com.example.energyplan.utils.PasswordEditText;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetJyPasswordActivity extends BaseMvpActivity<HomeModel> implements CustomerKeyboard.CustomerKeyboardClickListener {

    CommonTitleWj title;
    PasswordEditText etPassword;
    CustomerKeyboard customKeyBoard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_jy_password;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void initView() {
        // click and delete below are reached only through this listener, so the keypad cannot
        // change etPassword without it.
        customKeyBoard.setOnCustomerKeyboardClickListener(this);

        title.mMoreText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly six characters after trimming pass. For example, "12345" or an
                // empty field shows the toast and sends nothing.
                if (!TextUtils.isEmpty(etPassword.getText().toString().trim())&&etPassword.getText().toString().trim().length()==6){
                    final MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                    JSONObject jsonObject = new JSONObject();
                    // put with a literal key and a String value is not expected to throw here; if
                    // it did, only the trace is printed and an empty object is sent.
                    try {
                        jsonObject.put("password", etPassword.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
                    mPresenter.getData(50,requestBody);
                }else{
                    ToastUtils.showShort("请输入六位数支付密码");
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onResponse(int requestId, Object[] returnData) {
        // returnData[0] is cast without checking requestId, since request 50 is the only one this
        // screen issues.
        ApiConfigBean apiConfigBean = (ApiConfigBean) returnData[0];
        // Every branch finishes the activity, so a non-success code still closes the screen after
        // its toast.
        if (apiConfigBean.getCode().equals("1")){
           SharedPrefrenceUtils.saveBoolean(SetJyPasswordActivity.this,"jymm",false);
            ToastUtils.showShort(apiConfigBean.getMessage());
            finish();
        } else if (apiConfigBean.getCode().equals("30017")){
            SharedPrefrenceUtils.saveBoolean(SetJyPasswordActivity.this,"jymm",false);
            ToastUtils.showShort(apiConfigBean.getMessage());
            finish();
        }else{
            ToastUtils.showShort(apiConfigBean.getMessage());
            finish();
        }


    }

    @Override
    public void onError(int requestId, Throwable error) {

    }

    /**
     * CustomerKeyboard calls this with the pressed key's text, which is handed unchanged to
     * etPassword.
     */
    @Override
    public void click(String number) {
        etPassword.addPassword(number);
    }

    @Override
    public void delete() {
        etPassword.deleteLastPassword();
    }
}
