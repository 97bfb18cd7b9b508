/*
 * Runs a quiz that shows one question at a time with four answer tiles. initView asks the
 * presenter for request 37, and onResponse stores the returned questions in list. setdata then
 * shows the question at index. Tapping a tile goes through onClick, which records the picked
 * option's name and calls submitDaan to advance index, lock the tiles and mark right and wrong
 * answers. Tapping tv_dengl resets the tiles and shows the question at the new index, or shows a
 * toast once index reaches the list size.
 */
package com.example.energyplan.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.energyplan.R;
import com.example.energyplan.bean.TrainingCampBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainingCampActivity extends BaseMvpActivity<HomeModel> {


    /**
     * Position of the question to show next; submitDaan raises it by one per answered question,
     * and onClick compares it with list.size() to detect the end.
     */
    private int index=0;
    /**
     * Options of the question on screen, in tile order; empty until the first reply arrives and
     * briefly between questions.
     */
    private List<TrainingCampBean.DataBean.ItemListBean> listBeans=new ArrayList<>();
  /**
   * All questions from the last successful reply; onResponse replaces it as a whole.
   */
  private List<TrainingCampBean.DataBean> list=new ArrayList<>();




    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.images1)
    ImageView images1;
    @BindView(R.id.images2)
    ImageView images2;
    @BindView(R.id.images3)
    ImageView images3;
    @BindView(R.id.images4)
    ImageView images4;
    @BindView(R.id.pb_main_download)
    ProgressBar pb_main_download;

    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.rela2)
    RelativeLayout rela2;
    @BindView(R.id.rela3)
    RelativeLayout rela3;
    @BindView(R.id.rela4)
    RelativeLayout rela4;


    @BindView(R.id.tv_daan1)
    TextView tv_daan1;
    @BindView(R.id.tv_daan2)
    TextView tv_daan2;
    @BindView(R.id.tv_daan3)
    TextView tv_daan3;
    @BindView(R.id.tv_daan4)
    TextView tv_daan4;
    @BindView(R.id.tv_dengl)
    TextView tv_dengl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_camp;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Request code 37 is matched in onResponse, which fills list and shows the question at
        // index, 0 on first load.
        mPresenter.getData(37);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @OnClick({
            R.id.rela1,
            R.id.rela2,
            R.id.rela3,
            R.id.rela4,
            R.id.tv_dengl,
    })
    public void onClick(View view) {

        // rela1 to rela4 map to option positions 0 to 3; this needs listBeans to hold four
        // options, which holds only after setdata has run, so until then option taps do nothing.
        if (listBeans.isEmpty() && view.getId() != R.id.tv_dengl) {
            return;
        }
        switch (view.getId()) {
            case R.id.rela1://0
                itemName=listBeans.get(0).getItemName();
                submitDaan(0);

                break;
            case R.id.rela2://1
                itemName=listBeans.get(1).getItemName();
                submitDaan(1);

                break;
            case R.id.rela3://2
                itemName=listBeans.get(2).getItemName();
                submitDaan(2);

                break;
            case R.id.rela4://3
                itemName=listBeans.get(3).getItemName();
                submitDaan(3);

                break;
            // Example: with three questions, index is 3 after the third answer, so this shows the
            // toast; tapping before answering leaves index unchanged, and setdata reloads the same
            // question.
            case R.id.tv_dengl:
                if (index==list.size()){
                    ToastUtils.showShort("题目已答完");
                }else {
                    // Restores the alternating default backgrounds, hides the marks and re-enables
                    // all tiles before the next question is loaded.
                    listBeans.clear();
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
                }


                break;



            default:
                break;

        }

    }
    /**
     * Name of the tile just picked, set by onClick right before submitDaan; the wrong-answer
     * branch of submitDaan reads it, so that order must hold.
     */
    private String itemName;
    private boolean lastFlag;
    /**
     * Handles one pick at option position i; all four backgrounds are reset first, so only the
     * marks set below remain.
     */
    private void submitDaan(int i){
        TrainingCampBean.DataBean.ItemListBean itemListBean=listBeans.get(i);
        rela1.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
        rela2.setBackground(getResources().getDrawable(R.mipmap.dtbgl));
        rela3.setBackground(getResources().getDrawable(R.mipmap.dtbgr));
        rela4.setBackground(getResources().getDrawable(R.mipmap.dtbgl));

        // Raised at the pick, not when the next question is loaded, so the following setdata reads
        // the next question and the end check in onClick sees how many questions were answered.
        index=index+1;


        // One pick per question (index has advanced), so the tiles are locked whatever the pick.
        rela1.setEnabled(false);
        rela2.setEnabled(false);
        rela3.setEnabled(false);
        rela4.setEnabled(false);
        // Correct choice: only the chosen one is marked. Matching is by item name "A" to "D", not
        // by position, so any other name marks nothing.
        if (listBeans.get(i).isAnswerFlag()){//判断正确答案
            if (itemListBean.getItemName().equals("A")){
                rela1.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images1.setVisibility(View.VISIBLE);
                images1.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (itemListBean.getItemName().equals("B")){
                rela2.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images2.setVisibility(View.VISIBLE);
                images2.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (itemListBean.getItemName().equals("C")){
                rela3.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images3.setVisibility(View.VISIBLE);
                images3.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }else if (itemListBean.getItemName().equals("D")){
                rela4.setBackground(getResources().getDrawable(R.mipmap.datidl));
                images4.setVisibility(View.VISIBLE);
                images4.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
            }
        }else {
            // Wrong choice: the chosen tile is marked, then every option flagged as correct is
            // marked.
            if (itemName.equals("A")){
                rela1.setBackground(getResources().getDrawable(R.mipmap.datich));
                images1.setVisibility(View.VISIBLE);
                images1.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (itemName.equals("B")){
                rela2.setBackground(getResources().getDrawable(R.mipmap.datich));
                images2.setVisibility(View.VISIBLE);
                images2.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (itemName.equals("C")){
                rela3.setBackground(getResources().getDrawable(R.mipmap.datich));
                images3.setVisibility(View.VISIBLE);
                images3.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }else if (itemName.equals("D")){
                rela4.setBackground(getResources().getDrawable(R.mipmap.datich));
                images4.setVisibility(View.VISIBLE);
                images4.setImageDrawable(getResources().getDrawable(R.mipmap.datic));
            }

            // Example: picking B when only C is flagged correct gives B the wrong-pick look above
            // and C the correct look here; if several options are flagged, each one is marked.
            for (int j = 0; j <listBeans.size(); j++) {
                if (listBeans.get(j).isAnswerFlag()){
                    if (listBeans.get(j).getItemName().equals("A")){
                        rela1.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images1.setVisibility(View.VISIBLE);
                        images1.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (listBeans.get(j).getItemName().equals("B")){
                        rela2.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images2.setVisibility(View.VISIBLE);
                        images2.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (listBeans.get(j).getItemName().equals("C")){
                        rela3.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images3.setVisibility(View.VISIBLE);
                        images3.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }else if (listBeans.get(j).getItemName().equals("D")){
                        rela4.setBackground(getResources().getDrawable(R.mipmap.datidl));
                        images4.setVisibility(View.VISIBLE);
                        images4.setImageDrawable(getResources().getDrawable(R.mipmap.datid));
                    }
                }
            }
        }

    }
    @Override
    public void onResponse(int whichApi, Object[] args) {
        switch (whichApi){
            case 37:
                // args[0] is cast to TrainingCampBean for request 37.
                TrainingCampBean trainingCampBean= (TrainingCampBean) args[0];
                // Code "1" loads a question, "30001" shows the server's message and closes the
                // screen, and any other code goes to MyUtils.setStatus.
                if(trainingCampBean.getCode().equals("1")){
                    // Replacing list does not reset index, so a later reply is shown from the
                    // current position.
                    list = trainingCampBean.getData();
                    setdata();
                }else if(trainingCampBean.getCode().equals("30001")){
                    ToastUtils.showShort(trainingCampBean.getMessage());
                    finish();


                }else {
                    MyUtils.setStatus(this, trainingCampBean.getCode());
                }

                break;
            default:
                break;
        }

    }

    /**
     * Requires list to hold an entry at index, and that entry to have at least four options,
     * because the four answer texts are read from positions 0 to 3.
     */
    private void setdata(){
        // Cleared first, so no option from the previous question stays in the list.
        listBeans.clear();
        listBeans.addAll(list.get(index).getItemList());

        tv_name.setText(list.get(index).getQuestion());
        tv_daan1.setText(listBeans.get(0).getItemValue());
        tv_daan2.setText(listBeans.get(1).getItemValue());
        tv_daan3.setText(listBeans.get(2).getItemValue());
        tv_daan4.setText(listBeans.get(3).getItemValue());
    }
    @Override
    public void onError(int whichApi, Throwable throwable) {

    }


}
