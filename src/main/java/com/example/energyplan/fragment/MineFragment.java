/*
 * Drives the member's profile page: it asks the presenter for data by request code and handles
 * each reply in onResponse, which fills views and caches values in fields. initData and
 * pull-to-refresh request 14, the customer service contact, and onResume requests 13, the profile;
 * 15, 57 and 58 come from taps and from the Alipay authorization flow. The popups read fields that
 * earlier replies filled, so the customer service popup needs reply 14 and the superior popup is
 * opened only by reply 15. Alipay authorization runs on a worker thread and posts its result to
 * mHandler on the main looper, which then sends request 58. Every popup dims the host window to
 * 0.4 alpha, and its dismiss listener restores it to 1.
 */
package com.example.energyplan.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.activity.mine.AboutNEActivity;
import com.example.energyplan.activity.mine.FenxiangActivity;
import com.example.energyplan.activity.mine.MyTeamActivity;
import com.example.energyplan.activity.mine.ShouxfGuizeActivity;
import com.example.energyplan.activity.mine.WarehouseActivity;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.AuthResult;
import com.example.energyplan.bean.CallKEfuBean;
import com.example.energyplan.bean.MyShangji;
import com.example.energyplan.bean.PerstionDataBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.me.AssetDetailsActivity;
import com.example.energyplan.me.CertificationActivity;
import com.example.energyplan.me.LeaveWordActivity;
import com.example.energyplan.me.SettingActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.RoundOrCircleImage;
import com.example.energyplan.utils.SharedPrefrenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cos.mos.kdialog.UDialog;

import java.util.Map;

/**
 * Uses mPresenter and the response callbacks from BaseMvpFragment; onResponse handles each request
 * code that this class passes to getData.
 */
