/*
 * Runs a five-question multiple-choice quiz fetched from the server, then posts completion once
 * all five are answered correctly. initData issues request 34, and its response stores the
 * questions; setdata then shows list.get(index) with four options. Each option tap goes through
 * submitDaan, which marks it right or wrong; a right pick also advances index, the five progress
 * images and the bar. The next button then loads the following question, or at index 5 issues
 * request 35, whose success message appears in a popup that finishes the activity. index, isDui,
 * list and listBeans are the state shared by these steps.
 */
package com.example.energyplan.activity.home;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.ApiConfigBean;
import com.example.energyplan.bean.GetDatiBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.InsuranceDialog;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class DatiActivity extends BaseMvpActivity<HomeModel> {

    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ProgressBar pb_main_download;
    TextView tv_name;
    RelativeLayout rela1;
    RelativeLayout rela2;
    RelativeLayout rela3;
    RelativeLayout rela4;
    TextView tv_daan1;
    TextView tv_daan2;
    TextView tv_daan3;
    TextView tv_daan4;
    ImageView images1;
    ImageView images2;
    ImageView images3;
    ImageView images4;
    TextView tv_dengl;
    /**
     * Number of correct answers so far, which is also the position in list of the next question to
     * show. It runs from 0 to 5.
     */
    private int index = 0;
    /**
     * True once the current question is answered correctly. tv_dengl refuses to advance until then
     * and clears it when it does.
     */
    private boolean isDui = false;
    private PopupWindow popupWindow1;
    /**
     * Options of the question on screen, copied from list by setdata. onClick treats an empty list
     * as not yet loaded.
     */
    private List<GetDatiBean.DataBean.ItemListBean> listBeans = new ArrayList<>();
    /**
     * Questions from request 34, replaced as a whole by the response's list.
     */
    private List<GetDatiBean.DataBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void initView() {
        // finish() does not close the dialog, so the dismiss after it is still needed to take the
        // dialog's window down.
        deletdChanpDialog = new InsuranceDialog(this, R.layout.dialog_delete, new int[]{R.id.tv_ok});
        deletdChanpDialog.setOnCenterItemClickListener(new InsuranceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(InsuranceDialog dialog, View view) {
                finish();
                deletdChanpDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Nothing is displayed until onResponse handles request 34.
        mPresenter.getData(34);
    }

    /**
     * The option cases need listBeans to hold at least four entries, or get throws; before the
     * questions arrive (or when their load failed) option taps do nothing.
     */
    public void onClick(View v) {
        if (listBeans.isEmpty() && v.getId() != R.id.tv_dengl) {
            return;
        }
        switch (v.getId()) {
            case R.id.rela1:
                itemName = listBeans.get(0).getItemName();
                submitDaan(0);
                break;
            case R.id.rela2:
                itemName = listBeans.get(1).getItemName();
                submitDaan(1);
                break;
            case R.id.rela3:
                itemName = listBeans.get(2).getItemName();
                submitDaan(2);
                break;
            case R.id.rela4:
                itemName = listBeans.get(3).getItemName();
                submitDaan(3);
                break;
            case R.id.tv_dengl:
                // index reaches 5 only after the fifth correct pick. This branch sends request 35
                // instead of calling setdata, which would read list.get(5).
                if (index==5){
                    mPresenter.getData(35);
                }else{
                    // Moving on needs a correct pick. It resets backgrounds, hides the marks,
                    // re-enables the options and loads list.get(index).
                    if (isDui) {
                        isDui=false;
                        rela1.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
                        rela2.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
                        rela3.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
                        rela4.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
                        images1.setVisibility(View.INVISIBLE);
                        images2.setVisibility(View.INVISIBLE);
                        images3.setVisibility(View.INVISIBLE);
                        images4.setVisibility(View.INVISIBLE);
                        rela1.setEnabled(true);
                        rela2.setEnabled(true);
                        rela3.setEnabled(true);
                        rela4.setEnabled(true);
                        setdata();
                    }else{
                        ToastUtils.showShort("请选择正确答案后在进行下一题");
                    }
                }
                break;
        }
    }

    /**
     * Grades option position 0 to 3. It first resets all four row backgrounds. A correct pick
     * locks the rows and shows the tick and progress. A wrong pick shows a cross on the chosen row
     * and a tick on each option flagged correct. For example, picking row 2 when only row 0 is
     * flagged leaves isDui false, marks row 2 wrong and row 0 right, and keeps the rows enabled
     * for another try.
     */
    private void submitDaan(int position) {
        rela1.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
        rela2.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
        rela3.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
        rela4.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
        // A wrong pick sets isDui false, so tv_dengl keeps blocking until a right pick.
        isDui = listBeans.get(position).isAnswerFlag();
        if (listBeans.get(position).isAnswerFlag()) {
            // The rows are disabled right after this, so each question adds at most 1 to index.
            index++;
            rela1.setEnabled(false);
            rela2.setEnabled(false);
            rela3.setEnabled(false);
            rela4.setEnabled(false);
            if (position == 0) {
                rela1.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images1.setVisibility(View.VISIBLE);
                images1.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (position ==1){
                rela2.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images2.setVisibility(View.VISIBLE);
                images2.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (position ==2){
                rela3.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images3.setVisibility(View.VISIBLE);
                images3.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (position ==3){
                rela4.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images4.setVisibility(View.VISIBLE);
                images4.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }
            // Progress is 20 per correct answer. For example, index 3 gives 60 and fills image1 to
            // image3, while index 5 gives 100, fills all five and relabels tv_dengl for
            // submission.
            if (index == 1) {
                image1.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                pb_main_download.setProgress(20);
            } else if (index == 2) {
                pb_main_download.setProgress(40);
                image1.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image2.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
            } else if (index == 3) {
                pb_main_download.setProgress(60);
                image1.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image2.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image3.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
            } else if (index == 4) {
                pb_main_download.setProgress(80);
                image1.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image2.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image3.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image4.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
            }  else if (index == 5) {
                pb_main_download.setProgress(100);
                image1.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image2.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image3.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image4.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                image5.setImageDrawable(getResources().getDrawable(R.mipmap.dtbg1));
                tv_dengl.setText("提交");
            }
        }else{
            if (position == 0) {
                rela1.setBackground(getResources().getDrawable(R.mipmap.datich));
                images1.setVisibility(View.VISIBLE);
                images1.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (position ==1){
                rela2.setBackground(getResources().getDrawable(R.mipmap.datich));
                images2.setVisibility(View.VISIBLE);
                images2.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (position ==2){
                rela3.setBackground(getResources().getDrawable(R.mipmap.datich));
                images3.setVisibility(View.VISIBLE);
                images3.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (position ==3){
                rela4.setBackground(getResources().getDrawable(R.mipmap.datich));
                images4.setVisibility(View.VISIBLE);
                images4.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }
            // Every option flagged correct gets the tick, so several rows can show it if the
            // server flags more than one.
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isAnswerFlag()){
                    if (i == 0) {
                        rela1.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images1.setVisibility(View.VISIBLE);
                        images1.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (i ==1){
                        rela2.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images2.setVisibility(View.VISIBLE);
                        images2.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (i ==2){
                        rela3.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images3.setVisibility(View.VISIBLE);
                        images3.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (i ==3){
                        rela4.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images4.setVisibility(View.VISIBLE);
                        images4.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }
                }
                listBeans.get(position).isAnswerFlag();
            }
        }
    }

    /**
     * Dispatches on request id: 34 delivers the questions and 35 the submission result.
     */
    @Override
    public void onResponse(int requestId, Object[] returnData) {
        switch (requestId) {
            case 34: {
                GetDatiBean getDatiBean = (GetDatiBean) returnData[0];
                if (getDatiBean.getCode().equals("1")) {
                    // On code "1" the response list replaces list and setdata shows
                    // list.get(index). That needs a question at index with at least four options,
                    // or it throws.
                    list = getDatiBean.getData();
                    setdata();
                } else if (getDatiBean.getCode().equals("30001")) {
                    ToastUtils.showShort(getDatiBean.getMessage());
                } else {
                    // Other codes go to MyUtils.setStatus. On both failure paths listBeans stays
                    // empty, so onClick ignores option taps.
                    MyUtils.setStatus(DatiActivity.this,getDatiBean.getCode());
                }
            }
            break;
            case 35: {
                // Row backgrounds are reset before the result is read, whether or not the
                // submission succeeded.
                rela1.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
                rela2.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
                rela3.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
                rela4.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
                ApiConfigBean apiConfigBean = (ApiConfigBean) returnData[0];
                if (apiConfigBean.getCode().equals("1")) {
                    // Success shows the server message in the shoukefu popup, whose OK button
                    // finishes the activity. Failure toasts, passes the code to MyUtils.setStatus
                    // and leaves the quiz on screen.
                    shoukefu(apiConfigBean.getMessage());

                } else {
                    ToastUtils.showShort(apiConfigBean.getMessage());
                    MyUtils.setStatus(DatiActivity.this,apiConfigBean.getCode());
                }
            }
            break;
        }
    }

    /**
     * Copies the options of list.get(index) into listBeans and fills the question and the four
     * answer texts. It needs index below list.size() and at least four options; a fifth option is
     * kept in listBeans but never shown.
     */
    private void setdata() {
        listBeans.clear();
        listBeans.addAll(list.get(index).getItemList());
        tv_name.setText(list.get(index).getQuestion());
        tv_daan1.setText(listBeans.get(0).getItemValue());
        tv_daan2.setText(listBeans.get(1).getItemValue());
        tv_daan3.setText(listBeans.get(2).getItemValue());
        tv_daan4.setText(listBeans.get(3).getItemValue());
    }

    @Override
    public void onError(int requestId, Throwable error) {

    }

    private InsuranceDialog deletdChanpDialog;

    private int id;
    /**
     * getItemName of the last tapped option, set in onClick just before submitDaan runs.
     */
    private String itemName;

    /**
     * Shows explain in a full-screen popup built from dialog_delete, over the activity window
     * dimmed to alpha 0.4. The dismiss listener restores alpha 1. The tv_name here is a local view
     * inside the popup and shadows the question field.
     */
    private void shoukefu(String explain) {
        View view = LayoutInflater.from(DatiActivity.this).inflate(R.layout.dialog_delete, null);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_name = view.findViewById(R.id.tv_name);
        popupWindow1 = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setBackgroundDrawable(new ColorDrawable());
        popupWindow1.setAnimationStyle(R.style.PopupAnimation);
        popupWindow1.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dim is applied to the activity's window, not the popup, and only the dismiss
        // listener undoes it.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow1.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });

        tv_name.setText(explain);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the listener, which restores full alpha before the
                // activity closes.
                popupWindow1.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Back closes the screen while the result popup is open; the popup goes with it.
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            popupWindow1.dismiss();
        }
        super.onDestroy();
    }

}
