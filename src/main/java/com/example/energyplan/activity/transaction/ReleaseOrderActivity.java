/*
 * Lets the user publish a buy request with a quantity, a price and the trading password. initView
 * reads the allowed price range, a rate and a number from the intent and shows them. It also wires
 * the submit button and two watchers that keep a live estimate of price × rate × quantity.
 * Submitting checks that all three fields are filled and that the price is in range, then posts a
 * JSON body with code 38. onResponse opens OrderOkActivity on code "1", shows the message on "0",
 * and passes any other code to MyUtils.setStatus.
 */
package com.example.energyplan.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseOrderActivity extends BaseMvpActivity<HomeModel> {

    @BindView(R.id.tv_qgjg)
    TextView tvQgjg;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_jypassword)
    EditText mEtJyPassword;
    @BindView(R.id.bt_ok)
    TextView mBtOK;

    /**
     * Rate string from the intent; it is parsed on every estimate, so it must be numeric.
     */
    private  String ratio;
    private  String nenum;
    /**
     * Price bounds from the intent, checked on submit.
     */
    private Double zuigao;
    private Double zuidi;
    @Override
    public void initView() {
         // The intent must carry zuigao and zuidi as numeric strings; Double.valueOf throws when
         // either is missing or not a number.
         zuigao = Double.valueOf(getIntent().getStringExtra("zuigao"));
         zuidi = Double.valueOf(getIntent().getStringExtra("zuidi"));
         ratio = getIntent().getStringExtra("ratio");
      nenum = getIntent().getStringExtra("nenum");
      // Doubles print with a decimal part, so extras "1" and "2.5" show as 1.0-2.5$.
      tvQgjg.setText(zuidi+"-"+zuigao+"$");
      mTvNum.setText(nenum);

        mBtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks run in order and stop at the first failure, each with its own toast.
                if(TextUtils.isEmpty(mEtNum.getText().toString().trim())){
                    ToastUtils.showShort("请输入求购数量");
                    return;
                }
                if(TextUtils.isEmpty(mEtPrice.getText().toString().trim())){
                    ToastUtils.showShort("请输入求购价格");
                    return;
                }
                if(TextUtils.isEmpty(mEtJyPassword.getText().toString().trim())){
                    ToastUtils.showShort("请输入交易密码");
                    return;
                }

                // Both bounds are inclusive, so a price equal to zuidi or zuigao passes. A price of
                // only "." is no number and is refused the same way.
                try {
                    if(Double.valueOf(mEtPrice.getText().toString().trim())<zuidi|| Double.valueOf(mEtPrice.getText().toString().trim())>zuigao){
                        ToastUtils.showShort("请输入正确范围求购价格");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确范围求购价格");
                    return;
                }

                MediaType type = MediaType.parse("application/json;charset=UTF-8");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("password", mEtJyPassword.getText().toString().trim());
                    // Quantity is sent as an integer, and price as a double.
                    jsonObject.put("wantBuyNumber", Integer.parseInt(mEtNum.getText().toString().trim()));
                    jsonObject.put("wantBuyPrice", Double.valueOf(mEtPrice.getText().toString().trim()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(type, jsonObject.toString());
                // The result of code 38 comes back to onResponse.
                mPresenter.getData(38,body);
            }
        });

        mEtPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes only when both fields are non-empty, so clearing one leaves the last
                // estimate shown. For example, price 2, ratio "0.5" and quantity 10 show ≈10.0.
                if(!TextUtils.isEmpty(mEtPrice.getText().toString().trim())&&!TextUtils.isEmpty(mEtNum.getText().toString().trim())){
                    double price;
                    try {
                        price = Double.valueOf(mEtPrice.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A price of only "." is no number yet.
                        mTvMoney.setText("≈0");
                        return;
                    }
                    double rate = Double.valueOf(ratio);
                    double quantity = Double.valueOf(mEtNum.getText().toString().trim());
                    mTvMoney.setText("≈"+(price*rate*quantity));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(mEtPrice.getText().toString().trim())&&!TextUtils.isEmpty(mEtNum.getText().toString().trim())){
                    double price;
                    try {
                        price = Double.valueOf(mEtPrice.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        mTvMoney.setText("≈0");
                        return;
                    }
                    double rate = Double.valueOf(ratio);
                    double quantity = Double.valueOf(mEtNum.getText().toString().trim());
                    mTvMoney.setText("≈"+(price*rate*quantity));
                }else if(TextUtils.isEmpty(mEtPrice.getText().toString().trim())||TextUtils.isEmpty(mEtNum.getText().toString().trim())) {
                    mTvMoney.setText("≈0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields to the activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_order;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResponse(int stype, Object[] results) {
        // Every result is read as the submit result, whatever its request code.
        ApiConfigBean apiConfigBean = (ApiConfigBean) results[0];
        if (apiConfigBean.getCode().equals("1")){
            startActivity(new Intent(ReleaseOrderActivity.this,OrderOkActivity.class));
            finish();
        } else if(apiConfigBean.getCode().equals("0")){
            ToastUtils.showShort(apiConfigBean.getMessage());
        } else {
            MyUtils.setStatus(this, apiConfigBean.getCode());
        }
    }

    @Override
    public void onError(int stype, Throwable throwable) {

    }

}
