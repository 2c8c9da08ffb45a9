/*
 * Runs a periodic table quiz as a small state machine kept in quizState. It moves from type
 * selection, to a background load of matching elements, to a run of question controls, to a result
 * screen, and swaps each screen in and out of questionContainer. Choosing a type fades out the
 * selection control and starts LoadElementsTask, whose result goes to generateQuiz. Each answer
 * callback updates the score and calls nextQuestion, which fades the current control and then
 * shows either the next question or the result screen. Leaving a started or finished quiz first
 * tries to show an interstitial ad, and OnInterstitialAdClosed completes the reset once that ad is
 * dismissed.
 */
package com.welravel.periodictable;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welravel.periodictable.controls.AtomicNumberByNameQuestion;
import com.welravel.periodictable.controls.NameByAtomicNumberQuestion;
import com.welravel.periodictable.controls.QuizResultControl;
import com.welravel.periodictable.controls.QuizTypeSelectionControl;
import com.welravel.periodictable.data.PeriodicTableDatabase;
import com.welravel.periodictable.entities.ElementBasicProperties;
import com.welravel.periodictable.entities.ElementSubCategory;
import com.welravel.periodictable.quiz.IQuestion;
import com.welravel.periodictable.quiz.IQuestionAnswer;
import com.welravel.periodictable.quiz.IQuizResultCommandListener;
import com.welravel.periodictable.quiz.IQuizTypeListener;
import com.welravel.periodictable.quiz.Question;
import com.welravel.periodictable.quiz.QuizManager;
import com.welravel.periodictable.quiz.QuizState;
import com.welravel.periodictable.quiz.QuizType;
import com.welravel.periodictable.utils.AdUtils;
import com.welravel.periodictable.utils.Configuration;
import com.welravel.periodictable.utils.IInterstitialAdClosedListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for answers, quiz type choice, result screen buttons and interstitial ad
 * closing, so every screen transition reaches this activity through one of these callbacks.
 */
