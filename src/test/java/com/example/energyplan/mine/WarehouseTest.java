/*
 * Tests the warehouse screen reached from the mine tab's rl_cbck row. It has three tabbed pages:
 * operating machines (OperationFragment), the shop (ExchangeFragment) and used-up machines
 * (ExhaustFragment). The helpers find each page's view and list through the activity's fragment
 * manager, switch tabs by position, and drive the redeem popup with a trade password. The tests
 * follow a redeem from the wrong and right password through the reloaded shop, the new operating
 * row and the asset entries. They also check the case of an account without a trade password, and
 * what happens to the lists and refreshes once the server stops.
 */
package com.example.energyplan.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.activity.mine.WarehouseActivity;
import com.example.energyplan.fragment.mine.ExchangeFragment;
import com.example.energyplan.fragment.mine.ExhaustFragment;
import com.example.energyplan.fragment.mine.OperationFragment;
import com.example.energyplan.me.AssetDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarehouseTest extends MineTabBase {

    /**
     * The tap only asks for the activity, so the started intent is read back and launched through
     * start.
     */
    private static WarehouseActivity open(MainActivity main) {
        tap(mineTab(main), R.id.rl_cbck);
        Intent intent = startedOf(main, WarehouseActivity.class);
        assertNotNull(intent);
        return (WarehouseActivity) start(intent);
    }

    /** The page of that class: its view. */
    private static View page(WarehouseActivity house, Class<? extends Fragment> cls) {
        for (Fragment f : house.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static RecyclerView list(WarehouseActivity house, Class<? extends Fragment> cls) {
        return page(house, cls).findViewById(R.id.rec);
    }

    /** Whether the page's refresh layout is back at rest, its refresh finished. */
    private static boolean refreshEnded(View page) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ((ViewGroup) page.findViewById(R.id.sm)).getChildAt(0).getTranslationY() == 0;
    }

    private static void tab(WarehouseActivity house, int index) {
        TabLayout tabs = house.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        idle();
    }

    private static void redeem(WarehouseActivity house, String password) {
        // Clears Robolectric's recorded toasts so that a toast from an earlier redeem cannot
        // satisfy the next check.
        ShadowToast.reset();
        // Always redeems the first shop row, whose popup must name 初级能源储备 at 价格10.
        list(house, ExchangeFragment.class).getChildAt(0).findViewById(R.id.tv_duihuan).performClick();
        idle();
        assertEquals("初级能源储备", ((TextView) popupView(house, R.id.tv_name)).getText().toString());
        assertEquals("价格10", ((TextView) popupView(house, R.id.tv_phone)).getText().toString());
        ((EditText) popupView(house, R.id.et_kymm)).setText(password);
        popupView(house, R.id.tv_ok).performClick();
        idle();
    }

    @Test
    public void operatingShopRedeemAndUsedUp() {
        MainActivity main = login("13800000001", "123456");
        WarehouseActivity house = open(main);
        RecyclerView running = list(house, OperationFragment.class);
        waitFor("operating", () -> running.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("初级能源储备", "中级能源储备"), rows(running, R.id.tv_nyname));
        assertTrue(rows(running, R.id.tv_dqtime).get(0).matches("到期时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        tab(house, 1);
        RecyclerView shop = list(house, ExchangeFragment.class);
        waitFor("shop", () -> shop.getAdapter().getItemCount() == 7);
        // tv_dqcy2 of the first row reads 1 before the redeem and 2 after it, which is how the
        // reload is recognised.
        assertEquals("1", rows(shop, R.id.tv_dqcy2).get(0));

        // An empty password is refused on the spot, and the popup stays open for a retry.
        redeem(house, "");
        assertTrue(toasted("请输入交易密码"));
        assertNotNull(popupView(house, R.id.et_kymm));
        ((EditText) popupView(house, R.id.et_kymm)).setText("654321");
        popupView(house, R.id.tv_ok).performClick();
        // A wrong password, unlike an empty one, closes the popup once the server answers.
        waitFor("wrong password", () -> toasted("交易密码错误"));
        assertNull(popupView(house, R.id.et_kymm));

        redeem(house, "123456");
        waitFor("redeemed", () -> toasted("兑换成功"));
        waitFor("shop reloaded", () -> shop.getAdapter().getItemCount() == 7 && rows(shop, R.id.tv_dqcy2).get(0).equals("2"));
        assertNull(popupView(house, R.id.et_kymm));

        tab(house, 2);
        RecyclerView usedUp = list(house, ExhaustFragment.class);
        waitFor("used up", () -> usedUp.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("初级能源储备"), rows(usedUp, R.id.tv_nyname));
        // The only used-up machine is an 初级能源储备 that has produced 12.
        assertEquals("当前已产: 12", rows(usedUp, R.id.tv_dqyc).get(0));

        tab(house, 0);
        // The redeemed machine appears as a third operating row once the page is shown again.
        waitFor("new machine operating", () -> list(house, OperationFragment.class).getAdapter().getItemCount() == 3);
        tab(house, 1);
        waitFor("used-up page back", () -> list(house, ExhaustFragment.class).getAdapter().getItemCount() == 1);
        tab(house, 0);
        waitFor("operating again", () -> list(house, OperationFragment.class).getAdapter().getItemCount() == 3);

        // AssetDetailsTest's helpers open the balance behind lin_ne; page 1 lists 兑换初级能源储备 among
        // the redeem entries.
        AssetDetailsActivity assets = AssetDetailsTest.open(main, R.id.lin_ne);
        assertEquals("4990.0", text(assets, R.id.tv_zcmx));
        assertEquals(Arrays.asList("兑换初级能源储备", "兑换中级能源储备"), rows(AssetDetailsTest.page(assets, 1), R.id.tv_title));
    }

    /** Without a trade password the redeem button leads to setting one. */
    @Test
    public void noTradePasswordLeadsToSettingIt() {
        MainActivity main = login("13800000004", "123456");
        WarehouseActivity house = open(main);
        tab(house, 1);
        RecyclerView shop = list(house, ExchangeFragment.class);
        waitFor("shop", () -> shop.getAdapter().getItemCount() == 7);
        // Called only for its layout pass, so the first row exists before it is clicked.
        rows(shop, R.id.tv_nyname);
        shop.getChildAt(0).findViewById(R.id.tv_duihuan).performClick();
        idle();
        assertNull(popupView(house, R.id.et_kymm));
        // Account 13800000004 gets no password popup; SetJyPasswordActivity is requested instead.
        assertNotNull(startedOf(house, SetJyPasswordActivity.class));
    }

    /** With the server gone, a reload empties the shown rows and a pull's refresh still ends. */
    @Test
    public void failedReloadsEmptyTheListsAndEndTheRefresh() {
        WarehouseActivity house = open(login("13800000001", "123456"));
        waitFor("operating", () -> list(house, OperationFragment.class).getAdapter().getItemCount() == 2);
        tab(house, 1);
        RecyclerView shop = list(house, ExchangeFragment.class);
        // Waits on laid-out rows, not the adapter count, so the later zero-row check compares the
        // same thing.
        waitFor("shop", () -> rows(shop, R.id.tv_nyname).size() > 0);
        server.stop();
        pullDown(page(house, ExchangeFragment.class).findViewById(R.id.sm));
        waitFor("shop refresh ended", () -> refreshEnded(page(house, ExchangeFragment.class)));
        assertEquals(0, rows(shop, R.id.tv_nyname).size());

        tab(house, 0);
        // Switching back shows the operating page with no rows as well, before its own pull is
        // tried.
        assertEquals(0, rows(list(house, OperationFragment.class), R.id.tv_nyname).size());
        pullDown(page(house, OperationFragment.class).findViewById(R.id.sm));
        waitFor("operating refresh ended", () -> refreshEnded(page(house, OperationFragment.class)));
    }
}
