/*
 * Drives the settings screen from the mine tab: renaming, logging out, changing the login and
 * payment passwords with sent codes, and binding a WeChat id. Screens are reached with inherited
 * click and hand-off helpers. Dialogs are reached through Robolectric's latest-dialog shadow. Each
 * change is confirmed either on the server, through a direct HTTP call carrying the token, or by
 * logging in again.
 */
package com.example.energyplan;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.energyplan.activity.LogingActivity;
import com.example.energyplan.activity.mine.BangDingwxActivity;
import com.example.energyplan.me.AlterLogPasswordActivity;
import com.example.energyplan.me.PersonalDataActivity;
import com.example.energyplan.me.SettingActivity;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestBase {

    /**
     * Logs in, opens the mine tab, and returns once the phone field is filled, so the settings
     * screens open after the profile has loaded.
     */
    private static MainActivity mineTab(String phone) {
        MainActivity main = loginPastNotice(phone, "123456");
        click(main, R.id.rb_mine);
        waitFor("profile", () -> text(main, R.id.tv_phone).length() > 0);
        return main;
    }

    /**
     * Searches the view tree depth-first for the first EditText. It returns the view itself if it
     * is one, and null when no branch holds one.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the nickname dialog of the settings screen and confirms. */
    private static void nickName(SettingActivity settings, String name) {
        click(settings, R.id.rl_nicheng);
        // The dialog opened by the tap is fetched as the latest one shown, so this must run right
        // after the click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText(name);
        // The positive button confirms; idle lets the rename request start and its toast post.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Calls the server with a token (to read what a screen left there). */
    private String call(String token, String path, String json) throws Exception {
        // The token travels in a header; the server address comes from the test fixture.
        Request.Builder request = new Request.Builder().url(server.url() + path).header("token", token);
        // A JSON body makes the request a POST; without one, OkHttp's builder sends a GET.
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
        }
        // execute runs synchronously on the test thread, and the body is read fully into a string.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    @Test
    public void nickNameChangeShowsOnMineTabThenLogOut() throws Exception {
        MainActivity main = mineTab("13800000001");
        click(main, R.id.im_settting);
        SettingActivity settings = next(main, SettingActivity.class);
        assertEquals("能源先锋", text(settings, R.id.tv_nickname));
        assertEquals("已实名", text(settings, R.id.tv_smzt));

        // A name made only of spaces is refused.
        nickName(settings, "  ");
        assertTrue(toasted("请输入昵称"));
        nickName(settings, "光伏达人");
        waitFor("renamed", () -> toasted("修改成功"));
        assertEquals("光伏达人", text(settings, R.id.tv_nickname));
        // Switching tabs away and back makes the mine tab show the new name, which the test waits
        // for.
        click(main, R.id.rb_home);
        click(main, R.id.rb_mine);
        waitFor("mine tab nickname", () -> text(main, R.id.tv_name).equals("光伏达人"));

        click(settings, R.id.rl_grzl);
        next(settings, PersonalDataActivity.class);

        String token = SharedPrefrenceUtils.getString(settings, "token");
        click(settings, R.id.tv_tuichu);
        // A one-element array lets the lambda store the intent it found, since a lambda can
        // capture only effectively final locals.
        Intent[] seen = new Intent[1];
        waitFor("login screen", () -> (seen[0] = nextScreen(settings)) != null);
        assertEquals(LogingActivity.class.getName(), seen[0].getComponent().getClassName());
        // Logout starts the login screen with the task cleared and empties the saved token.
        assertTrue((seen[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SharedPrefrenceUtils.getString(settings, "token"));
        // the server no longer takes the old token
        String reply = call(token, "api/member/findmemberinfo", null);
        // The old token now draws code 30011 from the server.
        assertTrue(reply, reply.contains("\"30011\""));
    }

    @Test
    public void loginAndPayPasswordChange() throws Exception {
        MainActivity main = mineTab("13800000002");
        click(main, R.id.tv_name);
        SettingActivity settings = next(main, SettingActivity.class);

        click(settings, R.id.rl_dlmm);
        AlterLogPasswordActivity login = next(settings, AlterLogPasswordActivity.class);
        assertEquals("登录密码修改", text(login, R.id.view_title_text));
        assertEquals("13800000002", text(login, R.id.et_phone));
        // The sent code is read back from the server under the FORGET_PWD kind, the kind this
        // screen's request records.
        click(login, R.id.tv_getVerificationCode);
        waitFor("code sent", () -> toasted("发送成功"));
        type(login, R.id.et_code, server.lastCode("13800000002", "FORGET_PWD"));
        type(login, R.id.et_password, "654321");
        type(login, R.id.et_passwords, "654320");
        click(login, R.id.findpass_ok_btn);
        // Differing new passwords are refused with a toast.
        assertTrue(toasted("密码不一致"));
        type(login, R.id.et_passwords, "654321");
        click(login, R.id.findpass_ok_btn);
        waitFor("login password changed", login::isFinishing);

        click(settings, R.id.rl_zfmm);
        AlterLogPasswordActivity pay = next(settings, AlterLogPasswordActivity.class);
        assertEquals("支付密码修改", text(pay, R.id.view_title_text));
        click(pay, R.id.tv_getVerificationCode);
        // No sent toast is asserted here; the test instead waits until the server has recorded the
        // code.
        waitFor("code sent", () -> server.lastCode("13800000002", "UPDATE_PAY_PWD") != null);
        type(pay, R.id.et_code, server.lastCode("13800000002", "UPDATE_PAY_PWD"));
        type(pay, R.id.et_password, "112233");
        type(pay, R.id.et_passwords, "112233");
        click(pay, R.id.findpass_ok_btn);
        waitFor("pay password changed", pay::isFinishing);
        assertTrue(toasted("修改成功"));
        // the server takes the new trade password (and then finds no storage tier 99)
        String token = SharedPrefrenceUtils.getString(main, "token");
        // The old trade password is refused. The new one gets past the password check to the
        // missing-storage error, which proves the change took.
        assertTrue(call(token, "api/member/convertreel", "{\"id\":99,\"tradePassword\":\"123456\"}").contains("交易密码错误"));
        assertTrue(call(token, "api/member/convertreel", "{\"id\":99,\"tradePassword\":\"112233\"}").contains("该储备不存在"));

        // the new login password lets the member in
        SharedPrefrenceUtils.saveString(main, "token", "");
        login("13800000002", "654321");
    }

    @Test
    public void weChatBindingLocksOnceSet() {
        MainActivity main = mineTab("13800000002");
        click(main, R.id.iv_photos);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.rl_bdwx);
        BangDingwxActivity wx = next(settings, BangDingwxActivity.class);
        idle();
        click(wx, R.id.view_title_more_text);
        assertTrue(toasted("请输入微信号"));
        // Surrounding spaces are trimmed, as the reopened screen showing lvse_02 confirms.
        type(wx, R.id.tv_name, " lvse_02 ");
        click(wx, R.id.view_title_more_text);
        waitFor("bound", () -> toasted("设置成功"));
        // Once set, the field is disabled and the save action hidden.
        assertFalse(wx.findViewById(R.id.tv_name).isEnabled());
        assertEquals(View.GONE, wx.findViewById(R.id.view_title_more_text).getVisibility());

        click(settings, R.id.rl_bdwx);
        BangDingwxActivity again = next(settings, BangDingwxActivity.class);
        // The reopened screen loads the bound id and then locks, so the test waits for the
        // disabled field.
        waitFor("locked", () -> !again.findViewById(R.id.tv_name).isEnabled());
        assertEquals("lvse_02", text(again, R.id.tv_name));
        assertEquals(View.GONE, again.findViewById(R.id.view_title_more_text).getVisibility());
    }
}
