/*
 * Feeds a training list with an optional header row for the tier, followed by one row per post.
 * When a tier is present, every position is shifted by one: position 0 is the header and position
 * n shows post n−1, so getCount, getItem and getView all apply the same offset. getView reuses a
 * recycled row only when its tag holds the matching holder type, then hands the data to
 * HeaderHolder or Holder to fill it. Lock, price and purchase flags on the tier and on each post
 * decide which status icon a row shows and whether tapping it opens a payment dialog.
 */
package com.belredex.allysian.ui.training.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.Author;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.TextHelp;

import java.util.List;

import timber.log.Timber;

class TrainingDetailsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Posts backing the rows; setList swaps it, and the header binder reads its size to choose the
     * header elevation.
     */
    private List<TPost> arraylist;
    /**
     * When non-null, adds the header row at position 0, and its unpaid price can lock every post
     * row.
     */
    private Tier tier;
    private Context context;

    TrainingDetailsAdapter(Context context, List<TPost> TPostList, Tier tier) {
        inflater = LayoutInflater.from(context);
        this.arraylist = TPostList;
        this.tier = tier;
        this.context = context;
    }

    /**
     * With a tier, 3 posts give 4 rows: the header plus the posts.
     */
    public int getCount() {
        if (tier != null)
            return arraylist.size() + 1;

        return arraylist.size();
    }

    /**
     * Returns null for the header position; with a tier, position 2 maps to post index 1.
     */
    public Object getItem(int position) {

        if (tier != null) {
            if (position > 0)
                return arraylist.get(position - 1);
            else
                return null;
        } else return arraylist.get(position);

    }

    /**
     * All positions get the same id, computed from the hash of the whole list's string form.
     */
    public long getItemId(int position) {
        return arraylist.toString().hashCode();
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Tier Header when have tier
        if (tier != null && position == 0) {
            HeaderHolder holder;

            // Both row kinds share one recycle pool, so the tag type is checked before reuse; a
            // post row handed in here is replaced by a fresh header.
            if (convertView != null && convertView.getTag() instanceof HeaderHolder) {
                holder = (HeaderHolder) convertView.getTag();
            } else {
                // Inflated without a parent, so the layout_ attributes on the header's root
                // element are not applied.
                convertView = inflater.inflate(R.layout.training_list_header_item, null);

                holder = new HeaderHolder();

                holder.tvTitle = convertView.findViewById(R.id.tvTitle);
                holder.tvSummary = convertView.findViewById(R.id.tvSummary);
                holder.tvPrice = convertView.findViewById(R.id.tvPrice);
                holder.tvSubscription = convertView.findViewById(R.id.tvSubscription);
                holder.tvAllModules = convertView.findViewById(R.id.tvAllModules);
                holder.llTrainning = convertView.findViewById(R.id.llTraining);

                convertView.setTag(holder);
            }

            holder.bindView(tier);
        } else {
            // Skips the header slot: with a tier, position 1 is the first post.
            TPost post;
            if (tier != null)
                post = arraylist.get(position - 1);
            else
                post = arraylist.get(position);

            Holder holder;
            if (convertView != null && convertView.getTag() instanceof Holder) {
                holder = (Holder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_training, parent, false);

                holder = new Holder();
                holder.mWrapper = convertView.findViewById(R.id.wrapper);
                holder.name = convertView.findViewById(R.id.txtTrainingList28days);
                holder.summary = convertView.findViewById(R.id.txtTrainingSubtitle28days);
                holder.imgPostLessonStatus = convertView.findViewById(R.id.imgPostLessonStatus);
                holder.imgTraining = convertView.findViewById(R.id.imageTraining);
                holder.imgLike = convertView.findViewById(R.id.imgLike);
                holder.imgAuthor = convertView.findViewById(R.id.imgAuthor);

                holder.tvNumberOfComment = convertView.findViewById(R.id.tvCommentNumber);
                holder.tvAuthorNumber = convertView.findViewById(R.id.tvAuthorNumber);
                holder.tvNumberOfLike = convertView.findViewById(R.id.tvLikeNumber);
                holder.tvAuthorName = convertView.findViewById(R.id.tvAuthorName);
                holder.tvPrice = convertView.findViewById(R.id.tvPrice);
                holder.layoutAuthor = convertView.findViewById(R.id.layoutAuthor);
                holder.layoutComment = convertView.findViewById(R.id.layoutComment);
                convertView.setTag(holder);
            }

            // Set on every bind so the listener refers to the post now shown; it opens the first
            // author's profile only when the post has at least one author.
            holder.imgAuthor.setOnClickListener(view -> {
                if (post.getAuthors() != null && post.getAuthors().size() > 0)
                    Navigator.openUserProfile(context, DataMapper.getAuthor(post.getAuthors().get(0)).user_id);
            });

            holder.bindView(post);
        }

        return convertView;
    }

    /**
     * Replaces the backing list without notifying the view; notifyDataSetChanged is needed
     * afterwards for the rows to redraw.
     */
    public void setList(List<TPost> list) {
        this.arraylist = list;
    }

    private class HeaderHolder {
        LinearLayout llTrainning;
        TextView tvTitle;
        TextView tvSummary;
        TextView tvPrice;
        TextView tvSubscription;
        TextView tvAllModules;

        /**
         * Fills the header from the tier; the subscription and all-modules labels show only for a
         * tier that is priced above zero and not yet purchased.
         */
        public void bindView(Tier tier) {
            tvTitle.setText(tier.title);
            tvTitle.setVisibility(tier.hide_title ? View.GONE : View.VISIBLE);

            tvSummary.setText(tier.summary);

            // setElevation needs API 21; the header is raised to 5 only when no posts are listed
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                llTrainning.setElevation(arraylist.size() == 0 ? 5 : 0);

            tvPrice.setVisibility(View.GONE);

            // An empty price, or one that does not parse to above zero, counts as free: "0" or
            // "-1" hides both labels, while "9.99" shows them unless the tier is purchased.
            if (TextUtils.isEmpty(tier.price) || !(Float.parseFloat(tier.price) > 0)) {
                tvAllModules.setVisibility(View.GONE);
                tvSubscription.setVisibility(View.GONE);
            } else {
                if (!tier.purchased) {
                    tvSubscription.setVisibility(View.VISIBLE);
                    tvAllModules.setVisibility(View.VISIBLE);
                } else {
                    tvSubscription.setVisibility(View.GONE);
                    tvAllModules.setVisibility(View.GONE);
                }
            }
        }
    }


    private class Holder {
        private LinearLayout mWrapper;
        private TextView name;
        private TextView summary;
        private TextView tvPrice;
        private TextView tvNumberOfComment;
        private TextView tvAuthorNumber;
        private TextView tvNumberOfLike;
        private TextView tvAuthorName;
        private ImageView imgLike;
        private ImageView imgAuthor;
        private ImageView imgTraining;
        private ImageView imgPostLessonStatus;
        private LinearLayout layoutAuthor;
        private LinearLayout layoutComment;

        /**
         * Every view that is set conditionally is reset first, because a recycled row still holds
         * the state of the post it showed before.
         */
        public void bindView(TPost post) {
            imgPostLessonStatus.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            mWrapper.setOnClickListener(null);
            mWrapper.setClickable(false);
            setColorIconSettings();
            // Status precedence: an explicit lock, then an unpaid price on the post or the tier,
            // then completed, then unopened; a post that is opened but not completed shows no
            // icon.
            if (post.isLocked) {
                imgPostLessonStatus.setVisibility(View.VISIBLE);
                imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_lock);
            } else {
                // Locks when the post itself is priced and not purchased, or when a tier exists
                // that is priced and not purchased, even if the post is free.
                if ((post.getPrice() > 0 && !post.purchased)
                        || (tier != null && !tier.purchased && tier.getPrice() > 0)) {
                    imgPostLessonStatus.setVisibility(View.VISIBLE);
                    imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_lock);
                    // This click listener is cleared at the start of each bind, so a recycled
                    // row does not keep showing the payment dialog after it is rebound to an
                    // unlocked post.
                    mWrapper.setOnClickListener(view -> DialogFactory.createDialogWithInfo(mWrapper.getContext(), null,
                            mWrapper.getContext().getString(R.string.payment_currently_locked)).show());
                } else {
                    if (post.isCompleted) {
                        imgPostLessonStatus.setVisibility(View.VISIBLE);
                        imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_check);
                    } else {
                        if (!post.isOpened) {
                            imgPostLessonStatus.setVisibility(View.VISIBLE);
                            imgPostLessonStatus.setImageResource(R.drawable.icn_postlesson_dot);
                        }
                    }
                }
            }

            // Prefers the medium-size image name and falls back to the full image name when it is
            // empty.
            if (!TextUtils.isEmpty(post.image_name_med)) {
                AWSUtils.displayImage(TrainingDetailsAdapter.this.context, imgTraining, null, post.image_path, post.image_name_med);
            } else {
                AWSUtils.displayImage(TrainingDetailsAdapter.this.context, imgTraining, null, post.image_path, post.image_name);
            }

            name.setText(post.title);
            // A null summary is shown as empty text rather than passing null.
            summary.setText(TextHelp.fromHtml(post.summary != null ? post.summary : ""));
            if (post.comments() != null)
                tvNumberOfComment.setText(String.valueOf(post.comments().size()));

            tvNumberOfLike.setText(String.valueOf(post.noOfLike));
            if (post.isLiked)
                imgLike.setImageResource(R.drawable.icn_big_heart_red);
            else
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);

            // Replaces the count set from comments() above with noofcomment, or with empty text
            // when that is null.
            tvNumberOfComment.setText(String.valueOf(post.noofcomment != null ? post.noofcomment : ""));

            // The author block depends on the IS_SHOW_AUTHOR flag in the ENVIRONMENT preferences,
            // which is off when the key is missing.
            SharedPreferences enviroment = TrainingDetailsAdapter.this.context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);

            boolean isShowAuthor = enviroment.getBoolean("IS_SHOW_AUTHOR", false);

            // Removes the first author whose first name is admin, ignoring case; breaking right
            // after remove stops the for-each iterator before it runs on the changed list, which
            // would throw ConcurrentModificationException.
            List<Author> authors = post.getAuthors();
            for (Author author : authors
            ) {
                if (author.firstName.equalsIgnoreCase("admin")) {
                    authors.remove(author);
                    break;
                }
            }

            // The author and comment blocks share the row: the comment layout wraps its content
            // beside the authors, and fills the width when the authors are hidden.
            if (authors.size() > 0 && isShowAuthor) {
                layoutAuthor.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutComment.setLayoutParams(params);

                // Several authors show a count and a generic label, and the avatar is cleared so a
                // recycled row does not keep another author's picture.
                if (post.getAuthors().size() > 1) {
                    tvAuthorNumber.setVisibility(View.VISIBLE);
                    tvAuthorNumber.setText(String.valueOf(authors.size()));
                    tvAuthorName.setText(R.string.authors);
                    imgAuthor.setImageBitmap(null);
                } else {
                    tvAuthorNumber.setVisibility(View.GONE);
                    // With one author, shows the full name and a circular avatar, preferring the
                    // small image name.
                    Author author = authors.get(0);
                    tvAuthorName.setText(author.getFirstName() + " " + author.getLastName());
                    if (!TextUtils.isEmpty(author.image_name_small)) {
                        AWSUtils.displayCircularImage(TrainingDetailsAdapter.this.context, imgAuthor, null, author.image_path, author.image_name_small);
                    } else {
                        Timber.d("Don't have resized image");
                        AWSUtils.displayCircularImage(TrainingDetailsAdapter.this.context, imgAuthor, null, author.image_path, author.image_name);
                    }

                }
            } else {
                layoutAuthor.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutComment.setLayoutParams(params);
            }
        }

        /**
         * Tints the status icon with the white-label main color only when a presenter and a color
         * are available; otherwise the icon keeps its current tint.
         */
        public void setColorIconSettings() {
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                String colorMainHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
                if (colorMainHex != null) {
                    imgPostLessonStatus.setColorFilter(Color.parseColor(colorMainHex));
                }
            }
        }
    }
}
