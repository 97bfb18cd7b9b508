/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching Intent. initView
 * reads the "list" extra and the start index "pos". It then installs a PagerAdapter that inflates
 * one page per URL, with Glide loading into a PhotoView, and moves to pos. Tapping the photo
 * closes the screen, while tapping the second image passes that page's URL to
 * DonwloadSaveImg.donwloadImg. The page-change listener and the request callbacks have empty
 * bodies.
 */
package com.example.energyplan.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.adapter.VpPagerAdapter;
import com.example.energyplan.frame.BaseMvpActivity;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.DonwloadSaveImg;
import com.example.energyplan.utils.GlideRoundTransform;
import com.github.chrisbanes.photoview.PhotoView;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class ShowPhotoActivity extends BaseMvpActivity<HomeModel> {

    ViewPager mViewpager;
    private int pos;
    private ArrayList<String> list;
    private ArrayList<View> views;
    private VpPagerAdapter vpPagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_show_photo;
    }

    @Override
    public HomeModel getModel() {
        return null;
    }

    @Override
    public void initView() {
        // getExtras() must be non-null or this line throws. A missing "pos" reads as 0, and a
        // missing "list" leaves list null, so getCount throws.
        pos = getIntent().getExtras().getInt("pos");
        list = (ArrayList<String>) getIntent().getSerializableExtra("list");

        // Pages are built on demand and removed in destroyItem, so only the pages ViewPager keeps
        // around exist at a time.
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with a null parent, so the layout root's params are not applied;
                // addView below attaches it.
                View view= LayoutInflater.from(ShowPhotoActivity.this).inflate(R.layout.item_imageview,null);
                PhotoView imageView=view.findViewById(R.id.photo);
                ImageView image = view.findViewById(R.id.image);

                Glide.with(ShowPhotoActivity.this).load(list.get(position)).into(imageView);

                container.addView(view);


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per instantiateItem call, so each page's button
                        // passes its own URL even after swiping.
                        DonwloadSaveImg.donwloadImg(ShowPhotoActivity.this,list.get(position));
                    }
                });
                return view;
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view returned by instantiateItem, matching the identity test
                // in isViewFromObject.
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view==object;
            }


        });
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        // true animates the move. ViewPager clamps a pos past the end to the last page.
        mViewpager.setCurrentItem(pos,true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResponse(int requestId, Object[] returnData) {

    }

    @Override
    public void onError(int requestId, Throwable error) {

    }
    //自定义banner
    //实现自己的图片加载需要继承ImageLoader，
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).transform(new CenterCrop(),new GlideRoundTransform(ShowPhotoActivity.this,8))
                    .into(imageView);
        }
    }
}