public class MineFragment extends BaseMvpFragment {
    RoundOrCircleImage iv_photos;
    TextView tv_name, tv_phone, tv_hydj, tv_nenum, tv_sxfdj;
    ScrollView scrollView;
    SmartRefreshLayout mSm;
    LinearLayout linSxf;
    Unbinder unbinder;
    /**
     * Phone, name, NickName and HeadPic come from reply 13 and are passed on to SettingActivity.
     * The Sj fields and MemberLevel come from reply 15 and describe the superior, not the current
     * member, whose level is written straight into tv_hydj.
     */
    private String Phone, name, NickName, HeadPic, Sjname, Sjphone, Sjwx, Sjzcsj, SjImage, MemberLevel;
    /**
     * popupWindow is shared by the superior, customer service and tjwh popups and holds whichever
     * was shown last. popupWindowbind is kept separately so that reply 57 can close the bind
     * popup.
     */
    private PopupWindow popupWindow, popupWindowbind;
    /**
     * Filled by reply 14; while weixin is null or empty, tapping the customer service row does
     * nothing.
     */
    private String weixin, startTime, endTime;
    /**
     * Set from reply 13 and forwarded to SettingActivity; it stays 0 until that reply arrives.
     */
    private int certificationStatus;
    /**
     * Tags the Alipay result message so that handleMessage can recognise it.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//调用父类的onHiddenChanged()
        // A fragment switched with hide and show gets no onResume call, so onResume is called here
        // to request 13 again; the mPresenter check skips this before the presenter exists.
        if (!hidden) {
            // 重新显示时刷新数据
            if (mPresenter != null) {
                onResume();
            }
        }
    }


    @Override
    public void initView() {

        // Runs on every scroll. For example, scrollY 120 disables the refresh layout, so a
        // downward drag mid-page scrolls the content instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // 获取滚动距离与顶部的距离
                int scrollY = scrollView.getScrollY();
                if (mSm != null) {
                    // 只有当ScrollView的滚动距离为0时才允许下拉刷新
                    mSm.setEnabled(scrollY == 0);
                }
            }
        });
        // Refresh requests 14 and, through onResume, 13. finishRefresh runs on every reply or
        // error, so the first reply to arrive stops the spinner.
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getData(14);
                onResume();
            }
        });
    }

    @Override
    public void initData() {
        // Only the customer service contact is loaded here; the profile comes from onResume, which
        // also runs on first display.
        mPresenter.getData(14);
    }

    @Override
    public Object getModel() {
        return new HomeModel();
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData(13);

    }

    /**
     * The settings, avatar and name cases all open SettingActivity with the same extras. Those
     * extras hold whatever reply 13 last stored: null strings and status 0 before it arrives.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_settting://设置
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                settingIntent.putExtra("NickName", NickName);
                settingIntent.putExtra("HeadPic", HeadPic);
                settingIntent.putExtra("name", name);
                settingIntent.putExtra("certificationStatus", certificationStatus);
                startActivity(settingIntent);
                break;
            case R.id.iv_photos:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("NickName", NickName);
                intent.putExtra("HeadPic", HeadPic);
                intent.putExtra("name", name);
                intent.putExtra("certificationStatus", certificationStatus);
                startActivity(intent);
                break;
            case R.id.tv_name:
                Intent intent1 = new Intent(getActivity(), SettingActivity.class);
                intent1.putExtra("NickName", NickName);
                intent1.putExtra("HeadPic", HeadPic);
                intent1.putExtra("name", name);
                intent1.putExtra("certificationStatus", certificationStatus);
                startActivity(intent1);
                break;
            case R.id.tv_smrz://实名认证
                // The flag defaults to false when it was never saved, so it opens
                // CertificationActivity. When the flag is true, the bind popup is shown instead. A
                // successful reply 58 saves false, so later taps go back to certification.
                if (!SharedPrefrenceUtils.getBoolean(getActivity(), "bindAlipayFlag", false)) {
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                } else
                    bind();
                break;

            case R.id.tv_wdsj://我的上级
                // Nothing is shown yet; shouMyshangji runs only when reply 15 returns code "1".
                mPresenter.getData(15);
                break;

            case R.id.rl_lyyj://留言有价
                startActivity(new Intent(getActivity(), LeaveWordActivity.class));
                break;
            case R.id.rl_zcmx://资产明细
                startActivity(new Intent(getActivity(), AssetDetailsActivity.class));
                break;
            case R.id.rl_cbck://藏宝库
                startActivity(new Intent(getActivity(), WarehouseActivity.class));
                break;
            case R.id.lin_ne://NE
                startActivity(new Intent(getActivity(), AssetDetailsActivity.class));
                break;
            case R.id.rl_gyne://关于NE
                startActivity(new Intent(getActivity(), AboutNEActivity.class));
                break;
            case R.id.tv_fenxiang://邀请好友
                startActivity(new Intent(getActivity(), FenxiangActivity.class));
                break;
            case R.id.tv_wdtd://我的团队
                startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.lin_sxf://手续费
                startActivity(new Intent(getActivity(), ShouxfGuizeActivity.class));
                break;
            case R.id.lin_kefu://客服
                // A tap before reply 14, or after a failed reply 14, leaves weixin empty and is
                // ignored.
                if (!TextUtils.isEmpty(weixin)) {
                    shoukefu();
                }
                break;
        }
    }

    //点击实名认证
    private void bind() {
        // Builds a full-screen popup whose confirm button requests 57. The popup stays open until
        // reply 57 succeeds; close and cancel just dismiss it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bind, null);
        LinearLayout linearC = contentView.findViewById(R.id.lin_close);
        TextView tvSure = contentView.findViewById(R.id.tv_ok);
        TextView tvQu = contentView.findViewById(R.id.tv_no);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        popupWindowbind = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowbind.setBackgroundDrawable(new ColorDrawable());
        popupWindowbind.setTouchable(true);
        popupWindowbind.setAnimationStyle(R.style.PopupAnimation);
        popupWindowbind.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Dims the whole host window to 40% opacity behind the popup; the dismiss listener below
        // puts it back to fully opaque.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindowbind.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams1);
        });
        linearC.setOnClickListener(v -> popupWindowbind.dismiss());
        tvSure.setOnClickListener(v -> mPresenter.getData(57));
        tvQu.setOnClickListener(v -> popupWindowbind.dismiss());
    }

    //点击我的上级
    private void shouMyshangji() {
        // Fills the popup from the Sj fields and MemberLevel, which reply 15 sets just before
        // calling this.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_myshangji, null);
        LinearLayout linearC = contentView.findViewById(R.id.lin_close);
        TextView tvSure = contentView.findViewById(R.id.tv_ok);
        RoundOrCircleImage iv_head = contentView.findViewById(R.id.image_sjtx);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);
        TextView tv_wx = contentView.findViewById(R.id.tv_wx);
        TextView tv_dj = contentView.findViewById(R.id.tv_dj);
        TextView tv_zcsj = contentView.findViewById(R.id.tv_zcsj);
        LinearLayout lin_close = contentView.findViewById(R.id.lin_close);
        tvName.setText(Sjname);
        tv_phone.setText(Sjphone);
        tv_wx.setText(Sjwx);
        tv_zcsj.setText(Sjzcsj);
        tv_dj.setText(MemberLevel);
        // If the superior's head picture fails to load, the default avatar resource is shown.
        Glide.with(getActivity())
                .load(SjImage)
                .error(R.mipmap.morentouxiang)
                .into(iv_head);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // A tap outside closes the popup, which also runs the dismiss listener that restores the
        // window alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams1);
        });
        linearC.setOnClickListener(v -> popupWindow.dismiss());
        lin_close.setOnClickListener(v -> popupWindow.dismiss());
        tvSure.setOnClickListener(v -> popupWindow.dismiss());

    }

    //点击联系客服
    private void shoukefu() {
        // Shows the WeChat number and the online hours from reply 14, with start and end joined by
        // a hyphen exactly as the server sent them.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_callphone, null);
        LinearLayout linearC = contentView.findViewById(R.id.lin_close);
        TextView tvSure = contentView.findViewById(R.id.tv_ok);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        LinearLayout lin_close = contentView.findViewById(R.id.lin_close);
        tv_name.setText("客服微信  " + weixin);
        tv_time.setText("客服在线时间：" + startTime + "-" + endTime);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams1);
        });
        linearC.setOnClickListener(v -> popupWindow.dismiss());
        lin_close.setOnClickListener(v -> popupWindow.dismiss());
        tvSure.setOnClickListener(v -> popupWindow.dismiss());
    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        // Called for every reply, including those for taps such as 15, so it stops a refresh that
        // is still running whatever request finished.
        mSm.finishRefresh();
        switch (requestCode) {
            case 13://获取个人数据
                PerstionDataBean bean = (PerstionDataBean) result[0];
                // Each case treats code "1" as success, handles a few specific codes itself, and
                // passes any other code to MyUtils.setStatus.
                if (bean.getCode().equals("1")) {
                    Glide.with(getActivity())
                            .load(bean.getData().getHeadPic())
                            .error(R.mipmap.morentouxiang)
                            .into(iv_photos);
                    // Saves the head picture and phone number in shared preferences under the keys
                    // HeadPic and phone, besides showing them.
                    SharedPrefrenceUtils.saveString(getActivity(), "HeadPic", bean.getData().getHeadPic());
                    tv_name.setText(bean.getData().getNickName());
                    tv_phone.setText(bean.getData().getMemberPhone());
                    Phone = bean.getData().getMemberPhone();
                    SharedPrefrenceUtils.saveString(getActivity(), "phone", Phone);
                    NickName = bean.getData().getNickName();
                    HeadPic = bean.getData().getHeadPic();
                    tv_hydj.setText(bean.getData().getMemberLevel());
                    tv_sxfdj.setText(bean.getData().getServiceFeeLevel());
                    tv_nenum.setText(bean.getData().getNecount());
                    certificationStatus = bean.getData().getCertificationStatus();

                    // A null real name becomes "", so after the first successful reply the name
                    // extra sent to SettingActivity is never null.
                    if (bean.getData().getName() != null)
                        name = bean.getData().getName();
                    else
                        name = "";
                } else if (bean.getCode().equals("30011")) {
                    // On code 30011 a dialog shows the server message. Its confirm button clears
                    // the stored token and opens the login screen with NEW_TASK|CLEAR_TASK, which
                    // removes every existing activity so back cannot return here.
                    UDialog.builder(getActivity(), bean.getMessage())
                            .title("账号异常")
                            .button("确认")
                            .confirmClick((button, dialog) -> {
                                SharedPrefrenceUtils.saveString(getActivity(), "token", "");
                                Intent intent = new Intent(getActivity(), LogingActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getActivity().startActivity(intent);
                                dialog.dismiss();
                            }).build();
                } else {
                    MyUtils.setStatus(getActivity(), bean.getCode());
                }
                break;
            case 14://联系客服
                CallKEfuBean callKEfuBean = (CallKEfuBean) result[0];
                if (callKEfuBean.getCode().equals("1")) {
                    weixin = callKEfuBean.getData().getWeChatNumber();
                    startTime = callKEfuBean.getData().getStartTime();
                    endTime = callKEfuBean.getData().getEndTime();
                } else if (callKEfuBean.getCode().equals("30013")) {
                    // On code 30013 the server message is shown in the tjwh popup, whose confirm
                    // button closes the host activity.
                    tjwh(callKEfuBean.getMessage());
                } else
                    MyUtils.setStatus(getActivity(), callKEfuBean.getCode());
                break;
            case 15:
                MyShangji myShangji = (MyShangji) result[0];
                if (myShangji.getCode().equals("1")) {
                    SjImage = myShangji.getData().getHeadPic();
                    Sjname = myShangji.getData().getNickName();
                    MemberLevel = myShangji.getData().getMemberLevel();
                    Sjphone = myShangji.getData().getMemberPhone();
                    Sjwx = myShangji.getData().getWeChatNumber();
                    // The superior's creation time is converted to display text by
                    // MyUtils.getDateToString before it is cached.
                    Sjzcsj = MyUtils.getDateToString(myShangji.getData().getCreateTime());
                    SjImage = myShangji.getData().getHeadPic();
                    shouMyshangji();
                } else {
                    MyUtils.setStatus(getActivity(), myShangji.getCode());
                }
                break;
            case 57://获取授权信息
                ApiConfigBean apiConfig = (ApiConfigBean) result[0];
                if (apiConfig.getCode().equals("1")) {
                    // The config data is passed to the Alipay SDK as the auth info string. The
                    // bind popup is closed only on success, so a code "0" reply shows a toast and
                    // leaves it open.
                    bingzhifb(apiConfig.getData());
                    popupWindowbind.dismiss();
                } else if (apiConfig.getCode().equals("0"))
                    ToastUtils.showShort(apiConfig.getMessage());
                else {
                    MyUtils.setStatus(getActivity(), apiConfig.getCode());
                }
                break;
            case 58://绑定支付宝
                ApiConfigBean bind = (ApiConfigBean) result[0];
                if (bind.getCode().equals("1")) {
                    ToastUtils.showShort(bind.getMessage());
                    // After a successful bind the flag is saved as false, which sends the next
                    // real-name tap to CertificationActivity.
                    SharedPrefrenceUtils.saveBoolean(getActivity(), "bindAlipayFlag", false);
                } else if (bind.getCode().equals("0"))
                    ToastUtils.showShort(bind.getMessage());
                else
                    MyUtils.setStatus(getActivity(), bind.getCode());
                break;
        }
    }


    @Override
    public void onError(int requestCode, Throwable e) {
        // Failures only stop the refresh spinner; nothing is shown to the user and cached fields
        // keep their old values.
        mSm.finishRefresh();
    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow finishes, so it runs on a new thread and the
     * result goes back to the main thread through mHandler.
     */
    private void bingzhifb(String auth) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(auth, true);

