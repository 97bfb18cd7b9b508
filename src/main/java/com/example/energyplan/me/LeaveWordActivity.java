/*
 * Lets the user send a message with a topic, a type and a description to the server. The type
 * choices are six fixed labels added in initData, then labels from the server (request 11)
 * appended after them. A grid item or tv_name sets the chosen type, and each resets the other's
 * highlight. Submitting needs all three values; it sends request 12, and a response code of "1"
 * shows the server message and closes the screen. Other codes from either request go to
 * MyUtils.setStatus.
 */
package com.example.energyplan.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.adapter.mine.WentiAdapter;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.LiuyWentBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 留言
 */
public class LeaveWordActivity extends BaseMvpActivity<HomeModel> {


    @BindView(R.id.tv_lyzt)
    EditText tv_lyzt;
    @BindView(R.id.rec_went)
    RecyclerView rec_went;
    @BindView(R.id.tv_wyms)
    EditText tv_wyms;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.findpass_ok_btn)
    TextView findpass_ok_btn;
    @BindView(R.id.tv_name)
    TextView tv_name;


    private GridLayoutManager gridLayoutManager;
    private List<String> list;
    private WentiAdapter wentiAdapter;
    /**
     * Text of the chosen type; it stays null until a grid item or tv_name is tapped, so submission
     * is refused until then.
     */
    private String liuyanleix;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_word;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // Three columns, so the six fixed labels fill two rows before any server labels.
        gridLayoutManager = new GridLayoutManager(this, 3);
        wentiAdapter = new WentiAdapter(this, list);
        rec_went.setLayoutManager(gridLayoutManager);
        rec_went.setAdapter(wentiAdapter);
        wentiAdapter.setItemOnclikListener(new WentiAdapter.ItemOnclikListener() {
            @Override
            public void setonclik(int position) {
                // position indexes the same list the adapter shows, so the stored type is the
                // tapped label; setdate marks that item, and tv_name is switched to its unselected
                // style so only one choice looks active.
                liuyanleix = list.get(position);
                wentiAdapter.setdate(position);
                wentiAdapter.notifyDataSetChanged();
                tv_name.setTextColor(getResources().getColor(R.color.color333));
                tv_name.setBackground(getResources().getDrawable(R.drawable.shape_wentno_dt));
            }
        });

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_name is a separate type option: its own text becomes the type, and
                // setdate(-1) clears the grid highlight because no grid item has that index.
                liuyanleix = tv_name.getText().toString();
                tv_name.setTextColor(getResources().getColor(R.color.white));
                tv_name.setBackground(getResources().getDrawable(R.drawable.shape_went_dt));
                wentiAdapter.setdate(-1);
                wentiAdapter.notifyDataSetChanged();
            }
        });


        tv_wyms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is recomputed from the full text length on each change, e.g. 37
                // characters shows "37/200".
                tv_num.setText(tv_wyms.length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        findpass_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three values must be non-empty; if any is missing, only a toast is shown and
                // no request is sent.
                if (TextUtils.isEmpty(tv_wyms.getText().toString())||TextUtils.isEmpty(liuyanleix)||TextUtils.isEmpty(tv_lyzt.getText().toString())) {


                    ToastUtils.showShort("请输入完整信息");


                } else {

                    MediaType type = MediaType.parse("application/json;charset=UTF-8");
                    // The JSON maps tv_wyms to "topic", the chosen label to "type" and tv_lyzt to
                    // "desc".
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("topic", tv_wyms.getText().toString());
                        jsonObject.put("type", liuyanleix);
                        jsonObject.put("desc", tv_lyzt.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(type, jsonObject.toString());
                    // Request 12 carries the JSON body; its answer arrives in onResponse under
                    // case 12.
                    mPresenter.getData(12, body);
                }


            }
        });

    }

    @Override
    public void initData() {

        // The fixed labels go in first, so they always precede the labels that case 11 appends.
        List<String> list1 = new ArrayList<>();
        list1.add("交易");
        list1.add("团队");
        list1.add("实名");
        list1.add("新手上路");
        list1.add("BUG反馈");
        list1.add("其他");

        list.addAll(list1);
        wentiAdapter.notifyDataSetChanged();
        mPresenter.getData(11);

    }

    /**
     * what is the request code passed to getData, and result[0] is cast to the bean for that
     * request: LiuyWentBean for 11, ApiConfigBean for 12.
     */
    @Override
    public void onResponse(int what, Object[] result) {
        switch (what) {

            case 11:
                LiuyWentBean liuyWentBean = (LiuyWentBean) result[0];
                if (liuyWentBean.getCode().equals("1")) {

                    list.addAll(liuyWentBean.getData());
                    wentiAdapter.notifyDataSetChanged();
                } else {
                    MyUtils.setStatus(LeaveWordActivity.this, liuyWentBean.getCode());
                }
                break;
            case 12:
                ApiConfigBean apiConfigBean = (ApiConfigBean) result[0];
                if (apiConfigBean.getCode().equals("1")) {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    // The screen closes only after a successful submit; on failure it stays open
                    // with the entered text.
                    finish();
                } else {
                    MyUtils.setStatus(LeaveWordActivity.this, apiConfigBean.getCode());
                }
                break;

        }
    }

    /**
     * Failed requests leave the screen unchanged, with no message to the user.
     */
    @Override
    public void onError(int what, Throwable error) {

    }
}
