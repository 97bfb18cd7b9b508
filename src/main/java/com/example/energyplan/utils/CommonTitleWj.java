/*
 * Builds a title bar by inflating view_common_title into this RelativeLayout. The constructor
 * reads the styled attributes once to set the title, the right-hand text and icon, the back arrow,
 * and one colour shared by the texts and the arrow. A tap on the arrow walks the context chain to
 * the hosting Activity and finishes it. The title and right-hand views are public, so screens can
 * change their text or attach click listeners after inflation.
 */
package com.example.energyplan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.energyplan.R;

/**
 * Title bar: back arrow on the left (finishes the host Activity), title in the middle, and on
 * the right an action text (mMoreText1) and/or an icon (mMoreImage). Title, right text, right
 * icon, arrow and text colour come from the XML attributes of R.styleable.CommonTitleWj
 * (app:wj_title, app:wj_rightText, app:wj_rightImage, app:wj_showBack, app:wj_textColor); a
 * right view without its attribute is GONE.
 */
public class CommonTitleWj extends RelativeLayout {
    private ImageView mBack;
    public TextView mTvTitle;
    public TextView mMoreText1;
    public ImageView mMoreImage;

    public CommonTitleWj(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated children direct children of this view, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_title, this, true);
        mBack = findViewById(R.id.view_title_back);
        mTvTitle = findViewById(R.id.view_title_text);
        mMoreText1 = findViewById(R.id.view_title_more_text);
        mMoreImage = findViewById(R.id.view_title_more_image);
        // 48 dp converted to pixels, for example 144 px at density 3.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleWj);
        String title = a.getString(R.styleable.CommonTitleWj_wj_title);
        String rightText = a.getString(R.styleable.CommonTitleWj_wj_rightText);
        Drawable rightImage = a.getDrawable(R.styleable.CommonTitleWj_wj_rightImage);
        // The arrow shows unless the layout sets wj_showBack to false, and the text colour
        // defaults to dark grey (51, 51, 51).
        boolean showBack = a.getBoolean(R.styleable.CommonTitleWj_wj_showBack, true);
        int textColor = a.getColor(R.styleable.CommonTitleWj_wj_textColor, Color.rgb(51, 51, 51));
        // Every value is read out before the TypedArray is recycled, because it must not be used
        // after recycle.
        a.recycle();

        mTvTitle.setText(title);
        mTvTitle.setTextColor(textColor);
        mMoreText1.setText(rightText);
        mMoreText1.setTextColor(textColor);
        // A missing or empty right text sets the view to GONE, so it takes no room in the bar.
        mMoreText1.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mMoreImage.setImageDrawable(rightImage);
        mMoreImage.setVisibility(rightImage == null ? GONE : VISIBLE);
        // The arrow is drawn in the same colour as the texts, so one wj_textColor tints the whole
        // bar.
        mBack.setImageDrawable(new ArrowDrawable(textColor));
        mBack.setVisibility(showBack ? VISIBLE : GONE);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper such as a ContextThemeWrapper around the Activity,
                // so the Activity is searched for rather than cast directly.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it meets an Activity. It returns
     * null once it reaches a context that is not a wrapper, and in that case the click does
     * nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * "<" chevron drawn with lines, so the bar needs no picture resource.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // Points are fractions of the bounds. In 40×40 bounds the chevron runs from (26, 6) to
            // the tip at (12, 20) and back to (26, 34), with a stroke of max(2, 4) = 4 px.
            float w = getBounds().width();
            float h = getBounds().height();
            paint.setStrokeWidth(Math.max(2, w / 10));
            // The path is reset on every draw so that segments from earlier bounds do not pile up.
            path.reset();
            path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.15f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The result is TRANSLUCENT because only the strokes are painted and the rest of the
            // bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
