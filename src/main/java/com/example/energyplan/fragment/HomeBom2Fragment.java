/*
 * Shows one page of a home news strip as two cards, each with an image, a title and the same title
 * again as a message, filled from a slice of a HomeZixunBean's data list chosen by the page index
 * id. The constructor stores the index and bean, HomeBom2Fragment_ViewBinding fills in the view
 * fields, and initView then picks entries 2*id and 2*id+1 for lists of one to ten entries. It
 * hides the second card when the slice holds only one entry and wires each card to open
 * ZixunDetailsActivity with the id of the entry it shows. The card ids live in ids1 and ids2,
 * which the click listeners read only at click time, so they hold whatever initView last wrote.
 * The network callbacks, the model and initData do nothing.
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

public class HomeBom2Fragment extends BaseMvpFragment {

    /**
     * Image and text views of the two cards; they are package-private so that
     * HomeBom2Fragment_ViewBinding can assign them, and they are null until it does.
     */
    ImageView imaage_jy1;
    ImageView imaage_jy2;
    TextView tv_jyname1;
    TextView tv_jyname2;
    TextView tv_jumessage1;
    TextView tv_jumessage2;
    /**
     * Containers of card one and card two; clicks on them open the details screen, and rela2 is
     * hidden when only one entry falls on this page.
     */
    RelativeLayout rela1;
    RelativeLayout rela2;
    /**
     * id is the page index, so this page shows entries 2*id and 2*id+1; ids1 and ids2 are the
     * entry ids sent by the first and second card's click and stay 0 when initView assigns nothing
     * to them.
     */
    private int id,ids1,ids2;
    /**
     * Source of the entries; it is null when the fragment is built through the no-argument
     * constructor, and then initView fills neither card.
     */
    private HomeZixunBean homeZixunBean;
    /**
     * Copy of the bean's data list built in initView; its size picks the branch that fills the
     * cards.
     */
    private List<HomeZixunBean.DataBean> list;
    /**
     * Only stores the page index and bean; nothing is read from the bean until initView runs.
     */
    public HomeBom2Fragment(int id, HomeZixunBean homeZixunBean) {
        this.id = id;
        this.homeZixunBean = homeZixunBean;
    }

    /**
     * No-argument form for the framework to re-create the fragment; with it id stays 0 and
     * homeZixunBean stays null, so initView fills no card.
     */
    public HomeBom2Fragment() {
    }

    /**
     * Nothing to load here; all data arrives through the constructor.
     */
    @Override
    public void initData() {
    }

    @Override
    public Object getModel() {
        return null;
    }

    /**
     * This layout must contain every view id that HomeBom2Fragment_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_bom;
    }

    /**
     * Fills the cards and attaches the click listeners, so the view fields must be bound first:
     * the visibility calls below dereference them. Branches group list sizes in pairs (1-2, 3-4,
     * 5-6, 7-8, 9-10) and then choose the slice by id. A size of 0, a size above 10, or an id with
     * no branch for that size leaves the cards with their layout content and ids1 and ids2 at 0.
     */
    @Override
    public void initView() {
        // Both cards start visible, and only a page holding a single entry hides rela2 below;
        // INVISIBLE rather than GONE keeps the hidden card's space in the row.
        rela1.setVisibility(View.VISIBLE);
        rela2.setVisibility(View.VISIBLE);
        // A fresh list on each call, so entries from an earlier initView are not added a second
        // time.
        list = new ArrayList<>();
        if(homeZixunBean!=null){
            // The order of getData() decides which entry lands on which page.
            List<HomeZixunBean.DataBean> data = homeZixunBean.getData();
            list.addAll(data);
            // Lists of more than ten entries match no branch, so both cards stay unfilled.
            if (list.size()<=10){
                // One or two entries fit on a single page, so id is not checked here and any id
                // shows entry 0 and, if present, entry 1.
                if(list.size()==1||list.size()==2){
                    if(list.size()==1){
                        // Each card loads its image with Glide, center-cropped and then passed
                        // through GlideRoundTransform with argument 5, and shows R.mipmap.zwtmoren
                        // if the load fails. Both the name and the message view get the content
                        // title.
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        // With a single entry the second card has nothing to show and is hidden;
                        // ids2 stays 0.
                        rela2.setVisibility(View.INVISIBLE);
                    }else if(list.size()==2){
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }
                }else if(list.size()==3||list.size()==4){
                    // Page 0 of every multi-page size shows entries 0 and 1, so this branch
                    // repeats unchanged in each size group below.
                    if (id==0){
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        // Example: size 3 with id 1 shows entry 2 alone in card one and hides card
                        // two.
                        if(list.size()==3){
                            ids1 = list.get(2).getId();
                            Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(2).getContentTitle());
                            tv_jumessage1.setText(list.get(2).getContentTitle());
                            rela2.setVisibility(View.INVISIBLE);
                        }else if(list.size()==4){
                            ids1 = list.get(2).getId();
                            Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(2).getContentTitle());
                            tv_jumessage1.setText(list.get(2).getContentTitle());
                            ids2 = list.get(3).getId();
                            Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(3).getContentTitle());
                            tv_jumessage2.setText(list.get(3).getContentTitle());
                        }
                    }
                }else if(list.size()==5||list.size()==6){
                    if (id==0){
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());
                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if(id==2){
                        // Example: size 5 with id 2 puts entry 4 in card one and hides card two.
                        if(list.size()==5){
                            ids1 = list.get(4).getId();
                            Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(4).getContentTitle());
                            tv_jumessage1.setText(list.get(4).getContentTitle());
                            rela2.setVisibility(View.INVISIBLE);
                        }else if(list.size()==6){
                            ids1 = list.get(4).getId();
                            Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(4).getContentTitle());
                            tv_jumessage1.setText(list.get(4).getContentTitle());
                            ids2 = list.get(5).getId();
                            Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(5).getContentTitle());
                            tv_jumessage2.setText(list.get(5).getContentTitle());
                        }
                    }
                }else if(list.size()==7||list.size()==8){
                    if (id==0){
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());
                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if(id==2){
                        ids1 = list.get(4).getId();
                        Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(4).getContentTitle());
                        tv_jumessage1.setText(list.get(4).getContentTitle());
                        ids2 = list.get(5).getId();
                        Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(5).getContentTitle());
                        tv_jumessage2.setText(list.get(5).getContentTitle());
                    }else if(id==3){
                        if(list.size()==7){
                            ids1 = list.get(6).getId();
                            Glide.with(getActivity()).load(list.get(6).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(6).getContentTitle());
                            tv_jumessage1.setText(list.get(6).getContentTitle());
                            rela2.setVisibility(View.INVISIBLE);
                        }else if(list.size()==8){
                            ids1 = list.get(6).getId();
                            Glide.with(getActivity()).load(list.get(6).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(6).getContentTitle());
                            tv_jumessage1.setText(list.get(6).getContentTitle());
                            ids2 = list.get(7).getId();
                            Glide.with(getActivity()).load(list.get(7).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(7).getContentTitle());
                            tv_jumessage2.setText(list.get(7).getContentTitle());
                        }
                    }
                }else if(list.size()==9||list.size()==10){
                    if (id==0){
                        Glide.with(getActivity()).load(list.get(0).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(0).getContentTitle());
                        tv_jumessage1.setText(list.get(0).getContentTitle());
                        ids1 = list.get(0).getId();
                        ids2 = list.get(1).getId();
                        Glide.with(getActivity()).load(list.get(1).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(1).getContentTitle());
                        tv_jumessage2.setText(list.get(1).getContentTitle());
                    }else if (id==1){
                        ids1 = list.get(2).getId();
                        Glide.with(getActivity()).load(list.get(2).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(2).getContentTitle());
                        tv_jumessage1.setText(list.get(2).getContentTitle());
                        ids2 = list.get(3).getId();
                        Glide.with(getActivity()).load(list.get(3).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(3).getContentTitle());
                        tv_jumessage2.setText(list.get(3).getContentTitle());
                    }else if(id==2){
                        ids1 = list.get(4).getId();
                        Glide.with(getActivity()).load(list.get(4).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(4).getContentTitle());
                        tv_jumessage1.setText(list.get(4).getContentTitle());
                        ids2 = list.get(5).getId();
                        Glide.with(getActivity()).load(list.get(5).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(5).getContentTitle());
                        tv_jumessage2.setText(list.get(5).getContentTitle());
                    }else if(id==3){
                        ids1 = list.get(6).getId();
                        Glide.with(getActivity()).load(list.get(6).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                        tv_jyname1.setText(list.get(6).getContentTitle());
                        tv_jumessage1.setText(list.get(6).getContentTitle());
                        ids2 = list.get(7).getId();
                        Glide.with(getActivity()).load(list.get(7).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                        tv_jyname2.setText(list.get(7).getContentTitle());
                        tv_jumessage2.setText(list.get(7).getContentTitle());
                    }else if(id==4){
                        // Example: size 9 with id 4 shows entry 8 in card one and hides card two.
                        if(list.size()==9){
                            ids1 = list.get(8).getId();
                            Glide.with(getActivity()).load(list.get(8).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(8).getContentTitle());
                            rela2.setVisibility(View.INVISIBLE);
                            tv_jumessage1.setText(list.get(8).getContentTitle());
                        }else if(list.size()==10){
                            ids1 = list.get(8).getId();
                            Glide.with(getActivity()).load(list.get(8).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy1);
                            tv_jyname1.setText(list.get(8).getContentTitle());
                            tv_jumessage1.setText(list.get(8).getContentTitle());
                            ids2 = list.get(9).getId();
                            Glide.with(getActivity()).load(list.get(9).getContentPicUrl()).transform(new CenterCrop(),new GlideRoundTransform(getActivity(),5)).error(R.mipmap.zwtmoren).into(imaage_jy2);
                            tv_jyname2.setText(list.get(9).getContentTitle());
                            tv_jumessage2.setText(list.get(9).getContentTitle());
                        }
                    }
                }
            }
        }

        // Listeners are attached whichever branch ran, including when homeZixunBean is null.
        rela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each card starts ZixunDetailsActivity from the fragment's activity, passing the
                // entry id under the extra key "id".
                Intent intent = new Intent(getActivity(), ZixunDetailsActivity.class);
                // ids1 is read when the card is clicked, so it carries the value initView set, or
                // 0 if it set none.
                intent.putExtra("id", ids1);
                startActivity(intent);
            }
        });
        // Card two opens the same screen with ids2 under the same key.
        rela2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ZixunDetailsActivity.class);
                intent.putExtra("id", ids2);
                startActivity(intent);
            }
        });
    }

    /**
     * No request is issued in this class, so these callbacks have nothing to handle.
     */
    @Override
    public void onResponse(int method, Object... args) {

    }

    @Override
    public void onError(int method, Throwable throwable) {

    }
}