                // The result map travels in msg.obj. Because mHandler uses the main looper, the
                // presenter call and toasts below run on the UI thread.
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
     * Handles only SDK_AUTH_FLAG messages; onDestroy clears its queue.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 传给后台解析
                        mPresenter.getData(58, authResult.getAuthCode());
                    } else {
                        ToastUtils.showShort("授权失败");
                    }
                    break;
                }
            }
            // Runs for every message, including any that are not SDK_AUTH_FLAG.
            super.handleMessage(msg);
        }
    };

    //弹出提示，确定后关闭页面
    private void tjwh(String info) {
        // Builds a full-screen popup that ignores outside taps, so only the close area or the
        // confirm button can dismiss it. Confirm also finishes the host activity.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tjwh, null);
        LinearLayout linS = contentView.findViewById(R.id.lin_close);
        TextView tvyang = contentView.findViewById(R.id.tv_ok);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        tv_name.setText(info);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams1 = getActivity().getWindow().getAttributes();
            layoutParams1.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams1);
        });
        linS.setOnClickListener(v -> popupWindow.dismiss());
        tvyang.setOnClickListener(v -> {
            // The host activity is finished first and the popup is dismissed afterwards; the
            // dismiss listener then resets the window alpha.
            getActivity().finish();
            popupWindow.dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any auth result that is already queued, so handleMessage does not call the
        // presenter after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);//清除未处理的消息
    }

}
