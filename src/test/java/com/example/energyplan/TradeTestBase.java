package com.example.energyplan;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Helpers of the trading-tab tests: the tab, its rows, its popups, pulls and server calls. */
public abstract class TradeTestBase extends AppTestBase {
    /** Rx tasks scheduled (the request on an io thread, its answer on the main thread) and not yet run. */
    private static final AtomicInteger PENDING = new AtomicInteger();

    @Before
    public void countRequests() {
        PENDING.set(0);
        RxJavaPlugins.setScheduleHandler(run -> {
            PENDING.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopCounting() {
        RxJavaPlugins.setScheduleHandler(null);
    }

    /** Waits until every request sent so far has been answered and its answer handled. */
    protected static void settle() {
        waitFor("requests answered", () -> PENDING.get() <= 0);
    }

    /** Logs in and opens the trading tab, waiting for its figures and first page. */
    protected MainActivity trading(String phone) {
        MainActivity main = login(phone, "123456");
        click(main, R.id.rb_order);
        settle();
        // screens the home tab started (its popup notice) are passed over
        while (nextScreen(main) != null) {
            idle();
        }
        ShadowToast.reset();
        return main;
    }

    /** Checks that the toast was shown, then forgets the toasts so far. */
    protected static void assertToast(String text) {
        assertTrue("no toast " + text, toasted(text));
        ShadowToast.reset();
    }

    protected static String rowText(Activity activity, int recyclerId, int position, int id) {
        return ((TextView) row(activity, recyclerId, position).findViewById(id)).getText().toString();
    }

    /** The position of the list row that shows that quantity and price, or -1. */
    protected static int position(Activity activity, int recyclerId, String num, String price) {
        for (int i = 0; i < rows(activity, recyclerId); i++) {
            if (rowText(activity, recyclerId, i, R.id.tv_num).equals(num) && rowText(activity, recyclerId, i, R.id.tv_moeny).equals(price)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps 交易 on a row. */
    protected static void trade(Activity activity, int recyclerId, int position) {
        row(activity, recyclerId, position).findViewById(R.id.tv_jiaoyi).performClick();
        idle();
    }

    protected static View needPopup(Activity activity, int id) {
        View view = popupView(activity, id);
        assertNotNull("no popup with view " + id, view);
        return view;
    }

    protected static void popupClick(Activity activity, int id) {
        needPopup(activity, id).performClick();
        idle();
    }

    protected static void popupType(Activity activity, int id, String text) {
        ((EditText) needPopup(activity, id)).setText(text);
    }

    protected static String popupText(Activity activity, int id) {
        return ((TextView) needPopup(activity, id)).getText().toString();
    }

    /** Pulls a SmartRefreshLayout up by hand, from the end of its scrolled content. */
    protected static void pullUp(Activity activity, int refreshId) {
        layout(activity);
        View sm = activity.findViewById(refreshId);
        View content = ((ViewGroup) sm).getChildAt(0);
        if (content instanceof FrameLayout && !(content instanceof ScrollView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        // scrolled to its end first, as a finger would
        for (int i = 0; i < 50 && content.canScrollVertically(1); i++) {
            content.scrollBy(0, content.getHeight());
            layout(activity);
        }
        long t = SystemClock.uptimeMillis();
        float x = sm.getWidth() / 2f;
        float y = sm.getHeight() - 10;
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            sm.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /** Calls the server as the member logged in on this device (for a precondition). */
    protected String call(Activity activity, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .header("token", SharedPrefrenceUtils.getString(activity, "token"));
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