public class QuizActivity extends AppCompatActivity implements IQuestionAnswer, IQuizTypeListener, IQuizResultCommandListener, IInterstitialAdClosedListener {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.questionContainer)
    ConstraintLayout questionContainer;

    @BindView(R.id.txtCurrentQuestionIndex)
    TextView txtCurrentQuestionIndex;
    @BindView(R.id.txtCurrentScore)
    TextView txtCurrentScore;
    @BindView(R.id.txtCurrentScoreLabel)
    TextView txtCurrentScoreLabel;

    @BindView(R.id.adView)
    AdView adView;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Guards every transition: callbacks and animation end handlers check it, so late events from
     * a faded-out control or from a quiz that was quit are ignored.
     */
    private QuizState quizState;

    /**
     * Counts the questions already shown, which is one past the list index of the question on
     * screen. showQuestion prints it directly as the 1-based position.
     */
    private int currentQuestionIndex = 0;
    private List<Question> questions = null;
    /**
     * Builds the question list and holds the running score, which loadQuizTypeSelectionScreen
     * resets.
     */
    private QuizManager quizManager = new QuizManager();
    /**
     * Kept so that its listener can be removed before it is replaced, and so that nextQuestion and
     * showQuizResultScreen can fade it out.
     */
    private IQuestion currentQuestionControl = null;
    private QuizTypeSelectionControl currentQuizTypeSelectionControl = null;
    private QuizResultControl currentQuizResultControl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Must run before loadQuizTypeSelectionScreen, because that method uses txtCurrentScore
        // and questionContainer, and those fields stay null until they are bound.
        ButterKnife.bind(this);

        loadQuizTypeSelectionScreen();
        setAdView();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Lets OnInterstitialAdClosed reach this activity. It is paired with the unregister call
        // in onDestroy.
        AdUtils.registerInterstitialAdClosedListener(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate, so that ad closing is no longer delivered to this
        // destroyed activity.
        AdUtils.unregisterInterstitialAdClosedListener(this);
        super.onDestroy();
    }

    /**
     * Shared reset used at startup and whenever a quiz is left. It zeroes the index and score and
     * hides the score views before the selection control is shown, so the next quiz starts from
     * question 1 with a score of 0.
     */
    private void loadQuizTypeSelectionScreen()
    {
        quizState = QuizState.TYPE_SELECTION;

        currentQuestionIndex = 0;
        quizManager.resetScore();
        txtCurrentScore.setText(String.valueOf(quizManager.getCorrectAnswersCount()));
        setScoreControlsVisibility(false);

        // Clears whatever question or result control is still shown before the selection control
        // is added.
        questionContainer.removeAllViews();
        QuizTypeSelectionControl quizTypeSelectionControl = new QuizTypeSelectionControl(this);
        questionContainer.addView(quizTypeSelectionControl);
        quizTypeSelectionControl.addListener(this);
        currentQuizTypeSelectionControl = quizTypeSelectionControl;
    }

    /**
     * STARTED asks for confirmation and FINISHED resets without asking. Any other state, including
     * TYPE_SELECTED while elements are still loading, leaves the activity.
     */
    @Override
    public void onBackPressed()
    {
        // If quiz has been finished. Exiting quiz without confirmation
        if (quizState == QuizState.FINISHED)
        {
            // Without an ad the quiz type selection screen is loaded directly, otherwise once the ad is closed.
            if (!AdUtils.showAd())
                loadQuizTypeSelectionScreen();
        }

        // If quiz has been started but not finished.
        else if (quizState == QuizState.STARTED) {
            // A quiz has started, asking for confirmation to exit.
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.quit_quiz))
                    .setMessage(getResources().getString(R.string.confirm_quit_quiz))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Without an ad the quiz type selection screen is loaded directly, otherwise once the ad is closed.
                            if (!AdUtils.showAd())
                                loadQuizTypeSelectionScreen();
                        }
                    }).setNegativeButton(android.R.string.no, null).show();
        }

        // No quiz is running. Leaving the activity.
        else
            super.onBackPressed();
    }

    /**
     * Routes the on-screen button through onBackPressed, so it follows the same state rules as the
     * system back key.
     */
    @OnClick(R.id.btnBack)
    public void backButtonClicked(View v) {
        onBackPressed();
    }

    /**
     * Expects currentQuestionIndex to be 0, as loadQuizTypeSelectionScreen leaves it. STARTED is
     * set before the first question appears so that the answer callbacks and back handling treat
     * the quiz as running.
     */
    private void generateQuiz(List<ElementBasicProperties> elements)
    {
        quizState = QuizState.STARTED;
        questions = quizManager.generateQuiz(elements, Configuration.QUIZ_QUESTION_COUNT);
        // The post-increment fetches question 0 and leaves the index at 1 before showQuestion
        // runs, so the counter reads "1 / N".
        showQuestion(questions.get(currentQuestionIndex++));
    }

    /**
     * The score is raised and shown right away. The move to the next question then waits the short
     * 500 ms delay.
     */
    @Override
    public void onCorrentAnswer(ElementBasicProperties elementBasicProperties) {
        quizManager.increaseCorrectAnswersCount();
        txtCurrentScore.setText(String.valueOf(quizManager.getCorrectAnswersCount()));
        nextQuestion(true);
    }

    @Override
    public void onWrongAnswer(ElementBasicProperties correctAnswer, ElementBasicProperties correctAnswerRepresentor) {
        nextQuestion(false);
    }

    @Override
    public void onQuizTypeSelected(final QuizType quizType) {
        // Ignores further taps once a type is chosen, including taps that arrive during the 200 ms
        // fade-out.
        if (quizState != QuizState.TYPE_SELECTION)
            return;

        quizState = QuizState.TYPE_SELECTED;

        // Fades out the QuizTypeSelectionControl which
        // is currently being shown
        ViewCompat.animate(currentQuizTypeSelectionControl)
                .alpha(0)
                .setDuration(200)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Halting the click event handling of QuizTypeSelectionControl
                        currentQuizTypeSelectionControl.removeListener(QuizActivity.this);
                        // Loads the elements matching the selected quiz type; the quiz is generated from them.
                        new LoadElementsTask(QuizActivity.this, quizType).execute();
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }

    /**
     * Home and reload on the result screen both return to type selection; neither one regenerates
     * a quiz of the same type.
     */
    @Override
    public void onHomeButtonClicked()
    {
        // Without an ad the quiz type selection screen is loaded directly, otherwise once the ad is closed.
        if (!AdUtils.showAd())
            loadQuizTypeSelectionScreen();
    }

    @Override
    public void onReloadButtonClicked() {
        // Without an ad the quiz type selection screen is loaded directly, otherwise once the ad is closed.
        if (!AdUtils.showAd())
            loadQuizTypeSelectionScreen();
    }

    /**
     * Completes the reset deferred by each path where AdUtils.showAd returned true.
     */
    @Override
    public void OnInterstitialAdClosed()
    {
        loadQuizTypeSelectionScreen();
    }

    /**
     * Expects currentQuestionIndex to have been advanced already, so the counter shows the 1-based
     * position of this question.
     */
    private void showQuestion(Question question)
    {
        setQuestionControl(question);
        // For example, with 10 questions and the third one shown, the index is 3 and the text is
        // "3 / 10". Locale.US keeps the digits ASCII.
        txtCurrentQuestionIndex.setText(String.format(Locale.US, "%d / %d", currentQuestionIndex, questions.size()));
        // The score views are hidden on the selection screen and first become visible with the
        // first question.
        setScoreControlsVisibility(true);
    }

    /**
     * Replaces the control in questionContainer with a new one that matches the question type, and
     * fades it in from transparent.
     */
    private void setQuestionControl(Question question)
    {
        // Detaches the old control so that its late answer events no longer reach the activity.
        if (currentQuestionControl != null)
            currentQuestionControl.removeListener(this);

        IQuestion questionControl;
        questionContainer.removeAllViews();

        // Question types other than the two listed return without adding a new control.
        switch (question.getQuestionType())
        {
            case ATOMIC_NUMBER_BY_NAME:
                questionControl = new AtomicNumberByNameQuestion(this);
                break;

            case NAME_BY_ATOMIC_NUMBER:
                questionControl = new NameByAtomicNumberQuestion(this);
                break;

            default:
                return;
        }

        // The question is set before the control is attached and before the activity starts
        // listening to it.
        questionControl.setQuestion(question);
        questionContainer.addView((View)questionControl);
        currentQuestionControl = questionControl;
        currentQuestionControl.addListener(this);
        ((View)currentQuestionControl).setAlpha(0);

        // The alpha of 0 set just above is the start point, so the control fades in over 100 ms.
        ViewCompat.animate((View)currentQuestionControl)
                .alpha(1)
                .setDuration(100);
    }

    /**
     * Displays the next question if it exists, otherwise the result screen.
     * @param isCorrectAnswered whether the last question was answered correctly; a wrong answer stays visible longer
     */
    private void nextQuestion(boolean isCorrectAnswered)
    {
        // Returns early if no quiz has been generated, because both branches below need the list.
        if (questions == null)
            return;

        // An index at or past the size means the last question was just answered. For example,
        // with 10 questions the index is 10 after the tenth is shown, so the result screen
        // follows.
        if (currentQuestionIndex >= questions.size()) {
            showQuizResultScreen(isCorrectAnswered);
            return;
        }

        if (currentQuestionControl == null)
            return;

        // Keeps the answered question on screen long enough to see the feedback, 500 ms when it
        // was right and 2000 ms when it was wrong, before the 100 ms fade.
        final long delay = isCorrectAnswered ? 500 : 2000;

        ViewCompat.animate((View)currentQuestionControl)
                .alpha(0)
                .setStartDelay(delay)
                .setDuration(100)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Runs only after the fade ends. The index is read and advanced here
                        // rather than earlier, so the counter in showQuestion matches the question
                        // being shown. A quiz quit during the delay shows no further question.
                        if (quizState != QuizState.STARTED)
                            return;
                        showQuestion(questions.get(currentQuestionIndex++));
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }

    /**
     * Fades out the last question with the same delays nextQuestion uses, then shows the results.
     */
    private void showQuizResultScreen(boolean answeredCorrectly)
    {
        if (currentQuestionControl == null)
            return;

        // Waits longer if the question is answered wrongly
        long delay = answeredCorrectly ? 500 : 2000;

        ViewCompat.animate((View)currentQuestionControl)
                .alpha(0)
                .setStartDelay(delay)
                .setDuration(100)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // A quiz quit during the delay has already moved to another state, so the
                        // result screen is not laid over the selection screen.
                        if (quizState == QuizState.STARTED)
                            loadQuizResultScreen();
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }

    /**
     * Setting FINISHED lets the back key and the result buttons leave without confirmation. The
     * score is reported as correct answers out of questions.size().
     */
    private void loadQuizResultScreen()
    {
        quizState = QuizState.FINISHED;

        questionContainer.removeAllViews();
        QuizResultControl quizResultControl = new QuizResultControl(this);

        questionContainer.addView(quizResultControl);
        quizResultControl.setScore(quizManager.getCorrectAnswersCount(), questions.size());
        quizResultControl.addListener(this);
        currentQuizResultControl = quizResultControl;
        setScoreControlsVisibility(true);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of these views reserved, so the layout does not
     * shift when they appear.
     */
    private void setScoreControlsVisibility(boolean visibility)
    {
        txtCurrentScore.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        txtCurrentQuestionIndex.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        txtCurrentScoreLabel.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Loads an ad into the AdView.
     */
    private void setAdView()
    {
        // Gets the ad view from the layout.
        adView = findViewById(R.id.adView);
        // Creates ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads ad.
        adView.loadAd(adRequest);
    }

    /**
     * Runs the element query off the UI thread. onPostExecute then runs on the UI thread and calls
     * generateQuiz on the enclosing activity.
     */
    private class LoadElementsTask extends AsyncTask<Void, Void, List<ElementBasicProperties>> {
        /**
         * Holds the context weakly, so the query itself does not keep a finished activity in
         * memory.
         */
        private WeakReference<Context> contextRef;

        private QuizType quizType;

        LoadElementsTask(Context context, QuizType quizType)
        {
            this.contextRef = new WeakReference<>(context);
            this.quizType = quizType;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<ElementBasicProperties> doInBackground(Void... voids) {
            Context context = contextRef.get();

            // If the context has already been collected, the null result is ignored by
            // onPostExecute.
            if (context == null)
                return null;

            // Maps each quiz type to a single query. Single periods pass equal bounds, so PERIOD_4
            // uses (4, 4), and the lanthanide and actinide sets use the sub-category value.
            switch (quizType)
            {
                case WHOLE_TABLE:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicProperties();

                case PERIOD_1_3:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByPeriodInterval(1, 3);

                case PERIOD_4:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByPeriodInterval(4, 4);

                case PERIOD_5:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByPeriodInterval(5, 5);

                case PERIOD_6:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByPeriodInterval(6, 6);

                case PERIOD_7:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByPeriodInterval(7, 7);

                case GROUP_1_3:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByGroupInterval(1, 3);

                case GROUP_4_11:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByGroupInterval(4, 11);

                case GROUP_12_15:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByGroupInterval(12, 15);

                case GROUP_16_18:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByGroupInterval(16, 18);

                case BLOCK_S:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByBlock("s");

                case BLOCK_P:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByBlock("p");

                case BLOCK_F:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByBlock("f");

                case BLOCK_D:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesByBlock("d");

                case LANTHANIDES:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesBySubCategory(ElementSubCategory.LANTHANIDE.getValue());

                case ACTINIDES:
                    return PeriodicTableDatabase.getInstance(context).elementDao().getElementBasicPropertiesBySubCategory(ElementSubCategory.ACTINIDE.getValue());
            }

            // Types without a case also yield null, which means no quiz is generated.
            return null;
        }

        @Override
        protected void onPostExecute(List<ElementBasicProperties> list) {
            // With no elements, the activity stays in TYPE_SELECTED and no question is shown.
            if (list == null)
                return;

            generateQuiz(list);
        }
    }
}
