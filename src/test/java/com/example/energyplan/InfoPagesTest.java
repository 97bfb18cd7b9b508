/*
 * Checks that the About NE and service-fee rule screens, opened from the mine tab, show text
 * fetched from the stub server.
 */
package com.example.energyplan;

import com.example.energyplan.activity.mine.AboutNEActivity;
import com.example.energyplan.activity.mine.ShouxfGuizeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class InfoPagesTest extends AppTestBase {

    @Test
    public void aboutNeAndServiceFeeRuleShowServerText() {
        MainActivity main = loginPastNotice("13800000004", "123456");
        click(main, R.id.rb_mine);
        click(main, R.id.rl_gyne);
        AboutNEActivity about = next(main, AboutNEActivity.class);
        // The text arrives asynchronously, so the test waits for a phrase of the server's text
        // before checking the page's heading.
        waitFor("about text", () -> text(about, R.id.tv_message).contains("NE（New Energy）是面向新能源爱好者的能量积分"));
        assertTrue(text(about, R.id.tv_message).startsWith("关于NE"));

        click(main, R.id.lin_sxf);
        ShouxfGuizeActivity rule = next(main, ShouxfGuizeActivity.class);
        waitFor("fee rule", () -> text(rule, R.id.tv_message).contains("V0 收取 10%，V1 收取 8%，V2 收取 5%"));
        assertTrue(text(rule, R.id.tv_message).startsWith("手续费规则"));
    }
}
