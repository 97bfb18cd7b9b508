package com.example.energyplan;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /** HomeModel type 1 through the presenter, NetManager and Retrofit, answered on the main thread. */
    @Test
    public void loginRequestAnswersOnMainThread() {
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
        presenter.getData(1, RequestBody.create(json, "{\"phone\":\"13800000001\",\"password\":\"123456\"}"));
        waitFor("login reply", () -> reply[0] != null);
        LoggingBean bean = (LoggingBean) reply[0];
        assertEquals("1", bean.getCode());
        assertTrue(bean.getData().getToken().length() >= 10);
        assertSame(RuntimeEnvironment.getApplication().getMainLooper().getThread(), reply[1]);

        reply[0] = null;
        presenter.getData(1, RequestBody.create(json, "{\"phone\":\"13800000001\",\"password\":\"bad\"}"));
        waitFor("wrong password reply", () -> reply[0] != null);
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
        assertTrue(SharedPrefrenceUtils.getBoolean(login, "jymm", false));
        assertTrue(SharedPrefrenceUtils.getBoolean(login, "bindAlipayFlag", false));
        assertTrue(login.isFinishing());
    }
}
