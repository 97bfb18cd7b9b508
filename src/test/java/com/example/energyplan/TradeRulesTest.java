/*
 * Opens the trading rules screen from the trading tab and checks that its text is the rule content
 * shown from HTML. The numbered rules must be present and no raw p tag may be left.
 */
package com.example.energyplan;

import com.example.energyplan.activity.transaction.JiaoyiGuizeActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class TradeRulesTest extends TradeTestBase {

    /** 交易规则: the rule text of findtradeinfo, shown from its HTML. */
    @Test
    public void rulesComeFromTradeInfo() {
        MainActivity main = trading("13800000001");
        click(main, R.id.tv_jygz);
        JiaoyiGuizeActivity rules = next(main, JiaoyiGuizeActivity.class);
        String shown = text(rules, R.id.tv_message);
        assertTrue(shown, shown.startsWith("交易规则") && shown.contains("1. 每单求购数量 1-200，价格须在当日价格区间内。")
                && shown.contains("4. 有争议的订单可以举报，由客服处理。") && !shown.contains("<p>"));
    }
}
