/*
 * Shows the exchangeable shop items from request 17 in a pull-to-refresh list, and lets the user
 * redeem one through a popup. Tapping a row either opens that popup or, when the "jymm" preference
 * is true, opens SetJyPasswordActivity. The popup posts request 31 with the item id and the typed
 * trade password. A success reloads the list. The list is shared with the adapter, and the
 * popupWindow field is shared with onResponse. Every reload (hide/show, pull-down, resume,
 * successful exchange) empties the list and then waits for request 17 to append to it again.
 */
package com.example.energyplan.fragment.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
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
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.adapter.mine.ExchangeAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.KuangjiJuanZhouBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.RoundOrCircleImage;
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

public class ExchangeFragment extends BaseMvpFragment<HomeModel> {
    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    /**
     * The adapter is given this same list in initView, so any change here must be followed by
     * notifyDataSetChanged. Only response 17 fills it.
     */
    private List<KuangjiJuanZhouBean.DataBean.ShopListBean> list;
    private LinearLayoutManager linearLayoutManager;
    private ExchangeAdapter exchangeAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs both when the fragment is hidden and when it is shown. Each time it reloads by
        // calling onResume directly, without waiting for the lifecycle.
        super.onHiddenChanged(hidden);
        list.clear();onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        list  = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        exchangeAdapter = new ExchangeAdapter(getActivity(),list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(exchangeAdapter);
        // The row index is used on list directly. When "jymm" is false, or the preference is unset
        // (default false), the popup opens for that row; when it is true, the password screen
        // opens instead.
        exchangeAdapter.setItemOnclikListener(new ExchangeAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int position) {
                if (!SharedPrefrenceUtils.getBoolean(getActivity(), "jymm", false)) {
                    shouMyshangji(list.get(position));
                } else {
                    startActivity(new Intent(getActivity(), SetJyPasswordActivity.class));
                }

            }
        });
        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                onResume();
            }
        });
        // Only pull-down refresh is offered; every refresh reloads the whole list through
        // onResume.
        mSm.setEnableLoadMore(false);
    }
    @Override
    public void onResume() {
        super.onResume();
     // The list is cleared before request 17 because the response appends to it. Without this,
     // each resume would show every entry twice. The adapter is told at once, so no row of the
     // old list stays on screen to be tapped or scrolled to.
     list.clear();
        exchangeAdapter.notifyDataSetChanged();
        mPresenter.getData(17);

    }
    /**
     * Replaced on each popup open. onResponse case 31 reads it to close the popup; request 31 is
     * only sent from that popup's button, so it is set by then.
     */
    private PopupWindow popupWindow;

    /**
     * Builds the redeem popup for one item: its name, its price, and the user's stored HeadPic
     * (the default avatar if loading fails). It then dims the activity and wires the close and
     * confirm actions.
     */
    private void shouMyshangji(KuangjiJuanZhouBean.DataBean.ShopListBean bean) {
        View easyPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_duihuan, null);
        LinearLayout lin_close  = easyPopupView.findViewById(R.id.lin_close);
        TextView tv_ok = easyPopupView.findViewById(R.id.tv_ok);
        RoundOrCircleImage image_sjtx  = easyPopupView.findViewById(R.id.image_sjtx);
        TextView tv_name  = easyPopupView.findViewById(R.id.tv_name);
        TextView tv_phone  = easyPopupView.findViewById(R.id.tv_phone);
        EditText et_kymm  = easyPopupView.findViewById(R.id.et_kymm);
        LinearLayout close  = easyPopupView.findViewById(R.id.lin_close);

        tv_name.setText(bean.getName());
        tv_phone.setText("价格" + bean.getPrice());

        String headPic = SharedPrefrenceUtils.getString(getActivity(), "HeadPic");
        Glide.with(getActivity()).load(headPic).error(R.mipmap.morentouxiang).into(image_sjtx);

        popupWindow = new PopupWindow(easyPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(easyPopupView, Gravity.CENTER, 0, 0);
        // The window drops to 40% opacity while the popup shows. Only the dismiss listener
        // restores it to 1, so any way of closing the popup must go through dismiss().
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().setAttributes(lp1);
        });
        lin_close.setOnClickListener(v -> popupWindow.dismiss());
        close.setOnClickListener(v -> popupWindow.dismiss());
        tv_ok.setOnClickListener(v -> {
            // An empty or all-blank password sends nothing and only shows a toast.
            if (!TextUtils.isEmpty(et_kymm.getText().toString().trim())) {
                MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                JSONObject object = new JSONObject();
                try {
                    // Body sent as JSON, e.g. {"id":…,"tradePassword":"123456"}, with the trimmed
                    // text. If put fails, the exception is printed and the partial object is still
                    // sent.
                    object.put("id", bean.getId());
                    object.put("tradePassword",et_kymm.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(mediaType, object.toString());
                mPresenter.getData(31, body);
            }else {
                ToastUtils.showShort("请输入交易密码");

            }
        });
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int requestId, Throwable e) {
        // Only stops the refresh indicators; the list keeps whatever it held, which after a reload
        // is empty.
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onResponse(int requestId, Object[] results) {
        mDialog.dismiss();
        mSm.finishRefresh();
        // requestId tells the two calls apart: 17 loads the list, 31 is the exchange result.
        switch (requestId) {
            case 17:
                KuangjiJuanZhouBean bean = (KuangjiJuanZhouBean) results[0];
                if (bean.getCode().equals("1")) {
                    // A null shop list adds nothing, but the adapter is still notified so the rows
                    // cleared in onResume disappear.
                    if (bean.getData().getShopList() != null) {
                        list.addAll(bean.getData().getShopList());
                    }
                    exchangeAdapter.notifyDataSetChanged();
                    mSm.finishRefresh();
                    mSm.finishLoadMore();
                } else {
                    // Any code other than "1" is passed to MyUtils.setStatus, and the list stays
                    // empty.
                    MyUtils.setStatus(getActivity(), bean.getCode());
                }
                break;
            case 31:
                ApiConfigBean apiConfigBean = (ApiConfigBean) results[0];
                if (apiConfigBean.getCode().equals("1")) {
                    ToastUtils.showShort("兑换成功");
                    // After a successful exchange, the list is reloaded so it reflects the change.
                    list.clear();onResume();
                } else if (apiConfigBean.getCode().equals("0")) {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                } else {
                    MyUtils.setStatus(getActivity(),apiConfigBean.getCode());
                }
                // The popup closes whatever the outcome, so retrying after a wrong password needs
                // a new tap on the row.
                popupWindow.dismiss();
                break;
        }
    }

}
