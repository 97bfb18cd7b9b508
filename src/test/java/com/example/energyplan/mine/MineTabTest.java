/*
 * Checks the mine tab of a logged-in user against the test server: the profile fields, and the
 * customer-service and referrer popups and how they close. A pull on the sm refresh layout reloads
 * the profile, and it ends its refresh when the server has stopped. During maintenance a popup
 * takes the place of customer service, and its confirm button finishes the main screen.
 */
package com.example.energyplan.mine;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends MineTabBase {

    private static String popupText(MainActivity main, int id) {
        return ((android.widget.TextView) popupView(main, id)).getText().toString();
    }

    @Test
    public void profileServicePopupReferrerAndPullToRefresh() throws Exception {
        MainActivity main = login("13800000004", "123456");
        View mine = mineTab(main);
        // These are the test server's profile values for 13800000004; mineTab has already waited
        // for tv_phone to fill.
        assertEquals("风能小子", text(mine, R.id.tv_name));
        assertEquals("13800000004", text(mine, R.id.tv_phone));
        assertEquals("普通会员", text(mine, R.id.tv_hydj));
        assertEquals("V0", text(mine, R.id.tv_sxfdj));
        assertEquals("100.00", text(mine, R.id.tv_nenum));

        // The tap shows the popup once the customer-service reply has come in.
        waitFor("service popup", () -> {
            tap(mine, R.id.lin_kefu);
            return popupView(main, R.id.tv_time) != null;
        });
        assertEquals("客服微信  NE_kefu01", popupText(main, R.id.tv_name));
        assertEquals("客服在线时间：09:00-21:00", popupText(main, R.id.tv_time));
        popupView(main, R.id.tv_ok).performClick();
        idle();
        assertNull(popupView(main, R.id.tv_time));

        tap(mine, R.id.tv_wdsj);
        waitFor("referrer popup", () -> popupView(main, R.id.tv_wx) != null);
        assertEquals("绿色能量", popupText(main, R.id.tv_name));
        assertEquals("13800000002", popupText(main, R.id.tv_phone));
        assertEquals("二星会员", popupText(main, R.id.tv_dj));
        // Only the format of the registration time is fixed, as yyyy-MM-dd HH:mm:ss, not its
        // value.
        assertTrue(popupText(main, R.id.tv_zcsj).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        popupView(main, R.id.lin_close).performClick();
        idle();
        assertNull(popupView(main, R.id.tv_wx));

        // The nickname changes on the server (as from another device); a pull shows it.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/member/savenicknameorheadpic?nickName="
                + URLEncoder.encode("新昵称", "UTF-8")).openConnection();
        c.setRequestMethod("POST");
        // The request carries the login token the app stored, sent in a token header.
        c.setRequestProperty("token", SharedPrefrenceUtils.getString(main, "token"));
        assertEquals(200, c.getResponseCode());
        // pullDown presses at y 10 and first moves to y 50, past a touch slop under 40 px; the
        // pull is then measured from 50. The last move at 410 gives (410 − 50) / 2 = 180, which is
        // capped at 150 dp. At density 1 that is above the 60 dp trigger, so the release starts a
        // refresh.
        pullDown(mine.findViewById(R.id.sm));
        waitFor("refreshed name", () -> text(mine, R.id.tv_name).equals("新昵称"));
    }

    /** With the server gone, a pull's refresh still ends. */
    @Test
    public void failedPullEndsTheRefresh() {
        MainActivity main = login("13800000004", "123456");
        View mine = mineTab(main);
        // both first replies are in (the service one opens its popup) before the server goes
        waitFor("service popup", () -> {
            tap(mine, R.id.lin_kefu);
            return popupView(main, R.id.tv_time) != null;
        });
        // From here on every request fails; both first replies were waited for above.
        server.stop();
        pullDown(mine.findViewById(R.id.sm));
        waitFor("refresh ended", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return ((ViewGroup) mine.findViewById(R.id.sm)).getChildAt(0).getTranslationY() == 0;
        });
    }

    /** Maintenance: the customer-service reply blocks with a popup; close keeps the app, confirm leaves. */
    @Test
    public void maintenancePopupInsteadOfCustomerService() {
        // Maintenance is switched on before login, and the popup is then expected without any tap.
        server.setMaintenance(true);
        MainActivity main = login("13800000001", "123456");
        View mine = mineTab(main);
        waitFor("maintenance popup", () -> popupView(main, R.id.tv_name) != null);
        assertEquals("系统维护中，请稍后再试", popupText(main, R.id.tv_name));
        popupView(main, R.id.lin_close).performClick();
        idle();
        assertNull(popupView(main, R.id.tv_name));
        // After close, a tap on lin_kefu opens no popup and the app keeps running.
        tap(mine, R.id.lin_kefu);
        assertNull(popupView(main, R.id.tv_name));
        assertFalse(main.isFinishing());

        // A pull asks again and the maintenance popup returns, this time with a tv_ok button;
        // confirming finishes MainActivity.
        pullDown(mine.findViewById(R.id.sm));
        waitFor("maintenance popup again", () -> popupView(main, R.id.tv_ok) != null);
        popupView(main, R.id.tv_ok).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
