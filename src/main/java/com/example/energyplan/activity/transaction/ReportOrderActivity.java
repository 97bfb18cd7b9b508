/*
 * Lets the user report an order. It takes the order number from the launching intent, plus a
 * report reason with a live character count and a WeChat ID, and posts them as a JSON body through
 * the presenter. onViewClicked is the submit handler and is wired by
 * ReportOrderActivity_ViewBinding. onResponse reads the server's reply and closes the screen only
 * on success.
 */
package com.example.energyplan.activity.transaction;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class ReportOrderActivity extends BaseMvpActivity<HomeModel> {

    EditText etJubao;
    TextView tvNum;
    EditText etWeixin;
    Button btOk;
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_order;
    }

    @Override
    public void initView() {
        // Read once at start and sent with the report.
        orderNo = getIntent().getStringExtra("orderNo");
        etJubao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed after every edit from the field's current length. For example, 15
            // characters show "15/200".
            tvNum.setText(etJubao.length() + "/200");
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
    public void initData() {

    }

    @Override
    public void onResponse(int requestCode, Object[] response) {
        ApiConfigBean bean = (ApiConfigBean) response[0];
        // Code "1" means success: show the message and close the screen. "-1" only shows the
        // message. Any other code shows the message and is also handed to MyUtils.setStatus.
        if (bean.getCode().equals("1")) {
            ToastUtils.showShort(bean.getMessage());
            finish();
        } else if (bean.getCode().equals("-1")) {
            ToastUtils.showShort(bean.getMessage());
        } else {
            ToastUtils.showShort(bean.getMessage());
            MyUtils.setStatus(this,bean.getCode());
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {

    }

    public void onViewClicked() {
        // Both the reason and the WeChat ID must be non-empty. They are not trimmed, so a field
        // holding only spaces passes. Otherwise a toast asks for complete input and nothing is
        // sent.
        if (!TextUtils.isEmpty(etJubao.getText().toString()) && !TextUtils.isEmpty(etWeixin.getText().toString())) {
            MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", orderNo);
                jsonObject.put("reportReason", etJubao.getText().toString());
                jsonObject.put("weChatNumber", etWeixin.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is the JSON text with orderNo, reportReason and weChatNumber, sent as UTF-8
            // JSON under request code 47.
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mPresenter.getData(47, body);
        } else {
            ToastUtils.showShort("请输入完整信息");
        }
    }
}
