/*
 * Tests the daily quiz and the training camp by answering each question from the same seed file
 * the stub server uses. bank reads stubserver/seed.json into a map from question text to the text
 * of its right option, and right finds which of the four options on screen shows that text. tap,
 * pickWrong, next and assertLocked drive and check the option layout shared by both screens. They
 * work through the OPTIONS, TEXTS and MARKS arrays, which line up by index: index i is option i's
 * container, its answer text and its right-or-wrong mark.
 */
package com.example.energyplan.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.activity.home.DatiActivity;
import com.example.energyplan.activity.home.DatirukouActivity;
import com.example.energyplan.activity.home.TrainingCampActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class QuizTest extends HomeTestBase {

    /**
     * The three arrays must stay in the same order; index 0 in each belongs to the first option.
     */
    private static final int[] OPTIONS = {R.id.rela1, R.id.rela2, R.id.rela3, R.id.rela4};
    private static final int[] TEXTS = {R.id.tv_daan1, R.id.tv_daan2, R.id.tv_daan3, R.id.tv_daan4};
    private static final int[] MARKS = {R.id.images1, R.id.images2, R.id.images3, R.id.images4};

    /** Question -> right answer, from the server's seed bank ("quiz" or "training"). */
    private static Map<String, String> bank(String name) {
        // Read from the test classpath as UTF-8, so the Chinese question and option strings
        // compare equal to what the screen shows.
        JsonObject seed = new Gson().fromJson(new InputStreamReader(
                QuizTest.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        Map<String, String> answers = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject q = e.getAsJsonObject();
            // answer is an index into options; with answer 2 and options [a, b, c, d] the question
            // maps to c. A repeated question keeps the last entry put.
            answers.put(q.get("question").getAsString(), q.getAsJsonArray("options").get(q.get("answer").getAsInt()).getAsString());
        }
        return answers;
    }

    /** The option on screen that holds the right answer. */
    private static int right(Activity quiz, Map<String, String> bank) {
        // A question missing from the bank gives a null answer, which no option text equals, so
        // the loop falls through to the AssertionError.
        String answer = bank.get(text(quiz, R.id.tv_name));
        for (int i = 0; i < 4; i++) {
            if (text(quiz, TEXTS[i]).equals(answer)) {
                return i;
            }
        }
        throw new AssertionError("no right option for " + text(quiz, R.id.tv_name));
    }

    /** A finger tap: a disabled option takes none. */
    private static void tap(Activity activity, int id) {
        // A disabled view is skipped, so a test can tap a locked option and expect nothing to
        // change.
        if (activity.findViewById(id).isEnabled()) {
            click(activity, id);
        }
    }

    /**
     * Locked means all four options are disabled; unlocked means all four are enabled.
     */
    private static void assertLocked(Activity quiz, boolean locked) {
        for (int id : OPTIONS) {
            assertEquals(!locked, quiz.findViewById(id).isEnabled());
        }
    }

    /** A wrong pick marks it wrong and the right option right. */
    private static void pickWrong(Activity quiz, int right) {
        // The wrong pick is the next option round the four, e.g. right 3 gives wrong 0, so it
        // never equals the right one.
        int wrong = (right + 1) % 4;
        tap(quiz, OPTIONS[wrong]);
        // The wrong option gets the datich background and the right one datidl, and both marks
        // become visible.
        assertEquals(R.mipmap.datich, background(quiz.findViewById(OPTIONS[wrong])));
        assertEquals(R.mipmap.datidl, background(quiz.findViewById(OPTIONS[right])));
        assertEquals(View.VISIBLE, quiz.findViewById(MARKS[wrong]).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(MARKS[right]).getVisibility());
    }

    /** Next shows another question with no marks left from the last one. */
    private static void next(Activity quiz) {
        // The question text is captured before the next button so the assertion can prove it
        // changed.
        String question = text(quiz, R.id.tv_name);
        click(quiz, R.id.tv_dengl);
        assertNotEquals(question, text(quiz, R.id.tv_name));
        assertLocked(quiz, false);
        for (int id : MARKS) {
            assertEquals(View.INVISIBLE, quiz.findViewById(id).getVisibility());
        }
    }

    @Test
    public void dailyQuizNeedsFiveRightPicksThenClosesForTheDay() {
        MainActivity main = loginPastNotice("13800000001", "123456");
        click(main, R.id.rela_dati);
        DatirukouActivity gate = next(main, DatirukouActivity.class);
        click(gate, R.id.tv_ksdt);
        DatiActivity quiz = waitNext(gate, DatiActivity.class);
        // Starting the quiz must finish the gate screen, so back does not return to it.
        assertTrue(gate.isFinishing());
        Map<String, String> bank = bank("quiz");
        // The first question comes from a request, so the loop waits until its text is non-empty.
        waitFor("first question", () -> text(quiz, R.id.tv_name).length() > 0);
        for (int q = 0; q < 5; q++) {
            int right = right(quiz, bank);
            // Only the second question, q == 1, takes a wrong pick first.
            if (q == 1) {
                pickWrong(quiz, right);
                // In the daily quiz a wrong pick leaves the options open, and the next button
                // refuses to move on until the right one is chosen.
                assertLocked(quiz, false);
                String question = text(quiz, R.id.tv_name);
                click(quiz, R.id.tv_dengl);
                assertTrue(toasted("请选择正确答案后在进行下一题"));
                assertEquals(question, text(quiz, R.id.tv_name));
            }
            tap(quiz, OPTIONS[right]);
            assertEquals(R.mipmap.datidl, background(quiz.findViewById(OPTIONS[right])));
            // A right pick locks all four options.
            assertLocked(quiz, true);
            // The fifth question has no next; the same button then reads as submit.
            if (q < 4) {
                next(quiz);
            }
        }
        // Five right answers fill the progress bar to 100.
        assertEquals(100, ((ProgressBar) quiz.findViewById(R.id.pb_main_download)).getProgress());
        assertEquals("提交", text(quiz, R.id.tv_dengl));
        click(quiz, R.id.tv_dengl);
        waitFor("result popup", () -> popupView(quiz, R.id.tv_name) != null);
        assertEquals("答题完成，奖励1NE", ((TextView) popupView(quiz, R.id.tv_name)).getText().toString());
        popupView(quiz, R.id.tv_ok).performClick();
        idle();
        assertTrue(quiz.isFinishing());

        // A second visit the same server day is turned away at the gate with a toast and no quiz
        // screen.
        click(main, R.id.rela_dati);
        DatirukouActivity again = next(main, DatirukouActivity.class);
        click(again, R.id.tv_ksdt);
        waitFor("gate closed", () -> toasted("今日答题已完成，明天再来吧"));
        assertNull(nextScreen(again));
    }

    @Test
    public void trainingCampTakesOnePickPerQuestionUntilAllAreAnswered() {
        MainActivity main = loginPastNotice("13800000004", "123456");
        click(main, R.id.rela_xly);
        TrainingCampActivity camp = next(main, TrainingCampActivity.class);
        Map<String, String> bank = bank("training");
        waitFor("first question", () -> text(camp, R.id.tv_name).length() > 0);
        for (int q = 0; q < 4; q++) {
            int right = right(camp, bank);
            // Questions 1 and 3 take a wrong pick first; unlike the daily quiz, that pick locks
            // the options, so the following tap is skipped and the right option's background comes
            // from pickWrong.
            if (q == 1 || q == 3) {
                pickWrong(camp, right);
            }
            // A wrong pick locks the options too, so this tap counts only on a fresh question.
            tap(camp, OPTIONS[right]);
            assertEquals(R.mipmap.datidl, background(camp.findViewById(OPTIONS[right])));
            assertLocked(camp, true);
            if (q < 3) {
                next(camp);
            }
        }
        // Past the fourth question the next button only toasts that all are answered and leaves
        // the last question showing.
        String last = text(camp, R.id.tv_name);
        click(camp, R.id.tv_dengl);
        assertTrue(toasted("题目已答完"));
        assertEquals(last, text(camp, R.id.tv_name));
    }

    @Test
    public void optionTapsBeforeAnyQuestionDoNothing() {
        MainActivity main = loginPastNotice("13800000004", "123456");
        // With the server stopped no question ever loads, so each screen is tapped while its
        // question text is still empty.
        server.stop();
        for (Class<? extends Activity> screen : Arrays.asList(DatiActivity.class, TrainingCampActivity.class)) {
            Activity quiz = start(new Intent(main, screen));
            click(quiz, R.id.rela1);
            // The tap must neither fill in a question nor close the screen.
            assertEquals("", text(quiz, R.id.tv_name));
            assertFalse(quiz.isFinishing());
        }
    }
}
