/*
 * Login screen that draws an image captcha and checks the typed captcha, phone and password
 * locally. It then posts the phone and password as JSON through the presenter; onResponse stores
 * the returned token and flags and opens MainActivity. initData skips this screen entirely when a
 * token is already saved and the saved jymm flag is false. The register and forgotten-password
 * links open their own screens, and onResume asks for camera and storage permissions on Android
 * 6.0 and later.
 */
package com.example.energyplan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.bean.LoggingBean;
import com.example.energyplan.frame.BaseApplication;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.me.AlterLogPasswordActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CodeUtils;
import com.example.energyplan.utils.DeviceInfoModel;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import cos.mos.kdialog.UDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogingActivity extends BaseMvpActivity<HomeModel> {

    EditText edit_phone;
    EditText edit_p;
    ImageView image_sjm;
    private CodeUtils codeUtils;
    ImageView imag_logo;
    private String phone;
    private String token;
    private boolean jymm = true;
    private String password;
    EditText et_sjm;
    private String codeStr;
    private String str = "1234";
    public static LogingActivity logingActivity;

    @Override
    public void initView() {
        logingActivity = this;
        // A fresh captcha image is drawn when the screen opens, so image_sjm must already be bound
        // here or this call fails.
        getCode();
    }

    // 用来标识请求相机权限的请求码（REQUEST CODE）
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    // 用来标识请求 SD 卡写权限的请求码（REQUEST CODE）
    private static final int PERMISSION_REQUEST_SD_WRITE = 1;

    /**
     * checkSelfPermission and requestPermissions exist only from API 23, so onResume guards them
     * with this check.
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void initData() {


        Glide.with(this).load("")
                .transform(new CenterCrop(), new GlideRoundTransform(LogingActivity.this, 10))
                .placeholder(R.mipmap.logo)
                .into(imag_logo);
        token = SharedPrefrenceUtils.getString(this, "token");
        // jymm defaults to true when it was never saved, which keeps a first-time user on this
        // screen even if a token exists.
        jymm = SharedPrefrenceUtils.getBoolean(this, "jymm", true);

        //设备序列号

        DeviceInfoModel.getInstance().getPhoneModel();
        // The device number is read and stored under "DeviceNo" on every start, before the
        // auto-login check, so it is saved even when this screen is skipped.
        deviceNo = DeviceInfoModel.getInstance().getDeviceNo(this);
        SharedPrefrenceUtils.saveString(this, "DeviceNo", deviceNo);

        // Auto-login happens only when a token is stored and jymm was saved as false. For example,
        // token "t" with jymm false opens MainActivity and finishes this screen, while an empty
        // token or jymm true leaves the login form showing.
        if (!TextUtils.isEmpty(token) && !jymm) {
            Intent intent = new Intent(LogingActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loging;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int what, Object[] args) {
        // The what code is ignored and args[0] is always cast to LoggingBean, so any response
        // delivered here must carry one in first position.
        LoggingBean loggingBean = (LoggingBean) args[0];
        // Code "1" means success. Code "30011" shows a dialog with the server message, and any
        // other code shows that message as a short toast.
        if (loggingBean.getCode().equals("1")) {
            SharedPrefrenceUtils.saveString(LogingActivity.this, "token", loggingBean.getData().getToken());
            SharedPrefrenceUtils.saveString(LogingActivity.this, "phone",phone);

            BaseApplication.getInstance().Token = loggingBean.getData().getToken();
            // jymm is overwritten with the server's tradePwdFlag, and initData reads it on the
            // next launch to decide whether to log in automatically.
            SharedPrefrenceUtils.saveBoolean(this, "jymm", loggingBean.getData().isTradePwdFlag());
            SharedPrefrenceUtils.saveBoolean(this, "bindAlipayFlag", loggingBean.getData().isBindAlipayFlag());
            Intent intent = new Intent(LogingActivity.this, MainActivity.class);
            startActivity(intent);
            finish();

        } else if (loggingBean.getCode().equals("30011")){
            UDialog.builder(this,loggingBean.getMessage())
                    .title("账号异常")
                    .button("确认")
                    .confirmClick((confirmText, dialog) -> {
                        // Confirming the dialog clears the stored token, so initData will not
                        // auto-login on the next start.
                        SharedPrefrenceUtils.saveString(LogingActivity.this, "token", "");
                        dialog.dismiss();
                    })
                    .build();
        } else {
            ToastUtils.showShort(loggingBean.getMessage());
        }

    }

    @Override
    public void onError(int what, Throwable e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断版本，进行必要的权限请求（此处请求相机和写入 SD 卡的权限）
        if (isMarshmallow()) {
            // 判断有没有授权
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授权，进行权限 request
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有授权，进行权限 request
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SD_WRITE);
            }
        }
    }

    private String deviceNo;

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.image_sjm://验证码
                getCode();

                break;
            case R.id.tv_dengl://登录
                codeStr = et_sjm.getText().toString().trim();
                phone = edit_phone.getText().toString().trim();
                password = edit_p.getText().toString().trim();
                Log.e("codeStr", codeStr);

                // The checks run in the order captcha, phone, password; the first empty one shows
                // its toast and nothing is sent.
                if (codeStr != null && !TextUtils.isEmpty(codeStr)) {
                    if (phone != null && !TextUtils.isEmpty(phone)) {
                        if (password != null && !TextUtils.isEmpty(password)) {
                            String code = codeUtils.getCode();
                            Log.e("code", code);
                            // The comparison ignores case, so a code "aB3x" accepts "AB3X". A
                            // mismatch shows an error toast and redraws the captcha image.
                            if (code.equalsIgnoreCase(codeStr)) {
                                MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                                JSONObject params = new JSONObject();
                                try {
                                    params.put("password", password);
                                    params.put("phone", phone);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The body is JSON of the form {"password":...,"phone":...} with a
                                // UTF-8 JSON media type, and it goes to the presenter under what
                                // code 1.
                                RequestBody requestBody = RequestBody.create(mediaType, params.toString());
                                mPresenter.getData(1, requestBody);


                            } else {
                                Toast.makeText(LogingActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                                getCode();


                            }

                        } else {
                            Toast.makeText(LogingActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LogingActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LogingActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_zhuce://注册
                startActivity(new Intent(LogingActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_wjmima://忘记密码
                Intent intent = new Intent(LogingActivity.this, AlterLogPasswordActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;


        }
    }

    private void getCode() {
        // codeUtils is fetched from the singleton each time, and the login check later reads the
        // expected code from this same object.
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        image_sjm.setImageBitmap(bitmap);
    }


}
