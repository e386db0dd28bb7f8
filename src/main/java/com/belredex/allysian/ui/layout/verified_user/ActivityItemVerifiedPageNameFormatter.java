package com.belredex.allysian.ui.layout.verified_user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * The name of the page an activity card was posted to (its attribution link's title), with the
 * verified badge when the page is verified. A card without a page gives an empty name.
 */
public class ActivityItemVerifiedPageNameFormatter extends VerifiedUserNameFormatter
        implements VerifiedUserLayoutContract.IActivityItemPageNameFormatter {

    private final WhiteLabelRepository whiteLabelRepository;
    private Context contentProviderContext;
    private int textLineHeight;

    public ActivityItemVerifiedPageNameFormatter(Context context, WhiteLabelRepository whiteLabelRepository) {
        super(context);
        this.whiteLabelRepository = whiteLabelRepository;
    }

    @Override
    public void setContentProviderContext(Context contentProviderContext) {
        super.setContentProviderContext(contentProviderContext);
        this.contentProviderContext = contentProviderContext;
    }

    @Override
    public void setDynamicImageTextLineHeight(int textLineHeight) {
        super.setDynamicImageTextLineHeight(textLineHeight);
        this.textLineHeight = textLineHeight;
    }

    @Override
    public SpannableStringBuilder getFormattedNameAsSpannable(ActivityItem activityItem) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (activityItem == null || activityItem.attributionLinkTo == null
                || TextUtils.isEmpty(activityItem.attributionLinkTo.title)) {
            return builder;
        }
        String title = activityItem.attributionLinkTo.title;
        builder.append(title);
        if (activityItem.attributionLinkTo.verified) {
            Context drawContext = contentProviderContext != null ? contentProviderContext : getContext();
            Drawable badge = ContextCompat.getDrawable(drawContext, R.drawable.icn_verified);
            if (badge != null) {
                int height = textLineHeight > 0 ? textLineHeight : badge.getIntrinsicHeight();
                int width = badge.getIntrinsicHeight() > 0
                        ? badge.getIntrinsicWidth() * height / badge.getIntrinsicHeight() : height;
                badge.setBounds(0, 0, Math.max(width, 1), Math.max(height, 1));
                builder.append("  ");
                builder.setSpan(new ImageSpan(badge, ImageSpan.ALIGN_BOTTOM), title.length() + 1, title.length() + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
