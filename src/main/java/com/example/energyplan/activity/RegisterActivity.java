/*
 * Registration screen that requests a verification code for the typed phone number and, after
 * local checks, posts the registration form as JSON. Each request builds its own Retrofit client
 * on BASE_URL2, runs on the io scheduler and delivers results on the main thread. Every
 * subscription goes into disposables, which onDestroy disposes along with the countdown. The
 * countdown started in initgetcode drives the get-code view for up to one minute. A successful
 * registration finishes the screen; failures only show toasts.
 */
package com.example.energyplan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.VerificationBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.frame.MyServer;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CountDownTimerUtils;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MediaLoader;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterActivity extends BaseMvpActivity<HomeModel> {

    EditText mEtPhone;
    EditText mEtCode;
    EditText mEtPassworde;
    EditText mEtPasswordes;
    EditText et_yqm;
    EditText et_jhm;
    TextView mBtGetcode;
    TextView mRegis;
    Button mBtOk;
    private ArrayList<String> list;
    ImageView imag_logo;
    private CountDownTimerUtils downTimerUtils;
    private String data;
    private String path;
    private String datas;
    /**
     * Collects every request subscription so onDestroy can cancel requests still in flight and
     * keep their callbacks from touching a finished screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void initView() {
        // imag_logo gets R.mipmap.logo as its placeholder, with a center crop and a rounded
        // transform of 10.
        Glide.with(RegisterActivity.this).load("")
                .transform(new CenterCrop(), new GlideRoundTransform(RegisterActivity.this, 10))
                .placeholder(R.mipmap.logo)
                .into(imag_logo);

        list = new ArrayList<>();

        //初始化倒计时类：总时长为1分钟，倒计时的间隔为1秒钟
        downTimerUtils = new CountDownTimerUtils(mBtGetcode, 1*60*1000, 1000);

        // Album is initialized here with MediaLoader as its image loader, each time this screen is
        // created.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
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

    /**
     * tv_Registered goes back to the login screen.
     */
    public void onClick(View view) {
        // All three clickable views share this handler through the view binding, and the view id
        // picks the action.
        switch (view.getId()) {
            case R.id.tv_getVerificationCode:
                initgetcode();//获取验证码
                break;
            case R.id.bt_ok:
                initok();//确定
                break;
            case R.id.tv_Registered:
                finish();
                break;

        }
    }

    /**
     * 获取验证码
     */
    private void initgetcode() {
        String phone = mEtPhone.getText().toString();
        // Only emptiness is checked; any non-empty text is sent as the phone number.
        if (!TextUtils.isEmpty(phone)) {
            // The countdown starts before the request; a failed request stops it.
            downTimerUtils.start();
            new Retrofit
                    .Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(NetConfig.BASE_URL2)
                    .build()
                    .create(MyServer.class)
                    .getVerGetcode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VerificationBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(VerificationBean verifibeBean) {
                            // Code "1" means the code was sent; any other code shows the server's
                            // message. The countdown keeps running in both cases.
                            if (verifibeBean.getCode().equals("1")) {
                                ToastUtils.showShort("发送成功");
                            } else {
                                showToast(verifibeBean.getMessage());
                            }

                        }

                        // A network error stops the countdown, so the code can be asked for again.
                        @Override
                        public void onError(Throwable e) {
                            downTimerUtils.cancel();
                            // onFinish is invoked directly after cancel, so whatever the timer
                            // does at its end also happens on an error.
                            downTimerUtils.onFinish();
                            showToast("网络错误");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // An empty phone shows a toast and neither starts the countdown nor sends a request.
            showToast("手机号不能为空");

        }


    }


    /**
     * 确定
     */
    private void initok() {

        String phone = mEtPhone.getText().toString();//获取手机号
        String code = mEtCode.getText().toString();//获取验证码
        String password = mEtPassworde.getText().toString();//获取password
        String passwords = mEtPasswordes.getText().toString();//获取 passwords
        String activationCode = et_jhm.getText().toString();//获取激活码
        String inviteCode = et_yqm.getText().toString();//邀请码
        // Fields are checked in the order phone, code, password, confirmation, invite code,
        // activation code, then equality. The first failure shows its toast and nothing is sent.
        // Both password fields report the same empty-field message.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(code)) {
                if (!TextUtils.isEmpty(password)) {
                    if (!TextUtils.isEmpty(passwords)) {
                        if (!TextUtils.isEmpty(inviteCode)) {
                            if (!TextUtils.isEmpty(activationCode)) {
                                // The match is exact and case-sensitive, so "abc" and "abc "
                                // differ and show the mismatch toast.
                                if (password.equals(passwords)) {
                                    MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("verificationCode", code);//校验码
                                        // passwords is sent, and it equals password once the check
                                        // above has passed.
                                        params.put("password", passwords);//密码
                                        // The phone, activation code and invite code are read
                                        // again from the views and trimmed for the body.
                                        params.put("phone", mEtPhone.getText().toString().trim());//登录手机号
                                        params.put("activationCode", et_jhm.getText().toString().trim());//激活码
                                        params.put("inviteCode", et_yqm.getText().toString().trim());//邀请码
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    RequestBody body = RequestBody.create(mediaType, params.toString());
                                    new Retrofit
                                            .Builder()
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                            .baseUrl(NetConfig.BASE_URL2)
                                            .build()
                                            .create(MyServer.class)
                                            .getRegister(body)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<ApiConfigBean>() {
                                                @Override
                                                public void onSubscribe(Disposable disposable) {
                                                    disposables.add(disposable);
                                                }

                                                @Override
                                                public void onNext(ApiConfigBean apiConfigBean) {

                                                    // Code "1" is success: a toast is shown, then finish
                                                    // returns to the screen that opened this one. Any
                                                    // other code shows the server's message and keeps
                                                    // the form.
                                                    if (apiConfigBean.getCode().equals("1")) {

                                                        showToast("注册成功");
                                                        finish();
                                                    } else {
                                                        showToast(apiConfigBean.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A network failure only shows a toast, and the form
                                                    // keeps its input for another try.
                                                    showToast("网络错误");
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                } else {
                                    showToast("两次密码不一致");
                                }

                            } else {
                                showToast("请输入激活码");
                            }
                        } else {
                            showToast("请输入邀请码");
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
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending callbacks from calling showToast or finish, and cancelling
        // stops the countdown. Both happen before super.onDestroy.
        disposables.dispose();
        downTimerUtils.cancel();
        super.onDestroy();
    }

}
