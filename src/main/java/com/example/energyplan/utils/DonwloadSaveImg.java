package com.example.energyplan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

/**
 * Downloads a picture by URL and saves it to the gallery. Runs on its own thread and ends with
 * a toast on the main thread.
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, final String url) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    // Glide's own cache answers at once when the picture is already on screen.
                    Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                    String uri = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                            "energyplan_" + System.currentTimeMillis(), null);
                    saved = uri != null;
                } catch (Exception e) {
                    e.printStackTrace();
                    saved = false;
                }
                final boolean result = saved;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(result ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
