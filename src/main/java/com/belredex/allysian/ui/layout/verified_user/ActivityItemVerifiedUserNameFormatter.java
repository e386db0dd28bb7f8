/*
 * Builds display names as spannable text for users and activity items, optionally adding a
 * verified badge image after the name and a grey user handle. setContentProviderContext reads the
 * badge icon URL from WhiteLabelRepository and, asynchronously, builds the verifiedBadge span that
 * both formatting methods insert, so badges reflect whatever that subscription last produced. The
 * downloaded icon is kept in a static bitmap shared by every instance and scaled to the height
 * given by setDynamicImageTextLineHeight when the span is built. setStackedEnabled decides whether
 * stacked activity items show friend and other counts.
 */
package com.belredex.allysian.ui.layout.verified_user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

/**
 * Wrapper class for {@link UserDBEntity} to format user full name with some extra information,
 * such as verification status.
 */
public class ActivityItemVerifiedUserNameFormatter extends VerifiedUserNameFormatter implements VerifiedUserLayoutContract.IActivityItemUserNameFormatter {

    /**
     * Copy of the downloaded badge icon, shared by all instances; it is reused instead of
     * downloading again unless it has been recycled.
     */
    private static Bitmap iconBitmap;

    /**
     * Target badge height in pixels; 0 or less keeps the icon at its own size (see resize). It is
     * only read when the badge span is built, so it must be set before the subscription in
     * setContentProviderContext runs to take effect.
     */
    private int textLineHeight;
    private ImageSpan verifiedBadge;
    private Context contentProvierContext;
    /**
     * Only second is read: a non-null pair whose second is false suppresses stacked counts, while
     * null leaves them on.
     */
    private Pair<Boolean, Boolean> stackedEnabled;
    private WhiteLabelRepository whiteLabelRepository;

    public ActivityItemVerifiedUserNameFormatter(Context context, WhiteLabelRepository whiteLabelRepository) {
        super(context);
        this.whiteLabelRepository = whiteLabelRepository;
    }

    @Override
    public void setStackedEnabled(Pair<Boolean, Boolean> stackedEnabled) {
        this.stackedEnabled = stackedEnabled;
    }

    /**
     * Formats user name with badge, if user marked as verified
     */
    @Override
    public SpannableStringBuilder getFormattedNameAsSpannable(UserDBEntity userDBEntity) {
        String current = getFormattedName(userDBEntity);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(current);
        // The badge goes directly after the whole name because nothing else follows it in this
        // variant.
        if (userDBEntity != null && userDBEntity.isVerifiedUser) {
            addBadgeIcon(stringBuilder, verifiedBadge, current.length());
        }
        return stringBuilder;
    }

    /**
     * Formats the name for an activity item: page posts use the page title and verification,
     * stacked items add friend/other counts, and the user handle is appended in grey.
     */
    @Override
    public SpannableStringBuilder getFormattedName(UserDBEntity user, ActivityItem activityItem) {
        // user must be non-null, since isVerifiedUser and userHandle are read without checks; the
        // name may still be replaced below by a page title.
        String current = getFormattedName(user);
        boolean isVerifiedUser = user.isVerifiedUser;
        if (activityItem.isActivityPost()) {
            if (activityItem.attributionLinkTo != null && !TextUtils.isEmpty(activityItem.attributionLinkTo.url)) {
                //activity item belongs to an user page
                if (activityItem.attributionLinkTo.url.contains("page") && activityItem.attributionLinkTo.isAdminOrOwner) {
                    isVerifiedUser = activityItem.attributionLinkTo.verified;
                    current = activityItem.attributionLinkTo.title;
                }
            }
        }

        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        // Counts are added when the item carries a people count and stacking is not disabled.
        // Example: 1 friend and 3 others picks format_username_friend_others, formatted with the
        // name, 1 and 3; with both counts 0 the plain name is kept.
        if (activityItem.totalPeopleCount != null && (stackedEnabled == null || stackedEnabled.second)) {//there is other elements, this is a stacked.
            String formatName = current;
            final long othersCount = activityItem.getTotalOtherCount();
            final long friendsCount = activityItem.getTotalFriendsCount();
            if (friendsCount > 0 && othersCount > 0) {
                int resStr = R.string.format_username_friends_others;
                if (friendsCount == 1 && othersCount == 1) {
                    resStr = R.string.format_username_friend_other;
                } else if (friendsCount == 1) {
                    resStr = R.string.format_username_friend_others;
                } else if (othersCount == 1) {
                    resStr = R.string.format_username_friends_other;
                }
                formatName = getContext().getString(resStr, current, friendsCount, othersCount);
            } else if (friendsCount > 0) {
                int resStr = friendsCount == 1 ? R.string.format_username_friend : R.string.format_username_friends;
                formatName = getContext().getString(resStr, current, friendsCount);
            } else if (othersCount > 0) {
                int resStr = othersCount == 1 ? R.string.format_username_other : R.string.format_username_others;
                formatName = getContext().getString(resStr, current, othersCount);
            }
            nameBuilder.append(formatName);
        } else {
            nameBuilder.append(current);
        }

        // Badge and handle go after the first current.length() characters, which follow the name
        // directly only when the chosen format string starts with the name.
        int pos = current.length();
        if (isVerifiedUser) {
            addBadgeIcon(nameBuilder, verifiedBadge, pos);
            // Skips the two characters the badge inserted so the handle lands after the badge.
            pos += 2;
        }
        addGreyHandle(nameBuilder, user.userHandle, pos);
        return nameBuilder;
    }

