/*
 * Three asynchronous paths drive this screen and share a few fields. The reply to request 43, sent
 * from initData with the intent's id, is shown by showDetails, which also sets orderStatus and
 * zhifutupian. Those two fields then decide what a tap on the payment picture does and whether
 * bt_ok may send request 44. A picked picture comes back through onActivityResult to upload, which
 * posts the file with OkHttp outside the presenter. On success, upload stores the returned URL in
 * zhifutupian. mDialog is shown before each upload and before request 44, and dismissed when their
 * answers arrive.
 */
package com.example.energyplan.activity.transaction;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.OrderDetailsBean;
import com.example.energyplan.bean.UpdataFileBean;
import com.example.energyplan.frame.BaseApplication;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;
import com.google.gson.Gson;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.IOException;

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

/**
 * The buyer's side of an order, loaded by the "id" extra (request 43): the seller and how to pay
 * them, and a countdown. On a matched order (status 2) the buyer picks a payment voucher, which is
 * uploaded at once, and then confirms the payment with request 44.
 */
public class OrdermaiDetialsActivity extends BaseMvpActivity<HomeModel> {

    /**
     * Hidden by showDetails for status 6 and for any status other than 2 and 3.
     */
    LinearLayout lin_button;
    /**
     * lin_jbyy and lin_shyj are hidden when the order has no report reason or no review opinion,
     * respectively.
     */
    LinearLayout lin_jbyy;
    LinearLayout lin_shyj;

    /**
     * showDetails first hides both buttons, then shows at most one of them, chosen by the status.
     */
    Button bt_report;
    Button bt_ok;

    TextView tvOrdernumber;
    TextView tvOrdermoney;
    TextView tvOrderamount;
    TextView tvOrderall;
    ImageView imageHead;
    TextView tvName;
    TextView tvPhone;
    TextView tv_time;
    TextView tvOrdername;
    TextView tvZfb;
    TextView tvYhkh;
    TextView tvKhh;
    ImageView imageZhifu;
    TextView tvJbyy;
    TextView tvShyj;
    TextView tv_title;
    TextView tv_daojishi;

