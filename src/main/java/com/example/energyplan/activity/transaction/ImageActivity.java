package com.example.energyplan.activity.transaction;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.frame.BaseMvpActivity;
import com.github.chrisbanes.photoview.PhotoView;

//查看付款凭证大图
public class ImageActivity extends BaseMvpActivity {

    PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    /**
     * The picture URL comes with the intent, so this screen sends no requests and supplies no
     * model.
     */
    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initView() {
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.mipmap.zwtmoren).into(photoView);
        // A tap anywhere on the picture closes the screen.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(int where, Throwable e) {

    }

    @Override
    public void onResponse(int where, Object[] object) {

    }
}
