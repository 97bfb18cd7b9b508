/*
 * Tests the sign-in screen against the stub server's clock: one sign-in per server day, a streak
 * that grows on consecutive days and resets after a missed one, and a second screen opened before
 * the sign-in whose own attempt the server refuses. open clicks the home entry and waits for an
 * expected streak text, so each call also checks the server's state.
 */
package com.example.energyplan.home;

import android.content.Intent;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.activity.home.SignInActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends HomeTestBase {

    /**
     * One day in milliseconds, 86,400,000, the step handed to server.advanceClock.
     */
    private static final long DAY = 24 * 3600_000L;

    private static SignInActivity open(MainActivity main, String streak) {
        click(main, R.id.rela_qiandao);
        SignInActivity sign = next(main, SignInActivity.class);
        waitFor(streak, () -> text(sign, R.id.tv_qd).equals(streak));
        return sign;
    }

    @Test
    public void signsOncePerServerDay() {
        MainActivity main = loginPastNotice("13800000001", "123456");
        // Two sign-in screens, as after a double tap: the second one signs first.
        click(main, R.id.rela_qiandao);
        // The same intent is started twice, giving two screens; the second, sign, is the one that
        // signs first.
        Intent intent = nextScreen(main);
        SignInActivity stale = (SignInActivity) start(intent);
        SignInActivity sign = (SignInActivity) start(intent);
        // Both screens must have loaded before either signs, so stale holds the history from
        // before the sign-in.
        waitFor("history", () -> text(sign, R.id.tv_qd).equals("已连续签到3天") && text(stale, R.id.tv_qd).length() > 0);
        assertEquals("签到", text(sign, R.id.button));
        // The seed history has three sign-ins of 0.5 each.
        assertEquals(3, rows(sign, R.id.recycler_transaction));
        assertEquals("+0.5", text(row(sign, R.id.recycler_transaction, 0), R.id.tv_jiangli));

        click(sign, R.id.button);
        waitFor("reward popup", () -> popupView(sign, R.id.tv_ne) != null);
        assertEquals("0.5NE", ((TextView) popupView(sign, R.id.tv_ne)).getText().toString());
        popupView(sign, R.id.tv_ok).performClick();
        idle();
        // Closing the reward popup must remove it before the screen reloads its data.
        assertNull(popupView(sign, R.id.tv_ne));
        waitFor("reload", () -> text(sign, R.id.tv_qd).equals("已连续签到4天"));
        assertEquals("今日已签到", text(sign, R.id.button));
        // After signing the button reads as done for today and is disabled.
        assertFalse(sign.findViewById(R.id.button).isEnabled());
        assertEquals(4, rows(sign, R.id.recycler_transaction));

        // The other screen still offers 签到: the server refuses it and the history stays.
        assertTrue(stale.findViewById(R.id.button).isEnabled());
        click(stale, R.id.button);
        waitFor("refusal", () -> toasted("今日已签到，明天再来吧"));
        layout(stale);
        // The refusal does not reload stale, so it still shows the three-row history.
        assertEquals(3, rows(stale, R.id.recycler_transaction));
        assertEquals("+0.5", text(row(stale, R.id.recycler_transaction, 2), R.id.tv_jiangli));

        // The next server day signs again and the streak goes on; a missed day starts it over.
        server.advanceClock(DAY);
        SignInActivity tomorrow = open(main, "已连续签到4天");
        assertEquals("签到", text(tomorrow, R.id.button));
        click(tomorrow, R.id.button);
        waitFor("fifth day", () -> text(tomorrow, R.id.tv_qd).equals("已连续签到5天"));
        // Two more days leave one whole day without a sign-in, so the streak reads 0 and signing
        // is open again.
        server.advanceClock(2 * DAY);
        assertTrue(open(main, "已连续签到0天").findViewById(R.id.button).isEnabled());
    }
}
