/*
 * A full-screen loading dialog that shows a caller-supplied message under a progress view, with an
 * image loaded through Glide. The constructor stores the text, and onCreate applies it once the
 * layout exists. show then stretches the window over the screen without dimming. The attach and
 * detach callbacks switch the progress view on and off with the window.
 */
package com.example.energyplan.local_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.energyplan.R;

public class LoadingDialogWithContent extends Dialog {
    private Context context;
    ProgressImageView mProgressView;
    TextView mTvContent;
    ImageView image;
    String mContent = "";

    public LoadingDialogWithContent(Context context, String content) {
        super(context, R.style.DialogStyle);
        // The context must be an Activity, because it is cast to set the owner; any other Context
        // throws ClassCastException here.
        setOwnerActivity((Activity) context);
        mContent = content;
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_content);
        mProgressView = findViewById(R.id.view_list_empty_progress);
        mTvContent = findViewById(R.id.tv_content);
        image=findViewById(R.id.image);
        mTvContent.setText(mContent);
        Glide.with(context).load(R.mipmap.dialog)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                //设置图片等比扩大填充ImageView
                .fitCenter()
                //裁切产生的多余的部分
                .centerCrop()
                .into(image);
    }

    @Override
    public void show() {
        super.show();
        // The layout changes are made after super.show() and written back with setAttributes, so
        // they apply to a window that is already showing.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //没有阴影
        getWindow().setDimAmount(0f);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded because mProgressView is only assigned in onCreate.
        if (mProgressView != null)
            mProgressView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mProgressView != null)
            mProgressView.setVisibility(View.GONE);
    }
}
