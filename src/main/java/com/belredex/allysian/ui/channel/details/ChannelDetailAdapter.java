/*
 * Feeds a RecyclerView with a list of Post2 entries under a single header row at position 0.
 * Adapter position p maps to dataSource index p - 1, and the row count is the list size plus one.
 * Position 0 gets a holder that wraps the layout passed to setChannelDetailsHeaderLayout, so that
 * setter has to run before the header row is created. Every other position inflates a
 * ChannelHolder, which shows a post's image, text, status icon, counts and optional author row.
 * ChannelHolder passes item clicks, likes and shares to the OnItemClickListener with a position
 * shifted back to the list index.
 */
package com.belredex.allysian.ui.channel.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.GlideHelp;

import java.util.Date;

import timber.log.Timber;

class ChannelDetailAdapter extends BaseAdapter<Post2, BaseHolder> {

    /**
     * VIEW_TYPE_HEADER also serves as the header's position in isHeaderItem.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * The number of rows ahead of the posts, added in getItemCount.
     */
    private static final int HEADER_SIZE = 1;

    private OnItemClickListener listener;
    /**
     * The click handlers subtract one from the adapter position only while this field is non-null.
     */
    private ChannelDetailsHeaderLayout channelDetailsHeaderLayout;

    ChannelDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder;
        if (viewType == VIEW_TYPE_HEADER) {
            // The same layout instance is wrapped each time the header view type is created.
            holder = new BaseHolder<>(channelDetailsHeaderLayout);
            return holder;
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            holder = new ChannelHolder(inflater.inflate(R.layout.channel_detail_listitem, parent, false));
            return holder;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The header row receives null from getItemAt.
        holder.bindData(getItemAt(position));
    }

    @Override
    public Post2 getItemAt(int position) {
        // Position 3 maps to dataSource index 2. Position 0 (the header) and -1 both give null.
        return position == -1 || isHeaderItem(position) ? null : dataSource.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Five posts give six rows, and an empty list still gives one header row.
        return dataSource.size() + HEADER_SIZE;
    }

    @Override
    public int getItemViewType(int position) {
        return (isHeaderItem(position)) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    void setChannelDetailsHeaderLayout(ChannelDetailsHeaderLayout channelDetailsHeaderLayout) {
        this.channelDetailsHeaderLayout = channelDetailsHeaderLayout;
    }

    private boolean isHeaderItem(int position) {
        return position == VIEW_TYPE_HEADER;
    }

    /**
     * Row for one post. bindData rewrites every view on each call because the holder is recycled
     * between posts.
     */
    class ChannelHolder extends BaseHolder<Post2> {
        @BindView(R.id.ivCDList)
        ImageView ivCDList;

        @BindView(R.id.blueDot)
        ImageView blueDot;

        @BindView(R.id.txtSubtitleCDList)
        TextView txtSubtitleCDList;
        @BindView(R.id.txtTitleCDlist)
        TextView txtTitleCDList;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.txtTitleComment)
        TextView txtTitleComment;
        @BindView(R.id.txtContentComment)
        TextView txtContentComment;

        @BindView(R.id.tvLikeCount)
        AppCompatTextView tvLikedNumber;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;

        @BindView(R.id.ivBtnLike)
        ImageView imgLike;
        @BindView(R.id.ivBtnViewAllComments)
        ImageView imgComment;
        @BindView(R.id.ivBtnShare)
        ImageView ivSend;
        @BindView(R.id.lnComment)
        LinearLayout lnComment;

        @BindView(R.id.llTimer)
        LinearLayout llTimer;
        @BindView(R.id.llLike)
        LinearLayout llLike;
        /**
         * The post from the last bindData call, read by onClickComment. It is null until the first
         * bind.
         */
        private Post2 cPost;

        private Context context;

        ChannelHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The views must be bound before setColorIconSettings, which tints blueDot.
            ButterKnife.bind(this, itemView);
            bindListener(itemView);
            setColorIconSettings();
        }

        @OnClick(R.id.ivComment)
        void onClickComment() {
            // Only the first author's profile opens, and a null or empty authors list does
            // nothing.
            if (cPost.authors != null && cPost.authors.size() > 0)
                Navigator.openUserProfile(itemView.getContext(),
                        DataMapper.getAuthor(cPost.authors.get(0)).user_id);
        }

