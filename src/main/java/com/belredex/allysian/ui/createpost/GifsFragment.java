package com.belredex.allysian.ui.createpost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altazo.common.help.FileHelp;
import com.belredex.allysian.R;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Post a GIF: the user pastes the GIF's web address; Next downloads it (through Glide's cache)
 * and hands a copy named .gif to the create-post screen, which goes on to finalize the post (the
 * upload takes the file's type from its extension, and Glide's cache file has none).
 */
public class GifsFragment extends Fragment {

    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();

    public static GifsFragment newInstance() {
        return new GifsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.legacy_a_fragment_gifs, container, false);
        ((TextView) root.findViewById(R.id.tvGifsTitle)).setText(R.string.legacy_a_gif_link);
        EditText edtLink = root.findViewById(R.id.edtGifsLink);
        TextView tvError = root.findViewById(R.id.tvGifsError);
        root.findViewById(R.id.btnGifsNext).setOnClickListener(v -> {
            String url = edtLink.getText().toString().trim();
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                tvError.setText(R.string.legacy_a_gif_invalid);
                return;
            }
            tvError.setText(null);
            final android.content.Context context = requireContext().getApplicationContext();
            DOWNLOAD_EXECUTOR.execute(() -> {
                File file = null;
                try {
                    File cached = Glide.with(context).downloadOnly().load(url).submit().get();
                    File copy = FileCache.getTempFile(context, System.currentTimeMillis() + ".gif");
                    FileHelp.copyFileUsingFileUtils(cached, copy, true);
                    file = copy;
                } catch (Exception ignored) {
                    // Reported below as an invalid GIF.
                }
                final File gif = file;
                root.post(() -> {
                    if (gif == null) {
                        tvError.setText(R.string.legacy_a_gif_invalid);
                    } else if (getActivity() instanceof CreatePostActivity) {
                        ((CreatePostActivity) getActivity()).toFinalize(gif, null, null);
                    }
                });
            });
        });
        return root;
    }
}
