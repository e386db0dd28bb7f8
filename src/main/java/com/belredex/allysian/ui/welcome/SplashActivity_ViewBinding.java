package com.belredex.allysian.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.NotificationMessageResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.utils.AutoAddFriendsUtil;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.CheckUpdateRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.socket.SuspendedEvent;
import com.belredex.allysian.services.RegistrationIntentService;
import com.belredex.allysian.share.IBranchAppShareImpl;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.notification.ResourceNotificationActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.WebHelper;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import io.branch.referral.Branch;
import java.util.UUID;
import javax.inject.Inject;
import me.leolin.shortcutbadger.ShortcutBadger;
import timber.log.Timber;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * The ButterKnife binding of the activity: its views from the layout; unbind releases them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ln_Splash = Utils.findRequiredViewAsType(source, R.id.splash_background, "field 'ln_Splash'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'imgLogo'", ImageView.class);
    target.ivPoweredBySkylabLogo = Utils.findRequiredViewAsType(source, R.id.ivPoweredBySkylab, "field 'ivPoweredBySkylabLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Splash = null;
    target.imgLogo = null;
    target.ivPoweredBySkylabLogo = null;
  }
}
