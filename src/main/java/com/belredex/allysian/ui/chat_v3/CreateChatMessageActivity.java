/*
 * Lets the user type a broadcast message for a group album passed in the launch intent, then posts
 * it as a note on that group's broadcast chat album. A send click first asks ChatManagerV3 to
 * create or fetch the broadcast chat album, then hands its id to performCreateChatNote, which
 * calls the note API and finishes with RESULT_OK when the request is Valid. The loading dialog is
 * shown at the click, stays up through both async steps on the success path, and is hidden when
 * either step fails or the note request returns. The groupAlbum field decides both the hint and
 * label text and whether sending happens at all.
 */
package com.belredex.allysian.ui.chat_v3;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.responses.AlbumFullResponse;

public class CreateChatMessageActivity extends BaseActivity {
    private static final String TAG = CreateChatMessageActivity.class.getSimpleName();

    public static final String EXTRA_GROUP_ALBUM = "group_album";

    /**
     * Started for a result, so the caller gets RESULT_OK once the note is created, or
     * RESULT_CANCELED from the back button.
     */
    public static void start(Context context, AlbumFullResponse group, int requestCode) {
        IntentHelp.build(context, CreateChatMessageActivity.class)
                .setExtras(BundleHelp.build().putParcelable(EXTRA_GROUP_ALBUM, group).getBundle())
                .startActivityForResult(requestCode);
    }

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.tvSendMessage)
    AppCompatTextView tvSendMessage;

    @BindView(R.id.etMessageInput)
    AppCompatEditText etMessageInput;

    ProgressDialog loadingDialog;

    private AlbumFullResponse groupAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_chat_message);

        // groupAlbum stays null if the extra is absent; the hint and label then keep their layout
        // defaults and send clicks do nothing.
        groupAlbum = (AlbumFullResponse) BundleHelp.getParcelable(getIntent().getExtras(), EXTRA_GROUP_ALBUM);
        updateUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void updateUI() {
        if (groupAlbum != null) {
            etMessageInput.setHint(R.string.hint_broadcast_message);
            tvSendMessage.setText(R.string.send_broadcast_message);
        }
    }

    @OnClick(R.id.tvSendMessage)
    public void onSendMessageClick() {
        // Messages are only sent as broadcasts to a group album
        if (groupAlbum == null)
            return;

        showLoading();
        // The message text is read when the album callback runs, not at click time, so edits made
        // while the album request is pending are included.
        ChatManagerV3.getInstance().performCreateOrGetGroupBroadcastChatAlbum(this, groupAlbum, (success, response, album) -> {
            if (success) {
                performCreateChatNote(etMessageInput.getText().toString(), album.getAlbumId(), null);
            } else {
                ToastHelp.textError("Error creating or getting broadcast chat for group.");
                hideLoading();
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void performCreateChatNote(final String comment, final long albumId, final String address) {
        // -1 is treated as "no album"; the loading dialog is hidden here because no request
        // follows.
        if (albumId == -1L) {
            ToastHelp.textError("Error: album is null.");
            hideLoading();
            return;
        }

        ChatNoteMetaData mChatNoteMetaData = new ChatNoteMetaData();
        // An empty metadata object is serialized with the SDK's Gson instance and sent as the
        // note's metadata JSON.
        String metaData = Altazo.getInstance().getGson().toJson(mChatNoteMetaData, ChatNoteMetaData.class);
        // A null or empty comment becomes a single space, so a blank message is still sent, e.g.
        // "" becomes " ".
        String desc = (TextUtils.isEmpty(comment)) ? " " : comment;

        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .displayErrorUi(false)
                .displayUi(false)
                .noteApi()
                .performCreateNote(ClassNameApiMap.ALBUM, albumId, desc, null, null, null, null, metaData, address, null, (requestStatus, response, e, extra) -> {
                    // Only Valid counts as success; any other status shows a toast and leaves the
                    // screen open so the user can send again.
                    switch (requestStatus) {
                        case Valid:
                            setResult(RESULT_OK);
                            finish();
                            break;
                        default:
                            if (groupAlbum != null)
                                ToastHelp.textLong(R.string.failed_to_create_broadcast_message);
                            else
                                ToastHelp.textLong(R.string.failed_to_create_message);
                            break;
                    }

                    // Also runs after finish() on success, hiding the dialog before onDestroy
                    // dismisses it.
                    hideLoading();
                });
    }

    /**
     * Created once on first use and reused for later sends.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogFactory.createLoadingDialog(this,
                    getString(R.string.loading_dialog_message));
        }

        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            // hide() keeps the instance for reuse; only onDestroy dismisses it.
            loadingDialog.hide();
        }
    }
}
