package com.example.energyplan.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.energyplan.AppTestBase;
import com.example.energyplan.MainActivity;
import com.example.energyplan.activity.Dialog1Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home- and life-tab tests: the home popup, rows, pulls and backgrounds. */
abstract class HomeTestBase extends AppTestBase {

    /** Logs in and takes the home popup's screen request, so that it is not taken for another. */
    static MainActivity home(String phone) {
        MainActivity main = login(phone, "123456");
        Intent[] popup = new Intent[1];
        waitFor("home popup", () -> (popup[0] = nextScreen(main)) != null);
        assertEquals(Dialog1Activity.class.getName(), popup[0].getComponent().getClassName());
        return main;
    }

    /** Lays the screen out again at its own size, as the next frame would. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        idle();
    }

    static int rows(Activity activity, int recyclerId) {
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** The row view at a position of a list, scrolled to and laid out first. */
    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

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
}
