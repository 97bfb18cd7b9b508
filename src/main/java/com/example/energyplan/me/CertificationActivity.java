/*
 * Identity-certification screen: it loads the user's saved record (request 23) into the form,
 * uploads three chosen photos and keeps each returned value, then submits name, number, photos and
 * the face SDK's meta info (request 26). When payStatus from request 23 is 0, the submit reply
 * starts a payment on a worker thread whose result returns through mHandler; otherwise
 * verification starts at once. Both paths reach onClickStartDetectLiveness, which checks camera
 * then storage permission before initSDK runs the face SDK. SDK codes 1000 and 2006 post request
 * 56, whose reply sends request 23 again to redraw the status. certifyId, payStatus and the three
 * photo fields are the state these steps share.
 */
package com.example.energyplan.me;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.ShimingBean;
import com.example.energyplan.bean.ShimingRengzhengBean;
import com.example.energyplan.bean.UpdataFileBean;
import com.example.energyplan.frame.BaseApplication;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.lanchuan.activity.LivenessActivity;
import com.example.energyplan.lanchuan.utils.CommonUtils;
import com.example.energyplan.lanchuan.utils.SpUtils;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.PayResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationActivity extends BaseMvpActivity<HomeModel> {

    /**
     * Whole-string pattern for a name: 2 to 30 characters, either all from a Latin class that also
     * admits '.', '·', '+' and '?', or all from the CJK range U+4E00 to U+9FA5 with the same extra
     * marks; startLiveness applies it with matches().
     */
    public static  String NAME="^(([a-zA-Z+\\.?\\·?a-zA-Z+]{2,30}$)|([\\u4e00-\\u9fa5+\\·?\\u4e00-\\u9fa5+]{2,30}$))";
    /**
     * Two alternatives, each anchored at both ends. The first needs 18 characters: a digit 1-9 and
     * five digits, a year prefix of 18, 19 or 2x/3x, two year digits, month 01-12, a day, three
     * digits, then a digit or X (6+2+2+2+2+3+1 = 18). The second needs 15: the same first six, two
     * year digits, month, day, two digits and a digit or X (6+2+2+2+2+1 = 15).
     */
    public static  String CARD_ID="(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
    /**
     * Request codes for requestPermissions; onRequestPermissionsResult acts only on
     * PERMISSION_REQUEST_CAMERA and PERMISSION_REQUEST_SD_WRITE.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_SD_WRITE = 1;
    private static final int PERMISSION_REQUEST_WRITE = 2;
    private static final int PERMISSION_REQUEST_WRITE_LOGIN = 3;

    /**
     * Filled by CertificationActivity_ViewBinding and set back to null by its unbind(), so these
     * views are usable only between the two.
     */
    EditText et_name;
    EditText et_sfznum;
    TextView tv_suijima;
    TextView tv_zfsc;
    ImageView im_smrzzm;
    ImageView im_smrzfm;
    ImageView im_smrzsc;
    RelativeLayout rela_submit;
    LinearLayout lin_shenhe;
    LinearLayout lin_message;
    LinearLayout lin;
    TextView tv_wtg;
    TextView tv_text;
    TextView tv_sfmz;
    TextView tv_sfzh;
    ImageView image_smrz;
    /**
     * Set to 1, 2 or 3 by whichever image was tapped. It is read when the picker returns, which
     * decides the preview and, through the slot taken then, the uploaded-URL field.
     */
    private int index=0;
    /**
     * Random code from request 23, shown in tv_suijima.
     */
    private String suijima;
    /**
     * Values returned by the upload for slots 1, 2 and 3, sent as cardFrontImg, cardBackImg and
     * holdCardImg on submit. Each stays null until an upload of its slot succeeds.
     */
    private String smrzzm;
    private String smrzfm;
    private String smrzsc;
    /**
     * Touched only by showDialog and dismissDialog; the network calls use the inherited mDialog
     * instead.
     */
    private ProgressDialog m_Dialog;
    /**
     * Copied from request 23 when its code is "1"; stays 0 otherwise. 0 makes a successful submit
     * start a payment first, any other value goes straight to verification.
     */
    private int payStatus = 0;
    /**
     * Taken from the submit reply; the payment handler and the permission callback read it from
     * here because they run after onResponse has returned.
     */
    private String certifyId = "0";
    /**
     * Set while onClickStartDetectLiveness waits for a permission it asked for, so that only its
     * grant, never one of initView's requests, carries verification on.
     */
    private boolean verifyWaiting = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {
        // Asks up front so verification is less likely to stop on permissions later. The results
        // of these requests are not acted on; onClickStartDetectLiveness checks again before
        // verifying.
        if (isMarshmallow()){
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SD_WRITE);
            }
        }
        // Installs the face SDK before any submit calls getMetaInfos or initSDK starts a verify.
        ZIMFacade.install(this);
    }

    @Override
    public void initData() {
        // Loads the saved record; onResponse case 23 fills the form from it.
        mPresenter.getData(23);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Closes the progress dialog the submit opened, so a failed request does not leave it on
        // screen.
        mDialog.dismiss();
        ToastUtils.showShort("网络错误");
    }

    /**
     * A tap on one of the three images records its slot in index and opens the picker, whose
     * result returns through onActivityResult. A tap on tv_zfsc requires non-blank name and
     * number, then posts request 26 with whatever photo values have been collected so far.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.im_smrzzm:
                index=1;
                PictureSelector.create(this, PictureSelector.SELECT_REQUEST_CODE)
                        .selectPicture(true);
                break;
            case R.id.im_smrzfm:
                index=2;
                PictureSelector.create(this, PictureSelector.SELECT_REQUEST_CODE)
                        .selectPicture(true);
                break;
            case R.id.im_smrzsc:
                index=3;
                PictureSelector.create(this, PictureSelector.SELECT_REQUEST_CODE)
                        .selectPicture(true);
                break;
            case R.id.tv_zfsc:
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(et_sfznum.getText().toString().trim())){
                    ToastUtils.showShort("请输入真实身份证号码");
                    return;
                }
                MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                //构建body
                JSONObject json = new JSONObject();
                try {
                    json.put("idCardNumber", et_sfznum.getText().toString().trim());
                    json.put("name", et_name.getText().toString().trim());
                    json.put("metaInfo", ZIMFacade.getMetaInfos(CertificationActivity.this));
                    // JSONObject.put with a null value removes the key, so a photo not yet
                    // uploaded is absent from the body rather than sent as null.
                    json.put("cardFrontImg", smrzzm);
                    json.put("cardBackImg", smrzfm);
                    json.put("holdCardImg", smrzsc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(JSON,json.toString());
                // Dismissed at the top of onResponse, whatever the request code, or in onError.
                mDialog.show();
                mPresenter.getData(26,body);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; resultCode is not checked.
        if (requestCode == PictureSelector.SELECT_REQUEST_CODE && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            takeSuccess(pictureBean.getPath());
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        mDialog.dismiss();
        switch (requestCode){
            case 23:
                ShimingRengzhengBean shimingRengzhengBean= (ShimingRengzhengBean) result[0];
                // Only code "1" fills the form; any other code shows the server message and passes
                // the code to MyUtils.setStatus.
                if (shimingRengzhengBean.getCode().equals("1")){
                    et_name.setText(shimingRengzhengBean.getData().getName());
                    tv_sfmz.setText(shimingRengzhengBean.getData().getName());
                    et_sfznum.setText(shimingRengzhengBean.getData().getIdCardNumber());
                    tv_sfzh.setText(shimingRengzhengBean.getData().getIdCardNumber());
                    Glide.with(this).load(shimingRengzhengBean.getData().getCardFrontImg()).
                            transform(new CenterCrop(),new GlideRoundTransform(this,5))
                            .error(R.mipmap.zwtmoren).into(im_smrzzm);
                    Glide.with(this).load(shimingRengzhengBean.getData().getCardBackImg()).
                            transform(new CenterCrop(),new GlideRoundTransform(this,5))
                            .error(R.mipmap.zwtmoren).into(im_smrzfm);
                    Glide.with(this).load(shimingRengzhengBean.getData().getHoldCardImg()).
                            transform(new CenterCrop(),new GlideRoundTransform(this,5))
                            .error(R.mipmap.zwtmoren).into(im_smrzsc);
                    // 0 shows the pay-and-verify label and reveals lin and tv_text; any other
                    // value hides them with INVISIBLE, which keeps their space in the layout.
                    payStatus = shimingRengzhengBean.getData().getPayStatus();
                    if (payStatus == 0) {
                        tv_zfsc.setText("支付并认证");
                        lin.setVisibility(View.VISIBLE);
                        tv_text.setVisibility(View.VISIBLE);
                    }else {
                        tv_zfsc.setText("去认证");
                        lin.setVisibility(View.INVISIBLE);
                        tv_text.setVisibility(View.INVISIBLE);
                    }
                    // Status 2 swaps the submit area for the result panel and disables both text
                    // fields and the three images, so no new photo can be picked.
                    if (shimingRengzhengBean.getData().getCertificationStatus()==2){
                        rela_submit.setVisibility(View.GONE);
                        lin_shenhe.setVisibility(View.VISIBLE);
                        lin_message.setVisibility(View.VISIBLE);
                        tv_wtg.setVisibility(View.VISIBLE);
                        image_smrz.setImageDrawable(getResources().getDrawable(R.mipmap.smrztg));
                        et_name.setEnabled(false);
                        et_sfznum.setEnabled(false);
                        im_smrzfm.setEnabled(false);
                        im_smrzzm.setEnabled(false);
                        im_smrzsc.setEnabled(false);
                    }
                    suijima=shimingRengzhengBean.getData().getRandomCode();
                    tv_suijima.setText("随机码  "+suijima);
                }else{
                    ToastUtils.showShort(shimingRengzhengBean.getMessage());
                    MyUtils.setStatus(this,shimingRengzhengBean.getCode());
                }
                break;
            case 26:
                ShimingBean payUpdateInfoBean= (ShimingBean) result[0];
                if (payUpdateInfoBean.getCode().equals("1")){

                    ToastUtils.showShort("提交成功");
                    // Stored before branching because both the payment path and the direct path
                    // need it later.
                    certifyId = payUpdateInfoBean.getData().getAuthInfo().getResultObject().getCertifyId();
                    if(payStatus == 0) {
                        //调用支付
                        final String orderInfo = payUpdateInfoBean.getData().getPayInfo();
                        // payV2 blocks until the payment screen finishes, so it runs on its own
                        // thread and hands the result map to mHandler, which handles it on the
                        // thread that created the handler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(CertificationActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }else{
                        //开启认证
                        onClickStartDetectLiveness(certifyId);
                    }
                }else if(payUpdateInfoBean.getCode().equals("30018")){
                    ToastUtils.showShort(payUpdateInfoBean.getMessage());

                } else{
                    ToastUtils.showShort(payUpdateInfoBean.getMessage());
                    MyUtils.setStatus(this,payUpdateInfoBean.getCode());
                }
                break;
            case 56:
                // Whatever the code, request 23 is sent again so the status panel shows the
                // server's state after verification.
                ApiConfigBean apiConfigBean= (ApiConfigBean) result[0];
                if (apiConfigBean.getCode().equals("1")){
                    ToastUtils.showShort(apiConfigBean.getMessage());
                }else{
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    MyUtils.setStatus(this,apiConfigBean.getCode());
                }
                mPresenter.getData(23);
                break;

        }
    }

    /**
     * what value that tags the payment result message sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument constructor while the activity is created, so handleMessage runs
     * on that thread's looper and may touch views and start verification.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        onClickStartDetectLiveness(certifyId);
                        ToastUtils.showShort("支付成功");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 发起认证真实接口
     */
    private void onClickStartDetectLiveness(String certifyId){
        // Before Marshmallow there are no runtime permissions, so it goes straight on. A missing
        // camera permission sets verifyWaiting and onRequestPermissionsResult carries on from
        // there. The parameter is always the certifyId field in the shown calls, which lets the
        // callback resume with the field.
        if (isMarshmallow()){
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                verifyWaiting = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }else{
                requestWriteSdPermission(certifyId);
            }
        }else{
            requestWriteSdPermission(certifyId);
        }

    }

    /**
     * A grant that verification waits for carries it on with the same certifyId: camera goes on to
     * the storage check, storage starts the SDK. A refusal leaves it stopped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, and that case also leaves
        // verification stopped.
        if (verifyWaiting && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Cleared before moving on so that requestWriteSdPermission can set it again if
            // storage is still missing.
            verifyWaiting = false;
            if (requestCode == PERMISSION_REQUEST_CAMERA) {
                requestWriteSdPermission(certifyId);
            } else if (requestCode == PERMISSION_REQUEST_SD_WRITE) {
                initSDK(certifyId);
            }
        }
    }

    private static boolean isMarshmallow() {
        // Runtime permission checks exist only from Android 6.0 (API 23).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * SD权限请求
     */
    private void requestWriteSdPermission(String certifyId){
        if (isMarshmallow()) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The storage grant is then handled in onRequestPermissionsResult, which calls
                // initSDK.
                verifyWaiting = true;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_SD_WRITE);
            } else {
                initSDK(certifyId);
            }
        } else {
            initSDK(certifyId);
        }
    }

    private void initSDK(String certifyId) {
            // tv_zfsc stays disabled while the verify runs so a second submit cannot start; the
            // callback enables it again whatever the outcome.
            tv_zfsc.setEnabled(false);
            ZIMFacadeBuilder.create(CertificationActivity.this)
                    .verify(certifyId, true, new ZIMCallback() {
                        @Override
                        public boolean response(ZIMResponse response) {
                            tv_zfsc.setEnabled(true);
                            if (response != null) {
                                // Codes 1000 and 2006 post request 56 with this certifyId; 1001,
                                // 2002 and 2003 show a toast; any other code, or a null response,
                                // does nothing more.
                                if (1000 == response.code) {
                                    mPresenter.getData(56,certifyId);
                                } else if (2006 == response.code) {
                                    mPresenter.getData(56,certifyId);
                                } else if (1001 == response.code) {
                                    ToastUtils.showShort("系统错误  ");
                                } else if (2002 == response.code) {
                                    ToastUtils.showShort("网络错误  ");
                                } else if(2003 == response.code) {
                                    ToastUtils.showShort("客户端设备时间错误  ");
                                }
                            }

                            return true;
                        }
                    });

    }

    /**
     * Checks the typed name and number against NAME and CARD_ID, then opens LivenessActivity with
     * the output type, motion sequence, sound and hack switches from SpUtils plus the name and
     * number. Any exception is printed and the screen stays as it is.
     */
    private void startLiveness(){
        try {
            String userName = et_name.getText().toString();
            String cardNo = et_sfznum.getText().toString();
            Pattern pattern = Pattern.compile(NAME);
            Matcher matcher = pattern.matcher(userName);
            if(!matcher.matches()){
                Toast.makeText(getApplicationContext(),"身份证姓名不正确",Toast.LENGTH_SHORT).show();
                return ;
            }
            pattern = Pattern.compile(CARD_ID);
            matcher = pattern.matcher(cardNo);
            if(!matcher.matches()){
                Toast.makeText(getApplicationContext(),"身份证号码格式不正确",Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("outType", getOutputType());
            bundle.putString("com.linkface.liveness.motionSequence",
                    getActionSequence());
            bundle.putBoolean("soundNotice", SpUtils.getMusicTipSwitch(this));

            String complexity = getComplexity();
            bundle.putString("complexity", complexity);

            bundle.putBoolean("isHack", SpUtils.getHackState(this));
            Intent intent = new Intent(this, LivenessActivity.class)
                    .putExtras(bundle)
                    .putExtra("name", userName)
                    .putExtra("cardNo", cardNo);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getComplexity() {
        return "";
    }

    private String getActionSequence() {
        // A stored sequence wins; an empty or null one falls back to the default motions formatted
        // by CommonUtils.getActionSequence.
        String motionArr = SpUtils.getActionSequence(this);
        List<String> defaultSequenceList = getDefaultSequenceList();
        return TextUtils.isEmpty(motionArr) ?
                CommonUtils.getActionSequence(defaultSequenceList) : motionArr;
    }

    private String getOutputType() {

        // "multiImg" is passed as the second argument to SpUtils.getOutputType.
        String outType = SpUtils.getOutputType(this, "multiImg");
        return outType;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private List<String> getDefaultSequenceList() {
        // A new list on each call, in the order BLINK, MOUTH, NOD, YAW.
        List<String> list = new ArrayList<String>();
        list.add("BLINK");
        list.add("MOUTH");
        list.add("NOD");
        list.add("YAW");
        return list;
    }

    /**
     * 显示进度条
     */
    private void showDialog(){
        // Creates the dialog when none exists. One that exists but is hidden is discarded and
        // rebuilt by a single recursive call, which then takes the null branch; a dialog already
        // showing is left alone.
        if (null == m_Dialog){
            m_Dialog = ProgressDialog.show(this, "请等待...", "正在跳转,请稍后...", true);
        } else {
            if(!m_Dialog.isShowing()){
                m_Dialog.dismiss();
                m_Dialog = null;
                showDialog();
            }
        }

    }
    /**
     * 消除进度条
     */
    private void dismissDialog(){
        if (null != m_Dialog)
        {
            // Nulling the field lets the next showDialog build a fresh dialog.
            m_Dialog.dismiss();
            m_Dialog = null;
        }
    }

    /**
     * 拍照成功之后
     * @param picture_path 照片路径
     */
    public void takeSuccess(String picture_path) {
            if (!TextUtils.isEmpty(picture_path)) {
                // slot fixes the target at call time, so a later tap that changes index cannot
                // redirect this upload's result. With index 0 nothing is previewed and a
                // successful upload is stored nowhere.
                final int slot = index;
                if (index == 1) {
                    Glide.with(CertificationActivity.this).load(picture_path).into(im_smrzzm);
                }else if(index == 2){
                    Glide.with(CertificationActivity.this).load(picture_path).into(im_smrzfm);

                }else if (index == 3){
                    Glide.with(CertificationActivity.this).load(picture_path).into(im_smrzsc);
                }
                // A new client is built for each upload; the request carries the picture as
                // multipart field "file" plus the token header.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .build();
                File file = new File(picture_path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), fileBody)
                        .build();
                final Request request = new Request.Builder().url(NetConfig.BASE_URL2 + "api/upload")
                        .addHeader("token", BaseApplication.getInstance().Token)
                        .post(requestBody)
                        .build();
                Call call = okHttpClient.newCall(request);
                // enqueue runs the callbacks off the main thread, so the slot fields are written
                // there.
                call.enqueue(new Callback()
                {
                    @Override
                    public void onFailure(Call call, IOException e)
                    {
                        // A failed call only logs; the slot keeps its previous value.
                        Log.e("onFailure", e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so the text is kept for both parsing and
                        // the log below.
                        String responseText = response.body().string();
                        Gson gson = new Gson();
                        UpdataFileBean bean = null;
                        try {
                            bean = gson.fromJson(responseText, UpdataFileBean.class);
                        } catch (JsonSyntaxException e) {
                            // An error page: bean stays null, as for an empty body.
                        }
                        // No result is taken as a failed upload: only a log, and the slot keeps
                        // its previous URL.
                        if (bean == null) {
                            Log.e("onFailure", "no upload result: " + responseText);
                            return;
                        }
                        // On "1" the returned data is stored in the slot picked for this upload.
                        if (bean.getCode().equals("1")) {
                            Log.e("ben", bean.toString());
                            Log.e("ben", bean.getData());
                            if (slot == 1) {
                                smrzzm = bean.getData();
                            }else if(slot == 2){
                                smrzfm = bean.getData();

                            }else if (slot == 3){
                                smrzsc = bean.getData();
                            }
                            ToastUtils.showShort(bean.getMessage());
                        } else {
                            // A code other than "1" is passed to MyUtils.setStatus with no toast
                            // and the slot unchanged.
                            MyUtils.setStatus(CertificationActivity.this, bean.getCode());
                        }
                    }
                });
            } else {
                showToast("no Path");
            }
        }

}
