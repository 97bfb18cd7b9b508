/*
 * Shows and submits the user's payment-receiving details: an account number, bank open name, bank
 * name and card number, with the name taken from the launching Intent's "name" extra. initData
 * sends request 27. A success code with a non-empty account number fills both layouts, locks the
 * inputs and shows lin1 instead of lin2. Tapping save posts the five fields as a JSON body under
 * request 28, and a success code then locks the inputs and hides the save button.
 */
package com.example.energyplan.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.ShoukuanfsBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.MyUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoukuanFangshiActivity extends BaseMvpActivity<HomeModel> {

    EditText tv_zhanghao, tv_kaihuhang, tv_khzh, tv_yhkh;
    TextView tv_save;
    EditText tv_name;
    CommonTitleWj title;
    LinearLayout lin1,lin2;
    TextView tvZhanghao1,tvKaihuhang1,tvKhzh1,tvName1;
    EditText tvYhkh1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoukuan_fangshi;
    }

    @Override
    public void initView() {
        tv_name.setEnabled(false);
        // The name arrives through the Intent and is never editable here. It is shown in both the
        // editable layout (tv_name) and the read-only layout (tvName1).
        tv_name.setText(getIntent().getStringExtra("name"));
        tvName1.setText(getIntent().getStringExtra("name"));
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four inputs must be non-empty after trimming. The name is not checked, so
                // the request can go out with an empty name.
                if (!TextUtils.isEmpty(tv_zhanghao.getText().toString().trim()) && !TextUtils.isEmpty(tv_kaihuhang.getText().toString().trim()) && !TextUtils.isEmpty(tv_khzh.getText().toString().trim()) && !TextUtils.isEmpty(tv_yhkh.getText().toString().trim())) {
                    MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
                    JSONObject jsonObject = new JSONObject();
                    // If a put fails, the exception is printed and the body is still sent with the
                    // fields added so far.
                    try {
                        jsonObject.put("alipayNumber", tv_zhanghao.getText().toString().trim());
                        jsonObject.put("bankOpenName", tv_kaihuhang.getText().toString().trim());
                        jsonObject.put("bankName", tv_khzh.getText().toString().trim());
                        jsonObject.put("bankCardNumber", tv_yhkh.getText().toString().trim());
                        jsonObject.put("name", tv_name.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSON text is sent as the raw request body, with content type
                    // application/json and charset UTF-8.
                    RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
                    mPresenter.getData(28, requestBody);
                } else {
                    ToastUtils.showShort("请将信息输入完整");
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getData(27);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void onError(int id, Throwable throwable) {

    }

    @Override
    public void onResponse(int id, Object[] results) {
        if (id == 27) {
            ShoukuanfsBean bean = (ShoukuanfsBean) results[0];
            if (bean.getCode().equals("1")) {
                // An empty account number on a success response counts as no saved details, and
                // the layout visibility is left as it was.
                if (!TextUtils.isEmpty(bean.getData().getAlipayNumber())) {
                    tv_zhanghao.setText(bean.getData().getAlipayNumber());
                    tv_kaihuhang.setText(bean.getData().getBankOpenName());
                    tv_khzh.setText(bean.getData().getBankName());
                    tv_yhkh.setText(bean.getData().getBankCardNumber());
                    tvZhanghao1.setText(bean.getData().getAlipayNumber());
                    tvKaihuhang1.setText(bean.getData().getBankOpenName());
                    tvKhzh1.setText(bean.getData().getBankName());
                    tvYhkh1.setText(bean.getData().getBankCardNumber());
                    tv_zhanghao.setEnabled(false);
                    tv_kaihuhang.setEnabled(false);
                    tv_khzh.setEnabled(false);
                    tv_yhkh.setEnabled(false);
                    // INVISIBLE rather than GONE keeps the save button's space in the layout.
                    tv_save.setVisibility(View.INVISIBLE);
                    lin2.setVisibility(View.GONE);
                    lin1.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-success code shows the editable layout lin2, so the user can enter their
                // details.
                MyUtils.setStatus(this, bean.getCode());
                lin2.setVisibility(View.VISIBLE);
                lin1.setVisibility(View.GONE);
            }
        } else if (id == 28) {
            ApiConfigBean bean = (ApiConfigBean) results[0];
            if (bean.getCode().equals("1")) {
                ToastUtils.showShort("提交成功");
                // A successful submit locks the inputs but does not switch to lin1 or fill the
                // read-only fields. Those update only from a request-27 response.
                tv_zhanghao.setEnabled(false);
                tv_kaihuhang.setEnabled(false);
                tv_khzh.setEnabled(false);
                tv_yhkh.setEnabled(false);
                tv_save.setVisibility(View.INVISIBLE);
            } else {
                MyUtils.setStatus(this, bean.getCode());
            }
        }
    }
}
