/*
 * Draws an ImageView's picture clipped to a circle. The normal ImageView drawing goes into an
 * off-screen bitmap, and a paint whose shader reads that bitmap then fills the largest circle
 * centred in the view.
 */
package com.example.energyplan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to a circle (avatars). The picture is laid out as the
 * scaleType says, then only the circle inscribed in the view is drawn.
 */
public class RoundOrCircleImage extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap buffer;
    private Canvas bufferCanvas;

    public RoundOrCircleImage(Context context) {
        this(context, null);
    }

    public RoundOrCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (getDrawable() == null || width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // The buffer is rebuilt only when the view size changes, and the shader is bound to the
        // new bitmap, so anything later drawn into it shows through the paint.
        if (buffer == null || buffer.getWidth() != width || buffer.getHeight() != height) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            paint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Cleared each frame so pixels of the previous picture don't linger where the new one is
        // transparent.
        buffer.eraseColor(Color.TRANSPARENT);
        super.onDraw(bufferCanvas);
        // For a 200 by 120 view, the circle is centred at (100, 60) with radius 60.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
    }
}
