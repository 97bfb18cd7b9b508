/*
 * Shows a ranking: initData sends request 25, and onResponse fills three podium slots from the
 * first three entries and hands every entry from the fourth on to the RecyclerView. When fewer
 * than three entries arrive, the unused podium slots are hidden. Response code "30011" opens a
 * dialog that clears the saved token and restarts at the login screen in a fresh task.
 */
package com.example.energyplan.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.bean.RankingListBean;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.me.adapter.RankingListAdapter;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.RoundOrCircleImage;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import cos.mos.kdialog.UDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 排行榜
 */
public class RankingListActivity extends BaseMvpActivity<HomeModel> {


    @BindView(R.id.image1)
    RoundOrCircleImage image1;
    @BindView(R.id.image2)
    RoundOrCircleImage image2;
    @BindView(R.id.image3)
    RoundOrCircleImage image3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tvtext1)
    TextView tvtext1;
    @BindView(R.id.tvtext2)
    TextView tvtext2;
    @BindView(R.id.tvtext3)
    TextView tvtext3;
    @BindView(R.id.recycler_phb)
    RecyclerView recycler_phb;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    private LinearLayoutManager linearLayoutManager;
    private RankingListAdapter rankingListAdapter;
    /**
     * Backs rankingListAdapter and holds only the entries ranked fourth and below.
     */
    private List<RankingListBean.DataBean.RankListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public void initView() {

        list = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rankingListAdapter = new RankingListAdapter(this, list);
        recycler_phb.setLayoutManager(linearLayoutManager);
        recycler_phb.setAdapter(rankingListAdapter);

    }

    @Override
    public void initData() {
        mPresenter.getData(25);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(int what, Object[] result) {
        // result[0] is cast without checking what, because this screen sends only request 25.
        RankingListBean rankingListBean = (RankingListBean) result[0];
        if (rankingListBean.getCode().equals("1")) {


            List<RankingListBean.DataBean.RankListBean> rankList = rankingListBean.getData().getRankList();
            // With five entries, i = 3 and 4 are appended; with three or fewer, none are, and the
            // list stays empty.
            for (int i = 0; i < rankList.size(); i++) {

                RankingListBean.DataBean.RankListBean rankListBean = rankList.get(i);
                // the first three are shown in the podium views, the rest go to the list
                if (rankList.size() > 3) {
                    if (i > 2) {
                        list.add(rankListBean);
                    }

                }
            }
            rankingListAdapter.notifyDataSetChanged();


            // Three or more entries fill all slots; two hide slot 3; one hides slots 2 and 3; an
            // empty list matches no branch, so the podium keeps its layout defaults.
            if (rankList.size() >= 3) {

                Glide.with(this).load(rankList.get(0).getHeadPic()).into(image1);
                Glide.with(this).load(rankList.get(1).getHeadPic()).into(image2);
                Glide.with(this).load(rankList.get(2).getHeadPic()).into(image3);

                tv_name1.setText(rankList.get(0).getNickName());
                tv_num1.setText(rankList.get(0).getNumber());
                tvtext1.setText(rankList.get(0).getRankType());

                tv_name2.setText(rankList.get(1).getNickName());
                tv_num2.setText(rankList.get(1).getNumber());
                tvtext2.setText(rankList.get(1).getRankType());

                tv_name3.setText(rankList.get(2).getNickName());
                tv_num3.setText(rankList.get(2).getNumber());
                tvtext3.setText(rankList.get(2).getRankType());
            } else if (rankList.size() == 2) {
                Glide.with(this).load(rankList.get(0).getHeadPic()).into(image1);
                Glide.with(this).load(rankList.get(1).getHeadPic()).into(image2);

                tv_name1.setText(rankList.get(0).getNickName());
                tv_num1.setText(rankList.get(0).getNumber());
                tvtext1.setText(rankList.get(0).getRankType());

                tv_name2.setText(rankList.get(1).getNickName());
                tv_num2.setText(rankList.get(1).getNumber());
                tvtext2.setText(rankList.get(1).getRankType());
                // INVISIBLE keeps the hidden slot's space, so the remaining slots keep their
                // positions.
                lin3.setVisibility(View.INVISIBLE);
                rel3.setVisibility(View.INVISIBLE);


            } else if (rankList.size() == 1) {
                Glide.with(this).load(rankList.get(0).getHeadPic()).into(image1);
                tv_name1.setText(rankList.get(0).getNickName());
                tv_num1.setText(rankList.get(0).getNumber());
                tvtext1.setText(rankList.get(0).getRankType());
                lin3.setVisibility(View.INVISIBLE);
                rel3.setVisibility(View.INVISIBLE);
                lin2.setVisibility(View.INVISIBLE);
                rel2.setVisibility(View.INVISIBLE);

            }


        } else if (rankingListBean.getCode().equals("30011")) {

            // Code "30011" is handled separately from other failure codes, which are ignored here.
            UDialog.builder(this, rankingListBean.getMessage())
                    .title("账号异常").button("确认")
                    .confirmClick((check, dialog) -> {
                        // The token is saved as empty before the login screen opens; NEW_TASK with
                        // CLEAR_TASK removes the existing activities from the task, so Back cannot
                        // return to this screen.
                        SharedPrefrenceUtils.saveString(this, "token", "");
                        Intent lianjie = new Intent(this, LogingActivity.class);
                        lianjie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(lianjie);
                        dialog.dismiss();
                    }).build();


        }


    }

    /**
     * Failed requests leave the podium and list as they are.
     */
    @Override
    public void onError(int what, Throwable error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in this activity's window, so it must follow the
        // call that sets the content view.
        ButterKnife.bind(this);


    }
}
