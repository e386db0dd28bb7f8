/*
 * Shows the user's chat rooms as swipeable rows and filters them by a search query. Two lists are
 * kept: dataSource, inherited from the base class, is what is shown, and dataFilter is the full
 * set that searches read. setDataSource and updateDataSource refill both lists, but the filter's
 * results replace only dataSource, so each new query searches every room again.
 * ViewHolder.bindData sets each row's title, avatars, summary, unread dot and mode icon from the
 * room's mode and member count. Taps on the swipe actions pass the bound room to the Listener
 * given at construction.
 */
package com.belredex.allysian.ui.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.ChatMessageType;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class RoomChatAdapter extends BaseAdapter<ChatRoomItem, BaseHolder>
  implements Filterable {

  /**
   * The full room list that searches read. publishResults never narrows it, so a search can always
   * widen again.
   */
  private List<ChatRoomItem> dataFilter = new ArrayList<>();
  private Listener listener;
  /**
   * The white-label main color, read once in the constructor. When it is null, the group pulse
   * icon keeps its default tint.
   */
  private String valueColorWLS = null;

  RoomChatAdapter(LayoutInflater inflater, Listener listener) {
    super(inflater);
    this.listener = listener;
    settingWhiteLabel();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {

        FilterResults results = new FilterResults();
        List<ChatRoomItem> filteredList = new ArrayList<>();
        // The query is trimmed and lowercased, so " Ann " becomes "ann". An empty query copies
        // every room back.
        String query = charSequence.toString().trim().toLowerCase().trim();

        if (TextUtils.isEmpty(query)) {
          filteredList.addAll(dataFilter);
        } else {
          for (ChatRoomItem item:dataFilter) {
            // A room with a title matches anywhere in it: the title "Planning" contains "ann". A
            // room without a title is matched by mode instead.
            if (!TextUtils.isEmpty(item.title)) {
              if (item.title.toLowerCase().trim().contains(query)) {
                filteredList.add(item);
              }
            } else {
              switch (RoomMode.get(item.mode)) {
                // In a one-to-one room, a prefix of the recipient's first, last or display name
                // matches. For example, "ann" matches "Annabel" but not "Joanna". If the recipient
                // is missing, the room is left out.
                case ONE_TO_ONE:
                  UserEntity receiver = item.getRecipientUser();
                  if (receiver != null) {
                    String firstName = receiver.first_name.toLowerCase().trim();
                    String lastName = receiver.last_name.toLowerCase().trim();
                    String displayName = receiver.displayName().toLowerCase().trim();
                    if (firstName.startsWith(query) || lastName.startsWith(query) || displayName.startsWith(query)) {
                      filteredList.add(item);
                    }
                  }
                  break;
                case GROUP:
                case BCC:
                  // Here the count is total_participants - 1, as bindData shows in the same
                  // string, so the searched text matches the shown title. For example, a room of
                  // 5 shows and is searched with 4.
                  String defaultTitle = SkylabApplication.getInstance().getString(R.string.chat_title_group,item.total_participants - 1);
                  if (defaultTitle.toLowerCase().contains(query)) {
                    filteredList.add(item);
                  }
                  break;
                // A broadcast room is matched against its owner's names by prefix, in the same way
                // as one-to-one rooms. Any mode without a case here is never added to a non-empty
                // search.
                case BROADCAST:
                  UserEntity author = item.getUserOwner();
                  if (author != null) {
                    String firstName = author.first_name.toLowerCase().trim();
                    String lastName  = author.last_name.toLowerCase().trim();
                    String displayName = author.displayName().toLowerCase().trim();
                    if (firstName.startsWith(query) || lastName.startsWith(query) || displayName.startsWith(query)) {
                      filteredList.add(item);
                    }
                  }
                  break;
              }
            }
          }
        }
        results.values = filteredList;
        return results;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        if (filterResults != null && filterResults.values != null) {
          // The results are copied into a fresh list before the redraw. Null results leave the
          // shown rows unchanged.
          dataSource = new ArrayList<ChatRoomItem>((ArrayList<ChatRoomItem>) filterResults.values);
          notifyDataSetChanged();
        }
      }
    };
  }

  @Override
  public void setDataSource(List<ChatRoomItem> dataSource) {
    super.setDataSource(dataSource);
    // Copying the new rows here means later searches cover them. It also keeps changes to the
    // shown list out of the searchable set.
    dataFilter = new ArrayList<>(dataSource);
  }

  void updateDataSource(List<ChatRoomItem> rows) {
    // Both lists are replaced without calling notifyDataSetChanged. The rows on screen change only
    // when a notify happens elsewhere.
    dataSource = new ArrayList<>(rows);
    dataFilter = new ArrayList<>(rows);
  }

  private void settingWhiteLabel() {
    if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
      valueColorWLS = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
    }
  }

  /**
   * These view types are mutable statics, but only getItemViewType and onCreateViewHolder read
   * them.
   */
  private static int TYPE_ITEM = 1;
  private static int TYPE_FOOTER = 2;

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The footer gets a plain BaseHolder with its own layout. Every other position gets a room
    // row.
    if (viewType == TYPE_FOOTER) {
      View viewItem = inflater.inflate(R.layout.item_footer_contacts, parent, false);
      return new BaseHolder(viewItem);
    } else {
      View viewItem = inflater.inflate(R.layout.item_chat_room, parent, false);
      return new ViewHolder(viewItem);
    }
  }

  @Override
  public void addItemAtFirst(ChatRoomItem item) {
    // A room that is already present, as judged by equals, is not added again at the top.
    if (!dataSource.contains(item)) super.addItemAtFirst(item);
  }

  @Override
  public int getItemViewType(int position) {
    // The last position uses the footer layout only when there are more than 3 rooms. With 5
    // rooms, position 4 is the footer; with 3 rooms, all three are room rows.
    if (dataSource.size() > 3 && position == dataSource.size() - 1) {return TYPE_FOOTER;}
    else {return TYPE_ITEM;}
  }

  public class ViewHolder extends BaseHolder<ChatRoomItem> {

    @BindView(R.id.layoutSwipe) SwipeLayout swipeLayout;
    @BindView(R.id.layoutLeave) FrameLayout layoutLeave;
    @BindView(R.id.layoutExplode) FrameLayout layoutExplode;
    @BindView(R.id.layoutDelete) FrameLayout layoutDelete;
    @BindView(R.id.layoutSnooze) FrameLayout layoutSnooze;

    @BindView(R.id.imvBigAvatar) ImageView imvBigAvatar;
    @BindView(R.id.imvNumberOtherUser) ImageView imvNumberOtherUser;
    @BindView(R.id.imvFirstAvatar) ImageView imvFirstAvatar;
    @BindView(R.id.imvSecondAvatar) ImageView imvSecondAvatar;
    @BindView(R.id.imvBlueDot) ImageView imvBlueDot;
    @BindView(R.id.imvRoomType) ImageView imvRoomType;
    @BindView(R.id.imvChatMsgType) ImageView imvChatMsgType;
    @BindView(R.id.layout3Images) FrameLayout layout3Images;
    @BindView(R.id.layoutNumberOtherUser) FrameLayout layoutNumberOtherUser;

    @BindView(R.id.tvNumberOtherUser) TextView tvNumberOtherUser;
    @BindView(R.id.tvBCC) TextView tvBCC;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvSummary) TextView tvSummary;
    @BindView(R.id.tvSnooze) TextView tvSnooze;

    /**
     * The room this row last bound. The click and swipe handlers act on it.
     */
    ChatRoomItem roomItem;

    public ViewHolder(View view) {
      super(view);
    }

    public void bindData(ChatRoomItem data) {
      super.bindData(data);

      roomItem = data;
      List<UserEntity> users = data.users;
      // A null title clears the previous row's text until one of the later branches sets it.
      tvTitle.setText(data.title);

      // Rows are reused, so the dot is hidden first and shown again only for an unread last
      // message.
      imvBlueDot.setVisibility(View.INVISIBLE);
      List<ChatMessage> last_messages = data.last_messages;
      if (last_messages != null && last_messages.size() > 0) {
        ChatMessage message = last_messages.get(0);
        // A photo message shows the word "image" and the type icon. Any other type shows its text
        // and hides the icon.
        if (message.type != ChatMessageType.PHOTO.getValue()) {
          tvSummary.setText(message.message);
          imvChatMsgType.setVisibility(View.GONE);
        } else {
          tvSummary.setText("image");
          imvChatMsgType.setVisibility(View.VISIBLE);
        }
        // A message published at or after the last open counts as unread. With last_opened 100 and
        // published_at 100, the dot shows.
        if (data.last_opened <= message.published_at) {
          imvBlueDot.setVisibility(View.VISIBLE);
        }
        // published_at is multiplied by 1000 before formatting, so it is treated as seconds and
        // passed on as milliseconds.
        String time = DateUtils.getDisplayTime(itemView.getContext(), message.published_at * 1000);
        tvTime.setText(time);

      } else {
        imvChatMsgType.setVisibility(View.GONE);
        tvSummary.setText("");
        tvTime.setText("");
      }

      // These views are reset before the mode branches run, because a reused row may still show a
      // badge or label from another room.
      imvRoomType.setVisibility(View.VISIBLE);
      tvBCC.setVisibility(View.GONE);
      tvNumberOtherUser.setVisibility(View.GONE);
      UserDBEntity userDB = UserDBEntity.get();

      // A one-to-one room shows the recipient's thumbnail and display name. If the recipient
      // cannot be found, the room title stays.
      if (RoomMode.ONE_TO_ONE.getValue().equals(data.mode)) {
        layout3Images.setVisibility(View.GONE);
        imvBigAvatar.setVisibility(View.VISIBLE);

        if (users != null && users.size() > 0) {
          UserEntity user = data.getRecipientUser();
          if (user != null) {
            AWSUtils.displayUserThumbnail(itemView.getContext(), imvBigAvatar, user);
            tvTitle.setText(user.displayName());
          }
        } else if (users != null && users.size() == 0) {

        }
      } else if (RoomMode.BCC.getValue().equals(data.mode) && userDB != null && !data.owner.equals(userDB.user_id)) {
        // A BCC room owned by someone else is shown like a one-to-one room, with the owner's
        // picture and name.
        layout3Images.setVisibility(View.GONE);
        imvBigAvatar.setVisibility(View.VISIBLE);

        UserEntity user = data.getUserOwner();
        if (user != null) {
          AWSUtils.displayUserThumbnail(itemView.getContext(), imvBigAvatar, user);
          tvTitle.setText(user.displayName());
        }
      } else {
        // Group rooms, broadcast rooms and BCC rooms the user owns all use the layout with several
        // avatars, adjusted below by member count.
        layout3Images.setVisibility(View.VISIBLE);
        imvBigAvatar.setVisibility(View.GONE);
        layoutNumberOtherUser.setVisibility(View.GONE);

        // titleRoom records that a title has been set. It stops later branches from replacing that
        // title and skips the default group title at the end.
        boolean titleRoom = false;

        if (!TextUtils.isEmpty(data.title)) {
          tvTitle.setText(data.title);
          titleRoom = true;
        }

        if (users != null && users.size() > 0) {
          if (RoomMode.BROADCAST.getValue().equals(data.mode)&&!titleRoom) {
            UserEntity user = data.getUserOwner();
            if (user != null) {
              titleRoom = true;
              tvTitle.setText(user.displayName());
            }
          } else if (users.size() == 1) {
            layout3Images.setVisibility(View.GONE);
            imvBigAvatar.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext()).load(R.drawable.user_image).fit().into(imvBigAvatar);
          }

          // With two members, the big avatar and the title, if no title is set yet, go to the
          // first member who is not the current user.
          if (users.size() == 2) {
            layout3Images.setVisibility(View.GONE);
            imvBigAvatar.setVisibility(View.VISIBLE);
            for (UserEntity user:users) {
              if (userDB != null && !user.user_id.equals(userDB.user_id)) {
                AWSUtils.displayUserThumbnail(itemView.getContext(), imvBigAvatar, user);
                if (!titleRoom) {
                  tvTitle.setText(user.displayName());
                  titleRoom = true;
                }
                break;
              }
            }
          }

          // With three members, the first other member fills the first avatar and every later one
          // overwrites the second. For [me, A, B] this shows A and B; for [A, B, C] it shows A,
          // then C over B.
          if (users.size() == 3) {

            int index = 0;
            UserDBEntity userDBEntity = UserDBEntity.get();
            for (int i = 0;i < users.size();i++) {
              UserEntity user = users.get(i);

              if (user == null || StringUtil.isEmptyString(user.user_id) || userDBEntity == null
                || StringUtil.isEmptyString(userDBEntity.user_id) || user.user_id.equals(userDBEntity.user_id))
                continue;

              if (index == 0) {
                AWSUtils.displayUserThumbnail(itemView.getContext(), imvFirstAvatar, user);
                index = 1;
              } else {
                AWSUtils.displayUserThumbnail(itemView.getContext(), imvSecondAvatar, user);
              }
            }
          }

          // Four or more members get the count badge and thumbnails of the first two other
          // members. The loop stops at the third other member.
          if (users.size() >= 4) {
            layoutNumberOtherUser.setVisibility(View.VISIBLE);
            tvNumberOtherUser.setVisibility(View.VISIBLE);
            imvNumberOtherUser.setImageResource(R.drawable.bg_darkgrey_radius);
            int index = 0;
            for (int i = 0;i < users.size();i++) {
              UserEntity user = users.get(i);
              if (user == null || StringUtil.isEmptyString(user.user_id)) continue;
              if (userDB != null && !user.user_id.equals(userDB.user_id)) {
                if (index == 0) {
                  AWSUtils.displayUserThumbnail(itemView.getContext(), imvFirstAvatar, user);
                } else if (index == 1) {
                  AWSUtils.displayUserThumbnail(itemView.getContext(), imvSecondAvatar, user);
                } else if (index == 2) {
                  break;
                }
                index++;
              }
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvNumberOtherUser.getLayoutParams();
            // The text size is reset to 12 on every bind, because a reused row may still have size
            // 11 from a large room.
            tvNumberOtherUser.setTextSize(12);
            // Under 1000, the badge shows the other members: 25 participants shows "24". From 1000
            // up, it shows whole thousands: 1500 gives "1K+", and 12345 gives "12K+" at size 11
            // with a 2 dp left margin.
            if (data.total_participants < 1000) {
              tvNumberOtherUser.setText(String.format("%d", data.total_participants - 1));
              params.leftMargin = UIUtils.dpToPx(0);

            } else {
              int value = data.total_participants / 1000;
              String format = String.format("%dK+", value);
              tvNumberOtherUser.setText(format);
              params.leftMargin = UIUtils.dpToPx(2);
              if (value >= 10) tvNumberOtherUser.setTextSize(11);
            }
            tvNumberOtherUser.setLayoutParams(params);
          }
        }

        // The fallback title uses the same count as the search filter, so a room of 5 shows and is
        // searched with 4.
        if (TextUtils.isEmpty(data.title) && !titleRoom) {
          tvTitle.setText(itemView.getContext().getString(R.string.chat_title_group, data.total_participants - 1));
        }
      }

      // The filter is cleared first because only the group pulse icon is tinted, and a reused row
      // may still carry the tint.
      imvRoomType.clearColorFilter();
      // A BCC room the user owns gets the BCC icon and label. A broadcast room gets the broadcast
      // icon. A group room with dynamic_status gets the pulse icon, tinted when a white-label
      // color exists. All others hide the icon.
      if (RoomMode.BCC.getValue().equals(data.mode) && isAuthor(data)) {
        imvRoomType.setImageResource(R.drawable.icn_chat_bcc);
        tvBCC.setVisibility(View.VISIBLE);
      } else if (RoomMode.BROADCAST.getValue().equals(data.mode)) {
        imvRoomType.setImageResource(R.drawable.icn_chat_broadcast);
      } else if (RoomMode.GROUP.getValue().equals(data.mode) && (data.dynamic_status)) {
        imvRoomType.setImageResource(R.drawable.icn_chat_composeoptions_pulse);
        if (valueColorWLS != null) {
          imvRoomType.setColorFilter(Color.parseColor(valueColorWLS));
        }
      } else {
        imvRoomType.setVisibility(View.GONE);
      }

      swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
      // Leave is offered only for rooms the user does not own that are neither BCC nor one-to-one.
      // Explode is offered otherwise. For example, a group owned by someone else gets Leave, and
      // any one-to-one room gets Explode.
      if (!isAuthor(data) && !RoomMode.BCC.getValue().equals(data.mode) && !RoomMode.ONE_TO_ONE.getValue().equals(data.mode)) {
        layoutLeave.setVisibility(View.VISIBLE);
        layoutExplode.setVisibility(View.GONE);
      } else {
        layoutLeave.setVisibility(View.GONE);
        layoutExplode.setVisibility(View.VISIBLE);
      }

      if (roomItem.isSnoozed()) {
        tvSnooze.setText(R.string.unsnooze);
      } else {
        tvSnooze.setText(R.string.snooze);
      }
    }

    public void bindEvent() {
      itemView.setOnClickListener(view -> {
        // The cast needs the row's context to be an Activity, which holds when the inflater came
        // from an Activity.
        Navigator.openConversation((Activity) itemView.getContext(), roomItem);
      });

      swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout swipeLayout) {
          // Row taps are turned off while the swipe menu opens, stays open or closes, so a swipe
          // gesture does not also open the conversation.
          itemView.setClickable(false);
        }

        @Override
        public void onOpen(SwipeLayout swipeLayout) {
          itemView.setClickable(false);
        }

        @Override
        public void onStartClose(SwipeLayout swipeLayout) {
          itemView.setClickable(false);
        }

        @Override
        public void onClose(SwipeLayout swipeLayout) {
          // Taps come back 300 ms after the close rather than at once, so the touch that ends the
          // close is not taken as a row tap.
          new Handler().postDelayed(() -> itemView.setClickable(true), 300);
        }

        @Override
        public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

        }

        @Override
        public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

        }
      });
    }

    /**
     * True only when a current user exists, has an id, and that id equals the room's owner.
     */
    private boolean isAuthor(ChatRoomItem data) {
      UserDBEntity userDBEntity = UserDBEntity.get();
      String userId = userDBEntity != null ? userDBEntity.user_id : null;
      return userId != null && userId.equals(data.owner);
    }

    @OnClick(R.id.layoutLeave)
    void tappedOnLeave() {
      // Each action first closes the swipe menu so the row returns to rest, then reports the last
      // bound room if a listener is set.
      swipeLayout.close();
      if (listener != null) listener.onLeave(roomItem);
    }

    @OnClick(R.id.layoutExplode)
    void tappedOnExplode() {
      swipeLayout.close();
      if (listener != null) listener.onExplode(roomItem);
    }

    @OnClick(R.id.layoutDelete)
    void tappedOnDelete() {
      swipeLayout.close();
      if (listener != null) listener.onDelete(roomItem);
    }

    @OnClick(R.id.layoutSnooze)
    void tappedOnSnooze() {
      swipeLayout.close();
      if (listener != null) listener.onSnooze(roomItem);
    }
  }

  /**
   * Receives the four swipe actions. Each callback gets the room bound to the row that was swiped.
   */
  public interface Listener {

    void onLeave(ChatRoomItem room);

    void onExplode(ChatRoomItem room);

    void onDelete(ChatRoomItem room);

    void onSnooze(ChatRoomItem room);
  }
}
