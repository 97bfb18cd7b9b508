/*
 * Shows a market of NE buy requests, lets the user accept one or publish a new one, and links an
 * Alipay account when needed. Every server call goes through mPresenter.getData with a request
 * index, and every answer comes back through onResponse, which switches on that index to fill the
 * list, the summary texts and the shared status fields. Request 39 fills prices, fees, the price
 * range, ratio, balance and the two status codes, and request 53 sets timeXiaoyan and message; the
 * click handlers read these fields to decide whether an action may go ahead. The list is paged by
 * pagenum and filtered by the minCount..maxCount range, and responses only ever append rows, so
 * each reload clears list first.
 */
package com.example.energyplan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.activity.transaction.JiaoyiGuizeActivity;
import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.activity.transaction.OfficialOrderActivity;
import com.example.energyplan.activity.transaction.OrderOkActivity;
import com.example.energyplan.activity.transaction.SearcheActivity;
import com.example.energyplan.adapter.transaction.TransactionAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.AuthResult;
import com.example.energyplan.bean.HuiYuanBean;
import com.example.energyplan.bean.JiaoyiMaidanBean;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.CountDownTimerUtils;
import com.example.energyplan.utils.InsuranceDialog;
import com.example.energyplan.utils.MoneyValueFilter;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cos.mos.kdialog.UDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responses write the status fields below and clicks only read them. Until request 39 and request
 * 53 answer, the numbers stay 0 and the strings null, so the actions gated on them do not go
 * ahead.
 */
