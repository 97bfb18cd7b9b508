/*
 * Starts two activities straight from Intent extras and checks what a `cn` instance returns,
 * without going through the main screen. The photo test builds three image URLs on the test server
 * and passes them with a start position. Tapping a page's image then gives the saved toast for the
 * second URL and the failure toast for the third, and tapping the photo view closes the screen.
 * The pager test gives the same screen an empty list and puts in its own adapter over plain views,
 * to see which page views stay attached as the current item moves.
 */
package com.example.energyplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alipay.deviceid.module.x.cn;
import com.example.energyplan.activity.Dialog1Activity;
import com.example.energyplan.activity.ShowPhotoActivity;
import com.example.energyplan.adapter.VpPagerAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Dialog1Activity and ShowPhotoActivity started by their Intents, and the device-id collector. */
public class StandaloneScreensTest extends AppTestBase {

    @Test
    public void dialogShowsMessageAndOkCloses() {
        // The "message" extra is expected word for word in tv_name, and tv_ok must finish the
        // activity rather than only hide a view.
        Activity dialog = start(new Intent(RuntimeEnvironment.getApplication(), Dialog1Activity.class)
                .putExtra("message", "每日签到、答题可领取 NE 奖励"));
        assertEquals("每日签到、答题可领取 NE 奖励", text(dialog, R.id.tv_name));
        click(dialog, R.id.tv_ok);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void photoPagerOpensAtPosSavesPageAndClosesOnTap() {
        // Three URLs give the adapter a count of 3, and the "pos" extra of 1 must make the second
        // one the opening page.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url() + "img/banner1.png",
                server.url() + "img/banner2.png", server.url() + "img/missing.png"));
        Activity photos = start(new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class)
                .putExtra("pos", 1).putExtra("list", urls));
        ViewPager pager = photos.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        page(pager).findViewById(R.id.image).performClick();
        // The toast is awaited, not checked at once, because the save result comes after the click
        // returns.
        waitFor("saved", () -> toasted("图片已保存到相册"));
        // The jump is made without smooth scrolling, so the next page() call already finds the
        // third page at the pager's scroll position.
        pager.setCurrentItem(2, false);
        page(pager).findViewById(R.id.image).performClick();
        waitFor("not saved", () -> toasted("图片保存失败"));

        page(pager).findViewById(R.id.photo).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void pagerOfPrebuiltViewsRemovesThePageItLeavesBehind() {
        // An empty "list" starts the screen with no images, so the test can set its own adapter on
        // the same pager.
        Activity photos = start(new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class)
                .putExtra("list", new ArrayList<String>()));
        ArrayList<View> views = new ArrayList<>(Arrays.asList(new View(photos), new View(photos), new View(photos)));
        ViewPager pager = photos.findViewById(R.id.viewpager);
        pager.setAdapter(new VpPagerAdapter(views));
        layout(photos);
        // ViewPager keeps one page on each side of the current item by default. At item 0, pages 0
        // and 1 are attached. After moving to item 2, only pages 1 to 2 are kept, so page 0 loses
        // its parent and page 2 gains the pager.
        assertEquals(pager, views.get(0).getParent());
        pager.setCurrentItem(2, false);
        assertNull(views.get(0).getParent());
        assertEquals(pager, views.get(2).getParent());
    }

    /** The page of the pager's current item (the child at the pager's scroll position). */
    private static View page(ViewPager pager) {
        // Measuring and laying out the whole root at 1080x1920 gives every page its position.
        // Pages sit side by side, so if the pager is 1080 wide, item 1 has left 1080 and matches
        // getScrollX() 1080.
        View root = pager.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Main-thread work queued by the layout is run before the children are read.
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    @Test
    public void deviceIdCollectorStampsTimeAndAnswersOnlyTAndData() throws Exception {
        // Before a(context) is called, the test expects a() to give a JSON object with only an
        // empty "data".
        cn collector = new cn();
        assertEquals("{\"data\":\"\"}", collector.a().toString());
        // The call is bracketed by two clock readings, so "t" must be a millisecond time taken
        // during a(context).
        long before = System.currentTimeMillis();
        collector.a(RuntimeEnvironment.getApplication());
        long after = System.currentTimeMillis();
        JSONObject json = (JSONObject) collector.a();
        // Exactly two keys are expected, "t" and "data", which is why "c" must be absent.
        assertEquals(2, json.length());
        long t = Long.parseLong(json.getString("t"));
        assertTrue(t >= before && t <= after);
        assertEquals("", json.getString("data"));
        assertFalse(json.has("c"));
    }
}
