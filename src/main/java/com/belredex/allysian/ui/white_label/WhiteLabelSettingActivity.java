/*
 * Base activity that recolours each screen of the app with white-label brand colours and also
 * exposes static tinting helpers that other code can call on single views. Every screen-specific
 * activity extends it. During onStart it runs a fixed chain of screen methods. Each method checks
 * the concrete subclass with instanceof, looks up that layout's views by id and applies colours
 * read from one shared static presenter. The work runs once per content view: setContentView
 * clears a flag and the next onStart sets it again. onDestroy walks the view tree and detaches
 * drawables before requesting garbage collection.
 */
package com.belredex.allysian.ui.white_label;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belredex.allysian.R;
import com.belredex.allysian.presentation.audioplayer.AudioFullScreenActivity;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.chat.compose.ComposeChatActivity;
import com.belredex.allysian.ui.chat.compose.select_tags.SelectedTagsActivity;
import com.belredex.allysian.ui.chat.conversations.ConversationActivitySkylab;
import com.belredex.allysian.ui.chat.details.one2one.ChatInfoOneToOneActivity;
import com.belredex.allysian.ui.chat.photo_manager.PhotosManagerActivity;
import com.belredex.allysian.ui.common.comment.CommentsActivity;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.contacts.find_existing_users.AddContactsActivity;
import com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity;
import com.belredex.allysian.ui.contacts.invite_friends.InviteFriendsActivity;
import com.belredex.allysian.ui.contacts.invite_friends.SelectPrivateTagsActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.tags.AssignTagActivity;
import com.belredex.allysian.ui.tags.TagMenuActivity;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;
import com.belredex.allysian.ui.tags.edit.EditContactActivity;
import com.belredex.allysian.ui.tags.edit.EditTagActivity;
import com.belredex.allysian.ui.tags.manager.EditPrivateTagsActivity;
import com.belredex.allysian.ui.tags.new_tag.AddContactsToTagActivity;
import com.belredex.allysian.ui.tags.new_tag.NewTagActivity;
import com.belredex.allysian.ui.tags.new_tag.SelectedContactsActivity;
import com.belredex.allysian.ui.top_user.TopUsersActivity;
import com.belredex.allysian.ui.training.post.TrainingPostDetailActivity;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.user.setting.user_identity.UserEditIdentityActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

/**
 * Serves as the View side of WhiteLabelSettingPresenter and as the superclass of the themed
 * screens. Subclasses must call setContentView before onStart, because every screen method finds
 * its views through findViewById on the current layout.
 */
public class WhiteLabelSettingActivity extends AppCompatActivity implements WhiteLabelSettingPresenter.View {
    /**
     * Static so that every activity instance and every static helper reads colours from the same
     * presenter object. It is reached through the lazy accessor below. Code that reads the field
     * directly only does so after the accessor has run in the same condition, which guarantees the
     * field is set.
     */
    private static WhiteLabelSettingPresenter whiteLabelSettingPresenter;
    /**
     * True once applyWhileLabelSetting has run for the current layout. It stops repeated onStart
     * calls, such as after returning from another screen, from recolouring the same views again.
     */
    private boolean isSettedWL = false;

    /**
     * Lazily creates the presenter on the first call and returns that same instance on every later
     * call. The instance is held in a static field, so it outlives any single activity.
     */
    public static WhiteLabelSettingPresenter whiteLabelSettingPresenter() {
        if (whiteLabelSettingPresenter == null) {
            whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
        }
        return whiteLabelSettingPresenter;
    }

    @Override
    public void showSuccessUi() {

    }

