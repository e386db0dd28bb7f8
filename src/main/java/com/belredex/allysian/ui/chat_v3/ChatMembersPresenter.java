/*
 * Loads, filters and removes the members of an album-backed chat and pushes each result to the
 * bound view. Members are fetched page by page from the user-permissions search, and the tab type
 * picks members, pending invites, or an empty list for groups. Pages build up in userList, and
 * count holds the server total from the first non-empty answer. Removal paths first confirm in a
 * dialog, then run server calls one after another, and only then drop the user from userList and
 * lower count. Each overload pair differs only in whether ids come from an album response or a
 * chat wrapper.
 */
package com.belredex.allysian.ui.chat_v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ShareContentModel;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.GroupMembersActivity;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.utils.CommonUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall.Status;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ChatMembersPresenter extends Presenter<ChatMembersContract.View>
    implements ChatMembersContract.Presenter {
  private static final int SIZE_PAGE = 100;

  private ServerAPI serverAPI;
  /**
   * This list is shared by paging, local search and every removal path; page 1 swaps in a new
   * list, later pages append, and removals edit it in place.
   */
  private List<UserEntity> userList = new ArrayList<>();
  private GroupMembersActivity.GroupMembersTabType tabType;
  private String userId;
  /**
   * Holds the hasMoreResults flag from the last successful search, which isNext() exposes so the
   * screen can ask for the next page.
   */
  private boolean isNext;
  /**
   * A value of -1 means unknown; the first non-empty search response sets it, each successful
   * removal lowers it by one, and the removal and search paths report it to the view as the total.
   */
  private int count = -1;

  @Inject
  public ChatMembersPresenter() {
  }

  void getAppIconUrl() {
  }

  /**
   * callGetUsers fills count only while it is -1, so passing -1 here lets the next non-empty
   * response set the total again.
   */
  public void setCount(int count) {
    this.count = count;
  }

  /**
   * Page size for the permissions search; the offset is (page - 1) * 20, so page 3 starts at 40
   * and asks for 20 entries.
   */
  public static final int search_limit = 20;

  /**
   * Acts only when exactly one user is given, opening a one-to-one chat with them; the view's
   * context is passed only if it is an Activity, otherwise null is passed.
   */
  public void checkExistRoom(String topic, List<UserEntity> list) {
    if (list.size() == 1) {
      if (view().getContext() instanceof Activity) {
        ChatManagerV3.getInstance().openOneToOneChat((Activity) view().getContext(), list.get(0));
      } else {
        ChatManagerV3.getInstance().openOneToOneChat(null, list.get(0));
      }
    }
  }

  /**
   * Fetches one page of album permissions and merges it into userList; page 1 shows and hides the
   * loading indicator and replaces the list, while later pages only append.
   */
  void callGetUsers(int page, AlbumFullResponse albumResponse) {
    ChatMembersContract.View activeView = view();
    // The account id comes from the stored user record through getUserId, not from the userId
    // field; without it or without a view, nothing is requested.
    if (activeView == null || getUserId() == null) {
      return;
    }

    // PENDING asks for invited entries and MEMBERS for non-invited ones; any other tab except
    // GROUPS leaves the filter null.
    Boolean invited = null;
    // The groups tab never queries: it shows an empty list with a total of 0 and turns paging off.
    if (tabType == GroupMembersActivity.GroupMembersTabType.GROUPS) {
      userList.clear();
      isNext = false;
      activeView.showContentUsersUi(userList, 0, false);
      return;
    } else if (tabType == GroupMembersActivity.GroupMembersTabType.PENDING) {
      invited = true;
    } else if (tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS) {
      invited = false;
    }

    Boolean finalInvited = invited;
    if (CommonUtils.isNetworkOnline(activeView.getContext())) {
      if (page == 1) {
        activeView.showLoadingUserUi();
      }
      // Long.parseLong throws if the stored user id is not numeric; Math.max makes pages 0 and 1
      // both start at offset 0.
      AltazoApiHelper.set(activeView.getContext())
          .accountId(Long.parseLong(getUserId()))
          .userPermissionsApi()
          .search(
              null, PermissionableType.ALBUM, albumResponse.getAlbumId(), null,
              Math.max(0, page - 1) * search_limit, search_limit, null, finalInvited,
              new IOnFinished<UserPermissionsSearchResponse>() {
                @Override
                public void onFinished(Status status, UserPermissionsSearchResponse response,
                    AltazoException e, Object... objects) {
                  switch (status) {
                    case Valid:
                      // A valid status with no body returns here and leaves the list as it is.
                      if (response == null) {
                        return;
                      }

                      if (response.getCount() > 0) {
                        if (count == -1) {
                          count = response.getCount();
                        }

                        // On the members tab the album owner is put at index 0 with both admin
                        // flags set, so the list holds one more entry than the page returned; for
                        // example, 5 items become 6 rows.
                        if (page == 1) {
                          userList =
                              AltazoProxy.userPermissionsToUsersList(response.getItems());
                          if (tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS) {
                            // Album owner is listed first, as admin
                            UserEntity userEntity =
                                AltazoProxy.toUserEntity(albumResponse.getOwner());
                            userEntity.is_permission_admin = true;
                            userEntity.is_album_owner = true;
                            userList.add(0, userEntity);
                          }
                        } else {
                          userList.addAll(
                              AltazoProxy.userPermissionsToUsersList(response.getItems()));
                        }
                      } else if (page == 1) {
                        userList.clear();
                      }

                      isNext = response.hasMoreResults();
                      // The view gets the server's total count, not the list size, together with
                      // the more-results flag.
                      activeView.showContentUsersUi(userList, response.getCount(), isNext);

                      if (page == 1) {
                        activeView.hideLoadingUserUi();
                      }

                      break;
                    // Any non-valid status shows a toast; the loading indicator is hidden only for
                    // page 1, because only page 1 showed it.
                    default:
                      if (page == 1) {
                        activeView.hideLoadingUserUi();
                      }
                      Toast.makeText(activeView.getContext(), R.string.error_get_addressbook,
                          Toast.LENGTH_SHORT)
                          .show();
                      break;
                  }
                }
              });
    } else {
      // When offline, no request is made; a connection toast is shown and the indicator is hidden
      // whatever the page.
      Toast.makeText(activeView.getContext(),
          activeView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT)
          .show();
      activeView.hideLoadingUserUi();
    }
  }

  /**
   * Same paging flow as the album overload, except the search uses the wrapper's chat id and the
   * owner row is the wrapper's own UserEntity instead of a converted one.
   */
  void callGetUsers(int page, SkylabBaseChatDetailFragment.IChatWrapper albumResponse) {
    ChatMembersContract.View activeView = view();
    if (activeView == null || getUserId() == null) {
      return;
    }

    Boolean invited = null;
    if (tabType == GroupMembersActivity.GroupMembersTabType.GROUPS) {
      userList.clear();
      isNext = false;
      activeView.showContentUsersUi(userList, 0, false);
      return;
    } else if (tabType == GroupMembersActivity.GroupMembersTabType.PENDING) {
      invited = true;
    } else if (tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS) {
      invited = false;
    }

    Boolean finalInvited = invited;
    if (CommonUtils.isNetworkOnline(activeView.getContext())) {
      if (page == 1) {
        activeView.showLoadingUserUi();
      }
      AltazoApiHelper.set(activeView.getContext())
          .accountId(Long.parseLong(getUserId()))
          .userPermissionsApi()
          .search(
              null, PermissionableType.ALBUM, albumResponse.getChatId(), null,
              Math.max(0, page - 1) * search_limit, search_limit, null, finalInvited,
              new IOnFinished<UserPermissionsSearchResponse>() {
                @Override
                public void onFinished(Status status, UserPermissionsSearchResponse response,
                    AltazoException e, Object... objects) {
                  switch (status) {
                    case Valid:
                      if (response == null) {
                        return;
                      }

                      if (response.getCount() > 0) {
                        if (count == -1) {
                          count = response.getCount();
                        }

                        if (page == 1) {
                          userList =
                              AltazoProxy.userPermissionsToUsersList(response.getItems());
                          if (tabType == GroupMembersActivity.GroupMembersTabType.MEMBERS) {
                            // Chat owner is listed first, as admin
                            UserEntity userEntity = albumResponse.getOwnerUserEntity();
                            userEntity.is_permission_admin = true;
                            userEntity.is_album_owner = true;
                            userList.add(0, userEntity);
                          }
                        } else {
                          userList.addAll(
                              AltazoProxy.userPermissionsToUsersList(response.getItems()));
                        }
                      } else if (page == 1) {
                        userList.clear();
                      }

                      isNext = response.hasMoreResults();
                      activeView.showContentUsersUi(userList, response.getCount(), isNext);

                      if (page == 1) {
                        activeView.hideLoadingUserUi();
                      }

                      break;
                    default:
                      if (page == 1) {
                        activeView.hideLoadingUserUi();
                      }
                      Toast.makeText(activeView.getContext(), R.string.error_get_addressbook,
                          Toast.LENGTH_SHORT)
                          .show();
                      break;
                  }
                }
              });
    } else {
      Toast.makeText(activeView.getContext(),
          activeView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT)
          .show();
      activeView.hideLoadingUserUi();
    }
  }

  /**
   * After the user confirms, runs three server steps in a chain: remove the group's audience id
   * from the user's account, make the user leave the album, then leave the broadcast album if
   * there is one.
   */
  void callDeleteContacts(final UserEntity user, AlbumFullResponse albumResponse) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }

    final Dialog dialog = DialogFactory.createConfirmDialog(activeView.getContext(),
        activeView.getContext().getString(R.string.are_you_sure),
        activeView.getContext().getString(
            R.string.deleting_user_will_clear_history_and_remove_from_conversation),
        activeView.getContext().getString(R.string.cancel),
        activeView.getContext().getString(R.string.delete));

    dialog.show();
    // The removal starts only from the dialog's btnSubscribe button; dismissing the dialog any
    // other way sends nothing.
    dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
      dialog.dismiss();

      activeView.showLoadingUserUi();

      final GroupMetaData groupMetaData =
          AltazoProxy.toGroupMetaData(albumResponse.getMetaData(), albumResponse.getAlbumId());
      // Without group metadata there is no audience id to remove, so nothing is sent.
      if (groupMetaData == null) {
        // The loading indicator is hidden before returning.
        activeView.hideLoadingUserUi();
        return;
      }
      Map<String, Object> request = new HashMap<>();
      request.put("accountId", user.id);
      request.put("audienceIdsToRemove", groupMetaData.getAlbumAudienceId());
      // Each later call is started inside the previous one's callback, so a failure at any step
      // stops the steps after it and shows an error toast.
      Altazo.getInstance()
          .api()
          .accountApi()
          .updateAccount(request)
          .onFinished((status, response, altazoException, objects) -> {
            if (status == Status.Valid) {
              //leave album
              AltazoApiHelper.set(activeView.getContext())
                  .accountId(user.id)
                  .albumApi()
                  .performLeaveAlbum(albumResponse.getAlbumId(),
                      (status1, response1, altazoException1, objects1) -> {

                        // The indicator is hidden once the album has been left, before the
                        // optional broadcast step completes.
                        activeView.hideLoadingUserUi();

                        if (status1 == Status.Valid) {
                          //leave album news
                          if (!groupMetaData.getGroupBroadcastAlbumId().equals(-1L)) {
                            AltazoApiHelper.set(activeView.getContext())
                                .accountId(user.id)
                                .albumApi()
                                .performLeaveAlbum(groupMetaData.getGroupBroadcastAlbumId(),
                                    (status2, response2, altazoException2, objects2) -> {

                                      if (status2.equals(Status.Valid)) {
                                        // userList and count change only after every server step
                                        // has succeeded; on failure the row stays and a toast is
                                        // shown.
                                        userList.remove(user);
                                        count = count - 1;
                                        activeView.showContentUsersUi(userList, count);
                                      } else {
                                        ToastHelp.textShort(R.string.error_delete_user);
                                      }
                                    });
                          } else {
                            userList.remove(user);
                            count = count - 1;
                            activeView.showContentUsersUi(userList, count);
                          }
                        } else {
                          ToastHelp.textShort(R.string.error_delete_user);
                        }
                      });
            } else {
              ToastHelp.textShort(R.string.error_delete_user);
              activeView.hideLoadingUserUi();
            }
          })
          .execute();
    });
  }

  /**
   * Same confirm-and-chain flow as the album overload, with the wrapper's chat id used as the
   * album id for the metadata and the first leave call.
   */
  void callDeleteContacts(final UserEntity user,
      SkylabBaseChatDetailFragment.IChatWrapper albumResponse) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }

    final Dialog dialog = DialogFactory.createConfirmDialog(activeView.getContext(),
        activeView.getContext().getString(R.string.are_you_sure),
        activeView.getContext().getString(
            R.string.deleting_user_will_clear_history_and_remove_from_conversation),
        activeView.getContext().getString(R.string.cancel),
        activeView.getContext().getString(R.string.delete));

    dialog.show();
    dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
      dialog.dismiss();

      activeView.showLoadingUserUi();

      final GroupMetaData groupMetaData =
          AltazoProxy.toGroupMetaData(albumResponse.getMetaData(), albumResponse.getChatId());
      if (groupMetaData == null) {
        return;
      }
      Map<String, Object> request = new HashMap<>();
      request.put("accountId", user.id);
      request.put("audienceIdsToRemove", groupMetaData.getAlbumAudienceId());
      Altazo.getInstance()
          .api()
          .accountApi()
          .updateAccount(request)
          .onFinished((status, response, altazoException, objects) -> {
            if (status == Status.Valid) {
              //leave album
              AltazoApiHelper.set(activeView.getContext())
                  .accountId(user.id)
                  .albumApi()
                  .performLeaveAlbum(albumResponse.getChatId(),
                      (status1, response1, altazoException1, objects1) -> {

                        activeView.hideLoadingUserUi();

                        if (status1 == Status.Valid) {
                          //leave album news
                          if (!groupMetaData.getGroupBroadcastAlbumId().equals(-1L)) {
                            AltazoApiHelper.set(activeView.getContext())
                                .accountId(user.id)
                                .albumApi()
                                .performLeaveAlbum(groupMetaData.getGroupBroadcastAlbumId(),
                                    (status2, response2, altazoException2, objects2) -> {

                                      if (status2.equals(Status.Valid)) {
                                        userList.remove(user);
                                        count = count - 1;
                                        activeView.showContentUsersUi(userList, count);
                                      } else {
                                        ToastHelp.textShort(R.string.error_delete_user);
                                      }
                                    });
                          } else {
                            userList.remove(user);
                            count = count - 1;
                            activeView.showContentUsersUi(userList, count);
                          }
                        } else {
                          ToastHelp.textShort(R.string.error_delete_user);
                        }
                      });
            } else {
              ToastHelp.textShort(R.string.error_delete_user);
              activeView.hideLoadingUserUi();
            }
          })
          .execute();
    });
  }

  /**
   * Removes one user through ChatManagerV3 after confirmation, passing the album's connection
   * group ids along with the single user id.
   */
  public void removeUserFromChat(final UserEntity user, AlbumFullResponse albumFullResponse) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }

    // The connection group ids are collected before the dialog opens, so they reflect the album as
    // it was when this method was called.
    ArrayList connectionGroups = new ArrayList<>();
    for (ConnectionGroupShortResponse item : albumFullResponse.getConnectionGroups()) {
      connectionGroups.add(item.getConnectionGroupId());
    }

    final Dialog dialog = DialogFactory.createConfirmDialog(activeView.getContext(),
        activeView.getContext().getString(R.string.are_you_sure),
        activeView.getContext().getString(
            R.string.deleting_user_will_clear_history_and_remove_from_conversation),
        activeView.getContext().getString(R.string.cancel),
        activeView.getContext().getString(R.string.delete));

    dialog.show();
    dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
      dialog.dismiss();

      activeView.showLoadingUserUi();

      ChatManagerV3.getInstance()
          .performRemoveUsers(albumFullResponse.getAlbumId(),
              Collections.singletonList(Long.parseLong(user.user_id)), connectionGroups,
              (status, response, altazoException, objects) -> {
                activeView.hideLoadingUserUi();

                // On a non-valid status only the indicator is hidden; the list, the count and the
                // screen stay as they were, with no message.
                if (status.equals(Status.Valid)) {
                  userList.remove(user);
                  count = count - 1;
                  activeView.showContentUsersUi(userList, count);
                }
              });
    });
  }

  /**
   * Same as the album overload, but the chat id and connection groups come from the wrapper.
   */
  public void removeUserFromChat(final UserEntity user,
      SkylabBaseChatDetailFragment.IChatWrapper wrapper) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }

    ArrayList connectionGroups = new ArrayList<>();
    for (ConnectionGroupShortResponse item : wrapper.getConnectionGroups()) {
      connectionGroups.add(item.getConnectionGroupId());
    }

    final Dialog dialog = DialogFactory.createConfirmDialog(activeView.getContext(),
        activeView.getContext().getString(R.string.are_you_sure),
        activeView.getContext().getString(
            R.string.deleting_user_will_clear_history_and_remove_from_conversation),
        activeView.getContext().getString(R.string.cancel),
        activeView.getContext().getString(R.string.delete));

    dialog.show();
    dialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
      dialog.dismiss();

      activeView.showLoadingUserUi();

      ChatManagerV3.getInstance()
          .performRemoveUsers(wrapper.getChatId(),
              Collections.singletonList(Long.parseLong(user.user_id)), connectionGroups,
              (status, response, altazoException, objects) -> {
                activeView.hideLoadingUserUi();

                if (status.equals(Status.Valid)) {
                  userList.remove(user);
                  count = count - 1;
                  activeView.showContentUsersUi(userList, count);
                }
              });
    });
  }

  /**
   * Filters the cached userList locally, with no request, and shows the matches alongside the
   * stored total count rather than the number of matches.
   */
  public void searchTabs(CharSequence charSequence) {
    List<UserEntity> userEntityList = new ArrayList<>();
    if (userList != null && userList.size() > 0) {
      // Search text is matched literally as a name prefix
      String prefix = Pattern.quote(String.valueOf(charSequence).toLowerCase()) + "(.*)";
      for (UserEntity entity : userList) {
        // A null name is formatted as the text "null", so it can match a query such as "nu".
        String firstName = String.format("%s", entity.first_name);
        String lastName = String.format("%s", entity.last_name);
        if (firstName.toLowerCase().matches(prefix)
            || lastName.toLowerCase().matches(prefix)) {
          userEntityList.add(entity);
        }
      }
    }
    ChatMembersContract.View activeView = view();
    if (activeView != null) {
      activeView.showContentUsersUi(userEntityList, count);
    }
  }

  /**
   * Builds the toast text after tags were added to a user, using the user and tag list from the
   * result intent; if any part is missing, it stops without showing anything.
   */
  void getIntentPrivateTags(Intent data) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }
    Bundle bundle = data.getExtras();
    if (bundle == null || !bundle.containsKey("arg_user_obj")) {
      return;
    }

    UserEntity user = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));
    if (user == null) {
      return;
    }
    List<Tags> tags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
    if (tags == null) {
      return;
    }

    StringBuilder toastMsg = new StringBuilder().append(
        activeView.getContext().getString(R.string.all_contacts_txt_add_tags_success, user.first_name,
            user.last_name));
    // The tag summary is the first title for one tag, "A and B" for two, and for four tags the
    // first title, then "and", then the number 3 and the others text.
    int tagsSize = tags.size();
    if (tagsSize > 0) {
      toastMsg.append(tags.get(0).title);
      if (tagsSize > 1) {
        toastMsg.append(" ")
            .append(activeView.getContext().getString(R.string.and))
            .append(" ");
        if (tagsSize > 2) {
          toastMsg.append(tagsSize - 1)
              .append(" ")
              .append(activeView.getContext().getString(R.string.others_tags));
        } else {
          toastMsg.append(tags.get(1).title);
        }
      }
    }

    activeView.showIntentUserAndTags(toastMsg.toString());
  }

  /**
   * Here the arg_user_obj extra holds a list of users; the message gets the list size and the
   * singular word for one user or the plural word for more.
   */
  void getIntentExistingUser(Intent data) {
    ChatMembersContract.View activeView = view();
    if (activeView == null) {
      return;
    }

    Bundle bundle = data.getExtras();
    if (bundle == null || !bundle.containsKey("arg_user_obj")) {
      return;
    }

    List<UserEntity> listUser = Parcels.unwrap(bundle.getParcelable("arg_user_obj"));

    if (listUser == null || listUser.size() < 1) {
      return;
    }

    String toastMsg = activeView.getContext().getString(R.string.all_contacts_txt_add_user_success,
        listUser.size(), listUser.size() > 1 ? activeView.getContext().getString(R.string.user_were)
            : activeView.getContext().getString(R.string.user_was));

    activeView.showIntentUserAndTags(toastMsg);
  }

  public boolean isNext() {
    return isNext;
  }

  /**
   * Reads the stored user record on every call and returns null when there is none; callGetUsers
   * depends on this value, not on the userId field.
   */
  private String getUserId() {
    UserDBEntity userDBEntity = UserDBEntity.get();
    return userDBEntity == null ? null : userDBEntity.user_id;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Sends the share report on the IO scheduler and observes it on the main thread; both the result
   * handler and the error handler are empty, so the outcome is ignored.
   */
  public void setSharedContent(String user_id, int share_number, String share_type, String destination) {
    ShareContentModel shareContentModel = new ShareContentModel.ShareContentBuilder().userId(user_id)
            .shareNumber(share_number)
            .shareType(share_type)
            .destination(destination)
            .build();
    // The subscription is added to the base presenter's subscriptions collection.
    subscriptions.add(serverAPI.shareContentModel(shareContentModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aBoolean -> {
            }, throwable -> {
            }));
  }

  /**
   * Empties the same list object in place instead of replacing it, so anything already holding
   * this list also sees it empty.
   */
  public void clearUserList() {
    if (userList != null && userList.size() > 0) {
      userList.clear();
    }
  }
}