    /**
     * Taken from the intent's "id" extra. It is reused for the report screen and as orderNo in
     * request 44.
     */
    private String orderNo;
    /**
     * Stays 0 until request 43 answers. A tap on the picture before then opens neither the picker
     * nor, while zhifutupian is still null, the viewer.
     */
    private int orderStatus;
    // URL of the uploaded voucher; sent with request 44 and shown full screen on a tap.
    private String zhifutupian;
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordermai_detials;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing extra leaves orderNo null, and that null is passed to request 43 as it is.
        orderNo = getIntent().getStringExtra("id");
        mPresenter.getData(43, orderNo);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    /**
     * The view binding routes clicks on image_zhifu, bt_report and bt_ok here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_zhifu:
                // While the order waits for payment the picture is the voucher picker; afterwards
                // it shows the uploaded voucher full screen.
                if (orderStatus == 2) {
                    PictureSelector.create(this, PictureSelector.SELECT_REQUEST_CODE)
                            .selectPicture(true);
                } else if (!TextUtils.isEmpty(zhifutupian)) {
                    Intent intent = new Intent(this, ImageActivity.class);
                    intent.putExtra("image", zhifutupian);
                    startActivity(intent);
                }
                break;
            case R.id.bt_report:
                // showDetails makes this button visible only for status 3.
                Intent intent1 = new Intent(this, ReportOrderActivity.class);
                intent1.putExtra("orderNo", orderNo);
                startActivity(intent1);
                break;
            case R.id.bt_ok:
                // zhifutupian is set either by a voucher already on the order (from request 43) or
                // by a successful upload. A picked picture whose upload failed does not set it.
                if (TextUtils.isEmpty(zhifutupian)) {
                    ToastUtils.showShort("请上传付款凭证");
                    return;
                }
                // The body is a JSON object of the form {"orderNo": …, "paymentVoucher": …}, sent
                // as application/json with UTF-8.
                MediaType type = MediaType.parse("application/json;charset=UTF-8");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", orderNo);
                    jsonObject.put("paymentVoucher", zhifutupian);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This dialog is dismissed by onResponse or onError once request 44 answers.
                mDialog.show();
                mPresenter.getData(44, RequestBody.create(type, jsonObject.toString()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its choice as a PictureBean in the "picture_result" extra. A result
        // without a data intent is ignored.
        if (requestCode == PictureSelector.SELECT_REQUEST_CODE && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            upload(pictureBean.getPath());
        }
    }

    /**
     * Shows the picked picture and uploads it as CertificationActivity does: multipart "file" to
     * NetConfig.BASE_URL2 + "api/upload" with the app token in the "token" header.
     */
    private void upload(String path) {
        // An empty or null path stops before any preview or upload.
        if (TextUtils.isEmpty(path)) {
            showToast("no Path");
            return;
        }
        // The local file is previewed before the upload finishes, so the preview stays even if the
        // upload then fails.
        Glide.with(this).load(path).transform(new CenterCrop(), new GlideRoundTransform(this, 5)).into(imageZhifu);
        File file = new File(path);
        // Sent as a multipart form with one part named "file", carrying the file's own name and an
        // image/jpg content type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(NetConfig.BASE_URL2 + "api/upload")
                .addHeader("token", BaseApplication.getInstance().Token)
                .post(requestBody)
                .build();
        mDialog.show();
        // enqueue returns at once, and the result arrives later in one of the two callbacks below.
        // Each upload builds a new client.
        new OkHttpClient().newBuilder().build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", e.getMessage());
                runOnUiThread(() -> {
                    mDialog.dismiss();
                    ToastUtils.showShort("上传失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed before switching threads; only the parsed bean is
                // passed to the main thread.
                UpdataFileBean bean = new Gson().fromJson(response.body().string(), UpdataFileBean.class);
                // OkHttp answers on a background thread, so the result is handled on the main one.
                runOnUiThread(() -> {
                    mDialog.dismiss();
                    if (bean.getCode().equals("1")) {
                        // The upload reply's data is the voucher URL. bt_ok sends it, and a later
                        // tap on the picture opens it full screen.
                        zhifutupian = bean.getData();
                        ToastUtils.showShort(bean.getMessage());
                    } else {
                        MyUtils.setStatus(OrdermaiDetialsActivity.this, bean.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void onResponse(int stype, Object[] results) {
        // Runs for every reply, including request 43, for which no dialog was shown. Dismissing a
        // dialog that is not showing does nothing.
        mDialog.dismiss();
        switch (stype) {
            case 43:
                OrderDetailsBean bean = (OrderDetailsBean) results[0];
                if (bean.getCode().equals("1")) {
                    showDetails(bean.getData());
                } else if (bean.getCode().equals("-1")) {
                    ToastUtils.showShort(bean.getMessage());
                } else {
                    MyUtils.setStatus(this, bean.getCode());
                }
                break;
            case 44:
                ApiConfigBean apiConfigBean = (ApiConfigBean) results[0];
                if (apiConfigBean.getCode().equals("1")) {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    // Once the payment is confirmed, this screen closes.
                    finish();
                } else if (apiConfigBean.getCode().equals("-1")) {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                } else {
                    MyUtils.setStatus(this, apiConfigBean.getCode());
                }
                break;
        }
    }

    private void showDetails(OrderDetailsBean.DataBean data) {
        // onClick reads these two fields later, so every reply to request 43 refreshes them.
        orderStatus = data.getOrderStatus();
        zhifutupian = data.getPaymentVoucher();
        tvOrdernumber.setText(data.getOrderNo());
        // Appending "" turns each value into a string for setText.
        tvOrdermoney.setText(data.getWantBuyPrice() + "");
        tvOrderamount.setText(data.getWantBuyNumber() + "");
        tvOrderall.setText(data.getPaymentAmount() + "");
        tv_time.setText("订单时间：" + MyUtils.getDateToString(data.getCreateTime()));
        OrderDetailsBean.DataBean.SellerInfoBean seller = data.getSellerInfo();
        // Without seller info, the seller rows and the head image keep their layout defaults.
        if (seller != null) {
            tvName.setText(seller.getNickName());
            tvOrdername.setText(seller.getName());
            tvPhone.setText(seller.getMemberPhone());
            tvZfb.setText(seller.getAlipayNumber());
            tvYhkh.setText(seller.getBankCardNumber());
            // Joins the bank name and the opening-branch name with a single space.
            tvKhh.setText(seller.getBankName() + " " + seller.getBankOpenName());
            Glide.with(this).load(seller.getHeadPic()).transform(new CenterCrop(), new GlideRoundTransform(this, 5)).placeholder(R.mipmap.zwtmoren).into(imageHead);
        }

        // Status 2: the buyer still has to pay; 3: paid, the seller has to confirm; 6: reported.
        String status = "秒后订单自动取消";
        // Both buttons start hidden, so each branch below shows only the one it needs.
        bt_ok.setVisibility(View.GONE);
        bt_report.setVisibility(View.GONE);
        // Any status other than 2, 3 or 6 falls into the last branch and is shown as complete,
        // with the button row hidden.
        if (orderStatus == 2) {
            tv_title.setText("请付款并上传付款凭证");
            bt_ok.setVisibility(View.VISIBLE);
        } else if (orderStatus == 3) {
            tv_title.setText("等待卖家确认收款");
            status = "秒后自动确认收款";
            bt_report.setVisibility(View.VISIBLE);
        } else if (orderStatus == 6) {
            tv_title.setText("订单处理中");
            lin_button.setVisibility(View.GONE);
        } else {
            tv_title.setText("订单完成");
            lin_button.setVisibility(View.GONE);
        }
        // Runs for every status, so a voucher already on the order is shown even while the order
        // is still payable.
        if (!TextUtils.isEmpty(zhifutupian)) {
            Glide.with(this).load(zhifutupian).transform(new CenterCrop(), new GlideRoundTransform(this, 5)).placeholder(R.mipmap.zwtmoren).into(imageZhifu);
        }

        // A null countdown hides the timer text but keeps its space, because INVISIBLE is used
        // rather than GONE.
        if (data.getCountdown() == null) {
            tv_daojishi.setVisibility(View.INVISIBLE);
        } else {
            // The anonymous timer needs an effectively final value, so suffix copies the status
            // text chosen above.
            final String suffix = status;
            // Ticks every 1000 ms for data.getCountdown() milliseconds. onFinish does nothing, so
            // the text from the last tick stays on screen.
            countDownTimer = new CountDownTimer(data.getCountdown(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Days are dropped, as on the seller's screen; deadlines are under a day.
                    long ms = millisUntilFinished % (24 * 60 * 60 * 1000);
                    // For example, with 3,725,000 ms left: hour = 1; minute = 125,000 / 60,000 =
                    // 2; seconds = 5,000 / 1000 = 5. The text reads 1小时2分钟5 followed by the
                    // suffix.
                    long hour = ms / (60 * 60 * 1000);
                    long minute = ms % (60 * 60 * 1000) / (60 * 1000);
                    long seconds = ms % (60 * 1000) / 1000;
                    tv_daojishi.setText(hour + "小时" + minute + "分钟" + seconds + suffix);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }

        // Only null hides the row; a present but empty reason still shows it.
        if (data.getReportReason() != null) {
            tvJbyy.setText(data.getReportReason());
        } else {
            lin_jbyy.setVisibility(View.GONE);
        }
        if (data.getApplyOpinion() != null) {
            tvShyj.setText(data.getApplyOpinion());
        } else {
            lin_shyj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int stype, Throwable throwable) {
        // Only the dialog is closed; the page keeps what it showed, and no message is given.
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep writing to tv_daojishi after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