    /**
     * Recursively detaches drawables from a view tree so they no longer point back at views of a
     * destroyed activity. Callers can pass any view. A null root is ignored.
     */
    public static void unbindDrawables(View view) {
        // findViewById can return null, for example when there is no content root, so the walk
        // stops here instead of failing.
        if (view == null) return;

        // Clearing the drawable callback first means the background no longer holds a reference to
        // this view when it is dropped.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
            view.setBackground(null);
        }
        // Children are unbound before their parent removes them, so every descendant is visited
        // while it is still attached and reachable through getChildAt.
        if (view instanceof ViewGroup) {
            // getChildCount is read on each pass, but children are only removed after the loop, so
            // the count stays stable while iterating.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            // Any exception from clearing the container is caught, so one odd container cannot
            // stop the rest of onDestroy.
            try {
                // AdapterView does not support removeAllViews and throws if it is called, so its
                // children are released by dropping the adapter instead.
                if (view instanceof AdapterView) {
                    ((AdapterView) view).setAdapter(null);
                } else {
                    ((ViewGroup) view).removeAllViews();
                }
            } catch (Exception e) {
            }
        } else if (view instanceof ImageView) {
            // Plain image views keep their content in a separate drawable from the background, so
            // that drawable is detached the same way.
            ImageView imageView = (ImageView) view;
            if (imageView.getDrawable() != null) {
                imageView.getDrawable().setCallback(null);
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Themes the screen just before it becomes visible, when the subclass has already inflated its
     * layout in onCreate.
     */
    @Override
    protected void onStart() {
        // Skipped when the current layout was already themed. A call to setContentView resets the
        // flag and makes the next onStart run the chain again.
        if(!isSettedWL){
            applyWhileLabelSetting();
        }
        // Colours are applied before super.onStart, so views are recoloured before the framework
        // dispatches the start to fragments and observers.
        super.onStart();
    }

    /**
     * Reacts to the system's low-memory callback by asking for a collection after the default
     * handling.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection. The runtime may ignore it.
        System.gc();
    }

    /**
     * Every layout inflation marks the screen as not yet themed. The new view hierarchy has none
     * of the earlier colours, so the next onStart must recolour it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Reset after the super call, so the flag changes only once the new views exist.
        isSettedWL = false;
    }

    /**
     * Runs every screen method in order. Each one returns at once unless this activity is the
     * subclass it checks for, so on a given screen only the matching blocks do any work.
     * TagDetailsActivity matches two of them.
     */
    private void applyWhileLabelSetting() {
        // The flag is set before the chain runs, so if one screen method throws, the chain is not
        // retried on the next onStart for this layout.
        isSettedWL = true;
        screenWelcome();
        screenDashBoard();
        screenEditTag();
        screenNewTag();
        screenAddContactsToTag();
        screenPhotoManager();
        screenTagDetail();
        screenTopUser();
        screenSelectedTags();
        screenContacts();
        screenDetailTags();
        screenEditContactTags();
        screenTagActivity();
        screenAudioFullScreen();
        screenAddContactsActivity();
        screenExistingUsersActivity();
        screenSelectedContactsActivityNewTag();
        screenSelectedContactsActivityInviteFriend();
        screenCardDetailsActivity();
        screenInviteFriendsActivity();
        screenChannelPostDetailsActivity();
        screenComposeChatActivity();
        screenConversationActivity();
        screenChatInfoActivity();
        screenSelectedContactsActivityChat();

        screenAssignTagActivity();
        screenEditPrivateTagsActivity();
        screenTrainingPostDetailActivity();
        screenSelectPrivateTagsActivity();
        screenEditProfileActivity();
        screenProfileActivity();
        screenUserEditIdentityActivity();
        screenUserChangeEcosystems();
        screenCommentActivity();
    }



    /**
     * Sets the text colour of one view to the main brand colour. It does nothing when that colour
     * is null or empty. The colour string must be in a form Color.parseColor accepts, such as
     * "#RRGGBB", or the call throws.
     */
    public static void setColorFilterWhiteLabel(TextView textView) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                textView.setTextColor(Color.parseColor(colorMain));
            }
        }
    }

    /**
     * Array form of the text helper. The main colour is read once, and every element gets the same
     * parsed colour. An array with no elements changes nothing, and a null element would fail at
     * its setTextColor call.
     */
    public static void setColorFilterWhiteLabel(TextView[] textView) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                for (TextView just : textView) {
                    just.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * Tints the view's existing background through a tint list instead of replacing it, so the
     * background's shape and padding stay as they are and only its colour changes.
     */
    public static void setColorFilterBckgrdWhiteLabel(TextView textView) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorMain)));
            }
        }
    }

    /**
     * Applies the main colour as a colour filter on the image. ImageView.setColorFilter(int) uses
     * SRC_ATOP, so transparent pixels stay transparent and opaque ones take the brand colour.
     */
    public static void setColorFilterWhiteLabel(ImageView imageView) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                imageView.setColorFilter(Color.parseColor(colorMain));
            }
        }
    }

    /**
     * Filters a bare Drawable with SRC_ATOP, for icons that are not inside an ImageView, such as
     * menu or toolbar icons. The filter is set on the drawable object passed in, so any view
     * drawing that same object shows the new colour.
     */
    public static void setColorFilterWhiteLabel(Drawable icon) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                icon.setColorFilter(new PorterDuffColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    /**
     * Array form of the image helper. Each image gets the same filter, and an array with no
     * elements changes nothing.
     */
    public static void setColorFilterWhiteLabel(ImageView[] image) {
        if (whiteLabelSettingPresenter() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                for (ImageView imageView : image) {
                    imageView.setColorFilter(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * On the tag details screen, tints the floating action button with the photo dialog colour
     * instead of the main colour. screenDetailTags later colours the other views on the same
     * screen.
     */
    private void screenTagDetail() {
        if (this instanceof TagDetailsActivity) {
            // The button is looked up by the generic id fab and may be absent, so the null check
            // in the next condition guards it.
            FloatingActionButton fabEditTag = findViewById(R.id.fab);
            if (whiteLabelSettingPresenter() != null
                    && whiteLabelSettingPresenter.PhotoDialogSelectedColor() != null && fabEditTag != null) {
                // A tint list recolours the button background for all states. For example, a value
                // of "#FF0000" would make the button red in its pressed and normal states alike.
                fabEditTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor())));
            }
        }
    }


    /**
     * Colours the photo manager screen from the photo dialog colour only. The main colour is not
     * used on this screen.
     */
    private void screenPhotoManager() {
        if (this instanceof PhotosManagerActivity) {
            if (whiteLabelSettingPresenter() != null) {
                FloatingActionButton fabNewPhotos = findViewById(R.id.imvAddNewPhotos);
                EditText edtMsg = findViewById(R.id.edtMsg);
                AppCompatButton tvCancel = findViewById(R.id.tvCancel);
                AppCompatButton tvSend = findViewById(R.id.tvSend);
                ImageButton imvDelete = findViewById(R.id.imvDelete);
                ImageButton imvRotate = findViewById(R.id.imvRotate);
                // Only the add button and the message field are checked for null. The cancel,
                // send, delete and rotate controls must exist in this layout, since they are used
                // directly once the colour is set.
                if (whiteLabelSettingPresenter.PhotoDialogSelectedColor() != null) {
                    if (fabNewPhotos != null) {
                        fabNewPhotos.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor())));
                    }

                    if (edtMsg != null) {
                        // Text and hint get the same colour, so the field reads in the brand
                        // colour whether it is empty or filled.
                        edtMsg.setTextColor(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                        edtMsg.setHintTextColor(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                    }

                    tvCancel.setTextColor(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                    tvSend.setTextColor(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                    imvDelete.setColorFilter(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                    imvRotate.setColorFilter(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor()));
                }
            }
        }
    }

    /**
     * Colours the full-screen audio player. color stays null unless the presenter has a main
     * colour, and in that case nothing is tinted.
     */
    private void screenAudioFullScreen() {
        if (this instanceof AudioFullScreenActivity) {
            String color = null;
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                color = whiteLabelSettingPresenter().colorMain();
            }
            ImageButton playFs = findViewById(R.id.playfsBtn);
            ImageButton repeatBtn = findViewById(R.id.repeatBtn);
            ImageButton slowBtn = findViewById(R.id.slowBtn);
            SeekBar seekBar = findViewById(R.id.timeBar);
            // One null check covers all five views, so this layout must contain the seek bar and
            // all three buttons.
            if (color != null) {
                // The thumb and the progress drawable are filtered separately because SeekBar
                // draws them as independent drawables. The bar and its handle both take the brand
                // colour.
                seekBar.getThumb().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                seekBar.getProgressDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                // Filtering the backgrounds recolours the button shapes, not their images, so
                // these buttons show the brand colour as their fill.
                playFs.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                repeatBtn.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
                slowBtn.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * The add-contacts-to-tag screen uses two colour sources. The private-tags colour goes to the
     * edit strip background, and the main colour goes to the counters and the done label. Each
     * source is checked on its own, so either one can apply without the other.
     */
    private void screenAddContactsToTag() {
        if (this instanceof AddContactsToTagActivity) {
            LinearLayout lnEditTags = findViewById(R.id.lnEditTags);

            if (lnEditTags != null && whiteLabelSettingPresenter() != null
                    && whiteLabelSettingPresenter.privateTagsSelectedColor() != null) {
                // The background drawable is built by UIUtils from the private-tags colour string
                // and this activity as context.
                lnEditTags.setBackground(UIUtils.getShapeDrawableColor(this, whiteLabelSettingPresenter.privateTagsSelectedColor()));
            }
            // The main-colour views below are used without null checks, so each one must exist in
            // this layout whenever a main colour is set.
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtDone = findViewById(R.id.txtDone);
                ImageView ivCountUsers = findViewById(R.id.ivCountUsers);
                AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);
                TextView txtCountUsers = findViewById(R.id.txtCountUsers);

                if (colorMain != null) {
                    // The cast picks the TextView overload of UIUtils.setColorFilter. The
                    // counter's text colour is then also set directly just below.
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountPerson);
                    txtCountUsers.setTextColor(Color.parseColor(colorMain));
                    ivCountUsers.setColorFilter(Color.parseColor(colorMain));
                    txtCountPerson.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * The new-tag screen gets the private-tags background on its edit strip and the main colour on
     * its cancel label.
     */
    private void screenNewTag() {
        if (this instanceof NewTagActivity) {
            if (whiteLabelSettingPresenter() != null) {
                LinearLayout lnEditTags = findViewById(R.id.lnEditTags);
                // The strip background is set only when both the view and the private-tags colour
                // exist. This is independent of the main-colour block below.
                if (lnEditTags != null && whiteLabelSettingPresenter.privateTagsSelectedColor() != null) {
                    lnEditTags.setBackground(UIUtils.getShapeDrawableColor(this, whiteLabelSettingPresenter.privateTagsSelectedColor()));
                }
                // txtCancel is used without a null check, so it must exist in this layout whenever
                // a main colour is set.
                if (whiteLabelSettingPresenter().colorMain() != null) {
                    String colorMain = whiteLabelSettingPresenter().colorMain();
                    AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                    if (colorMain != null) {
                        txtCancel.setTextColor(Color.parseColor(colorMain));
                    }
                }

            }
        }
    }

    /**
     * The FAB here is tinted only when the photo dialog colour is set, as on the tag details
     * screen.
     */
    private void screenEditTag() {
        // The edit-tag screen combines all three colour sources: the private-tags colour for the
        // strip and title, the photo dialog colour for the button and the main colour for done and
        // cancel.
        if (this instanceof EditTagActivity) {
            if (whiteLabelSettingPresenter() != null) {
                LinearLayout lnEditTags = findViewById(R.id.lnEditTags);
                TextView txtEditTag = findViewById(R.id.txtEditTag);
                TextView txtCancel = findViewById(R.id.txtCancel);
                // Only the strip is null-checked, and txtEditTag is used in the same block, so the
                // title must exist whenever the strip does.
                if (lnEditTags != null && whiteLabelSettingPresenter.privateTagsSelectedColor() != null) {
                    String privateTagsSelectedColor = whiteLabelSettingPresenter.privateTagsSelectedColor();
                    lnEditTags.setBackground(UIUtils.getShapeDrawableColor(this, privateTagsSelectedColor));
                    // Both views get their own drawable from the same colour string, so changing
                    // one background later does not affect the other.
                    txtEditTag.setBackground(UIUtils.getShapeDrawableColor(this, privateTagsSelectedColor));
                }
                FloatingActionButton fabEditTag = findViewById(R.id.fab);
                if (fabEditTag != null && whiteLabelSettingPresenter.PhotoDialogSelectedColor() != null) {
                    fabEditTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(whiteLabelSettingPresenter.PhotoDialogSelectedColor())));
                }
                // txtCancel was looked up before the colour checks, but it is coloured only in
                // this main-colour block, alongside done.
                if (whiteLabelSettingPresenter().colorMain() != null) {
                    String colorMain = whiteLabelSettingPresenter().colorMain();
                    AppCompatTextView txtDone = findViewById(R.id.txtDone);
                    if (colorMain != null) {
                        txtDone.setTextColor(Color.parseColor(colorMain));
                        txtCancel.setTextColor(Color.parseColor(colorMain));
                    }
                }

            }
        }
    }

    /**
     * On the home screen, theming is a trigger for the presenter's dashboard button download. It
     * runs each time the chain runs for a new home layout, and no views are recoloured here.
     */
    private void screenDashBoard() {
        if (this instanceof HomeActivity) {
            if (whiteLabelSettingPresenter() != null) {
                whiteLabelSettingPresenter.downloadDashboardButtonsDaily();
            }
        }
    }

    private void screenWelcome() {
        if (this instanceof WelcomeActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                insertDummyContactWrapper();
            }
        }
    }

    /**
     * Part of the presenter's View contract. It hands the presenter this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    private void insertDummyContactWrapper() {
    }

    /**
     * The top users screen tints only its back button with the main colour. The button must exist
     * in the layout.
     */
    private void screenTopUser() {
        if (this instanceof TopUsersActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                ImageButton imbBack = findViewById(R.id.btn_back);

                if (colorMain != null) {
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The selected tags screen colours cancel, apply and the user counter label and icon. All four
     * views are required once a main colour is set.
     */
    private void screenSelectedTags() {
        if (this instanceof SelectedTagsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
                AppCompatTextView tvApplySelectedTag = findViewById(R.id.tvApplySelectedTag);
                AppCompatTextView tvNumOfUsers = findViewById(R.id.tvNumOfUsers);
                ImageView ivNumOfUsers = findViewById(R.id.ivNumOfUsersSelected);

                if (colorMain != null) {
                    tvCancel.setTextColor(Color.parseColor(colorMain));
                    tvApplySelectedTag.setTextColor(Color.parseColor(colorMain));
                    tvNumOfUsers.setTextColor(Color.parseColor(colorMain));
                    ivNumOfUsers.setColorFilter(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The contacts screen tints back, add, cancel and the success banner. The banner gets a solid
     * background colour, not a text colour.
     */
    private void screenContacts() {
        if (this instanceof ContactsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                ImageButton imbBack = findViewById(R.id.ivBackArrow);
                ImageView imvAdd = findViewById(R.id.imgAdd);
                AppCompatTextView txtSuccess = findViewById(R.id.txtSuccess);
                AppCompatTextView atpCancel = findViewById(R.id.txtCancel);

                // The guard checks three of the four views. txtSuccess is not checked, so it must
                // be present whenever the others are.
                if (colorMain != null && imbBack != null && imvAdd != null && atpCancel != null) {
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                    imvAdd.setColorFilter(Color.parseColor(colorMain));
                    txtSuccess.setBackgroundColor(Color.parseColor(colorMain));
                    atpCancel.setTextColor(Color.parseColor(colorMain));
                }

            }
        }

    }

    /**
     * Second theming pass for the tag details screen, after screenTagDetail has tinted the button.
     * It colours the edit and cancel labels, the user counter and the back arrow with the main
     * colour.
     */
    private void screenDetailTags() {
        if (this instanceof TagDetailsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtEdit = findViewById(R.id.txtEdit);
                AppCompatTextView atpCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtCountUsers = findViewById(R.id.txtCountUsers);
                ImageButton imbBack = findViewById(R.id.ivBackArrow);

                if (colorMain != null) {
                    // Same pattern as elsewhere: the TextView overload of UIUtils.setColorFilter
                    // runs first, then the counter's text colour is set directly.
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountUsers);
                    txtCountUsers.setTextColor(Color.parseColor(colorMain));
                    atpCancel.setTextColor(Color.parseColor(colorMain));
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                    txtEdit.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * Card details screen. The back and summary images get colour filters, and the card name, link
     * and post-comment labels get the main text colour. The like counter is looked up but not
     * coloured here.
     */
    private void screenCardDetailsActivity() {
        if (this instanceof CardDetailsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                ImageView card_detail_back = findViewById(R.id.card_detail_back);
                TextView card_detail_like_count = findViewById(R.id.card_detail_like_count);

                AppCompatTextView activity_card_name_text_view = findViewById(R.id.activity_card_name_text_view);

                AppCompatTextView card_detail_link_details = findViewById(R.id.card_detail_link_details);
                AppCompatTextView post_comment = findViewById(R.id.btnPostComment);
                ImageView card_detail_iv_summary = findViewById(R.id.card_detail_iv_summary);

                // Every coloured view is used without a null check, so the card layout must
                // contain all five.
                if (colorMain != null) {

                    card_detail_back.setColorFilter(Color.parseColor(colorMain));
                    activity_card_name_text_view.setTextColor(Color.parseColor(colorMain));
                    card_detail_link_details.setTextColor(Color.parseColor(colorMain));
                    post_comment.setTextColor(Color.parseColor(colorMain));
                    card_detail_iv_summary.setColorFilter(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The edit contact screen colours its person counter and done label. Both views are required.
     */
    private void screenEditContactTags() {
        if (this instanceof EditContactActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                AppCompatTextView txtDone = findViewById(R.id.txtDone);
                AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);

                if (colorMain != null) {
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountPerson);
                    txtCountPerson.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * Tag menu screen. The edit and cancel labels are coloured in the first block. The back button
     * is tinted only in the second block, which needs all three views to be present.
     */
    private void screenTagActivity() {
        if (this instanceof TagMenuActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();


                ImageView imbBack = findViewById(R.id.btn_back);
                AppCompatTextView txtEdit = null;
                TextView txtCancel = null;

                // txtEdit and txtCancel stay null unless this lookup runs and finds them. That
                // controls whether the back button is tinted below.
                if (this instanceof TagMenuActivity) {
                    txtEdit = findViewById(R.id.txtEdit);
                    txtCancel = findViewById(R.id.txtCancel);
                    if (colorMain != null && txtEdit != null && txtCancel != null) {
                        txtEdit.setTextColor(Color.parseColor(colorMain));
                        txtCancel.setTextColor(Color.parseColor(colorMain));
                    }
                }

                // When all three views exist, the two labels are set again with the same colour,
                // so the result is unchanged. The back arrow is tinted only here.
                if (colorMain != null && txtEdit != null && imbBack != null && txtCancel != null) {
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                    txtEdit.setTextColor(Color.parseColor(colorMain));
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * The add contacts screen colours cancel, select-all and the apply label. The apply label is
     * held in a variable named txtDone.
     */
    private void screenAddContactsActivity() {
        if (this instanceof AddContactsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtSelectAll = findViewById(R.id.txtSelectAll);
                AppCompatTextView txtDone = findViewById(R.id.txtApply);

                if (colorMain != null) {
                    txtDone.setTextColor(Color.parseColor(colorMain));
                    txtSelectAll.setTextColor(Color.parseColor(colorMain));
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The new-tag SelectedContactsActivity uses the same three ids as the add contacts screen and
     * gets the same colouring.
     */
    private void screenSelectedContactsActivityNewTag() {
        if (this instanceof SelectedContactsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtSelectAll = findViewById(R.id.txtSelectAll);
                AppCompatTextView txtDone = findViewById(R.id.txtApply);

                if (colorMain != null) {
                    txtDone.setTextColor(Color.parseColor(colorMain));
                    txtSelectAll.setTextColor(Color.parseColor(colorMain));
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The chat compose screen has its own SelectedContactsActivity with tv-prefixed ids. Its
     * controls are cancel, apply and deselect-all.
     */
    private void screenSelectedContactsActivityChat() {
        // Fully qualified because two activities named SelectedContactsActivity exist. The
        // imported name refers to the new-tag one.
        if (this instanceof com.belredex.allysian.ui.chat.compose.selected_contacts.SelectedContactsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancel = findViewById(R.id.tvCancel);
                AppCompatTextView txtDone = findViewById(R.id.tvApply);
                AppCompatTextView txtDeselectAll = findViewById(R.id.tvDeselectAll);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                    txtDeselectAll.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The invite-friends SelectedContactsActivity, again named in full to avoid the imported
     * class, colours only cancel and apply.
     */
    private void screenSelectedContactsActivityInviteFriend() {
        if (this instanceof com.belredex.allysian.ui.contacts.invite_friends.SelectedContactsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtDone = findViewById(R.id.txtApply);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * Existing users screen. It colours the person counter through UIUtils and directly, the done
     * label and the back arrow. All three views are required.
     */
    private void screenExistingUsersActivity() {
        if (this instanceof com.belredex.allysian.ui.contacts.find_existing_users.ExistingUsersActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);
                AppCompatTextView txtDone = findViewById(R.id.txtDone);
                ImageButton imbBack = findViewById(R.id.ivBackArrow);


                if (colorMain != null) {
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountPerson);
                    txtCountPerson.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The invite friends screen colours the cancel, select-all and counter labels as text. The
     * invited label gets a solid background colour.
     */
    private void screenInviteFriendsActivity() {
        if (this instanceof InviteFriendsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancelView = findViewById(R.id.txtCancelView);
                AppCompatTextView txtSelectAll = findViewById(R.id.txtSelectAll);
                AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);
                AppCompatTextView txtInvited = findViewById(R.id.txtInvited);

                if (colorMain != null) {
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountPerson);
                    txtCountPerson.setTextColor(Color.parseColor(colorMain));
                    txtCancelView.setTextColor(Color.parseColor(colorMain));
                    txtSelectAll.setTextColor(Color.parseColor(colorMain));
                    // setBackgroundColor replaces any background drawable on this view with a
                    // plain colour, so a rounded or bordered background would be lost.
                    txtInvited.setBackgroundColor(Color.parseColor(colorMain));

                }

            }
        }
    }

    /**
     * Channel post details screen. The back button tints its image, while the like, share and
     * view-all-comments buttons tint their background drawables.
     */
    private void screenChannelPostDetailsActivity() {
        if (this instanceof ChannelPostDetailsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                ImageButton imbProfileBackChannel = findViewById(R.id.btnBack);
                ImageButton btnViewComment = findViewById(R.id.btnLike);
                ImageButton btnShare = findViewById(R.id.btnShare);
                ImageButton btnViewAllComments = findViewById(R.id.btnViewAllComments);

                if (colorMain != null) {
                    // SRC_ATOP keeps the icon's transparent areas, so only the arrow's visible
                    // pixels take the brand colour.
                    imbProfileBackChannel.setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                    // Filtering the background, not the image, makes these buttons show the brand
                    // colour as their shape fill. Each button must have a background, or
                    // getBackground returns null here.
                    btnViewComment.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                    btnShare.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                    btnViewAllComments.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                }

            }
        }
    }

    /**
     * The assign tag screen gives the add-contact label a solid brand background and colours the
     * cancel label and the person counter as text.
     */
    private void screenAssignTagActivity() {
        if (this instanceof AssignTagActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();


                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);
                TextView txtAddContact = findViewById(R.id.txtAddContact);

                if (colorMain != null) {
                    txtAddContact.setBackgroundColor(Color.parseColor(colorMain));
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    UIUtils.setColorFilter(colorMain, (TextView) txtCountPerson);
                    txtCountPerson.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * Edit private tags screen. Done, delete, assign and cancel get the main text colour, and the
     * back arrow is tinted. All five views are required.
     */
    private void screenEditPrivateTagsActivity() {
        if (this instanceof EditPrivateTagsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtDone = findViewById(R.id.txtDone);
                TextView txtDelete = findViewById(R.id.txtDelete);
                TextView txtAssign = findViewById(R.id.txtAssign);
                TextView txtCancel = findViewById(R.id.txtCancel);
                ImageButton imbBack = findViewById(R.id.ivBackArrow);


                if (colorMain != null) {
                    txtDone.setTextColor(Color.parseColor(colorMain));
                    txtDelete.setTextColor(Color.parseColor(colorMain));
                    txtAssign.setTextColor(Color.parseColor(colorMain));
                    imbBack.setColorFilter(Color.parseColor(colorMain));
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * Compose chat screen. It tints the contact and tag counter icons and the camera icon, and
     * colours cancel, send and both counter labels.
     */
    private void screenComposeChatActivity() {
        if (this instanceof ComposeChatActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                ImageView ivNumOfContacts = findViewById(R.id.ivNumOfContacts);
                ImageView ivNumOfTags = findViewById(R.id.ivNumOfTags);
                ImageView mCameraButton = findViewById(R.id.conversation_camera);
                AppCompatTextView tvNumOfContacts = findViewById(R.id.tvNumOfContacts);
                AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
                AppCompatTextView tvNumOfTags = findViewById(R.id.tvNumOfTags);
                // The send control is a Button, so it is coloured with setTextColor, not with an
                // image filter.
                Button mSendButton = findViewById(R.id.btn_send_message);

                if (colorMain != null) {
                    ivNumOfTags.setColorFilter(Color.parseColor(colorMain));
                    ivNumOfContacts.setColorFilter(Color.parseColor(colorMain));
                    mCameraButton.setColorFilter(Color.parseColor(colorMain));
                    tvCancel.setTextColor(Color.parseColor(colorMain));
                    mSendButton.setTextColor(Color.parseColor(colorMain));
                    tvNumOfTags.setTextColor(Color.parseColor(colorMain));
                    tvNumOfContacts.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * The conversation screen has two sources: the presenter's main colour when present, otherwise
     * a colour cached in private SharedPreferences.
     */
    private void screenConversationActivity() {
        if (this instanceof ConversationActivitySkylab) {
            // Initialised so the variable always holds a String. The presenter branch replaces it
            // with the main colour.
            String colorMain = "";
            // This condition chooses the source. A main colour from the presenter means the stored
            // preference is never read.
            if(whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null){
                colorMain = whiteLabelSettingPresenter().colorMain();

                ImageButton mInfoButton = findViewById(R.id.conversation_info);
                ImageButton mBackButton = findViewById(R.id.conversation_back);
                ImageView mCameraButton = findViewById(R.id.conversation_camera);
            Button mSendButton = findViewById(R.id.btn_send_message);

            // colorMain was just read from a non-null presenter value, so this check passes and
            // all four views are coloured. Each one must exist in the layout.
            if(colorMain != null){
                mInfoButton.setColorFilter(Color.parseColor(colorMain));
                mBackButton.setColorFilter(Color.parseColor(colorMain));
                mCameraButton.setColorFilter(Color.parseColor(colorMain));
                mSendButton.setTextColor(Color.parseColor(colorMain));
            }
            }else {
                // Fall back to the colour cached in preferences
                SharedPreferences prefs = getSharedPreferences("ColorWLPreferences", MODE_PRIVATE);
                // A missing color_value key yields the empty default. TextUtils.isEmpty below then
                // leaves all four views untouched.
                colorMain = prefs.getString("color_value", "");

                ImageButton mInfoButton = findViewById(R.id.conversation_info);
                ImageButton mBackButton = findViewById(R.id.conversation_back);
                ImageView mCameraButton = findViewById(R.id.conversation_camera);
                Button mSendButton = findViewById(R.id.btn_send_message);

                // Unlike the presenter branch, this checks for an empty string as well as null, so
                // a cleared preference does not reach Color.parseColor.
                if(!TextUtils.isEmpty(colorMain)){
                    mInfoButton.setColorFilter(Color.parseColor(colorMain));
                    mBackButton.setColorFilter(Color.parseColor(colorMain));
                    mCameraButton.setColorFilter(Color.parseColor(colorMain));
                    mSendButton.setTextColor(Color.parseColor(colorMain));
                }
            }
        }

    }


    /**
     * Select private tags screen. It colours the cancel, exit and apply labels, all of which must
     * exist.
     */
    private void screenSelectPrivateTagsActivity() {
        if (this instanceof SelectPrivateTagsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtExit = findViewById(R.id.txtExit);
                AppCompatTextView txtApply = findViewById(R.id.txtApply);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtExit.setTextColor(Color.parseColor(colorMain));
                    txtApply.setTextColor(Color.parseColor(colorMain));
                }

            }
        }
    }

    /**
     * One-to-one chat info screen. The back arrow is required, while the call icon is optional and
     * tinted only when the layout has it.
     */
    private void screenChatInfoActivity() {
        if (this instanceof ChatInfoOneToOneActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                ImageButton imageBack = findViewById(R.id.ivBackArrow);
                ImageView iconCall = findViewById(R.id.ivCall);

                if (colorMain != null) {
                    imageBack.setColorFilter(Color.parseColor(colorMain));
                    // The call icon may be absent from this layout, so it is checked separately
                    // from the back arrow.
                    if (iconCall != null) {
                        iconCall.setColorFilter(Color.parseColor(colorMain));
                    }
                }

            }
        }
    }



    /**
     * Training post details screen, themed like the channel post screen: an icon filter on back
     * and background filters on like, share and view-all-comments.
     */
    private void screenTrainingPostDetailActivity() {
        if (this instanceof TrainingPostDetailActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();
                ImageButton imbProfileBackChannel = findViewById(R.id.btnBack);
                ImageButton btnViewComment = findViewById(R.id.btnLike);
                ImageButton btnShare = findViewById(R.id.btnShare);
                ImageButton btnViewAllComments = findViewById(R.id.btnViewAllComments);

                if (colorMain != null) {
                    // The single-argument overload is used here. For ImageView it also uses
                    // SRC_ATOP, so the result matches the channel screen's explicit mode.
                    imbProfileBackChannel.setColorFilter(Color.parseColor(colorMain));
                    btnViewComment.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                    btnShare.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                    btnViewAllComments.getBackground().setColorFilter(Color.parseColor(colorMain), PorterDuff.Mode.SRC_ATOP);
                }

            }
        }
    }

    /**
     * Edit profile screen. It colours the cancel and done labels.
     */
    private void screenEditProfileActivity() {
        if (this instanceof EditProfileActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
                AppCompatTextView txtDone = findViewById(R.id.txtDone);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtDone.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * Profile screen. It tints the back and edit images with the main colour.
     */
    private void screenProfileActivity() {
        if (this instanceof ProfileActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                ImageView user_details_back = findViewById(R.id.user_details_back);
                ImageView user_details_edit = findViewById(R.id.user_details_edit);

                if (colorMain != null) {
                    user_details_back.setColorFilter(Color.parseColor(colorMain));
                    user_details_edit.setColorFilter(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * User edit identity screen. It colours the cancel and apply labels, using the same ids as the
     * selected tags screen.
     */
    private void screenUserEditIdentityActivity() {
        if (this instanceof UserEditIdentityActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                AppCompatTextView txtCancel = findViewById(R.id.tvCancel);
                AppCompatTextView txtApply = findViewById(R.id.tvApplySelectedTag);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtApply.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }

    /**
     * Change ecosystems screen. Like the identity screen, it colours cancel and apply through the
     * tvCancel and tvApplySelectedTag ids.
     */
    private void screenUserChangeEcosystems() {
        if (this instanceof ChangeEcosystemsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                AppCompatTextView txtCancel = findViewById(R.id.tvCancel);
                AppCompatTextView txtApply = findViewById(R.id.tvApplySelectedTag);

                if (colorMain != null) {
                    txtCancel.setTextColor(Color.parseColor(colorMain));
                    txtApply.setTextColor(Color.parseColor(colorMain));
                }
            }
        }
    }


    /**
     * Comments screen. It tints only its back button, which must exist in the layout.
     */
    private void screenCommentActivity() {
        if (this instanceof CommentsActivity) {
            if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().colorMain() != null) {
                String colorMain = whiteLabelSettingPresenter().colorMain();

                ImageButton imb = findViewById(R.id.comments_back);

                if (colorMain != null) {
                    imb.setColorFilter(Color.parseColor(colorMain));
                }
            }
        }
    }


    /**
     * Part of the presenter's View contract. It passes this activity to
     * Navigator.sendBroadUpdateWL.
     */
    @Override
    public void showSuccessUpdate() {
        Navigator.sendBroadUpdateWL(this);
    }

    /**
     * Teardown runs after the framework's own onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Starts at the content root, so only views this activity inflated are unbound, not the
        // window decor around them.
        unbindDrawables(findViewById(android.R.id.content));
        // Asks the runtime to reclaim the objects just released by unbinding. As in onLowMemory,
        // this is only a request.
        System.gc();
    }


}