public class TransactionFragment extends BaseMvpFragment<HomeModel> {
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String PID = "";
    public static final String TARGET_ID = "";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    private static final int PERMISSION_CODE = 4097;
    private static final int RESULT_CODE_STARTCAMERA = 10000;
    @BindView(R.id.tv_todayprice)
    TextView tv_todayprice;
    Unbinder unbinder;
    @BindView(R.id.tv_nenum)
    TextView tv_nenum;
    @BindView(R.id.tv_maidanliang)
    TextView tv_maidanliang;
    @BindView(R.id.tv_qiugou)
    TextView tv_qiugou;
    @BindView(R.id.tv_shouxuf)
    TextView tv_shouxuf;
    @BindView(R.id.recycler_transaction)
    RecyclerView recycler_transaction;
    @BindView(R.id.tv_jygz)
    TextView tv_jygz;
    private LinearLayoutManager linearLayoutManager;
    private List<JiaoyiMaidanBean.DataBean.RowsBean> list;
    private TransactionAdapter transactionAdapter;
    /**
     * Page to ask request 40 for next. It starts at 1, a refresh or getdata sets it back to 1, and
     * onLoadMore raises it by one before asking.
     */
    private int pagenum = 1;
    /**
     * Rows per page, sent with every list request.
     */
    private int pagesize = 10;
    /**
     * serviceFee, tradeRule, zuigao, zuidi, ratio and nenum are kept as the strings from request
     * 39 and parsed only where a number is needed. orderNo belongs to the open confirm popup, and
     * message is the text from request 53 that the gates show when trading is not open.
     */
    private String serviceFee, tradeRule, zuigao, zuidi, ratio, nenum, name, data, phone, orderNo, message;
    /**
     * A new one is made for each confirm popup around its code button, and only initgetcode starts
     * it.
     */
    private CountDownTimerUtils downTimerUtils;
    /**
     * popupWindow holds either the confirm popup or the tjwh popup, whichever was shown last.
     * popupWindow1 holds the publish popup that case 38 closes.
     */
    private PopupWindow popupWindow, popupWindow1;
    @BindView(R.id.rela)
    RelativeLayout rela;
    private InsuranceDialog deletdChanpDialog;
    /**
     * True while request 40 reports more pages than pagenum. onLoadMore reads it to choose between
     * loading pagenum + 1 and showing no more data.
     */
    private boolean isflag;
    @BindView(R.id.mSm)
    SmartRefreshLayout mSm;
    TextView et_shearch;
    ImageView imageId;
    ScrollView scrollView;
    /**
     * Becomes 1 only after request 53 answers with code "1". Any other value makes each gated
     * action show message instead of going ahead.
     */
    private int timeXiaoyan = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after hide() does not call onResume, so it is called here to
        // rerun the status requests. The presenter check skips this before the presenter exists.
        if (!hidden && null != mPresenter) {
            onResume();
        }

    }

    @Override
    public void initView() {
        // Read once when the view is built. initgetcode refuses to ask for a code while it is
        // empty.
        phone = SharedPrefrenceUtils.getString(getActivity(), "phone");
        list = new ArrayList<>();
        // Vertical scrolling is turned off, so the RecyclerView never scrolls by itself and
        // vertical drags are left to the layouts around it.
        linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        // The adapter holds this same list instance. Every response that adds or removes rows
        // changes what it shows once notifyDataSetChanged is called.
        transactionAdapter = new TransactionAdapter(getActivity(), list);
        recycler_transaction.setLayoutManager(linearLayoutManager);
        recycler_transaction.setAdapter(transactionAdapter);

        // The checks run in a fixed order and the first one that fails decides the outcome. The
        // jymm flag opens SetJyPasswordActivity, and a pending Alipay binding opens the bind
        // popup. After that come request 53, real-name status 2, payment status 1, the row not
        // being the user's own, and the row's needNe not exceeding balance. Only when all of them
        // pass is the row index kept and the confirm popup shown.
        transactionAdapter.setItemOnclikListener(new TransactionAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int i) {
                // Both flags are read fresh on each tap, so a change saved elsewhere applies at
                // once.
                boolean jymm = SharedPrefrenceUtils.getBoolean(getActivity(), "jymm", false);
                boolean bindAlipayFlag = SharedPrefrenceUtils.getBoolean(getActivity(), "bindAlipayFlag", false);
                if (jymm) {
                    startActivity(new Intent(getActivity(), SetJyPasswordActivity.class));
                } else {
                    if (bindAlipayFlag) {
                        bind();
                    } else {
                        if (timeXiaoyan == 1) {
                            if (certificationStatus == 2) {
                                if (paymentStatus == 1) {
                                    if (!list.get(i).isSelfFlag()) {
                                        // Equal is enough: with balance 5, a row needing 5 NE
                                        // passes and one needing 6 is refused.
                                        if (list.get(i).getNeedNe() <= balance) {
                                            // Kept for case 41, which removes this row once the
                                            // server accepts the trade.
                                            postions = i;
                                            shouMyshangji(list.get(i));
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
                        } else {
                            showToast(message);
                        }
                    }

                }
            }
        });

        // Both callbacks close their header or footer right after sending the requests. The data
        // arrives later in onResponse.
        mSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pagenum is raised before the call, and the footer closes at once instead of
                // waiting for the page. Case 40 then sets isflag for the next pull.
                if (isflag) {
                    pagenum += 1;
                    mPresenter.getData(40, pagesize, pagenum, minCount, maxCount);
                    mSm.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from page 1 with an empty list, because case 40 only ever
                // appends. The adapter is told at once, so no stale row stays tappable meanwhile.
                list.clear();
                transactionAdapter.notifyDataSetChanged();
                pagenum = 1;
                mPresenter.getData(53);
                mPresenter.getData(39);
                mPresenter.getData(40, pagesize, pagenum, minCount, maxCount);
                mSm.finishRefresh();
            }
        });

    }

    /**
     * toggleSoftInput switches the keyboard's state instead of only hiding it. It runs only while
     * the input method reports that it is active.
     */
    private void hideKeyBoard() {
        InputMethodManager service = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (service.isActive()) {
            service.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Results come back in case 49 and are appended to the emptied list. pagenum is sent as it
     * stands and is not reset, and the adapter learns of the clearing only when that response
     * arrives.
     */
    private void searchPoi(String s) {
        list.clear();
        mPresenter.getData(39);
        mPresenter.getData(49, pagesize, pagenum, s);
    }

    @Override
    public void initData() {
        // Loads the first page with the default range 1 to 10, which matches the first filter tab.
        mPresenter.getData(40, pagesize, pagenum, minCount, maxCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns request 53, summary 39 and order state 42 on each resume. The list itself is not
        // reloaded here.
        mPresenter.getData(53);
        mPresenter.getData(39);
        mPresenter.getData(42);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    private PopupWindow popupWindowbind;
    /**
     * Balance from request 39. It is compared with each row's needNe before a trade and passed on
     * to OfficialOrderActivity.
     */
    private double balance;
    /**
     * Both come from request 39. The gates accept only paymentStatus 1 and certificationStatus 2.
     */
    private int paymentStatus, certificationStatus;
    /**
     * Index of the row in the open confirm popup. Case 41 removes it from list on success.
     */
    private int postions;
    /**
     * Quantity range sent with every request 40. The defaults equal the first filter tab, and each
     * tab click sets a new pair and reloads.
     */
    private long minCount = 1, maxCount = 10;

    @OnClick({R.id.et_shearch, R.id.image_search, R.id.fab_order, R.id.lin_guanfang, R.id.linsx1, R.id.linsx2,
            R.id.linsx3, R.id.linsx4, R.id.tv_jygz, R.id.tv_myorder})
    public void onClick(View view) {
        // Read on every click, so a binding finished through case 58 takes effect on the next tap.
        boolean bindAlipayFlag = SharedPrefrenceUtils.getBoolean(getActivity(), "bindAlipayFlag", false);
        switch (view.getId()) {
            case R.id.fab_order://发布
                // Publishing passes the same gates as accepting a row, except the checks for an
                // own order and for needNe, before shouFabu opens.
                if (SharedPrefrenceUtils.getBoolean(getActivity(), "jymm", false)) {
                    startActivity(new Intent(getActivity(), SetJyPasswordActivity.class));
                } else {
                    if (bindAlipayFlag) {
                        bind();
                    } else {
                        if (timeXiaoyan == 1) {
                            if (certificationStatus == 2) {
                                if (paymentStatus == 1) {
                                    shouFabu();
                                } else {
                                    showToast("您必须填写完支付宝 银行卡信息后才可进行进一步操作");
                                }

                            } else {
                                ToastUtils.showLong("您必须实名认证后才可进行进一步操作");
                            }
                        } else {
                            ToastUtils.showLong(message);
                        }
                    }
                }
                break;
            case R.id.et_shearch:
            case R.id.image_search://搜索
                // Search needs only the binding check and request 53. The real-name and payment
                // statuses are not checked here.
                if (bindAlipayFlag) {
                    bind();
                } else {
                    if (timeXiaoyan == 1) {
                        startActivity(new Intent(getActivity(), SearcheActivity.class));
                    } else {
                        ToastUtils.showLong(message);
                    }
                }
                break;
            case R.id.lin_guanfang://官方
                if (bindAlipayFlag) {
                    bind();
                } else {
                    if (timeXiaoyan == 1) {
                        // Passes the current market values and status fields on as extras. Any
                        // value request 39 has not yet loaded goes as null or 0.
                        Intent intent = new Intent(getActivity(), OfficialOrderActivity.class);
                        intent.putExtra("zuigao", zuigao);
                        intent.putExtra("zuidi", zuidi);
                        intent.putExtra("ratio", ratio);
                        intent.putExtra("nenum", nenum);
                        intent.putExtra("serviceFee", serviceFee);
                        intent.putExtra("certificationStatus", certificationStatus);
                        intent.putExtra("paymentStatus", paymentStatus);
                        intent.putExtra("timeXiaoyan", timeXiaoyan);
                        intent.putExtra("message", message);
                        intent.putExtra("balance", balance);

                        startActivity(intent);
                    } else {
                        ToastUtils.showLong(message);
                    }
                }

                break;
            case R.id.tv_jygz:
                // Opens with no gate at all. tradeRule is null until request 39 answers.
                Intent intent = new Intent(getActivity(), JiaoyiGuizeActivity.class);
                intent.putExtra("tradeRule", tradeRule);

                startActivity(intent);
                break;
            case R.id.tv_myorder:
                // Only the binding check applies here, not request 53 or the status codes.
                if (bindAlipayFlag) {
                    bind();
                } else {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                }
                break;
            case R.id.linsx1:
                // The four tabs follow one pattern. Each shows the loading dialog (closed at the
                // top of onResponse), greys all tabs, highlights itself, sets the range and
                // reloads through getdata. The ranges are 1-10, 10-50, 50-100 and 100-200, so each
                // tab sends the value the next tab uses as its min as its own max.
                mDialog.show();
                setView();
                tvSx1.setTextColor(getActivity().getResources().getColor(R.color.btn_tex));
                vSx1.setVisibility(View.VISIBLE);
                minCount = 1;
                maxCount = 10;
                getdata();
                break;
            case R.id.linsx2:
                mDialog.show();
                setView();
                tvSx2.setTextColor(getActivity().getResources().getColor(R.color.btn_tex));
                vSx2.setVisibility(View.VISIBLE);
                minCount = 10;
                maxCount = 50;
                getdata();
                break;
            case R.id.linsx3:
                mDialog.show();
                setView();
                tvSx3.setTextColor(getActivity().getResources().getColor(R.color.btn_tex));
                vSx3.setVisibility(View.VISIBLE);
                minCount = 50;
                maxCount = 100;
                getdata();
                break;
            case R.id.linsx4:
                mDialog.show();
                setView();
                tvSx4.setTextColor(getActivity().getResources().getColor(R.color.btn_tex));
                vSx4.setVisibility(View.VISIBLE);
                minCount = 100;
                maxCount = 200;
                getdata();
                break;
        }
    }

    /**
     * Filter tab labels and underlines, used by setView and the tab clicks.
     */
    TextView tvSx1, tvSx2, tvSx3, tvSx4;
    View vSx1, vSx2, vSx3, vSx4;

    /**
     * Sets every tab back to grey and hides every underline, so the caller only has to mark the
     * chosen tab.
     */
    private void setView() {
        tvSx1.setTextColor(getActivity().getResources().getColor(R.color.btn_666666));
        tvSx2.setTextColor(getActivity().getResources().getColor(R.color.btn_666666));
        tvSx3.setTextColor(getActivity().getResources().getColor(R.color.btn_666666));
        tvSx4.setTextColor(getActivity().getResources().getColor(R.color.btn_666666));

        vSx1.setVisibility(View.INVISIBLE);
        vSx2.setVisibility(View.INVISIBLE);
        vSx3.setVisibility(View.INVISIBLE);
        vSx4.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("WrongConstant")
    private void shouMyshangji(JiaoyiMaidanBean.DataBean.RowsBean dataBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_jiaoyiok, null);
        LinearLayout linearLayout;
        linearLayout = view.findViewById(R.id.lin_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_smsl = view.findViewById(R.id.tv_smsl);
        TextView tvdanjia = view.findViewById(R.id.tvdanjia);
        TextView tv_shouxf = view.findViewById(R.id.tv_shouxf);
        TextView tv_hqyzm = view.findViewById(R.id.tv_hqyzm);
        TextView jine = view.findViewById(R.id.jine);

        EditText et_sfzh = view.findViewById(R.id.et_sfzh);
        EditText et_jiaoyimima = view.findViewById(R.id.et_jiaoyimima);
        EditText et_yanzhengma = view.findViewById(R.id.et_yanzhengma);

        tv_smsl.setText(dataBean.getWantBuyNumber() + "");
        tvdanjia.setText("$" + dataBean.getWantBuyPrice());
        // The amount is price × quantity × ratio as a double. With price 2, quantity 10 and ratio
        // "7", the label reads ¥140.0. ratio is the string from request 39 and is parsed here.
        jine.setText("¥" + dataBean.getWantBuyPrice() * dataBean.getWantBuyNumber() * Double.valueOf(ratio));
        tv_shouxf.setText(serviceFee);

        LinearLayout lin_close = view.findViewById(R.id.lin_close);
        // Saved so that initgetcode asks for a code tied to this order.
        orderNo = dataBean.getOrderNo();
        // Built with 60000 ms total and 1000 ms ticks. It starts only when the code button is
        // tapped.
        downTimerUtils = new CountDownTimerUtils(tv_hqyzm, 60000, 1000);


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the three EditTexts inside can take keyboard input. Touches outside the
        // popup do not close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The activity window is dimmed to 40% while the popup is up, and the dismiss listener
        // sets alpha back to 1. Each popup in this class repeats this pair.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        tv_hqyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initgetcode();
            }
        });
        linearLayout.setOnClickListener(v -> popupWindow.dismiss());
        lin_close.setOnClickListener(v -> popupWindow.dismiss());


        // Fields are checked in the order password, ID number, code, and the first empty one stops
        // the submit with a toast. The body goes to request 41 as JSON.
        tv_ok.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_jiaoyimima.getText().toString().trim())) {
                ToastUtils.showShort("请输入交易密码");
                return;
            }
            if (TextUtils.isEmpty(et_sfzh.getText().toString().trim())) {
                ToastUtils.showShort("请输入身份证号码");
                return;
            }
            if (TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }

            MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", dataBean.getOrderNo());
                jsonObject.put("password", et_jiaoyimima.getText().toString().trim());
                jsonObject.put("idCardNumber", et_sfzh.getText().toString().trim());
                jsonObject.put("verificationCode", et_yanzhengma.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getData(41, body);

        });


    }

    private String imagepath;

    /**
     * Opens the publish form from the bottom of the screen. Two watchers keep a CNY estimate of
     * price × ratio × quantity up to date. bt_ok checks the fields before sending request 38, and
     * when that succeeds onResponse closes this popup and reloads the list.
     */
    private void shouFabu() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_fabu, null);
        CommonTitleWj commonTitleWj = view.findViewById(R.id.title);
        TextView tv_num = view.findViewById(R.id.tv_num);
        EditText et_num = view.findViewById(R.id.et_num);
        TextView tv_qgjg = view.findViewById(R.id.tv_qgjg);
        EditText et_price = view.findViewById(R.id.et_price);
        TextView tv_money = view.findViewById(R.id.tv_money);
        EditText et_jypassword = view.findViewById(R.id.et_jypassword);
        Button bt_ok = view.findViewById(R.id.bt_ok);

        // The InputFilter limits what can be typed as a price. The range check on submit still
        // parses the text.
        et_price.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Shows the allowed price range from request 39 as min-max, for example 1.5-2.5$.
        tv_qgjg.setText(zuidi + "-" + zuigao + "$");
        tv_num.setText(nenum);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setFocusable(true);
        popupWindow1.setBackgroundDrawable(new ColorDrawable());
        // Unlike the confirm popup, a tap outside closes this one.
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setAnimationStyle(R.style.PopupAnimation);
        popupWindow1.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        // Always gives two decimals, so 175 shows as 175.00.
        DecimalFormat df = new DecimalFormat("###,###0.00");
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        commonTitleWj.mMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    ToastUtils.showShort("请输入求购数量");
                    return;
                } else {
                    // The quantity watcher already clamps input above 200, so this is a second
                    // guard at submit time.
                    if (Integer.parseInt(et_num.getText().toString().trim()) > 200) {
                        ToastUtils.showShort("求购数量最多设置200");
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                    ToastUtils.showShort("请输入求购价格");
                    return;
                }
                if (TextUtils.isEmpty(et_jypassword.getText().toString().trim())) {
                    ToastUtils.showShort("请输入交易密码");
                    return;
                }
                String price = et_price.getText().toString().trim();
                // The bounds are inclusive: a price equal to zuidi or zuigao is accepted. Both
                // come from request 39. A price of only "." is no number and is refused the same way.
                try {
                    if (Double.valueOf(price) > Double.valueOf(zuigao) || Double.valueOf(price) < Double.valueOf(zuidi)) {
                        ToastUtils.showShort("请输入正确范围求购价格");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确范围求购价格");
                    return;
                }

                MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("password", et_jypassword.getText().toString().trim());
                    // Quantity is sent as an integer and price as a double, both parsed from the
                    // same trimmed text that passed the checks.
                    jsonObject.put("wantBuyNumber", Integer.parseInt(et_num.getText().toString().trim()));
                    jsonObject.put("wantBuyPrice", Double.valueOf(et_price.getText().toString().trim()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(JSON, jsonObject.toString());
                mPresenter.getData(38, body);


            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes only when both fields hold text. If either is empty the label keeps
                // its last value, unlike the quantity watcher, which resets it. Example: price
                // 2.5, ratio "7" and quantity 10 give ≈175.00CNY.
                if (!TextUtils.isEmpty(et_price.getText().toString().trim()) && !TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    Double price;
                    try {
                        price = Double.valueOf(et_price.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A price of only "." is no number yet.
                        tv_money.setText("≈0CNY");
                        return;
                    }
                    Double rate = Double.valueOf(ratio);
                    Double quantity = Double.valueOf(et_num.getText().toString().trim());
                    tv_money.setText("≈" + df.format(price * rate * quantity) + "CNY");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    // Anything above 200 is replaced by "200". setText calls this watcher again,
                    // and since 200 is not above 200, that nested call goes on to the estimate
                    // without another reset.
                    if (Double.valueOf(et_num.getText().toString().trim()) > 200) {
                        et_num.setText("200");
                    }
                }
                if (!TextUtils.isEmpty(et_price.getText().toString().trim()) && !TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    Double price;
                    try {
                        price = Double.valueOf(et_price.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A price of only "." is no number yet.
                        tv_money.setText("≈0CNY");
                        return;
                    }
                    Double rate = Double.valueOf(ratio);
                    Double quantity = Double.valueOf(et_num.getText().toString().trim());
                    tv_money.setText("≈" + df.format(price * rate * quantity) + "CNY");
                } else if (TextUtils.isEmpty(et_price.getText().toString().trim()) || TextUtils.isEmpty(et_num.getText().toString().trim())) {
                    tv_money.setText("≈0CNY");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int index, Throwable ex) {
        // Failures from any request are only logged. No field, list or view is changed.
        Log.e("TransactionFragment", "TransactionFragment=============" + ex.toString());
    }

    @Override
    public void onResponse(int index, Object[] datas) {
        // Every response first closes the loading dialog, whatever request it answers. Most cases
        // treat code "1" as success and "-1" as a message to show, and pass other codes to
        // MyUtils.setStatus.
        mDialog.dismiss();
        switch (index) {
            case 39:
                HuiYuanBean bean = (HuiYuanBean) datas[0];
                // Fills the summary texts and the fields that later gates and popups read. Other
                // codes leave those fields as they were.
                if (bean.getCode().equals("1")) {
                    tv_todayprice.setText("$" + bean.getData().getPrice() + "");
                    tv_nenum.setText(bean.getData().getNecount() + "");
                    tv_maidanliang.setText(bean.getData().getTurnover() + "");
                    tv_qiugou.setText(bean.getData().getTotalBayingCount() + "");
                    tv_shouxuf.setText(bean.getData().getServiceFee() + "");


                    serviceFee = bean.getData().getServiceFee();
                    tradeRule = bean.getData().getTradeRule();

                    zuigao = bean.getData().getMaxPrice();
                    zuidi = bean.getData().getMinPrice();
                    ratio = bean.getData().getRatio();
                    nenum = bean.getData().getNecount();
                    balance = bean.getData().getBalance();
                    certificationStatus = bean.getData().getCertificationStatus();
                    paymentStatus = bean.getData().getPaymentStatus();
                } else if (bean.getCode().equals("-1")) {
                    ToastUtils.showShort(bean.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(), bean.getCode());
                }

                break;
            case 38:
                ApiConfigBean bean1 = (ApiConfigBean) datas[0];

                if (bean1.getCode().equals("1")) {
                    // Reloads from page 1 so the new request can appear, then opens
                    // OrderOkActivity and closes the publish popup.
                    getdata();
                    startActivity(new Intent(getActivity(), OrderOkActivity.class));
                    popupWindow1.dismiss();

                    ToastUtils.showShort(bean1.getMessage());
                } else if (bean1.getCode().equals("0")) {
                    ToastUtils.showShort(bean1.getMessage());
                } else {
                    ToastUtils.showShort(bean1.getMessage());
                    MyUtils.setStatus(getActivity(), bean1.getCode());
                }

                break;
            case 40:
                JiaoyiMaidanBean bean2 = (JiaoyiMaidanBean) datas[0];
                if (bean2.getCode().equals("1")) {
                    // An empty page swaps the list for the empty view rela. Rows are appended,
                    // never replaced, so a caller must clear list before asking for page 1.
                    if (bean2.getData().getRows().size() > 0) {
                        list.addAll(bean2.getData().getRows());
                        transactionAdapter.notifyDataSetChanged();
                        recycler_transaction.setVisibility(View.VISIBLE);
                        rela.setVisibility(View.GONE);
                    } else {
                        recycler_transaction.setVisibility(View.GONE);
                        rela.setVisibility(View.VISIBLE);
                    }

                    // Paging stops once the page just loaded reaches getTotalPage (0 for an empty
                    // range); onLoadMore then reports no more data instead of asking for pagenum + 1.
                    if (bean2.getData().getTotalPage() <= pagenum) {
                        isflag = false;
                    } else {
                        isflag = true;
                    }

                } else if (bean2.getCode().equals("-1")) {
                    ToastUtils.showShort(bean2.getMessage());
                } else if (bean2.getCode().equals("30013")) {
                    // Code 30013 shows the tjwh popup with the server message instead of a toast.
                    tjwh(bean2.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(), bean2.getCode());
                }
                break;
            case 41:
                ApiConfigBean bean3 = (ApiConfigBean) datas[0];

                if (bean3.getCode().equals("1")) {
                    // Removes the row saved by the item click, then asks for request 42 again so
                    // the in-trade marker can update.
                    list.remove(postions);
                    transactionAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    mPresenter.getData(42);
                    ToastUtils.showShort("交易确认成功，请等待买家付款");
                } else if (bean3.getCode().equals("-1")) {
                    ToastUtils.showShort(bean3.getMessage());
                } else {
                    ToastUtils.showShort(bean3.getMessage());
                    MyUtils.setStatus(getActivity(), bean3.getCode());
                }
                break;
            case 42:
                MyorderBean bean4 = (MyorderBean) datas[0];
                if (bean4.getCode().equals("1")) {
                    // imageId is shown whenever inTradeList is not null, whatever it holds. A null
                    // data leaves the marker as it was.
                    if (null != bean4.getData()) {
                        if (null != bean4.getData().getInTradeList()) {
                            imageId.setVisibility(View.VISIBLE);
                        } else {
                            imageId.setVisibility(View.GONE);
                        }
                    }

                } else if (bean4.getCode().equals("-1")) {
                    ToastUtils.showShort(bean4.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(), bean4.getCode());
                }
                break;
            case 49:
                JiaoyiMaidanBean bean5 = (JiaoyiMaidanBean) datas[0];
                if (bean5.getCode().equals("1")) {
                    // Search results are appended without touching the paging state or the empty
                    // view.
                    list.addAll(bean5.getData().getRows());
                    transactionAdapter.notifyDataSetChanged();
                } else if (bean5.getCode().equals("-1")) {
                    ToastUtils.showShort(bean5.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(), bean5.getCode());
                }
                break;
            case 51:
                ApiConfigBean bean6 = (ApiConfigBean) datas[0];

                if (bean6.getCode().equals("1")) {
                    ToastUtils.showShort("验证码获取成功");
                } else if (bean6.getCode().equals("-1")) {
                    ToastUtils.showShort(bean6.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(), bean6.getCode());
                }
                break;
            case 53:
                ApiConfigBean bean7 = (ApiConfigBean) datas[0];

                if (bean7.getCode().equals("1")) {

                    // 1 opens the gated actions. message is kept in both cases, because the gates
                    // show it when timeXiaoyan is 0.
                    timeXiaoyan = 1;
                    message = bean7.getMessage();
                } else if (bean7.getCode().equals("0")) {
                    timeXiaoyan = 0;
                    message = bean7.getMessage();

                } else if (bean7.getCode().equals("30011")) {
                    // Code 30011 builds a dialog whose button clears the saved token and starts
                    // LogingActivity in a fresh task. That leaves no screen of the old session on
                    // the back stack.
                    UDialog.builder(getActivity(), bean7.getMessage())
                            .title("账号异常") //标题
                            .button("确认") //确认按钮
                            .confirmClick((tag, dialog) -> { //按钮点击事件
                                SharedPrefrenceUtils.saveString(getActivity(), "token", "");
                                Intent intent = new Intent(getActivity(), LogingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getActivity().startActivity(intent);
                                dialog.dismiss(); //关闭弹窗
                            }).build(); //生成弹窗
                } else {
                    ToastUtils.showShort(bean7.getMessage());
                    MyUtils.setStatus(getActivity(), bean7.getCode());
                }
                break;
            case 57:
                ApiConfigBean bean8 = (ApiConfigBean) datas[0];
                if (bean8.getCode().equals("1")) {
                    // The data string is the auth info handed to the Alipay SDK. The bind popup
                    // closes as soon as the authorisation thread is started.
                    bingzhifb(bean8.getData());
                    popupWindowbind.dismiss();
                } else if (bean8.getCode().equals("0")) {
                    ToastUtils.showShort(bean8.getMessage());
                } else {
                    ToastUtils.showShort(bean8.getMessage());
                    MyUtils.setStatus(getActivity(), bean8.getCode());
                }
                break;
            case 58:

                ApiConfigBean bean9 = (ApiConfigBean) datas[0];

                if (bean9.getCode().equals("1")) {
                    ToastUtils.showShort("绑定支付宝成功");
                    // Clearing bindAlipayFlag stops the click handlers from opening the bind popup
                    // again.
                    SharedPrefrenceUtils.saveBoolean(getActivity(), "bindAlipayFlag", false);
                } else if (bean9.getCode().equals("0")) {
                    ToastUtils.showShort(bean9.getMessage());
                } else {
                    ToastUtils.showShort(bean9.getMessage());
                    MyUtils.setStatus(getActivity(), bean9.getCode());
                }
                break;
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * what-code for the authorisation result posted by bingzhifb. handleMessage acts only on this
     * code.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Bound to the main looper, so the authorisation result produced on a background thread is
     * handled on the main thread, where views and the presenter are used.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj is the map returned by AuthTask.authV2. AuthResult reads the status,
                    // result code and auth code from it.
                    @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 传给服务器
                        mPresenter.getData(58, authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Used after a range change or a new buy request. It resets paging (the footer's no-more-data
     * state too) and empties list before reloading, since case 40 appends to whatever list already
     * holds.
     */
    private void getdata() {
        pagenum = 1;
        mSm.setNoMoreData(false);
        list.clear();
        transactionAdapter.notifyDataSetChanged();
        // Also reruns requests 53, 39 and 42, so the gates and the summary match the reloaded
        // list.
        mPresenter.getData(53);
        mPresenter.getData(39);
        mPresenter.getData(42);
        mPresenter.getData(40, pagesize, pagenum, minCount, maxCount);
    }

    /**
     * authV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map
     * reaches mHandler as an SDK_AUTH_FLAG message.
     */
    private void bingzhifb(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Starts the countdown on the code button and sends request 51 with the orderNo of the open
     * confirm popup; case 51 only reports success with a toast. Nothing is sent while phone is
     * empty.
     */
    private void initgetcode() {

        if (!TextUtils.isEmpty(phone)) {
            downTimerUtils.start();
            mPresenter.getData(51, orderNo);
        } else {
            showToast("手机号不能为空");
        }
    }

    /**
     * Full-screen notice showing the message from code 30013 of case 40. It reuses the popupWindow
     * field, so it replaces any confirm popup held there, and its OK button finishes the host
     * activity.
     */
    private void tjwh(String message) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tjwh, null);
        LinearLayout linearLayout;
        TextView textView, tv_name;
        linearLayout = view.findViewById(R.id.lin_close);
        textView = view.findViewById(R.id.tv_ok);
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(message);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        linearLayout.setOnClickListener(v -> popupWindow.dismiss());
        textView.setOnClickListener(v -> {
            getActivity().finish();
            popupWindow.dismiss();
        });


    }

    /**
     * Full-screen prompt shown while bindAlipayFlag is set. OK sends request 57 and leaves the
     * prompt open; case 57 closes it on success and starts the Alipay authorisation. The close
     * area and tv_no only dismiss it.
     */
    private void bind() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bind, null);
        LinearLayout linearLayout;
        TextView textView, tv_no, tv_name;
        linearLayout = view.findViewById(R.id.lin_close);
        textView = view.findViewById(R.id.tv_ok);
        tv_no = view.findViewById(R.id.tv_no);
        tv_name = view.findViewById(R.id.tv_name);

        popupWindowbind = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowbind.setBackgroundDrawable(new ColorDrawable());
        popupWindowbind.setTouchable(true);
        popupWindowbind.setAnimationStyle(R.style.PopupAnimation);
        popupWindowbind.showAtLocation(view, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindowbind.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        linearLayout.setOnClickListener(v -> popupWindowbind.dismiss());
        textView.setOnClickListener(v -> {

            mPresenter.getData(57);
        });

        tv_no.setOnClickListener(v -> {
            popupWindowbind.dismiss();
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any authorisation result still queued at this point, so handleMessage does not run
        // it for a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
