/*
 * Makes a picture captcha. createBitmap picks CODE_LENGTH random characters, stores them as the
 * current code and draws them with noise lines on a new 200×80 bitmap. getCode then returns that
 * stored code for checking the user's input. The one shared instance from getInstance holds the
 * code, so each createBitmap call replaces the code of the picture before it.
 */
package com.example.energyplan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local picture captcha: createBitmap draws a new random code, getCode answers the code of the
 * last bitmap drawn.
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINE_COUNT = 4;

    private static CodeUtils instance;

    private final Random random = new Random();
    private String code = "";

    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // Each character gets its own colour, skew and height so the code is harder to read by
        // machine.
        float step = WIDTH / (float) (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // nextInt(11) − 5 gives −5 to 5, so the skew lies between −0.5 and 0.5.
            paint.setTextSkewX((random.nextInt(11) - 5) / 10f);
            // The baseline lies between 48 and 67: 80 × 0.6 = 48, plus nextInt(20), which gives 0
            // to 19.
            float y = HEIGHT * 0.6f + random.nextInt(HEIGHT / 4);
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Keeping each channel below 180 makes every colour darker than the light grey background
        // at 238.
        return Color.rgb(random.nextInt(180), random.nextInt(180), random.nextInt(180));
    }
}
