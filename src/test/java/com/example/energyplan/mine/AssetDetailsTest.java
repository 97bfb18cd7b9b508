/*
 * Tests the asset details screen reached from the mine tab: the balance, the income and expense
 * pages held as fragments under a tab layout, and a request that fails. page finds a page's list
 * by fragment class, and open starts the screen from the intent the mine tab fired and waits for
 * the balance and both lists before any assertion runs.
 */
package com.example.energyplan.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.me.AssetDetailsActivity;
import com.example.energyplan.me.fragment.ShouruFragment;
import com.example.energyplan.me.fragment.ZhichuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class AssetDetailsTest extends MineTabBase {

    /** The income (0) or expense (1) page's list. */
    static RecyclerView page(AssetDetailsActivity assets, int index) {
        // Index 0 picks the income fragment; any other index picks the expense fragment.
        Class<?> cls = index == 0 ? ShouruFragment.class : ZhichuFragment.class;
        // Only fragments already added are searched; if none is of the class, the AssertionError
        // below ends the test.
        for (Fragment f : assets.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.reycler);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Opens the asset details from the mine tab through the given entry and waits for the balance. */
    static AssetDetailsActivity open(MainActivity main, int entry) {
        tap(mineTab(main), entry);
        // The mine tab's tap only records the intent, so the screen is started here by hand.
        Intent intent = startedOf(main, AssetDetailsActivity.class);
        assertNotNull(intent);
        AssetDetailsActivity assets = (AssetDetailsActivity) start(intent);
        // the balance shows 0 until the reply, which closes the loading dialog
        waitFor("balance", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Both pages load on opening, so both must have rows before a test reads either.
        waitFor("both pages", () -> page(assets, 0).getAdapter().getItemCount() > 0 && page(assets, 1).getAdapter().getItemCount() > 0);
        return assets;
    }

    @Test
    public void balanceIncomeAndExpenseTabs() {
        AssetDetailsActivity assets = open(login("13800000001", "123456"), R.id.rl_zcmx);
        assertEquals("5000.0", text(assets, R.id.tv_zcmx));
        RecyclerView income = page(assets, 0);
        // Income lists the three sign-ins of 0.5 before the registration reward of 10.0.
        assertEquals(Arrays.asList("每日签到", "每日签到", "每日签到", "注册奖励"), rows(income, R.id.tv_title));
        assertEquals(Arrays.asList("+0.5", "+0.5", "+0.5", "+10.0"), rows(income, R.id.tv_num));

        TabLayout tabs = assets.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        List<String> expense = rows(page(assets, 1), R.id.tv_title);
        assertEquals(Arrays.asList("兑换中级能源储备"), expense);
        assertEquals(Arrays.asList("-500.0"), rows(page(assets, 1), R.id.tv_num));
    }

    @Test
    public void failedRequestClosesTheLoadingDialogAndSaysSo() {
        MainActivity main = login("13800000001", "123456");
        tap(mineTab(main), R.id.rl_zcmx);
        Intent intent = startedOf(main, AssetDetailsActivity.class);
        assertNotNull(intent);
        // CLOSED is set after the mine tab has been shown, so only the details screen's own
        // request fails.
        NetConfig.BASE_URL2 = CLOSED;
        start(intent);
        waitFor("error shown", () -> toasted("网络错误"));
        // The loading dialog must close on failure too, not only when data arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
