package com.belredex.allysian.ui.createpost;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.R;

/**
 * Post a YouTube video: the user pastes the video's link (or its id); Next hands the video id to
 * the create-post screen, which goes on to finalize the post.
 */
public class YouTubeFragment extends Fragment {

    private static final String ARG_VIDEO_ID = "video_id";

    public static YouTubeFragment newInstance(String videoId) {
        YouTubeFragment fragment = new YouTubeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.legacy_a_fragment_youtube, container, false);
        ((TextView) root.findViewById(R.id.tvYouTubeTitle)).setText(R.string.legacy_a_youtube_link);
        EditText edtLink = root.findViewById(R.id.edtYouTubeLink);
        TextView tvError = root.findViewById(R.id.tvYouTubeError);
        String videoId = getArguments() == null ? null : getArguments().getString(ARG_VIDEO_ID);
        if (!TextUtils.isEmpty(videoId)) {
            edtLink.setText(videoId);
        }
        root.findViewById(R.id.btnYouTubeNext).setOnClickListener(v -> {
            String id = extractVideoId(edtLink.getText().toString().trim());
            if (TextUtils.isEmpty(id)) {
                tvError.setText(R.string.legacy_a_youtube_invalid);
                return;
            }
            tvError.setText(null);
            if (getActivity() instanceof CreatePostActivity) {
                ((CreatePostActivity) getActivity()).toFinalize(null, null, id);
            }
        });
        return root;
    }

    /** The id of youtu.be/ID, youtube.com/watch?v=ID, youtube.com/embed/ID or a bare id. */
    static String extractVideoId(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        if (!link.contains("/") && !link.contains("?")) {
            return link;
        }
        Uri uri = Uri.parse(link.startsWith("http") ? link : "https://" + link);
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.endsWith("youtu.be")) {
            return uri.getLastPathSegment();
        }
        if (host.contains("youtube.com")) {
            String v = uri.getQueryParameter("v");
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
            if (uri.getPathSegments().size() >= 2) {
                return uri.getPathSegments().get(1);
            }
        }
        return null;
    }
}
