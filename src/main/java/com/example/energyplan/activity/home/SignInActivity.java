/*
 * Shows a daily sign-in screen: the streak, today's state on the button, and either a history list
 * or an empty placeholder. Request 59 loads this state and stores the server's code field.
 * Pressing the button sends request 60 with an MD5 of that code joined with part of the saved
 * token. A successful 60 reply shows a reward popup and reloads 59, so a sign-in depends on a 59
 * reply having arrived first.
 */
package com.example.energyplan.activity.home;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.adapter.home.SignInAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.QiandaoListBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseMvpActivity<HomeModel> {
    RecyclerView recyclerTransaction;
    TextView tv_qd;
    Button button;
    LinearLayout linWujilu;
    ImageView imageLogo;
    LinearLayout linBack;
    private LinearLayoutManager linearLayoutManager;
    private SignInAdapter signInAdapter;
    private List<QiandaoListBean.DataBean.ListBean> list;
    /**
     * initView reads token from SharedPrefrenceUtils. code is replaced on every successful 59
     * reply, and it is the value hashed on the next sign-in.
     */
    private String token, code;
    private String signCode;
    private PopupWindow popupWindow;

    @Override
    public void initView() {
        token = SharedPrefrenceUtils.getString(this, "token");
        list = new ArrayList<>();
        // Vertical scrolling is turned off, so the history list itself never scrolls.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };//设置RecyclerView 布局
        signInAdapter = new SignInAdapter(this, list);
        recyclerTransaction.setLayoutManager(linearLayoutManager);
        recyclerTransaction.setAdapter(signInAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getData(59);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResponse(int responseCode, Object[] response) {
        switch (responseCode) {
            case 59:
                QiandaoListBean qiandaoListBean = (QiandaoListBean) response[0];
                if (qiandaoListBean.getCode().equals("1")) {
                    code = qiandaoListBean.getData().getCode();
                    tv_qd.setText("已连续签到" + qiandaoListBean.getData().getContinuousDays() + "天");
                    // On a signed-in day the button is disabled, so request 60 cannot be sent from
                    // it until a 59 reply reports the day unsigned.
                    if (qiandaoListBean.getData().isTodayIsSign()) {
                        button.setText("今日已签到");
                        button.setEnabled(false);
                    } else {
                        button.setText("签到");
                        button.setEnabled(true);
                    }
                    // Each 59 reply holds the whole history, so it replaces the rows.
                    list.clear();
                    // The adapter is notified only when rows exist. With no rows, the RecyclerView
                    // is hidden and linWujilu is shown instead.
                    if (qiandaoListBean.getData().getList().size() > 0) {
                        list.addAll(qiandaoListBean.getData().getList());
                        linWujilu.setVisibility(View.GONE);
                        recyclerTransaction.setVisibility(View.VISIBLE);
                        signInAdapter.notifyDataSetChanged();// 通知adapter刷新
                    } else {
                        linWujilu.setVisibility(View.VISIBLE);
                        recyclerTransaction.setVisibility(View.GONE);
                    }

                }
                break;
            case 60:
                ApiConfigBean apiConfigBean = (ApiConfigBean) response[0];
                if (apiConfigBean.getCode().equals("1")) {
                    shouMyshangji(apiConfigBean.getData());
                    // This reload refreshes the streak, the button and the history.
                    mPresenter.getData(59);
                } else {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    MyUtils.setStatus(this, apiConfigBean.getCode());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void onError(int responseCode, Throwable e) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.button:
                // Requires a token of at least 10 characters. substring(3, 10) takes the seven
                // characters at indexes 3 to 9, so token "abcdefghijkl" contributes "defghij". If
                // no 59 reply has set code yet, string joining puts the text "null" in its place.
                signCode = Md5(code + token.substring(3, 10));
                mPresenter.getData(60, signCode);
                break;
        }
    }

    private void shouMyshangji(String shangji) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_signin, null);
        LinearLayout lin_close = popupView.findViewById(R.id.lin_close);
        TextView tv_Ok = popupView.findViewById(R.id.tv_ok);
        TextView tv_ne = popupView.findViewById(R.id.tv_ne);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击其他地方消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A PopupWindow detects outside touches only when it has a background, so the
        // ColorDrawable set above is what lets this setting dismiss the popup.
        popupWindow.setOutsideTouchable(true);//点击外部popueWindow消失
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 40% opacity while the popup shows. The dismiss listener restores
        // it to 1.0, so it runs for either button and for an outside touch.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().setAttributes(lp1);
        });
        // The amount from the 60 reply's data is shown with "NE" appended, so "5" reads "5NE".
        tv_ne.setText(shangji + "NE");
        lin_close.setOnClickListener(v -> popupWindow.dismiss());
        tv_Ok.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * @param psw
     * @return 32位十六进制摘要，失败时为空串
     * @description Md5加密
     */
    private String Md5(String psw) {
        String strDes = "";
        try {
            //获取MD5加密算法对象
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which on Android is UTF-8, so non-ASCII
            // input is hashed as its UTF-8 bytes.
            md5.update(psw.getBytes());// 更新摘要
            byte[] digest = md5.digest();// 完成摘要计算 返回的是一个 byte[16]的数组
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                // Java bytes are signed, so negative values get 256 added: byte -1 becomes 255 and
                // prints "ff". Byte 10 gets a leading zero and prints "0a", keeping every byte at
                // two hex digits.
                int c = digest[i];
                if (c < 0) {
                    c += 256;
                }
                if (c < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(c));
            }
            strDes = sb.toString();
        } catch (NoSuchAlgorithmException e1) {

        }
        return strDes;
    }
}
