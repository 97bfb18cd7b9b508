/*
 * Searches trade orders by phone number. A search, started from the keyboard's search action or
 * the image_clean view, begins a paged query (request 49) whose rows fill a RecyclerView;
 * pull-to-refresh and load-more are driven by pagenum and isflag. Account fields from the request
 * 39 reply (balance, statuses, fee, ratio) and the state from the request 53 reply decide what a
 * row tap may do. A permitted tap opens a popup where the user requests a verification code (51)
 * and confirms the order (41); a successful confirm reruns the search. Replies are switched on
 * request code in onResponse, which first dismisses the shared progress dialog.
 */
package com.example.energyplan.activity.transaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.adapter.transaction.TransactionAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.HuiYuanBean;
import com.example.energyplan.bean.JiaoyiMaidanBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CountDownTimerUtils;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cos.mos.kdialog.UDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearcheActivity extends BaseMvpActivity<HomeModel> {


    EditText etShearch;
    ImageView imageClean;
    LinearLayout linBack;

    RecyclerView recycler_transaction;
    SmartRefreshLayout mSm;
    RelativeLayout rela;
    /**
     * Rows passed to transactionAdapter when it is built. This list is mutated in place by
     * searches, refreshes and page replies.
     */
    private List<JiaoyiMaidanBean.DataBean.RowsBean> list;
    private TransactionAdapter transactionAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True when the last request 49 reply reported more pages than pagenum. It starts false, so
     * load-more before any search reports no more data.
     */
    private boolean isflag;
    /**
     * Page index starting at 1. Every new search resets it to 1, and load-more increments it
     * before sending the request.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    private PopupWindow popupWindow;
    private CountDownTimerUtils downTimerUtils;
    private String phone;
    private String serviceFee;
    private String tradeRule;
    private String ratio;
    private String orderNo;
    /**
     * Compared with a row's needNe before the confirm popup may open.
     */
    private double balance;
    private int certificationStatus;
    private int paymentStatus;
    /**
     * Set to 1 or 0 by the request 53 reply. It defaults to 0, so a row tap before that reply
     * arrives shows message instead of going on.
     */
    private int timeXiaoyan;
    /**
     * Text of the request 53 reply, shown on a row tap when timeXiaoyan is not 1.
     */
    private String message;
    @Override
    public int getLayoutId() {
        return R.layout.activity_searche;
    }

    @Override
    public void initView() {
        // Read once here. initgetcode will not request a code while this is empty.
        phone = SharedPrefrenceUtils.getString(SearcheActivity.this, "phone");
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        transactionAdapter = new TransactionAdapter(this, list);
        recycler_transaction.setLayoutManager(linearLayoutManager);//设置布局管理器
        recycler_transaction.setAdapter(transactionAdapter);//设置adapter
        etShearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etShearch.getText().toString().trim();
                    // An empty or all-space query shows a toast and sends nothing, but still
                    // counts as handled.
                    if (TextUtils.isEmpty(s)){
                        ToastUtils.showShort("请输入您想要搜索的手机号");
                        return true;
                    }
                    searchPoi(s);
                    hideKeyBoard();
                    return true;
                }
                return false;
            }
        });
        transactionAdapter.setItemOnclikListener(new TransactionAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int p) {
                // A tap passes a chain of checks in order. If the "jymm" flag is set, the user
                // goes to the trading-password screen. Otherwise timeXiaoyan must be 1,
                // certificationStatus 2 and paymentStatus 1, the row must not be the user's own,
                // and its needNe must be at most balance. For example, needNe 50 with balance 40
                // shows the insufficient-NE toast, while needNe 40 opens the confirm popup.
                if (SharedPrefrenceUtils.getBoolean(SearcheActivity.this,"jymm",false)){
                    startActivity(new Intent(SearcheActivity.this,SetJyPasswordActivity.class));
                }else {
                    if (timeXiaoyan==1){
                        if (certificationStatus == 2) {
                            if (paymentStatus == 1) {
                                if (list.get(p).isSelfFlag() == false) {
                                    if (list.get(p).getNeedNe() <= balance) {
                                        shouMyshangji(list.get(p));
                                    } else {
                                        ToastUtils.showShort("NE不足");
                                    }
                                } else {
                                    ToastUtils.showShort("此订单为自己发布订单");
                                }
                            } else {
                                showToast("您必须填写完支付宝 银行卡信息后才可进行进一步操作");
                            }
                        } else {
                            showToast("您必须实名认证后才可进行进一步操作");
                        }
                    }else {
                        showToast(message);
                    }
                }
            }
        });
        mSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests another page only while isflag says more remain. pagenum is advanced
                // first, so when case 49 compares it with totalPage it already names the page just
                // requested.
                if (isflag) {
                    pagenum++;
                    mPresenter.getData(49, pagesize, pagenum, etShearch.getText().toString().trim());
                    // The loading footer closes at once, not when the reply arrives.
                    mSm.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the current text. searchPoi clears the list
                // again and also resets the no-more-data footer.
                list.clear();
                pagenum = 1;
                searchPoi(etShearch.getText().toString().trim());
                mSm.finishRefresh();
            }
        });
    }

    /**
     * New search from page 1: clears the list and the footer's no-more-data state, reloads account
     * data (39) so balance and statuses are current, then asks for the first page.
     */
    private void searchPoi(String s) {
        list.clear();
        transactionAdapter.notifyDataSetChanged();
        pagenum = 1;
        mSm.setNoMoreData(false);
        mPresenter.getData(39);
        mPresenter.getData(49, pagesize, pagenum, s);
    }

    @Override
    public void initData() {
        // Account data (39) and the state for request 53 are fetched once at start so the row-tap
        // checks have values. Each search fetches 39 again, but 53 is fetched only here.
        mPresenter.getData(39);
        mPresenter.getData(53);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int requestCode, Object[] response) {
        // The dialog is dismissed for every request code, including replies such as 39 or 49 that
        // no show call preceded.
        mDialog.dismiss();
        switch (requestCode) {
            //获取账号是否异常
            case 53:
                ApiConfigBean bean5 = (ApiConfigBean) response[0];
                // Code "1" allows row taps through timeXiaoyan and "0" blocks them. Both keep the
                // reply message for the tap toast.
                if (bean5.getCode().equals("1")) {
                    timeXiaoyan=1;
                    message=bean5.getMessage();
                } else if (bean5.getCode().equals("0")) {
                    timeXiaoyan=0;
                    message=bean5.getMessage();
                } else if (bean5.getCode().equals("30011")) {
                    // Code 30011 shows a dialog. Its confirm button clears the saved token and
                    // starts LogingActivity in a new task with the old task cleared, so back
                    // cannot return to this screen.
                    UDialog.builder(this, bean5.getMessage())
                            .title("账号异常")
                            .button("确认")
                            .confirmClick((okButton, dialog) -> {
                                SharedPrefrenceUtils.saveString(SearcheActivity.this, "token", "");
                                Intent intent = new Intent(SearcheActivity.this, LogingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            })
                            .build();
                } else {
                    MyUtils.setStatus(this, bean5.getCode());
                }
                break;
            case 41:
                ApiConfigBean bean4 = (ApiConfigBean) response[0];
                // After an order is taken, the current search text is searched again from page 1
                // before the popup closes.
                if (bean4.getCode().equals("1")) {
                    searchPoi(etShearch.getText().toString().trim());
                    popupWindow.dismiss();
                    ToastUtils.showShort("交易确认成功，请等待买家付款");
                } else if (bean4.getCode().equals("-1")) {
                    ToastUtils.showShort(bean4.getMessage());
                } else {
                    ToastUtils.showShort(bean4.getMessage());
                    MyUtils.setStatus(this, bean4.getCode());
                }
                break;
            case 39:
                HuiYuanBean bean3 = (HuiYuanBean) response[0];
                if (bean3.getCode().equals("1")) {
                    // These values feed the row-tap checks and the popup's fee and amount. ratio
                    // is kept as text and parsed in shouMyshangji.
                    serviceFee = bean3.getData().getServiceFee();
                    tradeRule = bean3.getData().getTradeRule();
                    ratio = bean3.getData().getRatio();
                    balance = bean3.getData().getBalance();
                    certificationStatus = bean3.getData().getCertificationStatus();
                    paymentStatus = bean3.getData().getPaymentStatus();
                } else if (bean3.getCode().equals("-1")) {
                    ToastUtils.showShort(bean3.getMessage());
                } else {
                    MyUtils.setStatus(this, bean3.getCode());
                }
                break;
            case 40:
                JiaoyiMaidanBean bean1 = (JiaoyiMaidanBean) response[0];
                if (bean1.getCode().equals("1")) {
                    // Rows for code 40 are appended without changing visibility or paging state.
                    list.addAll(bean1.getData().getRows());
                    transactionAdapter.notifyDataSetChanged();
                } else if (bean1.getCode().equals("-1")) {
                    ToastUtils.showShort(bean1.getMessage());
                } else {
                    MyUtils.setStatus(this, bean1.getCode());
                }
                break;
            case 49:
                JiaoyiMaidanBean bean = (JiaoyiMaidanBean) response[0];
                if (bean.getCode().equals("1")) {
                    // Pages build up in the list. Only searchPoi or a refresh empties it.
                    list.addAll(bean.getData().getRows());
                    if (list.size() > 0) {
                        // The empty-state view rela replaces the list only when no rows exist at
                        // all, across every page loaded so far.
                        recycler_transaction.setVisibility(View.VISIBLE);
                        rela.setVisibility(View.GONE);
                    } else {
                        recycler_transaction.setVisibility(View.GONE);
                        rela.setVisibility(View.VISIBLE);
                    }
                    // The last page ends paging, e.g. totalPage 3 and pagenum 3 set isflag false;
                    // so does totalPage 0 (no results).
                    if (bean.getData().getTotalPage() <= pagenum) {
                        isflag = false;
                    } else {
                        isflag = true;
                    }
                    transactionAdapter.notifyDataSetChanged();
                } else if (bean.getCode().equals("-1")) {
                    ToastUtils.showShort(bean.getMessage());
                } else {
                    MyUtils.setStatus(this, bean.getCode());
                }
                break;
            case 51:
                ApiConfigBean bean2 = (ApiConfigBean) response[0];
                if (bean2.getCode().equals("1")) {
                    ToastUtils.showShort("验证码获取成功");
                } else if (bean2.getCode().equals("-1")) {
                    ToastUtils.showShort(bean2.getMessage());
                } else {
                    MyUtils.setStatus(this, bean2.getCode());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        mDialog.dismiss();
        showToast("网络错误");
    }

    private void hideKeyBoard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 输入法处于活动状态时切换软键盘显示
        if (imm.isActive()) {
            // toggleSoftInput switches the keyboard's state instead of only hiding it, and it runs
            // only while the input method is active.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds and shows the confirm-order popup for one row. It stores the row's orderNo for
     * initgetcode and creates a new countdown for the code label each time it opens.
     */
    private void shouMyshangji(JiaoyiMaidanBean.DataBean.RowsBean bean) {
        //自定义弹窗的布局
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_jiaoyiok, null);
        LinearLayout lin_close = view.findViewById(R.id.lin_close);
        TextView tvok = view.findViewById(R.id.tv_ok);
        TextView tvSmsl = view.findViewById(R.id.tv_smsl);
        TextView dj = view.findViewById(R.id.tvdanjia);
        TextView tvShouxf = view.findViewById(R.id.tv_shouxf);
        TextView Hqyanzhangma = view.findViewById(R.id.tv_hqyzm);
        TextView JE = view.findViewById(R.id.jine);
        EditText etsfzh = view.findViewById(R.id.et_sfzh);
        EditText etJymm = view.findViewById(R.id.et_jiaoyimima);
        EditText etYzm = view.findViewById(R.id.et_yanzhengma);

        tvSmsl.setText(bean.getWantBuyNumber() + "");
        dj.setText("$" + bean.getWantBuyPrice());
        // The amount is price × quantity × parsed ratio. For example, price 2, quantity 100 and
        // ratio "7" give 1400 before it is turned into text.
        JE.setText("¥" + (bean.getWantBuyPrice() * bean.getWantBuyNumber() * Double.valueOf(ratio)));
        tvShouxf.setText(serviceFee);
        LinearLayout lin_close2 = view.findViewById(R.id.lin_close);
        orderNo = bean.getOrderNo();
        // A new timer for each popup, given the code label, 60000 and 1000. initgetcode starts it,
        // and the dismiss listener cancels it.
        downTimerUtils = new CountDownTimerUtils(Hqyanzhangma, 60000, 1000);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's EditTexts take keyboard input.
        popupWindow.setFocusable(true); //设置窗体可获取焦点
        //点击外部关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation); //设置加载动画

        //设置弹窗位置
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.4 alpha while the popup is shown. The dismiss listener
        // restores 1.0, so every way of closing must go through dismiss.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置popupWindow关闭监听，当popuWindow关闭，背景不透明

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
            downTimerUtils.cancel();
        });
        Hqyanzhangma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initgetcode();
            }
        });
        lin_close.setOnClickListener((View vv) -> {
            popupWindow.dismiss();
        });
        lin_close2.setOnClickListener((View vv) -> {
            popupWindow.dismiss();
        });
        tvok.setOnClickListener((View v) -> {
            // Only the trading password and the ID number are required. The verification code is
            // sent as typed: not trimmed, and possibly empty.
            if (TextUtils.isEmpty(etJymm.getText().toString().trim())) {
                ToastUtils.showShort("请输入交易密码");
                return;
            } else if (TextUtils.isEmpty(etsfzh.getText().toString().trim())) {
                ToastUtils.showShort("请输入身份证号码");
                return;
            } else {
                MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", bean.getOrderNo());
                    jsonObject.put("password", etJymm.getText().toString().trim());
                    jsonObject.put("idCardNumber", etsfzh.getText().toString().trim());
                    jsonObject.put("verificationCode", etYzm.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(JSON, jsonObject.toString());
                // Any response to request 41 dismisses this dialog in onResponse, a failure in
                // onError.
                mDialog.show();
                mPresenter.getData(41, body);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns this activity's view fields and click bindings from its window.
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The image_clean view acts as a search button. It runs the same empty check and new
            // search as the keyboard action but does not hide the keyboard.
            case R.id.image_clean:
                if (TextUtils.isEmpty(etShearch.getText().toString().trim())) {
                    ToastUtils.showShort("请输入您想要搜索的手机号");
                    return;
                }
                searchPoi(etShearch.getText().toString().trim());
                break;
            case R.id.lin_back:
                finish();
                break;
        }
    }

    private void initgetcode() {
        // A code is requested only when a phone number was saved. The countdown starts before
        // request 51 is sent, and the reply to 51 only shows a toast.
        if (!TextUtils.isEmpty(phone)) {
            downTimerUtils.start();
            mPresenter.getData(51, orderNo);
        } else {
            showToast("手机号不能为空");
        }
    }
}
