/*
 * Walks a logged-in user from the mine tab's rl_lyyj row into LeaveWordActivity and checks the
 * feedback form against the test server. It covers the type chips, the single selection shared by
 * the grid and the screen's own chip, and the 200-character counter. Submitting needs a type, a
 * description and a topic before the screen finishes with a thanks toast.
 */
package com.example.energyplan.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.me.LeaveWordActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends MineTabBase {

    /**
     * Label of the i-th laid-out row; i counts the RecyclerView's current children, not adapter
     * positions, so it only reaches rows that are on screen.
     */
    private static TextView chip(RecyclerView chips, int i) {
        return chips.getChildAt(i).findViewById(R.id.tv_name);
    }

    @Test
    public void typeChipsTopicAndCountedTextSubmitted() {
        MainActivity main = login("13800000001", "123456");
        tap(mineTab(main), R.id.rl_lyyj);
        Intent intent = startedOf(main, LeaveWordActivity.class);
        assertNotNull(intent);
        LeaveWordActivity word = (LeaveWordActivity) start(intent);
        RecyclerView chips = word.findViewById(R.id.rec_went);
        waitFor("server types", () -> chips.getAdapter().getItemCount() == 10);
        // The adapter can report 10 items before any row is laid out; idling the main looper lets
        // the layout pass add the children the loop reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            shown.add(chip(chips, i).getText().toString());
        }
        // Ten labels with 其他 listed twice: the check pins both the order and the duplicate.
        assertEquals(Arrays.asList("交易", "团队", "实名", "新手上路", "BUG反馈", "其他", "功能建议", "交易问题", "账户问题", "其他"), shown);
        int white = word.getResources().getColor(R.color.white);
        // The screen's own 意见建议 chip follows the grid (the grid rows hold tv_name views too).
        ViewGroup form = (ViewGroup) chips.getParent();
        TextView other = form.getChildAt(form.indexOfChild(chips) + 1).findViewById(R.id.tv_name);
        assertEquals("意见建议", other.getText().toString());

        click(word, R.id.findpass_ok_btn);
        assertTrue(toasted("请输入完整信息"));

        chip(chips, 7).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(white, chip(chips, 7).getCurrentTextColor());
        // Choosing the screen's own chip takes the white highlight away from grid chip 7, so the
        // grid and that chip hold one selection between them.
        other.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(white, other.getCurrentTextColor());
        assertFalse(white == chip(chips, 7).getCurrentTextColor());

        char[] tooLong = new char[250];
        Arrays.fill(tooLong, '长');
        // 250 characters are typed, but the counter stops at 200/200, so the field caps the text
        // at 200.
        type(word, R.id.tv_wyms, new String(tooLong));
        assertEquals("200/200", text(word, R.id.tv_num));
        type(word, R.id.tv_wyms, "交易页面打开后闪退");
        assertEquals("9/200", text(word, R.id.tv_num));
        // A type and a description are not enough: without the tv_lyzt topic the form is still
        // refused and the screen stays open.
        click(word, R.id.findpass_ok_btn);
        assertTrue(toasted("请输入完整信息"));
        assertFalse(word.isFinishing());

        type(word, R.id.tv_lyzt, "闪退");
        click(word, R.id.findpass_ok_btn);
        waitFor("submitted", word::isFinishing);
        assertTrue(toasted("提交成功，感谢您的反馈"));
    }
}
