package com.belredex.allysian.ui.layout.verified_user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;

/**
 * Formats a user's display name and puts the verified badge (the bundled icn_verified drawable,
 * scaled to the text's line height) after the names of verified users.
 */
public class VerifiedUserNameFormatter implements VerifiedUserLayoutContract.UserNameFormatter {

    private final Context context;
    private Context contentProviderContext;
    private int textLineHeight;

    public VerifiedUserNameFormatter(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getFormattedName(UserDBEntity userDBEntity) {
        if (userDBEntity == null) {
            return "";
        }
        String name = userDBEntity.displayName();
        return name == null ? "" : name.trim();
    }

    @Override
    public SpannableStringBuilder getFormattedNameAsSpannable(UserDBEntity userDBEntity) {
        String name = getFormattedName(userDBEntity);
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (userDBEntity != null && Boolean.TRUE.equals(userDBEntity.isVerifiedUser)) {
            Context drawContext = contentProviderContext != null ? contentProviderContext : context;
            Drawable badge = ContextCompat.getDrawable(drawContext, R.drawable.icn_verified);
            if (badge != null) {
                int height = textLineHeight > 0 ? textLineHeight : badge.getIntrinsicHeight();
                int width = badge.getIntrinsicHeight() > 0
                        ? badge.getIntrinsicWidth() * height / badge.getIntrinsicHeight() : height;
                badge.setBounds(0, 0, Math.max(width, 1), Math.max(height, 1));
                // A space between the name and the badge; the second space carries the image.
                builder.append("  ");
                builder.setSpan(new ImageSpan(badge, ImageSpan.ALIGN_BOTTOM), name.length() + 1, name.length() + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    public void setContentProviderContext(Context contentProviderContext) {
        this.contentProviderContext = contentProviderContext;
    }

    @Override
    public void setDynamicImageTextLineHeight(int textLineHeight) {
        this.textLineHeight = textLineHeight;
    }
}
