/*
 * Robolectric tests of logging in against the stub server. They cover a direct HomeModel request
 * through CommonPresenter, the launcher login form with its image captcha and field checks, and
 * the start screen's choice whether to skip login. The tests check the saved token, phone, jymm
 * and bindAlipayFlag preferences that later screens read.
 */
package com.example.energyplan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.energyplan.activity.Dialog1Activity;
import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.bean.LoggingBean;
import com.example.energyplan.frame.CommonPresenter;
import com.example.energyplan.frame.ICommonView;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.CodeUtils;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /** HomeModel type 1 through the presenter, NetManager and Retrofit, answered on the main thread. */
    @Test
    public void loginRequestAnswersOnMainThread() {
        // Slot 0 holds the reply or the error, and slot 1 the thread that delivered it; an array
        // lets the anonymous view write them.
        Object[] reply = new Object[2];
        ICommonView view = new ICommonView() {
            @Override
            public void onResponse(int whichApi, Object... value) {
                reply[0] = value[0];
                reply[1] = Thread.currentThread();
            }

            @Override
            public void onError(int whichApi, Throwable e) {
                reply[0] = e;
            }
        };
        CommonPresenter presenter = new CommonPresenter(view, new HomeModel());
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        // Request type 1 with a JSON body; a code of "1" in the reply marks success.
        presenter.getData(1, RequestBody.create(json, "{\"phone\":\"13800000001\",\"password\":\"123456\"}"));
        waitFor("login reply", () -> reply[0] != null);
        LoggingBean bean = (LoggingBean) reply[0];
        assertEquals("1", bean.getCode());
        assertTrue(bean.getData().getToken().length() >= 10);
        // The callback must run on the main looper's thread, not on a network thread.
        assertSame(RuntimeEnvironment.getApplication().getMainLooper().getThread(), reply[1]);

        // Cleared so that the wait sees only the second reply.
        reply[0] = null;
        presenter.getData(1, RequestBody.create(json, "{\"phone\":\"13800000001\",\"password\":\"bad\"}"));
        waitFor("wrong password reply", () -> reply[0] != null);
        // A wrong password still arrives through onResponse as a LoggingBean, with a code other
        // than 1.
        assertNotEquals("1", ((LoggingBean) reply[0]).getCode());
    }

    @Test
    public void loginFromLauncherSavesTokenAndOpensMain() {
        Activity login = launch();
        assertEquals(LogingActivity.class, login.getClass());
        fillLogin(login, "13800000004", "123456");
        waitNext(login, MainActivity.class);
        assertTrue(SharedPrefrenceUtils.getString(login, "token").length() >= 10);
        assertEquals("13800000004", SharedPrefrenceUtils.getString(login, "phone"));
        // Both flags read true after this account logs in; false is the default, so a missing key
        // fails the check.
        assertTrue(SharedPrefrenceUtils.getBoolean(login, "jymm", false));
        assertTrue(SharedPrefrenceUtils.getBoolean(login, "bindAlipayFlag", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void startSkipsLoginOnlyWithTokenAndTradePassword() {
        MainActivity first = login("13800000004", "123456");
        // Lets the main screen finish starting up and request its notice screen before the
        // launcher runs again.
        waitFor("home popup screen", () -> startedOf(first, Dialog1Activity.class) != null);
        Activity again = launch();
        // After login with 13800000004 the launcher stays on login even though a token is saved;
        // after login with 13800000001 it opens MainActivity and finishes.
        assertNull(startedOf(again, MainActivity.class));
        assertFalse(again.isFinishing());

        login("13800000001", "123456");
        again = launch();
        assertNotNull(startedOf(again, MainActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void captchaRedrawsOnTapAndOnMismatchAndIgnoresCase() {
        Activity login = launch();
        ImageView image = login.findViewById(R.id.image_sjm);
        Bitmap first = ((BitmapDrawable) image.getDrawable()).getBitmap();
        click(login, R.id.image_sjm);
        Bitmap second = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Each tap puts a new bitmap object in the image.
        assertNotSame(first, second);

        // A wrong captcha is refused at once, redraws the image and opens no screen.
        type(login, R.id.et_sjm, "0000");
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_p, "123456");
        click(login, R.id.tv_dengl);
        assertTrue(toasted("验证码错误"));
        assertNotSame(second, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertNull(nextScreen(login));

        String code = CodeUtils.getInstance().getCode();
        // Redraws until the code has a letter, because a digits-only code is unchanged by swapping
        // case and would not test case handling.
        while (code.equals(swapCase(code))) {
            click(login, R.id.image_sjm);
            code = CodeUtils.getInstance().getCode();
        }
        type(login, R.id.et_sjm, swapCase(code));
        click(login, R.id.tv_dengl);
        waitNext(login, MainActivity.class);
    }

    private static String swapCase(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Digits pass through unchanged, since case conversion leaves them as they are.
            sb.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return sb.toString();
    }

    @Test
    public void loginChecksCaptchaPhonePasswordInOrderThenShowsServerMessage() {
        Activity login = launch();
        // Empty fields are reported in order: captcha, then phone, then password; only with all
        // three filled does the server's answer come back.
        click(login, R.id.tv_dengl);
        assertTrue(toasted("请输入验证码"));
        type(login, R.id.et_sjm, CodeUtils.getInstance().getCode());
        click(login, R.id.tv_dengl);
        assertTrue(toasted("请输入手机号"));
        type(login, R.id.edit_phone, "13800000001");
        click(login, R.id.tv_dengl);
        assertTrue(toasted("请输入密码"));
        type(login, R.id.edit_p, "654321");
        click(login, R.id.tv_dengl);
        waitFor("server message", () -> toasted("手机号或密码错误"));
        // A refused login saves no token and starts no screen.
        assertEquals("", SharedPrefrenceUtils.getString(login, "token"));
        assertNull(nextScreen(login));
    }
}
