package com.belredex.allysian.ui.home.contests.challenge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.ProgressRequestBody;

/**
 * The challenges of a category: each row its title (in the branding colour) and whether it is
 * completed. A tap opens the challenge's steps.
 */
public class ChallengeCompletionsAdapter extends BaseAdapter<ChallengeCompletion, ChallengeCompletionsAdapter.CompletionHolder> {

    /** What a row asks of the screen. */
    public interface Listener {
        void showImage(String url, ProgressBar progressCircular, ImageView imageView, float radius);

        void onChallengeCompletionSelected(ChallengeCompletion challengeCompletion, ProgressRequestBody.UploadCallbacks callbacks);
    }

    private Listener listener;
    private final String color;
    private final ProgressRequestBody.UploadCallbacks callbacks;

    public ChallengeCompletionsAdapter(LayoutInflater inflater, Listener listener, String color,
                                       ProgressRequestBody.UploadCallbacks callbacks) {
        super(inflater);
        this.listener = listener;
        this.color = color;
        this.callbacks = callbacks;
    }

    @Override
    public CompletionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompletionHolder(inflater.inflate(R.layout.item_challenge_completion_row, parent, false));
    }

    /** The screen is leaving: the rows stop calling it. */
    public void remove() {
        listener = null;
    }

    class CompletionHolder extends BaseHolder<ChallengeCompletion> {
        final TextView tvTitle;
        final TextView tvStatus;

        CompletionHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvChallengeCompletionTitle);
            tvStatus = itemView.findViewById(R.id.tvChallengeCompletionStatus);
        }

        @Override
        public void bindData(ChallengeCompletion completion) {
            tvTitle.setText(completion.title != null ? completion.title : "");
            if (!TextUtils.isEmpty(color)) {
                try {
                    tvTitle.setTextColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
                } catch (IllegalArgumentException ignored) {
                    // a colour in another form keeps the default
                }
            }
            tvStatus.setText(completion.is_completed ? R.string.challenge_completion_done : R.string.challenge_completion_open);
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onChallengeCompletionSelected(completion, callbacks);
            });
        }
    }
}
