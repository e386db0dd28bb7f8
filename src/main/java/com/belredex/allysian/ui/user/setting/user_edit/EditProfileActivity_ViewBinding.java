package com.belredex.allysian.ui.user.setting.user_edit;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.sdk.enums.AccountType;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.audience.search.AudienceSearchActivity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.v2.TagsV2Adapter;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import org.apmem.tools.layouts.FlowLayout;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;
  private View userSettingsPhotoView;
  private View llInterestsTagsLayoutView;
  private View btnDoneView;
  private View txtCancelView;
  private View llEditCredentialsLayoutAreaView;
  private View llEditHandleLayoutAreaView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.locationUpdate = Utils.findRequiredViewAsType(source, R.id.locationUpdate, "field 'locationUpdate'", ImageView.class);
    target.layoutLocationFlow = Utils.findRequiredViewAsType(source, R.id.layoutLocationFlow, "field 'layoutLocationFlow'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.user_settings_photo, "field 'ivPhoto' and method 'onSelectPhotoClick'");
    target.ivPhoto = Utils.castView(view, R.id.user_settings_photo, "field 'ivPhoto'", ImageView.class);
    userSettingsPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClick();
      }
    });
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtTypeSomething = Utils.findRequiredViewAsType(source, R.id.edtTypeSomething, "field 'edtTypeSomething'", EditText.class);
    target.profileHolder = Utils.findRequiredViewAsType(source, R.id.profileHolder, "field 'profileHolder'", ScrollView.class);
    target.edtHandle = Utils.findRequiredViewAsType(source, R.id.edtHandle, "field 'edtHandle'", TextView.class);
    target.handleLayoutArea = Utils.findRequiredViewAsType(source, R.id.llHandleLayoutArea, "field 'handleLayoutArea'", LinearLayout.class);
    target.swShowLocation = Utils.findRequiredViewAsType(source, R.id.swShowLocation, "field 'swShowLocation'", Switch.class);
    target.llMakePrivate = Utils.findRequiredViewAsType(source, R.id.llMakePrivate, "field 'llMakePrivate'", LinearLayout.class);
    target.swPrivate = Utils.findRequiredViewAsType(source, R.id.swPrivate, "field 'swPrivate'", SwitchCompat.class);
    target.llPrivacySettings = Utils.findRequiredViewAsType(source, R.id.llPrivacySettings, "field 'llPrivacySettings'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.llPrivacySettingsFriends = Utils.findRequiredViewAsType(source, R.id.llPrivacySettingsFriends, "field 'llPrivacySettingsFriends'", LinearLayout.class);
    target.swPrivacyFriends = Utils.findRequiredViewAsType(source, R.id.swPrivacyFriends, "field 'swPrivacyFriends'", SwitchCompat.class);
    target.llPrivacySettingsFollowers = Utils.findRequiredViewAsType(source, R.id.llPrivacySettingsFollowers, "field 'llPrivacySettingsFollowers'", LinearLayout.class);
    target.swPrivacyFollowers = Utils.findRequiredViewAsType(source, R.id.swPrivacyFollowers, "field 'swPrivacyFollowers'", SwitchCompat.class);
    target.llPrivacySettingsFollowing = Utils.findRequiredViewAsType(source, R.id.llPrivacySettingsFollowing, "field 'llPrivacySettingsFollowing'", LinearLayout.class);
    target.swPrivacyFollowing = Utils.findRequiredViewAsType(source, R.id.swPrivacyFollowing, "field 'swPrivacyFollowing'", SwitchCompat.class);
    target.swMakeProfilePublic = Utils.findRequiredViewAsType(source, R.id.swMakeProfilePublic, "field 'swMakeProfilePublic'", Switch.class);
    target.swGroups = Utils.findRequiredViewAsType(source, R.id.swGroups, "field 'swGroups'", Switch.class);
    target.swFriends = Utils.findRequiredViewAsType(source, R.id.swFriends, "field 'swFriends'", Switch.class);
    target.swFollowers = Utils.findRequiredViewAsType(source, R.id.swFollowers, "field 'swFollowers'", Switch.class);
    target.swFollowing = Utils.findRequiredViewAsType(source, R.id.swFollowing, "field 'swFollowing'", Switch.class);
    view = Utils.findRequiredView(source, R.id.llInterestsTagsLayout, "field 'llInterestsTagsLayout' and method 'onInterestsTagsClick'");
    target.llInterestsTagsLayout = Utils.castView(view, R.id.llInterestsTagsLayout, "field 'llInterestsTagsLayout'", LinearLayout.class);
    llInterestsTagsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInterestsTagsClick();
      }
    });
    target.recycler_Tags = Utils.findRequiredViewAsType(source, R.id.recycler_Tags, "field 'recycler_Tags'", RecyclerView.class);
    target.tvInterestTagsSelectedCount = Utils.findRequiredViewAsType(source, R.id.tvInterestTagsSelectedCount, "field 'tvInterestTagsSelectedCount'", AppCompatTextView.class);
    target.profileTagsProgress = Utils.findRequiredViewAsType(source, R.id.profile_edit_progressbar, "field 'profileTagsProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDoneClick'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onCancelClick'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditCredentialsLayoutArea, "method 'onEditCredentialsClick'");
    llEditCredentialsLayoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCredentialsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditHandleLayoutArea, "method 'onEditHandleClick'");
    llEditHandleLayoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditHandleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlow = null;
    target.progressBar = null;
    target.locationUpdate = null;
    target.layoutLocationFlow = null;
    target.ivPhoto = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtTypeSomething = null;
    target.profileHolder = null;
    target.edtHandle = null;
    target.handleLayoutArea = null;
    target.swShowLocation = null;
    target.llMakePrivate = null;
    target.swPrivate = null;
    target.llPrivacySettings = null;
    target.llPrivacyPolicy = null;
    target.llPrivacySettingsFriends = null;
    target.swPrivacyFriends = null;
    target.llPrivacySettingsFollowers = null;
    target.swPrivacyFollowers = null;
    target.llPrivacySettingsFollowing = null;
    target.swPrivacyFollowing = null;
    target.swMakeProfilePublic = null;
    target.swGroups = null;
    target.swFriends = null;
    target.swFollowers = null;
    target.swFollowing = null;
    target.llInterestsTagsLayout = null;
    target.recycler_Tags = null;
    target.tvInterestTagsSelectedCount = null;
    target.profileTagsProgress = null;

    userSettingsPhotoView.setOnClickListener(null);
    userSettingsPhotoView = null;
    llInterestsTagsLayoutView.setOnClickListener(null);
    llInterestsTagsLayoutView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    llEditCredentialsLayoutAreaView.setOnClickListener(null);
    llEditCredentialsLayoutAreaView = null;
    llEditHandleLayoutAreaView.setOnClickListener(null);
    llEditHandleLayoutAreaView = null;
  }
}
