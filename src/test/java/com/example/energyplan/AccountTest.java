/*
 * Robolectric tests drive the account screens against the stub server: registration with SMS and
 * activation codes, a register request that cannot reach the server, password recovery, and
 * setting the trade password on its own keyboard. Each test starts from the launcher screen or a
 * logged-in main screen and moves between activities with the base class's next and waitNext. The
 * SMS codes typed into the forms are read back from the stub server. The register helper always
 * sets password abc123, so a later login can use it.
 */
package com.example.energyplan;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.energyplan.activity.RegisterActivity;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.me.AlterLogPasswordActivity;
import com.example.energyplan.utils.CommonTitleWj;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, forgotten password and the trade password, each from the screen that opens it. */
public class AccountTest extends AppTestBase {

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Activity login = launch();
        click(login, R.id.tv_zhuce);
        RegisterActivity back = next(login, RegisterActivity.class);
        click(back, R.id.tv_Registered);
        // The register screen's back link finishes it without starting another screen.
        assertTrue(back.isFinishing());

        click(login, R.id.tv_zhuce);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.tv_getVerificationCode);
        // The empty-phone toast is checked right after the click, with no wait on the server.
        assertTrue(toasted("手机号不能为空"));
        // The first account takes activation code JH2024A, so the next registration with the same
        // code is refused.
        register(reg, "13900000011", "NE0001", "JH2024A");
        assertTrue(toasted("注册成功"));

        click(login, R.id.tv_zhuce);
        reg = next(login, RegisterActivity.class);
        register(reg, "13900000012", "NE0002", "JH2024A");
        // The reused code keeps the screen open; switching to JH2024B and submitting again lets it
        // finish.
        assertFalse(reg.isFinishing());
        assertTrue(toasted("激活码无效或已被使用"));
        type(reg, R.id.et_jhm, "JH2024B");
        click(reg, R.id.bt_ok);
        waitFor("second account", reg::isFinishing);

        // Logs in with abc123, the password register() set, which proves the second account
        // exists.
        fillLogin(login, "13900000012", "abc123");
        waitNext(login, MainActivity.class);
    }

    @Test
    public void registerThatCannotReachTheServerSaysSo() {
        Activity login = launch();
        click(login, R.id.tv_zhuce);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000013");
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_yqm, "NE0001");
        type(reg, R.id.et_jhm, "JH2024A");
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_passwords, "abc123");
        // The app is pointed at the closed port only after the form is filled, so just the submit
        // request fails.
        NetConfig.BASE_URL2 = CLOSED;
        click(reg, R.id.bt_ok);
        waitFor("error shown", () -> toasted("网络错误"));
        assertFalse(reg.isFinishing());
    }

    /**
     * Asks for the SMS code, fills the form with password abc123 (a differing confirmation is
     * refused first) and waits for the server's answer.
     */
    private void register(RegisterActivity reg, String phone, String invite, String activation) {
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_getVerificationCode);
        // The code button starts its 60-second countdown and stays disabled while it runs.
        assertEquals("60秒后重新获取", text(reg, R.id.tv_getVerificationCode));
        assertFalse(reg.findViewById(R.id.tv_getVerificationCode).isEnabled());
        // The stub server records each sent code by phone and purpose, here REGISTER, and the form
        // then types that code in.
        waitFor("code sent", () -> server.lastCode(phone, "REGISTER") != null && toasted("发送成功"));
        type(reg, R.id.et_code, server.lastCode(phone, "REGISTER"));
        type(reg, R.id.et_yqm, invite);
        type(reg, R.id.et_jhm, activation);
        type(reg, R.id.et_password, "abc123");
        // A confirmation one character short is refused at once, before the real submit.
        type(reg, R.id.et_passwords, "abc12");
        click(reg, R.id.bt_ok);
        assertTrue(toasted("两次密码不一致"));
        type(reg, R.id.et_passwords, "abc123");
        click(reg, R.id.bt_ok);
        // Either outcome ends the wait: success finishes the screen, while a used activation code
        // only shows a toast. The caller checks which one happened.
        waitFor("register reply", () -> reg.isFinishing() || toasted("激活码无效或已被使用"));
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() {
        Activity login = launch();
        click(login, R.id.tv_wjmima);
        AlterLogPasswordActivity alter = next(login, AlterLogPasswordActivity.class);
        // The shared password screen shows the 找回密码 title when it is opened from the login's
        // forgotten-password link.
        assertEquals("找回密码", ((CommonTitleWj) alter.findViewById(R.id.title)).mTvTitle.getText().toString());
        type(alter, R.id.et_phone, "13800000002");
        click(alter, R.id.tv_getVerificationCode);
        waitFor("code sent", () -> toasted("发送成功"));
        // FORGET_PWD is the purpose under which the stub server keeps this code.
        type(alter, R.id.et_code, server.lastCode("13800000002", "FORGET_PWD"));
        type(alter, R.id.et_password, "654321");
        type(alter, R.id.et_passwords, "654312");
        click(alter, R.id.findpass_ok_btn);
        assertTrue(toasted("密码不一致"));
        type(alter, R.id.et_passwords, "654321");
        click(alter, R.id.findpass_ok_btn);
        waitFor("changed", alter::isFinishing);
        assertTrue(toasted("修改成功"));

        // Both logins go through the same login screen, which stays open; the old password 123456
        // must now fail.
        fillLogin(login, "13800000002", "123456");
        waitFor("old password refused", () -> toasted("手机号或密码错误"));
        fillLogin(login, "13800000002", "654321");
        waitNext(login, MainActivity.class);
    }

    @Test
    public void tradePasswordGateOpensSetterThenPasses() {
        MainActivity main = login("13800000004", "123456");
        click(main, R.id.rb_order);
        click(main, R.id.fab_order);
        // startedOf skips any other screens the main screen started and returns the trade password
        // setter opened by the order button.
        SetJyPasswordActivity set = (SetJyPasswordActivity) start(startedOf(main, SetJyPasswordActivity.class));
        TextView submit = ((CommonTitleWj) set.findViewById(R.id.title)).mMoreText1;
        // With only three digits entered, submitting is refused with the six-digit toast.
        keys(set, "1", "2", "3");
        submit.performClick();
        idle();
        assertTrue(toasted("请输入六位数支付密码"));
        // The field goes from 123 to 123459; 删除 removes the 9, 6 gives 123456, and the seventh
        // digit 7 is dropped, as the assertion shows.
        keys(set, "4", "5", "9", "删除", "6", "7");
        assertEquals("123456", text(set, R.id.et_password));
        submit.performClick();
        waitFor("trade password set", set::isFinishing);
        assertTrue(toasted("设置成功"));
        // A true default is used so that a missing key would also fail; setting the password must
        // store jymm as false.
        assertFalse(SharedPrefrenceUtils.getBoolean(set, "jymm", true));

        click(main, R.id.fab_order);
        // With jymm false, the same button starts no setter and opens the Alipay binding popup
        // instead.
        assertNull(startedOf(main, SetJyPasswordActivity.class));
        assertNotNull("Alipay bind popup, the next gate", popupView(main, R.id.tv_no));
    }

    /** Taps the keys of the CustomerKeyboard with these labels. */
    private static void keys(Activity activity, String... labels) {
        // Labels are tapped in the given order, each found by scanning every row and key; a label
        // on no key is passed over without error.
        ViewGroup board = activity.findViewById(R.id.custom_key_board);
        for (String label : labels) {
            for (int r = 0; r < board.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) board.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    TextView key = (TextView) row.getChildAt(k);
                    if (label.equals(key.getText().toString())) {
                        key.performClick();
                    }
                }
            }
        }
        // A single idle after all taps lets posted updates reach the password field.
        idle();
    }
}
