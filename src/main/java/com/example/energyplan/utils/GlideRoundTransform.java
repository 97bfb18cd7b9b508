/*
 * Rounds picture corners as a Glide BitmapTransformation. The constructor turns dp into a pixel
 * radius, and transform passes the bitmap and the pool to TransformationUtils.roundedCorners.
 * equals, hashCode and updateDiskCacheKey all depend only on ID and the radius. Glide therefore
 * treats two instances with the same radius as the same transformation in its memory and disk
 * caches.
 */
package com.example.energyplan.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the picture, radius given in dp. Put it after
 * CenterCrop so the corners are cut on the cropped picture.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.example.energyplan.utils.GlideRoundTransform";
    /**
     * CHARSET is the constant that Glide's Key interface provides to transformations.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius is stored in pixels, for example 8 dp at density 2.75 gives 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so different radii give different disk
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
