/*
 * Builds a quiz card for one question: it inflates the card, sets the title, then asks the
 * question API for the answers and adds one tappable row per answer when the reply arrives.
 * Tapping a row colours it as correct or wrong and resets the other rows to the neutral look. A
 * correct pick also disables every row, and each pick is reported to the caller's listener. A
 * single shared instance keeps the most recent context given to getInstance, and all inflation and
 * resource lookups use that context.
 */
package com.belredex.allysian.ui.common.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AnswerResponse;
import com.altazo.sdk.responses.ScoreResponse;
import com.altazo.sdk.responses.WrappedQuestionResponse;

import java.util.ArrayList;
import java.util.List;

public class QuizHelper {
    private static final String TAG = QuizHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static QuizHelper _self;
    /**
     * Counter shared by all findUnusedId calls; it only grows, so each id it returns is higher
     * than the last.
     */
    int fID = 0;
    private Context context;

    public static QuizHelper getInstance(Context context) {
        if (_self == null)
            _self = new QuizHelper();

        // Replaced on every call, so inflation and colour lookups use whichever context was passed
        // last.
        _self.context = context;

        return _self;
    }

    /**
     * Returns at once with the loading row visible; the answer rows are added later by the request
     * callback.
     */
    public View getQuizView(final Long questionId, final String title, final NestedScrollView scrollView, final OnCompleteListener listener) {
        LogCat.d(TAG, "QuestionId: {0} QuestionTitle: {1}", questionId, title);

        // Inflated with no parent, so the caller attaches the returned view to its own container.
        final View v = LayoutInflater.from(context).inflate(R.layout.quiz_view, null);

        TextView tvTitle = v.findViewById(R.id.tvTitle);
        final LinearLayout llAnswers = v.findViewById(R.id.llAnswers);
        final LinearLayout llLoading = v.findViewById(R.id.llLoading);

        tvTitle.setText(title);

        performGetAndSetQuizData(questionId, llAnswers, llLoading, listener);

        return v;
    }

    /**
     * Shows the loading row, fetches the question for the logged-in account and, on a valid reply,
     * rebuilds the answer rows.
     */
    private void performGetAndSetQuizData(Long questionId, final LinearLayout llAnswers, final LinearLayout llLoading, final OnCompleteListener listener) {
        llLoading.setVisibility(View.VISIBLE);

        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .questionApi()
                .performGetQuestion(questionId, (status, response, throwable, msg) -> {
                    // Hidden whatever the status, so a failed request leaves the card with no
                    // spinner and no answers.
                    llLoading.setVisibility(View.GONE);

                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        List<AnswerResponse> answers = response.getItem().getAnswers();

                        // Clears earlier rows so a repeated load does not duplicate the answers.
                        llAnswers.removeAllViews();

                        // Holds every row built from this reply so a tap can restyle the other
                        // rows; the click lambdas read it only after the loop has filled it.
                        final List<View> views = new ArrayList();

                        for (AnswerResponse answer : answers) {
                            View s = LayoutInflater.from(context).inflate(R.layout.quiz_answer_view, null);

                            final FrameLayout flButton = s.findViewById(R.id.flButton);
                            // The answer travels as the tag so the click handler can read it back
                            // from the tapped view.
                            flButton.setTag(answer);

                            final TextView tvText = s.findViewById(R.id.tvText);
                            tvText.setText(answer.getAnswer());

                            flButton.setOnClickListener(v1 -> {
                                Object tag = v1.getTag();

                                if (tag instanceof AnswerResponse) {
                                    final AnswerResponse selectedAnswer = (AnswerResponse) tag;

                                    // Selected button style
                                    tvText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, context.getTheme()));

                                    if (selectedAnswer.isCorrect()) {
                                        flButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_quiz_answer_correct, context.getTheme()));
                                    } else {
                                        flButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_quiz_answer_wrong, context.getTheme()));
                                    }

                                    // Other buttons style
                                    for (View view : views) {
                                        FrameLayout frameLayout = view.findViewById(R.id.flButton);
                                        TextView textView = view.findViewById(R.id.tvText);

                                        // If its not selected one
                                        if (!frameLayout.equals(v1)) {
                                            frameLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_quiz_answer, context.getTheme()));
                                            textView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, context.getTheme()));
                                        }

                                        // If it is correct, set all buttons type to disabled
                                        if (selectedAnswer.isCorrect()) {
                                            frameLayout.setEnabled(false);
                                        }
                                    }

                                    // Fires on every tap, so after wrong picks the listener can
                                    // receive several answers for one question.
                                    if (listener != null) listener.onAnswerSelected(questionId, answer);
                                }
                            });

                            views.add(s);

                            llAnswers.addView(s);
                        }

                    }
                });
    }

    /**
     * Posts a score of 1 for the chosen answer against the question's id and shows a success toast
     * only on a valid reply; other statuses show nothing.
     */
    private void performAnswerQuiz(final WrappedQuestionResponse questionResponse, final AnswerResponse answer) {
        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .scoreApi()
                .performCreateScore(null, null, null, questionResponse.getItem().getId(), answer.getAnswerId(), 1, null, (status, response, throwable, msg) -> {
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        ToastHelp.textSuccess();
                    }
                });
    }

    /**
     * Increments the counter until no view under v has that id, then returns it; e.g. starting
     * from 0 with ids 1 and 2 taken, it returns 3, and the next call starts checking at 4.
     */
    public int findUnusedId(View v) {
        while (v.findViewById(++fID) != null) ;
        return fID;
    }

    /** Told which answer the user picked for a quiz question. */
    public interface OnCompleteListener {
        void onAnswerSelected(Long questionId, AnswerResponse answer);
    }
}
