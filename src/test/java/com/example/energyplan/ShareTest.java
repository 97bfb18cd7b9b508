/*
 * Checks the invite screen. Two poster pages each show the member's invite code and a QR image.
 * The copy buttons put the code and the share link on the clipboard, and a swipe moves the page
 * indicator. Saving a poster inserts one JPEG into the MediaStore image table. The second test
 * shows that nothing is saved without storage permission, and that a folder which cannot be
 * created ends in the failure toast.
 */
package com.example.energyplan;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.energyplan.activity.mine.FenxiangActivity;
import com.example.energyplan.fragment.mine.Fenxiang1Fragment;
import com.example.energyplan.fragment.mine.FenxiangFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so that MediaStore can read the saved poster file back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppTestBase {

    /**
     * Returns the view of the first fragment of the given class hosted by the activity; the
     * AssertionError names the class when none is found.
     */
    private static View page(FenxiangActivity share, Class<? extends Fragment> page) {
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Clicks a view found within one page's tree, so ids shared by both pages reach the intended
     * poster; idle lets the click's work finish.
     */
    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the text of the clipboard's first item, so it throws if nothing has been copied.
     */
    private static String clip(FenxiangActivity share) {
        return ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void twoPostersCopyCodeAndLinkAndSaveThePoster() {
        MainActivity main = loginPastNotice("13800000001", "123456");
        click(main, R.id.rb_mine);
        click(main, R.id.tv_fenxiang);
        FenxiangActivity share = next(main, FenxiangActivity.class);
        View first = page(share, Fenxiang1Fragment.class);
        View second = page(share, FenxiangFragment.class);
        for (View page : new View[]{first, second}) {
            // Both pages load their code and QR image asynchronously, so each is awaited.
            waitFor("invite code", () -> ((TextView) page.findViewById(R.id.tv_yaoqinma)).getText().toString().equals("邀请码NE0001"));
            waitFor("QR code", () -> ((ImageView) page.findViewById(R.id.im_erweima)).getDrawable() != null);
        }
        // tv1 being enabled marks the first page as current.
        assertTrue(share.findViewById(R.id.tv1).isEnabled());

        tap(first, R.id.tv_copy);
        assertEquals("NE0001", clip(share));
        assertTrue(toasted("复制成功"));
        tap(first, R.id.tv_copylianjie);
        // The link is the server's base URL plus the share path carrying the invite code.
        assertEquals(server.url() + "share?inviteCode=NE0001", clip(share));

        // a swipe to the second poster moves the dot
        ViewPager vp = share.findViewById(R.id.vp1);
        vp.beginFakeDrag();
        // A leftward drag of half the page width moves the pager toward the second page.
        vp.fakeDragBy(-vp.getWidth() / 2f);
        vp.endFakeDrag();
        // One second of main-looper time lets the settle animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        vp.computeScroll(); // the frame that ends the settling scroll, which Robolectric does not draw
        assertEquals(1, vp.getCurrentItem());
        assertTrue(share.findViewById(R.id.tv2).isEnabled());
        assertFalse(share.findViewById(R.id.tv1).isEnabled());
        tap(second, R.id.tv_bcimage);
        assertTrue(toasted("保存图片成功"));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(share.getContentResolver()).getInsertStatements();
        // There is exactly one insert, into the external image table, typed as JPEG.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/jpeg", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    /** The first poster is saved once storage may be written; a folder that can't be made fails plainly. */
    @Test
    public void firstPosterSavedOnceStorageIsAllowed() throws IOException {
        MainActivity main = loginPastNotice("13800000001", "123456");
        click(main, R.id.rb_mine);
        click(main, R.id.tv_fenxiang);
        FenxiangActivity share = next(main, FenxiangActivity.class);
        View first = page(share, Fenxiang1Fragment.class);
        waitFor("QR code", () -> ((ImageView) first.findViewById(R.id.im_erweima)).getDrawable() != null);
        tap(first, R.id.tv_bcimage);
        // Without the storage permission, the tap saves nothing.
        assertEquals(0, shadowOf(share.getContentResolver()).getInsertStatements().size());

        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The file blocks creation of the picture folder, so the next save fails.
        assertTrue(dcim.createNewFile()); // a file where the picture folder goes
        tap(first, R.id.tv_bcimage);
        assertTrue(toasted("保存图片失败"));
        // Removing the file lets the folder be made, and the save succeeds with one insert.
        assertTrue(dcim.delete());
        tap(first, R.id.tv_bcimage);
        assertTrue(toasted("保存图片成功"));
        assertEquals(1, shadowOf(share.getContentResolver()).getInsertStatements().size());
    }
}
