/*
 * Shows the completed orders from the reply to request 42 in a RecyclerView, or the rela
 * placeholder when there are none. onResume clears the shared list and sends the request,
 * pull-to-refresh reruns onResume, and onResponse refills the same list the adapter was built on.
 * Both onResponse and onError stop the refresh indicators.
 */
package com.example.energyplan.fragment.transaction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.adapter.transaction.MyOrderywcAdapter;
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

public class MorderywcFragment extends BaseMvpFragment<HomeModel> {


    @BindView(R.id.rec)
    RecyclerView mRec;
    @BindView(R.id.sm)
    SmartRefreshLayout mSm;
    @BindView(R.id.rela)
    RelativeLayout rela;
    /**
     * Created once in initView and only changed in place afterwards, so the instance handed to the
     * adapter stays the one that onResume clears and onResponse fills.
     */
    private List<MyorderBean.DataBean.CompletedListBean> list ;
    private LinearLayoutManager linearLayoutManager;
    private MyOrderywcAdapter orderAdapter;
    @Override
    public void initView() {

        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        orderAdapter = new MyOrderywcAdapter(getActivity(), list);
        mRec.setLayoutManager(linearLayoutManager);
        mRec.setAdapter(orderAdapter);


        mSm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reuses onResume, which also calls super.onResume, clears the
                // rows and sends request 42 again; the indicator stops only when onResponse or
                // onError arrives.
                onResume();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morderywc;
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
        // The list is cleared first so the addAll in onResponse does not duplicate rows. The
        // adapter is told at once, before the list lays out again.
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
        // Every reply is read as a MyorderBean whatever its what value, since 42 is the only
        // request this fragment sends.
        MyorderBean bean = (MyorderBean) response[0];
        // The indicators stop on every reply.
        mSm.finishRefresh();
        mSm.finishLoadMore();
        if (bean.getCode().equals("1")){
            if (bean.getData()!=null){
                // For example, a reply with two completed orders adds both rows, shows mRec and
                // hides rela; a null or empty list hides mRec and shows rela instead.
                if (bean.getData().getCompletedList()!=null && !bean.getData().getCompletedList().isEmpty()){
                    list.addAll(bean.getData().getCompletedList());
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
    }
}
