package com.example.energyplan.fragment.transaction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.adapter.transaction.MyOrdermdAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.InsuranceDialog;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Lists the buy orders from request 42 and lets the user remove one after confirming in a dialog.
 * The removal is sent as request 45, and on success the row is dropped locally without a reload.
 */
public class MordermdFragment extends BaseMvpFragment<HomeModel> {

    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    @BindView(R.id.rela)
    RelativeLayout rela;
    private List<MyorderBean.DataBean.BuyOrderListBean> list ;
    private LinearLayoutManager linearLayoutManager;
    MyOrdermdAdapter orderAdapter;
    private String orderNo;
    private int postion;
    @Override
    public void initView() {
        deletdChanpDialog = new InsuranceDialog(getActivity(), R.layout.dialog_qxorder,
                new int[]{R.id.tv_ok, R.id.tv_qx});
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        orderAdapter = new MyOrdermdAdapter(getActivity(), list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(orderAdapter);

        orderAdapter.setItemOnclikListener(new MyOrdermdAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int possion) {
                // The index and order number are kept in fields; the dialog callback sends the
                // order number and the later reply to request 45 removes its row by it. A second
                // tap before that reply overwrites both.
                postion = possion;
                orderNo = list.get(possion).getOrderNo();
                deletdChanpDialog.show();
            }
        });
        deletdChanpDialog.setOnCenterItemClickListener(new InsuranceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(InsuranceDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_ok:
                        // Only tv_ok sends request 45; either button closes the dialog.
                        mPresenter.getData(45,orderNo);
                        break;

                }
                dialog.dismiss();
            }
        });

        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes through onResume, so a refresh clears the list and reissues
                // request 42 just like returning to the screen.
                onResume();
            }
        });
    }

    private InsuranceDialog deletdChanpDialog;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mordermd;
    }

    @Override
    public void initData() {

    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared before the request so the addAll in onResponse rebuilds it instead
        // of appending duplicate rows. The adapter is told at once, before the list lays out again.
        list.clear();
        orderAdapter.notifyDataSetChanged();
        mPresenter.getData(42);
    }

    @Override
    public void onError(int what, Throwable error) {
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onResponse(int what, Object[] response) {
        switch (what) {
            case 42:
                MyorderBean bean = (MyorderBean) response[0];
                // Code "1" means success. Code "-1" shows the server message, and any other code
                // is passed to MyUtils.setStatus. The refresh indicators are finished on every reply.
                mSm.finishRefresh();
                mSm.finishLoadMore();
                if (bean.getCode().equals("1")){
                    if (bean.getData()!=null){
                        if (bean.getData().getBuyOrderList()!=null && !bean.getData().getBuyOrderList().isEmpty()){
                            list.addAll(bean.getData().getBuyOrderList());
                            orderAdapter.notifyDataSetChanged();
                            mRec.setVisibility(View.VISIBLE);
                            rela.setVisibility(View.GONE);
                        }else {
                            mRec.setVisibility(View.GONE);
                            rela.setVisibility(View.VISIBLE);
                        }
                        orderAdapter.notifyDataSetChanged();
                    }

                }else if (bean.getCode().equals("-1")){
                    ToastUtils.showShort(bean.getMessage());
                }else {
                    MyUtils.setStatus(getActivity(),bean.getCode());
                }
                break;
            case 45:
               ApiConfigBean bean1 = (ApiConfigBean) response[0];
                if (bean1.getCode().equals("1")){
                    // The row is removed by the confirmed order number, not by the index stored at
                    // tap time: a refresh before the reply may have cleared or rebuilt the list.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getOrderNo().equals(orderNo)) {
                            list.remove(i);
                            break;
                        }
                    }
                    orderAdapter.notifyDataSetChanged();
                    mSm.finishRefresh();
                    mSm.finishLoadMore();
                    ToastUtils.showShort(bean1.getMessage());
                }else if (bean1.getCode().equals("-1")){
                    ToastUtils.showShort(bean1.getMessage());
                }else {
                    MyUtils.setStatus(getActivity(),bean1.getCode());
                }
                break;

        }
    }
}
