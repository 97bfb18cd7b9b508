/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x),
 * which no registry here serves: a container around its content that calls the refresh listener
 * on a pull down at the top and the load-more listener on a pull up at the end. The hint text is
 * drawn in the gap the pull opens; there are no header/footer classes and no auto load-more.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;

    private int mState = STATE_NONE;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private float mOffset;
    /** Offset held while refreshing or loading, and the pull needed to start either. */
    private final int mTriggerHeight;
    private final int mMaxPull;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /** 1 = pulling down, -1 = pulling up, 0 = not pulling. */
    private int mPullDirection;
    private ValueAnimator mAnimator;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTriggerHeight = (int) (60 * density);
        mMaxPull = (int) (150 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Kept for the callers; this stand-in loads more only on a pull up, never by itself. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Shows the refreshing state at once and calls the refresh listener. */
    public boolean autoRefresh() {
        if (mState != STATE_NONE || mRefreshListener == null) {
            return false;
        }
        // Unlike the library, whose autoRefresh first animates the header open and only then calls
        // onRefresh, this stub calls the refresh listener before autoRefresh returns, while the
        // offset animation has only just started.
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateOffsetTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    /** Sets or clears the state that {@link #finishLoadMoreWithNoMoreData()} sets. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    private boolean canPullDown() {
        return isEnabled() && mEnableRefresh && mRefreshListener != null && mState == STATE_NONE;
    }

    private boolean canPullUp() {
        return isEnabled() && mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData
                && mState == STATE_NONE;
    }

    /** Decides, once the finger moved past the slop, whether this layout takes the gesture. */
    private boolean startPullIfPossible(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown() && !canScroll(this, -1, mDownX, mDownY)) {
            mPullDirection = 1;
        } else if (dy < 0 && canPullUp() && !canScroll(this, 1, mDownX, mDownY)) {
            mPullDirection = -1;
        }
        if (mPullDirection != 0) {
            // The pull is measured from here, so the content does not jump by the slop.
            mDownY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    /** True if a view under (x, y), this one's content or deeper, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0) {
                    return startPullIfPossible(ev);
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPullDirection = 0;
                // Taken so that the moves of a gesture no child wanted still arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0 && !startPullIfPossible(ev)) {
                    return true;
                }
                float pull = (ev.getY() - mDownY) / 2;
                if (mPullDirection > 0) {
                    setOffset(Math.max(0, Math.min(pull, mMaxPull)));
                } else {
                    setOffset(Math.min(0, Math.max(pull, -mMaxPull)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && mPullDirection > 0 && mOffset >= mTriggerHeight) {
                    startRefresh();
                } else if (released && mPullDirection < 0 && -mOffset >= mTriggerHeight) {
                    mState = STATE_LOADING;
                    animateOffsetTo(-mTriggerHeight);
                    mLoadMoreListener.onLoadMore(this);
                } else if (mPullDirection != 0) {
                    animateOffsetTo(0);
                }
                mPullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mNoMoreData = false;
        animateOffsetTo(mTriggerHeight);
        mRefreshListener.onRefresh(this);
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0) {
            return;
        }
        String hint;
        float y;
        if (mOffset > 0) {
            hint = mState == STATE_REFRESHING ? "正在刷新..."
                    : mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新";
            y = mOffset / 2;
        } else {
            hint = mState == STATE_LOADING ? "正在加载..."
                    : -mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多";
            y = getHeight() + mOffset / 2;
        }
        canvas.drawText(hint, getWidth() / 2f, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2,
                mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
