package com.example.energyplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.utils.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server on 127.0.0.1, which NetConfig.BASE_URL2
 * points at. Replies come back on OkHttp threads, so the tests idle the main looper until the
 * screen shows what they wait for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A server address where nothing listens: requests sent there fail as with no network. */
    protected static final String CLOSED = "http://127.0.0.1:1/";

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        NetConfig.BASE_URL2 = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next screen that {@code from} started (runtime permission requests, which have no
     * component, are passed over), or null.
     */
    protected static Intent nextScreen(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Starts the screen that {@code from} asked for, and checks that it is the expected one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = nextScreen(from);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) start(intent);
    }

    /** Waits for {@code from} to start a screen, then starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T waitNext(Activity from, Class<T> expected) {
        Intent[] seen = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (seen[0] = nextScreen(from)) != null);
        assertEquals(expected.getName(), seen[0].getComponent().getClassName());
        return (T) start(seen[0]);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Plain toasts (the latest) and the custom-view toasts of utilcode's ToastUtils (any shown)
     * alike. Plain toasts have no view here, which ShadowToast.showedCustomToast does not allow for.
     */
    protected static boolean toasted(String text) {
        if (text.equals(ShadowToast.getTextOfLatestToast())) {
            return true;
        }
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView && text.equals(((TextView) message).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The next screen of that class that {@code from} started (others are passed over), or null. */
    protected static Intent startedOf(Activity from, Class<? extends Activity> cls) {
        for (Intent i = nextScreen(from); i != null; i = nextScreen(from)) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at the display's size, as the next frame would. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        idle();
    }

    protected static int rows(Activity activity, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The row view at a position of a list, scrolled to and laid out first. */
    protected static View row(Activity activity, int recyclerId, int position) {
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The view with that id in the newest shown popup window of that activity, or null. */
    protected static View popupView(Activity activity, int id) {
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            View view = root.findViewById(id);
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                    && root.isAttachedToWindow() && view != null && view.getContext() == activity) {
                return view;
            }
        }
        return null;
    }

    /** Fills the login form of the launcher screen and taps 登录. */
    protected static void fillLogin(Activity login, String phone, String password) {
        type(login, R.id.et_sjm, CodeUtils.getInstance().getCode());
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_p, password);
        click(login, R.id.tv_dengl);
    }

    /** Logs in from the launcher and returns the main screen it opens. */
    protected static MainActivity login(String phone, String password) {
        Activity login = launch();
        assertEquals(LogingActivity.class, login.getClass());
        fillLogin(login, phone, password);
        return waitNext(login, MainActivity.class);
    }

    /**
     * Logs in and takes the screen request of the home tab's notice popup (Dialog1Activity), so
     * that a later next() does not take it for the screen it expects.
     */
    protected static MainActivity loginPastNotice(String phone, String password) {
        MainActivity main = login(phone, password);
        Intent[] notice = new Intent[1];
        waitFor("home notice", () -> (notice[0] = nextScreen(main)) != null);
        assertEquals(com.example.energyplan.activity.Dialog1Activity.class.getName(), notice[0].getComponent().getClassName());
        return main;
    }
}
