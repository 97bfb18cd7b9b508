/*
 * Shows a list of order entries fetched from the presenter under request code 48, and lets the
 * user confirm a trade on one entry through a popup form. The gating values and the price ratio
 * arrive as Intent extras in initView. onResume and pull-to-refresh clear the shared list and
 * request it again; onResponse appends the result and switches between the RecyclerView and the
 * empty view rela. Tapping an entry opens the popup only after the checks pass. The popup can
 * request a code (request 51, keyed by orderNo) and submits a JSON body under request 41. A
 * successful 41 reloads the list and dismisses the popup.
 */
package com.example.energyplan.activity.transaction;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.adapter.transaction.OfficialOrderAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.GuanfangOrderBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CountDownTimerUtils;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficialOrderActivity extends BaseMvpActivity<HomeModel> {


    RecyclerView recycler_transaction;
    SmartRefreshLayout mSm;
    RelativeLayout rela;
    private OfficialOrderAdapter officialOrderAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared by the adapter, the refresh listener and onResponse. It is cleared before each reload
     * because responses append to it; without the clear, entries would show twice.
     */
    private List<GuanfangOrderBean.DataBean> list;
    private CountDownTimerUtils downTimerUtils;
    private String phone;
    private PopupWindow popupWindow;
    private String orderNo;
    private String data;
    /**
     * Numeric string multiplied into the amount shown in the popup. Double.valueOf throws if it is
     * null or not a number when the popup opens.
     */
    private String ratio;
    private String serviceFee;
    private String message;
    /**
     * Item taps go ahead only when timeXiaoyan is 1, certificationStatus is 2 and paymentStatus is
     * 1. All three default to 0 when the extra is absent, which blocks the popup.
     */
    private int certificationStatus;
    private int timeXiaoyan;
    private int paymentStatus;
    private double balance;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Read once here; initgetcode refuses to request a code when this is empty.
        phone = SharedPrefrenceUtils.getString(this, "phone");
        list = new ArrayList<>();
        ratio = getIntent().getStringExtra("ratio");
        serviceFee = getIntent().getStringExtra("serviceFee");
        message = getIntent().getStringExtra("message");
        certificationStatus = getIntent().getIntExtra("certificationStatus", 0);
        timeXiaoyan = getIntent().getIntExtra("timeXiaoyan", 0);
        paymentStatus = getIntent().getIntExtra("paymentStatus", 0);
        balance = getIntent().getDoubleExtra("balance", 0);

        linearLayoutManager = new LinearLayoutManager(this);
        officialOrderAdapter = new OfficialOrderAdapter(this, list);
        recycler_transaction.setLayoutManager(linearLayoutManager);
        recycler_transaction.setAdapter(officialOrderAdapter);
        officialOrderAdapter.setItemOnclikListener(new OfficialOrderAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int positon) {
                // When the jymm preference is true, the tap only opens SetJyPasswordActivity.
                // Otherwise the three status checks run in order and the first failing one picks
                // the toast; for example, timeXiaoyan 1 with certificationStatus 0 gives the
                // real-name message.
                if (SharedPrefrenceUtils.getBoolean(OfficialOrderActivity.this, "jymm", false)) {//是否设置交易密码
                    startActivity(new Intent(OfficialOrderActivity.this, SetJyPasswordActivity.class));
                } else {
                    if (timeXiaoyan == 1) {
                        if (certificationStatus == 2) {
                            if (paymentStatus == 1) {
                                shouMyshangji(list.get(positon));

                            } else {
                                showToast("您必须填写完支付宝 银行卡信息后才可进行进一步操作");
                            }
                        } else {
                            showToast("您必须实名认证后才可进行进一步操作");
                        }
                    } else {
                        // Shown whenever timeXiaoyan is anything other than 1.
                        showToast(message);
                    }


                }


            }
        });

        //下拉刷新
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                list.clear();
                // Reuses onResume to issue request 48. finishRefresh is called right away rather
                // than when the response arrives.
                onResume();
                mSm.finishRefresh();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload if initView has not yet created the list.
        if (list != null) {
            list.clear();
            mPresenter.getData(48);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_order;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int where, Throwable e) {

    }

    @Override
    public void onResponse(int where, Object[] object) {

        switch (where) {
            case 48://观方订单
                GuanfangOrderBean guanfangOrderBean = (GuanfangOrderBean) object[0];
                // Code "1" is success, "-1" shows the server message, and any other code is handed
                // to MyUtils.setStatus.
                if (guanfangOrderBean.getCode().equals("1")) {
                    if (guanfangOrderBean.getData() != null) {
                        list.addAll(guanfangOrderBean.getData());
                        // A code "1" response with zero entries still reaches this check, so the
                        // list is hidden and rela is shown; a null data does the same through the
                        // else branch.
                        if (list.size() > 0) {
                            recycler_transaction.setVisibility(View.VISIBLE);
                            rela.setVisibility(View.GONE);
                        } else {
                            recycler_transaction.setVisibility(View.GONE);
                            rela.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_transaction.setVisibility(View.GONE);
                        rela.setVisibility(View.VISIBLE);
                    }
                    // Runs on every success, including empty results, so rows from the cleared
                    // list disappear.
                    officialOrderAdapter.notifyDataSetChanged();

                } else if (guanfangOrderBean.getCode().equals("-1")) {
                    ToastUtils.showShort(guanfangOrderBean.getMessage());
                } else {
                    MyUtils.setStatus(OfficialOrderActivity.this, guanfangOrderBean.getCode());
                }
                break;
            case 41://确认交易
                ApiConfigBean apiConfigBean = (ApiConfigBean) object[0];
                if (apiConfigBean.getCode().equals("1")) {
                    // Clears before re-requesting because case 48 appends. popupWindow is set by
                    // this point, since request 41 is sent only from the popup's confirm button.
                    list.clear();
                    mPresenter.getData(48);
                    popupWindow.dismiss();
                    ToastUtils.showShort("交易确认成功，请等待买家付款");


                } else if (apiConfigBean.getCode().equals("-1")) {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                } else {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    MyUtils.setStatus(OfficialOrderActivity.this, apiConfigBean.getCode());
                }
                break;
            default:
                break;
        }

    }


    /**
     * Builds and shows the confirm popup for one entry and fills in quantity, unit price, amount
     * and service fee. Each call creates a new popup and a new timer and overwrites orderNo.
     */
    private void shouMyshangji(GuanfangOrderBean.DataBean dataBean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_jiaoyiok, null);
        LinearLayout lin_close = inflate.findViewById(R.id.lin_close);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        TextView smsl = inflate.findViewById(R.id.tv_smsl);
        TextView dj = inflate.findViewById(R.id.tvdanjia);
        TextView tv_shouxf = inflate.findViewById(R.id.tv_shouxf);
        TextView tv_hqyzm = inflate.findViewById(R.id.tv_hqyzm);
        TextView jine = inflate.findViewById(R.id.jine);

        EditText et_sfzh = inflate.findViewById(R.id.et_sfzh);
        EditText et_jiaoyimima = inflate.findViewById(R.id.et_jiaoyimima);
        EditText et_yanzhengma = inflate.findViewById(R.id.et_yanzhengma);

        smsl.setText(dataBean.getWantBuyNumber() + "");
        dj.setText("$" + dataBean.getWantBuyPrice());
        // Amount = price × quantity × ratio. For example, price 2.5, quantity 10 and ratio "7"
        // give 175.0, displayed as ¥175.0 with no rounding.
        double jin = dataBean.getWantBuyPrice() * dataBean.getWantBuyNumber() * Double.valueOf(ratio);

        jine.setText("¥" + jin + "");
        tv_shouxf.setText(serviceFee);
        LinearLayout lin_close1 = inflate.findViewById(R.id.lin_close);

        // Kept in a field because initgetcode reads it when the code button is tapped.
        orderNo = dataBean.getOrderNo();
        // Bound to tv_hqyzm with 60000 ms and 1000 ms arguments; it is started only from
        // initgetcode.
        downTimerUtils = new CountDownTimerUtils(tv_hqyzm, 60000, 1000);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        // Focusable so the EditText fields inside can receive input.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //显示在屏幕的位置
        popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();//获取窗口属性
        // Dims the activity to 40% opacity while the popup is open. The dismiss listener restores
        // 1.0, so every close path must go through dismiss to undo the dimming.
        lp.alpha = 0.4f;//透明度
        getWindow().setAttributes(lp);//设置窗口属性
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        });
        tv_hqyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initgetcode();
            }
        });

        lin_close.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        lin_close1.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_ok.setOnClickListener(v -> {//确认交易
            // Checks run in this order and stop at the first empty field, showing that field's
            // prompt.
            if (TextUtils.isEmpty(et_jiaoyimima.getText().toString().trim())) {
                ToastUtils.showShort("请输入交易密码");
            } else if (TextUtils.isEmpty(et_sfzh.getText().toString().trim())) {
                ToastUtils.showShort("请输入身份证号码");
            } else if (TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
                ToastUtils.showShort("请输入验证码");

            } else {
                MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                JSONObject jsonObject = new JSONObject();
                // If a put fails, the exception is only logged and the body is still sent with the
                // fields added so far.
                try {
                    jsonObject.put("orderNo", dataBean.getOrderNo());
                    jsonObject.put("password", et_jiaoyimima.getText().toString().trim());
                    jsonObject.put("idCardNumber", et_sfzh.getText().toString().trim());
                    jsonObject.put("verificationCode", et_yanzhengma.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
                // The reply comes back to onResponse under case 41.
                mPresenter.getData(41, body);

            }


        });

    }


    /**
     * Starts the countdown and sends request 51 for the current orderNo. onResponse has no case
     * 51, so that reply falls to default and is ignored.
     */
    private void initgetcode() {
        if (!TextUtils.isEmpty(phone)) {
            downTimerUtils.start();//倒计时
            mPresenter.getData(51, orderNo);
        } else {
            showToast("手机号不能为空");
        }
    }
}