        @Override
        public void bindData(Post2 cPost) {
            this.cPost = cPost;
            // image_name_large takes precedence over image_name whenever it is non-empty.
            Uri uri = AWSUtils.getUri(cPost.image_path, cPost.image_name);
            if (!TextUtils.isEmpty(cPost.image_name_large)) {
                uri = AWSUtils.getUri(cPost.image_path, cPost.image_name_large);
                Timber.d(uri.toString());
            }

            String url = null;
            if (uri != null) {
                // The URL is rebuilt from scheme, authority and path only, so any query string or
                // fragment is left out.
                url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            }

            Float ratio = null;
            if (cPost.image_vrad != null) {
                ratio = Float.parseFloat(cPost.image_vrad);
            }
            // When GlideHelp rejects the context, no image is loaded for this bind.
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext()).load(url).apply(new RequestOptions().placeholder(android.R.color.transparent).centerCrop().error(R.color.place_holder_gray)).into(ivCDList);
            }
            // The height is derived from the measured width before the first draw. A width of 1080
            // gives 1080 × 0.386666 = 417.6, which truncates to 417 px.
            ivCDList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                private final static double MAGIC_HEIGHT_MODIFIER_FROM_iOS = 0.386666;

                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so it resizes the view only once for each
                    // bind that added it.
                    ivCDList.getViewTreeObserver().removeOnPreDrawListener(this);
                    final int backgroundHeight = (int) ((ivCDList.getMeasuredWidth()) * MAGIC_HEIGHT_MODIFIER_FROM_iOS);
                    ivCDList.getLayoutParams().height = backgroundHeight;
                    ivCDList.requestLayout();
                    return true;
                }
            });

            txtTitleCDList.setText(cPost.title);
            txtSubtitleCDList.setText(cPost.summary);

            // The icon follows this priority: a lock if locked, else a dot if not opened, else a
            // checkmark if completed, else hidden.
            if (cPost.locked) {
                blueDot.setVisibility(View.VISIBLE);
                blueDot.setImageResource(R.drawable.icn_postlesson_lock);
            } else if (!cPost.opened) {
                blueDot.setImageResource(R.drawable.icn_postlesson_dot);
                blueDot.setVisibility(View.VISIBLE);
            } else {
                // Shows the checkmark for a completed post.
                if (cPost.completed) {
                    blueDot.setImageResource(R.drawable.icn_language_checkmark);
                    blueDot.setVisibility(View.VISIBLE);
                } else {
                    blueDot.setVisibility(View.GONE);
                }
            }

            // The singular string is used only for exactly one like. A count of 0 uses the plural
            // string.
            if (cPost.total_likes == 1)
                tvLikedNumber.setText(context.getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(cPost.total_likes)));
            else
                tvLikedNumber.setText(context.getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(cPost.total_likes)));
            tvCommentCount.setText(String.valueOf(cPost.total_comments));

            if (cPost.liked) {
                imgLike.setImageResource(R.drawable.icn_big_heart_red);
            } else {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
            }

            SharedPreferences pref = context.getSharedPreferences("ENVIRONMENT", 0); // 0 - for private mode
            // The author row needs this flag set (it defaults to false) and at least one author.
            boolean isShowAuthor = pref.getBoolean("IS_SHOW_AUTHOR", false);

            if (cPost.authors.size() > 0 && isShowAuthor) {
                ivComment.setVisibility(View.VISIBLE);
                lnComment.setVisibility(View.VISIBLE);

                Post2.User u = cPost.authors.get(0);
                AWSUtils.displayAuthorThumbnail(context, ivComment, u);
                // If either name part is null the title is cleared.
                if (u.first_name != null && u.last_name != null)
                    txtTitleComment.setText(u.first_name + " " + u.last_name);
                else
                    txtTitleComment.setText("");

                // One to seven days gives the weekday, up to 365 days gives the month, and older
                // dates give the full date. A post from 3 hours ago has 0 days and 3 hours, so it
                // shows hourAmPm. When timestamp is null, txtContentComment is left as it was.
                if (cPost.timestamp != null) {
                    Date dateNow = new Date();
                    Date datePost = com.belredex.allysian.utils.DateUtils.parseISO8601(cPost.timestamp);
                    DateUtils.DateDiff dateDiff = new DateUtils.DateDiff(dateNow, datePost);
                    if (dateDiff.getDays() > 0) {
                        if (dateDiff.getDays() <= 7) {
                            txtContentComment.setText(DateUtils.dayOfTheWeek(datePost));
                        } else {
                            if (dateDiff.getDays() <= 365) {
                                txtContentComment.setText(DateUtils.monthOfTheYear(datePost));
                            } else {
                                txtContentComment.setText(DateUtils.monthDayYear(datePost));
                            }
                        }
                    } else if (dateDiff.getHours() > 0 && dateDiff.getHours() < 24) {
                        txtContentComment.setText(DateUtils.hourAmPm(datePost));
                    } else if (dateDiff.getMinutes() > 0) {
                        // The minute count is placed directly in front of the resource string,
                        // with no separator added here.
                        txtContentComment.setText(dateDiff.getMinutes() + context.getString(R.string.minutes_ago));
                    } else {
                        txtContentComment.setText(dateDiff.getSeconds() + context.getString(R.string.seconds_ago));
                    }
                }
            } else {
                ivComment.setVisibility(View.GONE);
                lnComment.setVisibility(View.GONE);
            }

            // The like row is always shown and the timer row always hidden for this list.
            llLike.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.GONE);
        }

        @OnClick(R.id.ivBtnShare)
        public void share() {
            // With a header set, adapter position 4 reaches the listener as 3, which is the post's
            // dataSource index.
            if (listener != null) {
                if (channelDetailsHeaderLayout == null) {
                    listener.onShare(getAdapterPosition());
                } else {
                    listener.onShare(getAdapterPosition() - 1);
                }
            }
        }

        @OnClick(R.id.ivBtnLike)
        public void onLike() {
            if (listener != null) {
                if (channelDetailsHeaderLayout == null) {
                    listener.onLike(getAdapterPosition());
                } else {
                    listener.onLike(getAdapterPosition() - 1);
                }
            }
        }

        void bindListener(View itemView) {
            // The same header shift as in share and onLike is applied to taps on the whole row.
            itemView.setOnClickListener(v -> {
                if (channelDetailsHeaderLayout == null) {
                    listener.onItemClick(itemView, getAdapterPosition());
                } else {
                    listener.onItemClick(itemView, getAdapterPosition() - 1);
                }
            });
        }

        public void setColorIconSettings() {
            // The tint is applied once per holder at creation, so it persists across binds and
            // covers every icon set on blueDot.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                String colorHex = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();

                if (colorHex != null) {
                    int colorMain = Color.parseColor(colorHex);
                    blueDot.setColorFilter(colorMain);
                }
            }
        }
    }

    /**
     * Callbacks from rows. Positions are dataSource indices whenever a header layout has been set.
     */
    interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onLike(int position);

        void onShare(int position);

        void showImage(String imageUrl, ImageView imageView, float ratio);
    }
}
