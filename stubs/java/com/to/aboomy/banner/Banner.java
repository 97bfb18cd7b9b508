/*
 * Stand-in for the aboomy Banner library (com.to.aboomy:banner), which no registry here serves:
 * a pager over views that a HolderCreator makes, one per item of setPages, turning to the next
 * page by itself every few seconds and wrapping round after the last one.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager mPager;
    private HolderCreator mHolderCreator;
    private final List<Object> mPages = new ArrayList<>();
    private boolean mAttached;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the factory of the page views; call it before setPages. */
    public Banner setHolderCreator(HolderCreator holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    /** Shows one page per item, from the first, and starts turning them when there are two or more. */
    public Banner setPages(List<?> pages) {
        mPages.clear();
        if (pages != null) {
            mPages.addAll(pages);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mHolderCreator == null ? 0 : mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mHolderCreator.createView(getContext(), position, mPages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        restartTurning();
        return this;
    }

    private void restartTurning() {
        removeCallbacks(mNextPage);
        if (mAttached && mPages.size() > 1) {
            postDelayed(mNextPage, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No turning while a finger is on the banner; the wait starts over when it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
