/*
 * A screen for resetting a login or payment password with an SMS verification code, its mode
 * picked by the integer "type" extra. initView reads that extra and the stored phone number, then
 * sets the title, background and code purpose string. Tapping the code button checks the phone,
 * starts a 60-second countdown and asks the presenter for a code as request 52. The confirm button
 * checks that every field is filled and the two passwords match, builds a JSON body and sends it
 * as request 21 for modes 1 and 2 or 22 for the payment password. onResponse handles those three
 * request numbers, and onDestroy cancels the countdown.
 */
package com.example.energyplan.me;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.CountDownTimerUtils;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterLogPasswordActivity extends BaseMvpActivity<HomeModel> {
    @BindView(R.id.title)
    CommonTitleWj commonTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.linall)
    LinearLayout linall;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassworde;
    @BindView(R.id.et_passwords)
    EditText mEtPasswordes;
    @BindView(R.id.tv_getVerificationCode)
    TextView tv_getVerificationCode;

    private String phone; // 手机号
    private String data;
    private int types;//1修改密码，2忘记密码，其他修改支付密码
    private String type;// 验证码用途 FORGET_PWD 忘记密码或修改登录密码 UPDATE_PAY_PWD 修改支付密码
    private CountDownTimerUtils downTimerUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_log_password;
    }

    @Override
    public void initView() {
        // 60000 ms total with 1000 ms ticks, so the countdown on the code button runs for 60
        // one-second steps.
        downTimerUtils = new CountDownTimerUtils(tv_getVerificationCode, 60000, 1000);
        // The phone entry is only prefilled from the value stored under "phone"; the user can
        // still edit it, and later requests read the EditText rather than this copy.
        phone = SharedPrefrenceUtils.getString(this, "phone");
        mEtPhone.setText(phone);
        // A missing extra yields 0, which falls to the final branch and so opens the
        // payment-password mode.
        types = getIntent().getIntExtra("type", 0);//1修改密码，2忘记密码，其他修改支付密码
        if (types == 1) {
            commonTitle.mTvTitle.setText("登录密码修改");
            linall.setBackgroundColor(getResources().getColor(R.color.colorf8));
            type = "FORGET_PWD";
        } else if (types == 2) {
            linall.setBackgroundColor(getResources().getColor(R.color.white));
            commonTitle.mTvTitle.setText("找回密码");
            type = "FORGET_PWD";
        } else {
            linall.setBackgroundColor(getResources().getColor(R.color.colorf8));
            // Only the payment mode limits the new-password entry to digits; the confirm entry
            // keeps whatever input type the layout gives it.
            mEtPassworde.setInputType(InputType.TYPE_CLASS_NUMBER);
            commonTitle.mTvTitle.setText("支付密码修改");
            type = "UPDATE_PAY_PWD";
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.findpass_ok_btn,R.id.tv_getVerificationCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerificationCode://获取验证码
                initgetcode();
                break;
            case R.id.findpass_ok_btn:
                // These locals hold the entered text: newPassword is mEtPassworde's, while
                // confirmPassword is that of the confirm EditText mEtPasswordes.
                String phone = mEtPhone.getText().toString();//手机号
                String code = mEtCode.getText().toString();//验证码
                String newPassword = mEtPassworde.getText().toString();//新密码
                String confirmPassword = mEtPasswordes.getText().toString();//确认新密码
                // The checks run in the order phone, code, new password, confirm, equality, so
                // only the first failing one is reported; both empty-password cases show the same
                // message.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(code)) {
                        if (!TextUtils.isEmpty(newPassword)) {
                            if (!TextUtils.isEmpty(confirmPassword)) {
                                if (newPassword.equals(confirmPassword)) {
                                    //接口
                                    MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("verificationCode", code);
                                        object.put("password", confirmPassword);
                                        // The payment-password body carries only the code and
                                        // password; the phone is added, trimmed, just for modes 1
                                        // and 2.
                                        if (types == 1 || types == 2) {
                                            object.put("phone", mEtPhone.getText().toString().trim());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    RequestBody requestBody = RequestBody.create(JSON, object.toString());
                                    // These request numbers must match the cases in onResponse: 21
                                    // for the two login-password modes, 22 for the payment
                                    // password.
                                    if (types == 1 || types == 2) {
                                        mPresenter.getData(21, requestBody);
                                    } else {
                                        mPresenter.getData(22, requestBody);
                                    }

                                } else {
                                    showToast("密码不一致");
                                }
                            } else {
                                showToast("密码不能为空");
                            }
                        } else {
                            showToast("密码不能为空");
                        }
                    } else {
                        showToast("验证码不能为空");
                    }
                } else {
                    showToast("手机号不能为空");
                }
                break;
        }
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    /**
     * Only emptiness is checked before sending; the countdown starts in the same click, before the
     * request, and the purpose string chosen in initView is passed along with the number.
     */
    private void initgetcode() {
        String et_useredt = mEtPhone.getText().toString();
        if (!TextUtils.isEmpty(et_useredt)) {
            downTimerUtils.start();
            mPresenter.getData(52, et_useredt, type);
        } else {
            showToast("手机号不能为空");
        }
    }

    @Override
    public void onResponse(int what, Object[] result) {
        // Each case casts result[0] to ApiConfigBean and treats code "1" as success, passing any
        // other code to MyUtils.setStatus; cases 21 and 22 also close the screen on success, while
        // 52 only shows a toast.
        switch (what) {
            case 52:
                ApiConfigBean codeBean = (ApiConfigBean) result[0];
                if (codeBean.getCode().equals("1")) {
                    ToastUtils.showShort("发送成功");
                } else {
                    MyUtils.setStatus(this, codeBean.getCode());
                }
                break;
            case 21:
                ApiConfigBean bean = (ApiConfigBean) result[0];
                if (bean.getCode().equals("1")) {
                    ToastUtils.showShort("修改成功");
                    finish();
                } else {
                    MyUtils.setStatus(this, bean.getCode());
                }
                break;
            case 22:
                ApiConfigBean beans = (ApiConfigBean) result[0];
                if (beans.getCode().equals("1")) {
                    ToastUtils.showShort("修改成功");
                    finish();
                } else {
                    MyUtils.setStatus(this, beans.getCode());
                }
                break;

        }
    }


    @Override
    public void onError(int what, Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the timer stops ticking against the button of a
        // screen being destroyed.
        downTimerUtils.cancel();
        super.onDestroy();
    }
}
