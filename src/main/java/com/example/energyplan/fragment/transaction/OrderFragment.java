/*
 * Lists the in-trade orders from the reply to request 42, with the rela placeholder when there are
 * none, and opens a detail screen when a row is tapped. onResume shows the loading dialog, clears
 * the shared list and sends the request. Pull-to-refresh calls onResume again. onResponse and
 * onError close the dialog, and onResponse refills the list that the adapter and the tap handler
 * both read. The tapped row's buyer flag chooses which of two detail activities opens.
 */
package com.example.energyplan.fragment.transaction;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.activity.transaction.OrdermaiDetialsActivity;
import com.example.energyplan.activity.transaction.OrderpayDetialsActivity;
import com.example.energyplan.adapter.transaction.MyOrderAdapter;
import com.example.energyplan.bean.MyorderBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OrderFragment extends BaseMvpFragment<HomeModel> {


    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    /**
     * Created once in initView and only changed in place afterwards, so the adapter and the tap
     * handler keep indexing the same rows that onResume clears and onResponse fills.
     */
    private List<MyorderBean.DataBean.InTradeListBean> list ;
    private LinearLayoutManager linearLayoutManager;
    MyOrderAdapter orderAdapter;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @Override
    public void initView() {
        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        orderAdapter = new MyOrderAdapter(getActivity(), list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(orderAdapter);

        orderAdapter.setItemOnclikListener(new MyOrderAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int postion) {
                Log.e("postion--------   ",postion+"");

                // A row whose buyer flag is true opens OrdermaiDetialsActivity, and any other row
                // opens OrderpayDetialsActivity; both get the row's order number under the key
                // "id".
                if (list.get(postion).isBuyerFlag()){
                    Intent intent = new Intent(getActivity(),OrdermaiDetialsActivity.class);
                    intent.putExtra("id",list.get(postion).getOrderNo());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(),OrderpayDetialsActivity.class);
                    intent.putExtra("id",list.get(postion).getOrderNo());

                    startActivity(intent);

                }


            }
        });

        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onResume();
                // The indicator is closed right after the request is sent, without waiting for the
                // reply, so it stops even when onResponse takes a branch that does not finish it.
                mSm.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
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

        // The loading dialog opens on every resume, including pull-to-refresh. onResponse and
        // onError dismiss it.
        mDialog.show();
        // The list is cleared before the request so the reply's addAll does not append duplicates.
        // The adapter is told at once, before the list lays out again.
        list.clear();
        orderAdapter.notifyDataSetChanged();
        mPresenter.getData(42);
    }

    @Override
    public void onError(int what, Throwable error) {
        Log.e("OrderFragment","OrderFragment==============="+error.toString());
        mDialog.dismiss();
        mSm.finishRefresh();
        mSm.finishLoadMore();
    }

    @Override
    public void onResponse(int what, Object[] response) {
        // The dialog is closed before the code is checked, so every reply closes it, whether it
        // succeeded or failed.
        mDialog.dismiss();
        MyorderBean bean= (MyorderBean) response[0];
        if (bean.getCode().equals("1")){
            if (bean.getData()!=null){

                // For example, a reply with three in-trade orders adds all three rows, shows mRec
                // and hides rela; a null or empty list hides mRec and shows rela.
                if (bean.getData().getInTradeList()!=null && !bean.getData().getInTradeList().isEmpty()){
                    list.addAll(bean.getData().getInTradeList());
                    orderAdapter.notifyDataSetChanged();
                    mRec.setVisibility(View.VISIBLE);
                    rela.setVisibility(View.GONE);
                }else {
                    mRec.setVisibility(View.GONE);
                    rela.setVisibility(View.VISIBLE);
                }
                orderAdapter.notifyDataSetChanged();
                // The indicators are finished here only for code 1 with non-null data; the other
                // branches rely on the refresh listener having closed them already.
                mSm.finishRefresh();
                mSm.finishLoadMore();
            }

        }else if (bean.getCode().equals("-1")){
            ToastUtils.showShort(bean.getMessage());
        }else {
            MyUtils.setStatus(getActivity(),bean.getCode());
        }
    }
}
