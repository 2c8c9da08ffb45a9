/*
 * Plays the quiz screen through its real UI under Robolectric: it picks a quiz type, answers each
 * of the 20 questions, and checks the score, the grade and the return to the selection screen.
 * Simulated time is advanced with `idle` and `waitFor`, so animations and the asynchronous element
 * load finish before each assertion. `option` reads the shown question and its four choices, and
 * returns a right or a wrong choice to click. Two tests pause the Choreographer so that frames
 * follow the advanced clock.
 */
package com.welravel.periodictable;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.periodictable.controls.AtomicNumberByNameQuestion;
import com.welravel.periodictable.controls.NameByAtomicNumberQuestion;
import com.welravel.periodictable.controls.QuizResultControl;
import com.welravel.periodictable.controls.QuizTypeSelectionControl;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.quiz.Question;
import com.welravel.periodictable.quiz.QuestionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Buttons for the 16 quiz types. The first test plays each of them in turn without rebuilding
     * the activity.
     */
    private static final int[] TYPES = {R.id.btnById, R.id.btnByPeriod1_3, R.id.btnByPeriod4, R.id.btnByPeriod5,
            R.id.btnByPeriod6, R.id.btnByPeriod7, R.id.btnByGroup1_3, R.id.btnByGroup4_11, R.id.btnByGroup12_15,
            R.id.btnByGroup16_18, R.id.btnByLantanides, R.id.btnByActinides, R.id.btnByBlockS,
            R.id.btnByBlockP, R.id.btnByBlockD, R.id.btnByBlockF};
    /**
     * Ids of the four answer choices that `option` inspects.
     */
    private static final int[] OPTIONS = {R.id.btnSelection_0, R.id.btnSelection_1, R.id.btnSelection_2, R.id.btnSelection_3};

    private QuizActivity activity;

    @Before
    public void setUp() {
        // Opened by a plain intent, as the main menu does.
        activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
    }

    @Test
    public void eachQuizTypePlaysToItsGradeAndStartsAgain() {
        // Even indices leave the result screen through Home and odd ones through the back key, so
        // both ways of restarting are covered.
        for (int t = 0; t < TYPES.length; t++) {
            assertSelectionShown();
            click(TYPES[t]);
            // Every answer is right, so the score after question n must be n, and the final 20 of
            // 20 gives the grade A+.
            for (int n = 1; n <= 20; n++) {
                waitForQuestion();
                assertEquals(n + " / 20", text(R.id.txtCurrentQuestionIndex));
                assertEquals(View.VISIBLE, activity.findViewById(R.id.txtCurrentScore).getVisibility());
                int asked = question().getElement().AtomicNumber;
                // Only the lanthanide selection is checked for range, here atomic numbers 57 to
                // 71.
                if (TYPES[t] == R.id.btnByLantanides)
                    assertTrue("asked " + asked, asked >= 57 && asked <= 71);
                option(true).performClick();
                assertEquals(String.valueOf(n), text(R.id.txtCurrentScore));
                final int next = n + 1;
                // After the 20th answer there is no "21 / 20" to wait for, so the wait switches to
                // the result control appearing in the container.
                waitFor(() -> next > 20 ? container() instanceof QuizResultControl : text(R.id.txtCurrentQuestionIndex).equals(next + " / 20"));
            }
            assertEquals("A+", text(R.id.txtQuizDegree));
            // Home and the back key both start again, the latter without asking once the quiz is over.
            if (t % 2 == 0)
                click(R.id.btnHome);
            else
                activity.onBackPressed();
            // No confirmation dialog may appear when leaving a finished quiz.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void wrongAnswersMarkTheRightOptionKeepTheScoreAndLowerTheGrade() {
        // Frames follow the clock, so the answered question can be seen before it fades out.
        ShadowChoreographer.setPaused(true);
        // With the Choreographer paused and a 16 ms frame delay, the answer colours can be sampled
        // part way through the transition.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        click(R.id.btnById);
        int score = 0;
        for (int n = 1; n <= 20; n++) {
            waitForQuestion();
            // Questions 1, 2 and 20 are answered wrong, which leaves 17 right answers.
            boolean wrong = n <= 2 || n == 20;
            View chosen = option(!wrong), right = option(true);
            chosen.performClick();
            if (wrong) {
                // Gives the choice colours 400 ms of frames to be applied before they are read.
                idle(400);
                assertEquals(color(R.color.quizQuestionSelectionWrongAnswerColor), background(chosen));
                assertEquals(color(R.color.quizQuestionSelectionCorrectAnswerColor), background(right));
                // The answered question stays on screen while the right option is shown.
                assertEquals(n + " / 20", text(R.id.txtCurrentQuestionIndex));
            }
            // A wrong answer must leave the score unchanged.
            score += wrong ? 0 : 1;
            assertEquals(String.valueOf(score), text(R.id.txtCurrentScore));
            final int next = n + 1;
            waitFor(() -> next > 20 ? container() instanceof QuizResultControl : text(R.id.txtCurrentQuestionIndex).equals(next + " / 20"));
        }
        // 17 of 20 is 85 %.
        assertEquals("B", text(R.id.txtQuizDegree));
    }

    @Test
    public void backDuringAQuizAsksFirstAndBackOnTheSelectionLeaves() {
        click(R.id.btnByBlockS);
        waitForQuestion();
        option(true).performClick();
        // One right answer moves the quiz to question 2, which is the state the back-key checks
        // start from.
        waitFor(() -> text(R.id.txtCurrentQuestionIndex).equals("2 / 20"));

        click(R.id.btnBack);
        // Declining the dialog must keep both the quiz and the activity alive.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2 / 20", text(R.id.txtCurrentQuestionIndex));
        assertFalse(activity.isFinishing());

        // Quitting while a wrong answer is still shown brings no further question afterwards.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        option(false).performClick();
        click(R.id.btnBack);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // Runs well past any pending transition, so a question that still appeared after quitting
        // would show up here.
        idle(2500);
        assertSelectionShown();
        assertFalse(activity.isFinishing());

        // On the selection screen, back finishes the activity without a dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void assertSelectionShown() {
        // Lets pending layout changes run before the checks. The score is reset to "0" and hidden,
        // and the question counter is hidden too.
        idle(100);
        assertTrue(container() instanceof QuizTypeSelectionControl);
        assertEquals("0", text(R.id.txtCurrentScore));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtCurrentScore).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtCurrentQuestionIndex).getVisibility());
    }

    private void answerDialog(int which) {
        // Takes the dialog most recently shown by Robolectric and fails if it is not on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
        idle(100);
        // Clears the remembered dialog, so a later `getLatestDialog` check does not see this one.
        ShadowDialog.reset();
    }

    private void waitForQuestion() {
        // Both question controls count as shown, whichever question type the quiz picked.
        waitFor(() -> container() instanceof AtomicNumberByNameQuestion || container() instanceof NameByAtomicNumberQuestion);
    }

    private Question question() {
        View v = container();
        // Assumes a question control is in the container. Any other child fails the cast.
        return v instanceof AtomicNumberByNameQuestion ? ((AtomicNumberByNameQuestion) v).getQuestion() : ((NameByAtomicNumberQuestion) v).getQuestion();
    }

    /**
     * Checks the shown question against its options (exactly one of four is right) and returns
     * the right or a wrong option.
     */
    private View option(boolean right) {
        Question q = question();
        boolean byName = q.getQuestionType() == QuestionType.ATOMIC_NUMBER_BY_NAME;
        // The question text must name the element when asked by name, and give its atomic number
        // otherwise.
        assertTrue(text(R.id.txtAtomicNumberQuestionText).contains(byName ? q.getElement().Name : String.valueOf(q.getElement().AtomicNumber)));
        View result = null;
        int rightCount = 0;
        for (int id : OPTIONS) {
            View o = activity.findViewById(id);
            ElementBasicProperties e = (ElementBasicProperties) o.getTag();
            // A choice shows an atomic number for by-name questions, and a symbol for by-number
            // ones.
            assertEquals(byName ? String.valueOf(e.AtomicNumber) : e.Symbol, ((TextView) o.findViewById(R.id.txtValue)).getText().toString());
            // Choices are matched to the question by atomic number, not by the text shown.
            boolean isRight = e.AtomicNumber == q.getElement().AtomicNumber;
            if (isRight)
                rightCount++;
            // When a wrong choice is asked for, the last wrong one of the four is returned.
            if (isRight == right)
                result = o;
        }
        assertEquals(1, rightCount);
        return result;
    }

    private View container() {
        // The current quiz screen is the first child of `questionContainer`.
        return ((ViewGroup) activity.findViewById(R.id.questionContainer)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    private int background(View option) {
        // The cast requires the choice's `selectionContainer` background to be a `ColorDrawable`.
        return ((android.graphics.drawable.ColorDrawable) option.findViewById(R.id.selectionContainer).getBackground()).getColor();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // `idle(0)` makes one zero-length step, which still runs the tasks due now, such as the
        // click's posted work.
        idle(0);
    }

    /** Advances the clock frame by frame, so animations run as they would on a device. */
    private static void idle(long ms) {
        // Steps in 16 ms frames, with a shorter last step, so for example ms = 40 runs 16, 16 and
        // then 8 ms. Zero runs one step of 0 ms.
        long t = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
            t += 16;
        } while (t < ms);
    }

    /** Runs the main looper (animations, and the element load's result) until done holds. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of 100 simulated ms each. The 5 ms real sleep lets background work,
        // such as the element load, finish on its own thread.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(100);
            if (!done.getAsBoolean())
                try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