    private void addGreyHandle(SpannableStringBuilder stringBuilder, String handle, int pos) {
        if (handle == null) {
            return;
        }
        handle = handle.trim();
        if (!TextUtils.isEmpty(handle)) {
            int color = ResourcesCompat.getColor(getContext().getResources(), R.color.text_grey_light, null);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            String formatedHandle = " " + handle;
            stringBuilder.insert(pos, formatedHandle);
            pos++;
            stringBuilder.setSpan(foregroundColorSpan, pos, pos + handle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Inserts two spaces and lays the image over the second one, so the first acts as a gap before
     * the badge; callers must advance past both characters.
     */
    private void addBadgeIcon(SpannableStringBuilder stringBuilder, ImageSpan verifiedBadge, int pos) {
        stringBuilder.insert(pos, "  ");//2 spaces
        stringBuilder.setSpan(verifiedBadge, pos + 1, pos + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Generates verified badge icon for mentioned name
     */
    @Override
    public void setContentProviderContext(Context contentProvierContext) {
        this.contentProvierContext = contentProvierContext;
        if (contentProvierContext == null) {
            return;
        }
        // Runs for each URL the repository emits: an empty URL uses the bundled icn_verified
        // drawable, otherwise the cached bitmap or a fresh download supplies the badge.
        whiteLabelRepository.getVerifiedBadgeIconUrl().subscribe(verifiedBadgeUrl -> {
            if (!TextUtils.isEmpty(verifiedBadgeUrl)) {
                if (iconBitmap == null) {
                    Glide.with(contentProvierContext)
                            .asBitmap()
                            .load(Uri.parse(verifiedBadgeUrl))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (!resource.isRecycled()) {
                                        // Keeps its own copy instead of Glide's bitmap; getConfig
                                        // can return null, hence the ARGB_8888 fallback.
                                        iconBitmap = resource.copy(resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888, false);
                                        verifiedBadge = new ImageSpan(contentProvierContext, resize(iconBitmap, textLineHeight), ImageSpan.ALIGN_BOTTOM);
                                    } else {
                                        // A recycled delivered bitmap falls back to the bundled
                                        // drawable, leaving the cache empty for the next call.
                                        verifiedBadge = new ImageSpan(contentProvierContext, R.drawable.icn_verified, ImageSpan.ALIGN_BOTTOM);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                } else {
                    if (!iconBitmap.isRecycled()) {
                        verifiedBadge = new ImageSpan(contentProvierContext, resize(iconBitmap, textLineHeight), ImageSpan.ALIGN_BOTTOM);
                    } else {
                        // A recycled cached bitmap is dropped and the method re-runs, which then
                        // takes the download path.
                        iconBitmap = null;
                        setContentProviderContext(contentProvierContext);
                    }
                }
            } else {
                verifiedBadge = new ImageSpan(contentProvierContext, R.drawable.icn_verified, ImageSpan.ALIGN_BOTTOM);
            }
        });
    }

    @Override
    public void setDynamicImageTextLineHeight(int textLineHeight) {
        this.textLineHeight = textLineHeight;
    }

    /**
     * Scales to newHeight keeping the aspect ratio in integer maths; for example 96x48 at height
     * 24 becomes 48x24.
     */
    private Bitmap resize(Bitmap image, int newHeight) {
        return (newHeight > 0) ? Bitmap.createScaledBitmap(image, image.getWidth() * newHeight / image.getHeight(), newHeight, true) : image;
    }


}
