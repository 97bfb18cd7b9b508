package com.example.energyplan.home;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.energyplan.AppTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home- and life-tab tests: the home popup, rows, pulls and backgrounds. */
abstract class HomeTestBase extends AppTestBase {

    /** A finger pull on a refresh layout: down from the top of its list, or up from its end. */
    static void pull(Activity activity, int refreshId, boolean down) {
        layout(activity);
        View sm = activity.findViewById(refreshId);
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) sm).getChildAt(0);
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        layout(activity);
        long t = SystemClock.uptimeMillis();
        float x = sm.getWidth() / 2f;
        float y = down ? 10 : sm.getHeight() - 10;
        int step = down ? 60 : -60;
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            sm.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        idle();
    }

    /** The resource a view's background was made from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The request fails: the loading dialog goes and the failure is told. */
    static void assertFailureShown(String what) {
        waitFor(what + " failure", () -> toasted("网络错误"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
    }
}
