package com.belredex.allysian.ui.user.tags;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's tags block: the user's tags as chips of the white-label colours (private or
 * public tab), a filter field, and the tag status line.
 */
public class ProfileTagsLayout extends LinearLayout {

    /** The filter text changed. */
    public interface Listener {
        void onFilterTags(String keyWord);
    }

    private Listener listener;
    private EditText etFilter;
    private LinearLayout llTags;
    private TextView tvStatus;
    private String colorPrivate;
    private String colorPublic;
    private String typesTags = "private";
    private final List<Tags> tags = new ArrayList<>();

    public ProfileTagsLayout(Context context) {
        super(context);
    }

    public ProfileTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileTagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        etFilter = findViewById(R.id.etProfileTagsFilter);
        llTags = findViewById(R.id.llProfileTags);
        tvStatus = findViewById(R.id.tvProfileTagsStatus);
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onFilterTags(s.toString());
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setWhiteLabelColor(String colorPrivateTagsSelected, String colorPublicTagsSelected) {
        this.colorPrivate = colorPrivateTagsSelected;
        this.colorPublic = colorPublicTagsSelected;
        render();
    }

    public void showTagListUi(List<Tags> tagList) {
        tags.clear();
        if (tagList != null) {
            tags.addAll(tagList);
        }
        render();
    }

    /** Switches between the private and the public tags' colours. */
    public void swapTabs(String typesTags) {
        this.typesTags = typesTags;
        render();
    }

    public void showTagsStatus(int visibility) {
        tvStatus.setVisibility(visibility);
    }

    public void showProfileSegmentedTagsUi(boolean isShow) {
        etFilter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void render() {
        if (llTags == null) {
            return;
        }
        llTags.removeAllViews();
        String color = "public".equalsIgnoreCase(typesTags) ? colorPublic : colorPrivate;
        for (Tags tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag.title != null ? tag.title : "");
            chip.setPadding(16, 8, 16, 8);
            if (!TextUtils.isEmpty(color)) {
                try {
                    chip.setTextColor(Color.parseColor(color));
                } catch (IllegalArgumentException ignored) {
                    // a colour the white label wrote in another form keeps the default
                }
            }
            llTags.addView(chip);
        }
    }
}
