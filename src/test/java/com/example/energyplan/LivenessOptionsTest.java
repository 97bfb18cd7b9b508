/*
 * Robolectric tests of the liveness settings screen and its action picker. They cover the
 * switches, the single-choice dialogs for output type and complexity, and the ordered action list
 * chosen in SelectActivity. Each test opens SettingActivity directly, changes options, then opens
 * a fresh instance to show the choices were kept. The helpers read switch state by reflection, lay
 * out a list so its rows exist before tapping, and drive the newest AlertDialog.
 */
package com.example.energyplan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.energyplan.lanchuan.activity.SelectActivity;
import com.example.energyplan.lanchuan.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivenessOptionsTest extends AppTestBase {

    private static SettingActivity open() {
        return (SettingActivity) start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static boolean on(Activity activity, int switchId) {
        // Reads the switch view's private opened field by reflection; ReflectionHelpers throws if
        // that field is absent.
        return ReflectionHelpers.getField(activity.findViewById(switchId), "opened");
    }

    /** Taps the row that shows that text in a list of SelectActivity. */
    private static void tapRow(Activity activity, int listId, String label) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView has no child rows until it is measured and laid out; a fixed 1080-pixel
        // width and unbounded height give every row a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.id_tv_content)).getText().toString().equals(label)) {
                row.performClick();
                idle();
                return;
            }
        }
        // A missing label fails the test instead of quietly tapping nothing.
        throw new AssertionError("no row " + label);
    }

    /** Picks an item of the latest single-choice dialog, then presses a button of it (or none). */
    private static void choose(int item, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item position and id are the same value; button 0 presses nothing, which shows what the
        // screen does before any confirmation.
        dialog.getListView().performItemClick(null, item, item);
        idle();
        if (button != 0) {
            dialog.getButton(button).performClick();
            idle();
        }
    }

    @Test
    public void optionsAndActionOrderAreKeptAndShownOnReopening() {
        SettingActivity settings = open();
        assertEquals("正常", text(settings, R.id.tv_complexity));
        assertEquals("单图", text(settings, R.id.tv_output_type));
        assertEquals("", text(settings, R.id.tv_action));
        assertTrue(on(settings, R.id.sv_voice));
        assertFalse(on(settings, R.id.sv_hack));

        // Each switch tap flips its state, turning sv_voice off and sv_hack on, as the reopened
        // screen checks.
        click(settings, R.id.sv_voice);
        click(settings, R.id.sv_hack);
        click(settings, R.id.rl_output_type);
        choose(1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("多图", text(settings, R.id.tv_output_type));
        click(settings, R.id.rl_complexity);
        // Item 2 shows 困难 at once and the negative button restores 正常. Item 3 is then picked with
        // the dialog left open, yet the reopened screen shows 究极, so picking alone is kept.
        choose(2, 0);
        assertEquals("困难", text(settings, R.id.tv_complexity));
        choose(2, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("正常", text(settings, R.id.tv_complexity));
        click(settings, R.id.rl_complexity);
        choose(3, 0);

        click(settings, R.id.rl_action);
        ShadowActivity.IntentForResult forResult = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The picker is started by hand, and its result is handed back to settings later through
        // receiveResult.
        SelectActivity select = (SelectActivity) start(forResult.intent);
        click(select, R.id.view_title_more_text);
        // Confirming with nothing chosen keeps the picker open.
        assertTrue(toasted("请至少选择一个动作"));
        assertFalse(select.isFinishing());
        // Tapping rows in rv_all adds them to rv_selected in tap order, and tapping one in
        // rv_selected removes it, leaving 点点头 then 张张嘴.
        tapRow(select, R.id.rv_all, "点点头");
        tapRow(select, R.id.rv_all, "眨眨眼");
        tapRow(select, R.id.rv_all, "张张嘴");
        tapRow(select, R.id.rv_selected, "眨眨眼");
        click(select, R.id.view_title_more_text);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(settings).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        // The action text joins the names, each followed by a space, the last one included.
        assertEquals("点点头 张张嘴 ", text(settings, R.id.tv_action));

        SettingActivity reopened = open();
        assertFalse(on(reopened, R.id.sv_voice));
        assertTrue(on(reopened, R.id.sv_hack));
        assertEquals("多图", text(reopened, R.id.tv_output_type));
        assertEquals("究极", text(reopened, R.id.tv_complexity));
        assertEquals("点点头 张张嘴 ", text(reopened, R.id.tv_action));
        // SelectActivity opens on the kept order
        click(reopened, R.id.rl_action);
        Intent selectAgain = shadowOf(reopened).getNextStartedActivityForResult().intent;
        SelectActivity again = (SelectActivity) start(selectAgain);
        // Removing 点点头 from the reopened picker leaves only 张张嘴, which shows the list started from
        // the kept pair.
        tapRow(again, R.id.rv_selected, "点点头");
        click(again, R.id.view_title_more_text);
        shadowOf(reopened).receiveResult(selectAgain, Activity.RESULT_OK, null);
        assertEquals("张张嘴 ", text(reopened, R.id.tv_action));
    }

    @Test
    public void confirmedComplexityIsTheNewDefault() {
        SettingActivity settings = open();
        click(settings, R.id.rl_complexity);
        choose(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals("困难", text(settings, R.id.tv_complexity));
        click(settings, R.id.rl_complexity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // After item 2 is confirmed, reopening the dialog shows that item checked, and cancelling
        // keeps 困难 rather than the old 正常.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("困难", text(settings, R.id.tv_complexity));
        // A new instance reads the saved value too.
        assertEquals("困难", text(open(), R.id.tv_complexity));
    }
}
