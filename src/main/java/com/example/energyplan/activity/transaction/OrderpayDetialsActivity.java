/*
 * Shows one order's details and lets the user confirm receipt of payment or report the order.
 * initData requests the order with code 43 using the "id" extra. onResponse then fills the views,
 * picks which sections and buttons to show from the order status and from whether a report reason
 * or review opinion is present, and starts a countdown that updates every second. The confirm
 * button opens a popup that collects the trading password and sends it with code 46; a success
 * response finishes the screen. onDestroy stops handler callbacks and the countdown timer so
 * neither touches views after the screen is gone.
 */
package com.example.energyplan.activity.transaction;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.OrderDetailsBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;

import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderpayDetialsActivity extends BaseMvpActivity<HomeModel> {

    /**
     * These view fields are assigned by OrderpayDetialsActivity_ViewBinding through package
     * access, so they must stay non-private and keep these names.
     */
    LinearLayout lin_button;
    LinearLayout lin_all;

    Button bt_report;
    Button bt_ok;
    LinearLayout lin_zfpz;
    LinearLayout lin_jbyy;
    LinearLayout lin_shyj;

    TextView tvOrdernumber;
    TextView tvOrdermoney;
    TextView tvOrderamount;
    TextView tvOrderall;
    ImageView imageHead;
    TextView tvName;
    TextView tvPhone;
    TextView tv_time;
    TextView tvOrdername;
    ImageView imageZhifu;
    TextView tvJbyy;
    TextView tvShyj;
    TextView tv_ddmaij;
    TextView tv_title;
    TextView tv_daojishi;

    private int type;
    /**
     * Remaining countdown in milliseconds, taken from the details response; runnable also counts
     * it down.
     */
    private long countdownTime;

    /**
     * Payment voucher image address from the last details response; it stays null until code 43
     * succeeds, so a tap on the image before that passes a null extra.
     */
    private String zhifutupian;
    /**
     * Order number from the "id" extra, reused by the report intent and by the confirm request
     * body.
     */
    private  String orderNo;
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("id");
        // Request code 43 is the value onResponse switches on to handle the details result.
        mPresenter.getData(43,orderNo);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Receives clicks from the three listeners set in the view binding and routes each by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_zhifu:
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra("image", zhifutupian);
                startActivity(intent);

                break;
            case R.id.bt_report:
                Intent intent1 = new Intent(OrderpayDetialsActivity.this, ReportOrderActivity.class);
                intent1.putExtra("orderNo", orderNo);
                startActivity(intent1);
                break;
            case R.id.bt_ok:
                shoukuan();
                break;
        }
    }

    /**
     * Kept in a field so the confirm listener, created before the popup is shown, can dismiss it.
     */
    private PopupWindow popupWindow1;

    /**
     * Dims the activity window to 40% alpha while the popup is open; the dismiss listener restores
     * full alpha however the popup closes, whether by the confirm button, an outside touch or
     * back.
     */
    private void shoukuan() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shoukuan, null);
        EditText et_jiaoyimima = view.findViewById(R.id.et_jiaoyimima);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the password field take keyboard input; with a background drawable set,
        // touches outside close the popup.
        popupWindow1.setFocusable(true);
        popupWindow1.setBackgroundDrawable(new ColorDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setAnimationStyle(R.style.PopupAnimation);
        popupWindow1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getWindow().setAttributes(attributes);

        popupWindow1.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes1 = getWindow().getAttributes();
            attributes1.alpha = 1f;
            getWindow().setAttributes(attributes1);
        });
        tv_ok.setOnClickListener(v -> {
            // An empty password only shows a toast, and the popup stays open for another try.
            if (TextUtils.isEmpty(et_jiaoyimima.getText().toString().trim())) {
                ToastUtils.showShort("请输入交易密码");
                return;
            }
            MediaType type = MediaType.parse("application/json;charset=UTF-8");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("password", et_jiaoyimima.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(type, jsonObject.toString());
            // Code 46 is matched in onResponse; the popup closes right after sending, without
            // waiting for the result.
            mPresenter.getData(46,body);

            popupWindow1.dismiss();
        });
    }
    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int stype, Object[] results) {
        switch (stype) {
            case 43:
                OrderDetailsBean orderDetailsBean = (OrderDetailsBean) results[0];
                // Code "1" fills the screen, "-1" shows the server message, and any other code
                // goes to MyUtils.setStatus.
                if (orderDetailsBean.getCode().equals("1")) {
                    tvOrdernumber.setText(orderDetailsBean.getData().getOrderNo());
                    tvOrdermoney.setText(orderDetailsBean.getData().getWantBuyPrice() + "");
                    tvOrderamount.setText(orderDetailsBean.getData().getWantBuyNumber() + "");
                    tvOrderall.setText(orderDetailsBean.getData().getPaymentAmount() + "");
                    tv_time.setText("订单时间："+ MyUtils.getDateToString(orderDetailsBean.getData().getCreateTime()));
                    tvOrdernumber.setText(orderDetailsBean.getData().getOrderNo());
                    tvName.setText(orderDetailsBean.getData().getBuyerInfo().getNickName());
                    tvOrdername.setText(orderDetailsBean.getData().getBuyerInfo().getName());
                    tvPhone.setText(orderDetailsBean.getData().getBuyerInfo().getMemberPhone());
                    tvOrdernumber.setText(orderDetailsBean.getData().getOrderNo());
                    zhifutupian = orderDetailsBean.getData().getPaymentVoucher();
                    String status;
                    // The status picks the title and the suffix shown after the countdown numbers;
                    // status 3 hides the title instead of changing it.
                    if(orderDetailsBean.getData().getOrderStatus() ==7 ){
                        tv_title.setText("等待官方确认");
                         status ="秒后订单自动取消";
                    }else if(orderDetailsBean.getData().getOrderStatus()==3){
                        tv_title.setVisibility(View.INVISIBLE);
                         status ="秒后自动确认收款";
                    }else {
                         status ="秒后订单自动取消";
                    }
                    // With no countdown value the text is hidden and no timer is created, which is
                    // why onDestroy checks the timer for null.
                    if (orderDetailsBean.getData().getCountdown()==null){
                        tv_daojishi.setVisibility(View.INVISIBLE);
                    }else{
                        countdownTime = orderDetailsBean.getData().getCountdown();
                        // Ticks every 1000 ms starting from the received value, read as
                        // milliseconds.
                        countDownTimer = new CountDownTimer(countdownTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long ms = millisUntilFinished;

                                // Whole days are removed first and do not appear in the text:
                                // 90,061,000 ms gives day 1, leaving 3,661,000, then hour 1,
                                // leaving 61,000, then minute 1 and seconds 1, shown as 1小时1分钟1
                                // followed by the suffix.
                                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                                ms = ms - day * (24 * 60 * 60 * 1000);// 天数剩下的毫秒数

                                long hour = ms / (60 * 60 * 1000);
                                ms = ms - hour * (60 * 60 * 1000);// 小时剩下的毫秒数

                                long minute = ms / (60 * 1000);
                                ms = ms - minute * (60 * 1000);// 分钟剩下的毫秒数

                                long seconds = ms / 1000; //秒钟数
                                tv_daojishi.setText(hour + "小时" + minute + "分钟" + seconds + status);

                            }

                            @Override
                            public void onFinish() {

                            }
                        }.start();
                    }




                    // The buyer avatar is center-cropped, then rounded with radius 5 by
                    // GlideRoundTransform, with a placeholder shown until it loads.
                    Glide.with(this).load(orderDetailsBean.getData().getBuyerInfo().getHeadPic()).transform(new CenterCrop(), new GlideRoundTransform(this, 5)).placeholder(R.mipmap.zwtmoren).into(imageHead);
                    // Statuses 2, 6 and 7 each hide different sections; any other status shows
                    // both buttons and loads the payment voucher image.
                    if (orderDetailsBean.getData().getOrderStatus() == 2) {
                        imageZhifu.setVisibility(View.GONE);
                        bt_ok.setVisibility(View.GONE);
                        bt_report.setVisibility(View.GONE);
                        tv_ddmaij.setVisibility(View.VISIBLE);

                    }else if(orderDetailsBean.getData().getOrderStatus() == 6){
                        tvShyj.setText(orderDetailsBean.getData().getReportReason());
                        tv_title.setText("订单处理中");
                        lin_button.setVisibility(View.GONE);

                    }else if(orderDetailsBean.getData().getOrderStatus() == 7){
                        lin_shyj.setVisibility(View.GONE);
                        bt_ok.setVisibility(View.GONE);
                        bt_report.setVisibility(View.GONE);
                        lin_zfpz.setVisibility(View.GONE);
                        lin_jbyy.setVisibility(View.GONE);
                    }else {
                        bt_ok.setVisibility(View.VISIBLE);
                        bt_report.setVisibility(View.VISIBLE);
                        imageZhifu.setVisibility(View.VISIBLE);
                        tv_ddmaij.setVisibility(View.GONE);


                        Glide.with(this).load(orderDetailsBean.getData().getPaymentVoucher()).transform(new CenterCrop(), new GlideRoundTransform(this, 5)).placeholder(R.mipmap.zwtmoren).into(imageZhifu);

                    }




                    // These checks run after the status branches and can override them. A report
                    // reason sets the processing title. A non-null review opinion replaces the
                    // text that status 6 put in tvShyj, and a null one hides that section even for
                    // status 6.
                    if (orderDetailsBean.getData().getReportReason()!=null){
                        tvJbyy.setText(orderDetailsBean.getData().getReportReason());
                        tv_title.setText("订单处理中");
                    }else {
                        lin_jbyy.setVisibility(View.GONE);
                    }

                    if (orderDetailsBean.getData().getApplyOpinion()!=null){

                        tvShyj.setText(orderDetailsBean.getData().getApplyOpinion());
                        tv_title.setText("订单处理中");
                    }else {
                        lin_shyj.setVisibility(View.GONE);
                    }
                } else if (orderDetailsBean.getCode().equals("-1")) {
                    ToastUtils.showShort(orderDetailsBean.getMessage());
                } else {
                    MyUtils.setStatus(this, orderDetailsBean.getCode());
                }
                break;
            case 46:
                ApiConfigBean apiConfigBean1 = (ApiConfigBean) results[0];
                // On success the screen finishes, so the view changes before finish are only
                // briefly visible.
                if (apiConfigBean1.getCode().equals("1")) {
                    lin_button.setVisibility(View.GONE);
                    tv_daojishi.setVisibility(View.INVISIBLE);
                    tv_title.setText("订单完成");
                    ToastUtils.showShort(apiConfigBean1.getMessage());
                    finish();

                } else if (apiConfigBean1.getCode().equals("-1")) {
                    ToastUtils.showShort(apiConfigBean1.getMessage());
                } else {
                    MyUtils.setStatus(this, apiConfigBean1.getCode());
                }


                break;

        }
    }

    @Override
    public void onError(int stype, Throwable throwable) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderpay_detials;
    }
    Handler handler=new Handler();
    private CountDownTimer countDownTimer;
    private String timefromServer;       //服务器时间

    private long chaoshitime;  //截止时间

    /**
     * Each run takes one second off countdownTime, shows the value as HH:mm:ss and reposts itself.
     * Once started, it repeats every second until onDestroy removes the handler's callbacks.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // 每秒减少一秒并刷新倒计时
            countdownTime = countdownTime - 1000;
            SimpleDateFormat sb = new SimpleDateFormat("HH:mm:ss");
            String dt = sb.format(countdownTime);
            tv_daojishi.setText(dt+"后订单自动取消");
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Posts runnable to start one second after the call.
     */
    private void getTimeDuring() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        handler.postDelayed(runnable, 1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks ends runnable's self-reposting; cancelling the timer stops onTick
        // from writing to views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
