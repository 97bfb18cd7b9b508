/*
 * Fills a two-card preview for one page of news entries. The constructor takes a page index and a
 * HomeZixunBean. initView copies the bean's entries and picks the two entries for that page. It
 * fills one card per entry with a Glide-loaded picture and the entry title. Page n shows entries
 * 2n and 2n+1, so up to ten entries split across up to five pages; a last page with one entry
 * hides the second card. The chosen entry ids are kept in fields and read by the card click
 * listeners, which open ZixunDetailsActivity for the tapped card.
 */
package com.example.energyplan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.activity.home.ZixunDetailsActivity;
import com.example.energyplan.bean.HomeZixunBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HomeBomFragment extends BaseMvpFragment {

    @BindView(R.id.imaage_jy1)
    ImageView imaage_jy1;
    @BindView(R.id.imaage_jy2)
    ImageView imaage_jy2;
    @BindView(R.id.tv_jyname1)
    TextView tv_jyname1;
    @BindView(R.id.tv_jyname2)
    TextView tv_jyname2;
    @BindView(R.id.tv_jumessage1)
    TextView tv_jumessage1;
    @BindView(R.id.tv_jumessage2)
    TextView tv_jumessage2;
    @BindView(R.id.rela2)
    RelativeLayout rela2;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    /**
     * Zero-based page index; page id uses list entries 2*id and 2*id+1. Only values 0 to 4 are
     * handled, and only where those indices exist for the list size; any other value leaves both
     * cards unfilled.
     */
    private int id;
    /**
     * Source of the entries; when null, initView fills nothing and only wires the click listeners.
     */
    private HomeZixunBean homeZixunBean;
    /**
     * Id of the entry in the first card, sent as the "id" extra when rela1 is tapped; keeps its
     * previous value (0 at first) when no branch fills card 1.
     */
    private int ids1;
    /**
     * Id of the entry in the second card, sent when rela2 is tapped; keeps its previous value (0
     * at first) when card 2 is hidden or unfilled.
     */
    private int ids2;

    /**
     * Only stores the page index and data; nothing is rendered until initView runs.
     */
    public HomeBomFragment(int id, HomeZixunBean homeZixunBean) {
        this.id=id;
        this.homeZixunBean = homeZixunBean;
    }
    /**
     * Leaves id at 0 and the bean null, so initView leaves both cards unfilled. Android calls a
     * no-argument constructor when it recreates a fragment, so the values passed to the other
     * constructor are not kept across such a recreation.
     */
    public HomeBomFragment() { }

    /**
     * Left empty, like onError below: the fragment shows only the data handed to its constructor.
     */
    @Override
    public void onResponse(int what, Object[] result) {

    }

    @Override
    public void onError(int what, Throwable exception) {

    }

    /**
     * Working copy of the bean's entries used for index lookups; replaced by a new list on each
     * initView call.
     */
    private List<HomeZixunBean.DataBean> list;
    /**
     * Fills both cards for page id, then wires their clicks. Branches are chosen by list size in
     * pairs (1, 2, 3-4, 5-6, 7-8, 9-10), and within a pair the page id picks the entries. Example:
     * with 7 entries and id 3, card 1 shows entry 6 and card 2 is hidden, because entry 7 does not
     * exist.
     */
    @Override
    public void initView() {
        // Both cards are reset to visible first, because the branches below only ever hide rela2
        // and never show it again.
        rela1.setVisibility(View.VISIBLE);
        rela2.setVisibility(View.VISIBLE);
        list=new ArrayList<>();
        if (homeZixunBean!=null){
            // ArrayList.addAll throws NullPointerException on a null argument, so getData() must
            // return a list whenever the bean is present.
            List<HomeZixunBean.DataBean> data = homeZixunBean.getData();
            list.addAll(data);
            // An empty list, or one longer than ten entries, matches no branch. Both cards then
            // stay visible with whatever the layout holds, and ids1 and ids2 keep their values.
            if (list.size()<=10){
                // A single entry fills card 1 for any id. Card 2 is set INVISIBLE, which still
                // reserves its space in the layout.
                if (list.size() == 1) {
                    // Every picture load in this method center-crops the image, then applies
                    // GlideRoundTransform with 5, and shows the zwtmoren mipmap if loading fails.
                    // The name and message views both receive the entry title.
                    Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                    tv_jyname1.setText(list.get(0).getContentTitle());
                    tv_jumessage1.setText(list.get(0).getContentTitle());
                    ids1 = list.get(0).getId();
                    rela2.setVisibility(View.INVISIBLE);
                }
                // Two entries fill both cards whatever the id, so only one page exists.
                if (list.size() == 2){
                    Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                    tv_jyname1.setText(list.get(0).getContentTitle());
                    tv_jumessage1.setText(list.get(0).getContentTitle());
                    ids1 = list.get(0).getId();

                    ids2 = list.get(1).getId();
                    Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                    tv_jyname2.setText(list.get(1).getContentTitle());
                    tv_jumessage2.setText(list.get(1).getContentTitle());
                }
                // Three or four entries give two pages: page 0 shows entries 0 and 1, and page 1
                // shows entry 2 plus entry 3 when there are four.
                if (list.size() == 3|| list.size() == 4) {
                    if (id==0) {
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();

                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());

                        // With three entries page 1 has no second entry, so card 2 is hidden and
                        // ids2 is not updated.
                        if (list.size()==3) {//3
                            rela2.setVisibility(View.INVISIBLE);
                        }else{//4
                            ids2 = list.get(3).getId();
                            Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(3).getContentTitle());
                            tv_jumessage2.setText(list.get(3).getContentTitle());
                        }
                    }
                }
                // Five or six entries give three pages. Pages 0 and 1 repeat the block above; page
                // 2 shows entry 4 plus entry 5 when there are six.
                if (list.size()==5||list.size()==6){
                    if (id==0) {
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();

                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());

                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if (id==2){
                        ids1 = list.get(4).getId();
                        Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(4).getContentTitle());
                        tv_jumessage1.setText(list.get(4).getContentTitle());
                        // Five entries leave page 2 with one entry, so card 2 is hidden.
                        if (list.size()==5) {//5
                            rela2.setVisibility(View.INVISIBLE);
                        }else{//6
                            ids2 = list.get(5).getId();
                            Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(5).getContentTitle());
                            tv_jumessage2.setText(list.get(5).getContentTitle());
                        }
                    }
                }
                // Seven or eight entries give four pages. Page 3 shows entry 6 plus entry 7 when
                // there are eight.
                if (list.size()==7||list.size()==8){
                    if (id==0) {
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();

                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());

                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if (id==2){
                        ids1 = list.get(4).getId();
                        Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(4).getContentTitle());
                        tv_jumessage1.setText(list.get(4).getContentTitle());

                        ids2 = list.get(5).getId();
                        Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(5).getContentTitle());
                        tv_jumessage2.setText(list.get(5).getContentTitle());
                    }else if (id==3){
                        ids1 = list.get(6).getId();
                        Glide.with(getActivity()).load(list.get(6).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(6).getContentTitle());
                        tv_jumessage1.setText(list.get(6).getContentTitle());
                        if (list.size()==7) {//7
                            rela2.setVisibility(View.INVISIBLE);
                        }else {//8
                            ids2 = list.get(7).getId();
                            Glide.with(getActivity()).load(list.get(7).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(7).getContentTitle());
                            tv_jumessage2.setText(list.get(7).getContentTitle());
                        }
                    }
                }
                // Nine or ten entries give five pages, the largest count handled here. Page 4
                // shows entry 8 plus entry 9 when there are ten.
                if (list.size()==9||list.size()==10){
                    if (id==0) {
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();

                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());

                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if (id==2){
                        ids1 = list.get(4).getId();
                        Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(4).getContentTitle());
                        tv_jumessage1.setText(list.get(4).getContentTitle());

                        ids2 = list.get(5).getId();
                        Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(5).getContentTitle());
                        tv_jumessage2.setText(list.get(5).getContentTitle());
                    }else if (id==3){
                        ids1 = list.get(6).getId();
                        Glide.with(getActivity()).load(list.get(6).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(6).getContentTitle());
                        tv_jumessage1.setText(list.get(6).getContentTitle());

                        ids2 = list.get(7).getId();
                        Glide.with(getActivity()).load(list.get(7).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(7).getContentTitle());
                        tv_jumessage2.setText(list.get(7).getContentTitle());
                    }else if(id==4){
                        if (list.size()==9) {//9
                            ids1 = list.get(8).getId();
                            Glide.with(getActivity()).load(list.get(8).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(8).getContentTitle());
                            rela2.setVisibility(View.INVISIBLE);
                            tv_jumessage1.setText(list.get(8).getContentTitle());
                        }else{//10
                            ids1 = list.get(8).getId();
                            Glide.with(getActivity()).load(list.get(8).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(8).getContentTitle());
                            tv_jumessage1.setText(list.get(8).getContentTitle());

                            ids2 = list.get(9).getId();
                            Glide.with(getActivity()).load(list.get(9).getContentPicUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(9).getContentTitle());
                            tv_jumessage2.setText(list.get(9).getContentTitle());
                        }
                    }
                }
            }
        }
        // The listener reads ids1 at tap time, so it sends the id chosen by the branches above.
        // Card 1 opens ZixunDetailsActivity with that id under the extra key "id".
        rela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ZixunDetailsActivity.class);
                intent.putExtra("id", ids1);
                startActivity(intent);
            }
        });
        // Same as card 1 but with ids2; ids2 is 0 if no branch ever assigned it.
        rela2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ZixunDetailsActivity.class);
                intent.putExtra("id", ids2);
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing to load here: all content arrives through the constructor and is applied in
     * initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Names fragment_home_bom as this fragment's layout resource.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_bom;
    }

    /**
     * No model object is supplied for this fragment, so null is returned.
     */
    @Override
    public Object getModel() {
        return null;
    }
}
