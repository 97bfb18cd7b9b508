/*
 * Checks on the logged-in main screen that each of the four tab buttons shows its own fragment in
 * container R.id.fl, and that returning to a tab brings back the same fragment and view rather
 * than a new one. It also checks that the start-up version check offers a download only when the
 * server reports a newer version. Both tests share the helper shown, which finds the one visible
 * fragment in that container.
 */
package com.example.energyplan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.energyplan.fragment.HomeFragment;
import com.example.energyplan.fragment.LifeFragment;
import com.example.energyplan.fragment.MineFragment;
import com.example.energyplan.fragment.TransactionFragment;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The four tabs of MainActivity and the update check it runs on start. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void tabsShowTheirFragmentsAndKeepThemAcrossSwitches() {
        MainActivity main = login("13800000001", "123456");
        int[] tabs = {R.id.rb_home, R.id.rb_shenghuo, R.id.rb_order, R.id.rb_mine};
        Class<?>[] kinds = {HomeFragment.class, LifeFragment.class, TransactionFragment.class, MineFragment.class};
        // seen and views keep the instance and root view each tab showed on the first pass, so
        // that the second pass can compare them by identity.
        Fragment[] seen = new Fragment[4];
        View[] views = new View[4];
        for (int i = 0; i < 4; i++) {
            click(main, tabs[i]);
            seen[i] = shown(main);
            assertEquals(kinds[i], seen[i].getClass());
            views[i] = seen[i].getView();
        }
        // Walking back from the last tab reaches each tab only after another tab was selected.
        // assertSame then fails if a switch rebuilt the fragment or its view instead of hiding and
        // showing it.
        for (int i = 3; i >= 0; i--) {
            click(main, tabs[i]);
            assertSame(seen[i], shown(main));
            assertSame(views[i], seen[i].getView());
        }
    }

    /** The one fragment of the tab container that is not hidden. */
    private static Fragment shown(MainActivity main) {
        // Only fragments placed in R.id.fl count. The assertNull inside the loop fails as soon as
        // a second one is visible, and the result stays null if none is.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * With the network calls made in line (io scheduler = trampoline), every reply is handled by
     * the time the screen is up, so "no popup" is a result and not a race.
     */
    @Test
    public void newerServerVersionOffersDownloadEqualShowsNothing() {
        // The handler is put back by RxJavaPlugins.reset() in the finally block, so the trampoline
        // scheduler does not leak into later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // With version 2 on the server, the popup's tv_ok is expected to start the download.
            server.setAppVersion(2);
            MainActivity main = login("13800000001", "123456");
            popupView(main, R.id.tv_ok).performClick();
            // The activity may have started other intents before the chooser, so the loop skips
            // them. If none is a chooser, getNextStartedActivity runs out and chooser.getAction()
            // fails the test.
            Intent chooser = shadowOf(main).getNextStartedActivity();
            while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
                chooser = shadowOf(main).getNextStartedActivity();
            }
            // The chooser wraps the real intent in EXTRA_INTENT, which must VIEW the apk path
            // under the server's base URL.
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.url() + "download/energyplan.apk", view.getDataString());

            // With equal versions, a fresh launch is followed to its MainActivity. popupView
            // returning null there means no popup was built.
            server.setAppVersion(1);
            MainActivity again = (MainActivity) start(startedOf(launch(), MainActivity.class));
            assertNull(popupView(again, R.id.tv_ok));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
