package com.belredex.allysian.ui.groups.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.home.ActivityTextPostLayout;
import com.belredex.allysian.ui.home.PostV2FAB;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Connects the views of a ProfilePagesActivity to its fields and click handlers, and undoes that
 * in unbind(). Each instance binds one activity once and can be unbound once.
 */
public class ProfilePagesActivity_ViewBinding implements Unbinder
{
    private ProfilePagesActivity target;

    /**
     * Looks views up from the window's decor view, so every id is searched across the whole
     * window. This only works after the activity's content view has been set; before that, the
     * required lookups find nothing and throw.
     */
    public ProfilePagesActivity_ViewBinding(ProfilePagesActivity target )
    {
        this(target , target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws if the id is absent from source. Each castView or
     * findRequiredViewAsType call throws if the view is not of the stated class. The quoted "field
     * ..." text names the member in that error. The order of lookups only decides which missing
     * view is reported first.
     */
    public ProfilePagesActivity_ViewBinding(ProfilePagesActivity target , View source )
    {
        // Stored before any lookup so that unbind() has the activity to clear.
        this.target = target;

        // Renaming a view class in the layout without changing the class here makes this lookup
        // fail at runtime, not at build time. The same holds for every typed lookup below.
        target.actionsImage = Utils.findRequiredViewAsType(source , R.id.actionsImage , "field 'actionsImage'" , ImageView.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source , R.id.app_bar_layout , "field 'app_bar_layout'" , AppBarLayout.class);
        target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source , R.id.collapsing_toolbar_layout , "field 'collapsing_toolbar_layout'" , CollapsingToolbarLayout.class);
        target.flProfileAvatar = Utils.findRequiredViewAsType(source , R.id.flProfileAvatar , "field 'flProfileAvatar'" , FrameLayout.class);
        target.flProfileContent = Utils.findRequiredViewAsType(source , R.id.flProfileContent , "field 'flProfileContent'" , LinearLayout.class);
        // Reused for each view that gets a click handler: it is looked up once, cast into the
        // field, kept in a private field, then given a listener.
        View view;
        view = Utils.findRequiredView(source , R.id.user_details_avatar , "field 'ivAvatar' and method 'onImageCoverClick'");
        target.ivAvatar = Utils.castView(view , R.id.user_details_avatar , "field 'ivAvatar'" , ImageView.class);
        // This private copy exists so unbind() can still detach the listener after it has nulled
        // target.ivAvatar. The same pattern follows for every clickable view below.
        ivAvatarView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled. This stops one tap from firing onImageCoverClick() twice and opening two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onImageCoverClick();}
        });
        view = Utils.findRequiredView(source , R.id.user_details_back , "field 'ivBackArrow' and method 'onClickArrow'");
        target.ivBackArrow = Utils.castView(view , R.id.user_details_back , "field 'ivBackArrow'" , ImageView.class);
        ivBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickArrow();}
        });
        target.ivBackground = Utils.findRequiredViewAsType(source , R.id.user_details_avatar_background , "field 'ivBackground'" , ImageView.class);
        target.ivBlocked = Utils.findRequiredViewAsType(source , R.id.ivBlocked , "field 'ivBlocked'" , ImageView.class);
        target.ivGroupMenu = Utils.findRequiredViewAsType(source , R.id.ivGroupMenu , "field 'ivGroupMenu'" , ImageView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source , R.id.ivMessage , "field 'ivMessage'" , ImageView.class);
        target.ivMoreMenu = Utils.findRequiredViewAsType(source , R.id.ivMoreMenu , "field 'ivMoreMenu'" , ImageView.class);
        target.llAbout = Utils.findRequiredViewAsType(source , R.id.llAbout , "field 'llAbout'" , LinearLayout.class);
        target.nsvAbout = Utils.findRequiredViewAsType(source , R.id.nsvAbout , "field 'nsvAbout'" , NestedScrollView.class);
        // The whole llActions row is the click target, not only the image or text inside it.
        view = Utils.findRequiredView(source , R.id.llActions , "field 'llActions' and method 'onClickAction'");
        target.llActions = Utils.castView(view , R.id.llActions , "field 'llActions'" , LinearLayout.class);
        llActionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickAction();}
        });
        view = Utils.findRequiredView(source , R.id.llEventsMenu , "field 'llEventsMenu' and method 'onClickEvents'");
        target.llEventsMenu = Utils.castView(view , R.id.llEventsMenu , "field 'llEventsMenu'" , LinearLayout.class);
        llEventsMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickEvents();}
        });
        // Despite the field name, a click here calls onClickJoin().
        view = Utils.findRequiredView(source , R.id.llGroupMenu , "field 'llGroupMenu' and method 'onClickJoin'");
        target.llGroupMenu = Utils.castView(view , R.id.llGroupMenu , "field 'llGroupMenu'" , LinearLayout.class);
        llGroupMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickJoin();}
        });
        view = Utils.findRequiredView(source , R.id.llMembers , "field 'llMembers' and method 'onClickMembers'");
        target.llMembers = Utils.castView(view , R.id.llMembers , "field 'llMembers'" , LinearLayout.class);
        llMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickMembers();}
        });
        view = Utils.findRequiredView(source , R.id.llMessage , "field 'llMessage' and method 'onClickMessage'");
        target.llMessage = Utils.castView(view , R.id.llMessage , "field 'llMessage'" , LinearLayout.class);
        llMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickMessage();}
        });
        // A click on this row calls onMenuClick(), while ivMoreMenu inside it gets no handler of
        // its own.
        view = Utils.findRequiredView(source , R.id.llMoreMenu , "field 'llMoreMenu' and method 'onMenuClick'");
        target.llMoreMenu = Utils.castView(view , R.id.llMoreMenu , "field 'llMoreMenu'" , LinearLayout.class);
        llMoreMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onMenuClick();}
        });
        target.llNavigationMenu = Utils.findRequiredViewAsType(source , R.id.llNavigationMenu , "field 'llNavigationMenu'" , LinearLayout.class);
        view = Utils.findRequiredView(source , R.id.llPhoto , "field 'llPhoto' and method 'onClickPhoto'");
        target.llPhoto = Utils.castView(view , R.id.llPhoto , "field 'llPhoto'" , LinearLayout.class);
        llPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickPhoto();}
        });
        target.membersCount = Utils.findRequiredViewAsType(source , R.id.membersCount , "field 'membersCount'" , AppCompatTextView.class);
        target.nameToolbarTextView = Utils.findRequiredViewAsType(source , R.id.profile_activity_toolbar_name_text_view , "field 'nameToolbarTextView'" , TextView.class);
        target.photoImage = Utils.findRequiredViewAsType(source , R.id.photoImage , "field 'photoImage'" , ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source , R.id.profile_progressbar , "field 'progressBar'" , ProgressBar.class);
        target.rbAbout = Utils.findRequiredViewAsType(source , R.id.rbAbout , "field 'rbAbout'" , RadioButton.class);
        target.rbActivity = Utils.findRequiredViewAsType(source , R.id.rbActivity , "field 'rbActivity'" , RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source , R.id.rbMine , "field 'rbMine'" , RadioButton.class);
        target.rbSubgroups = Utils.findRequiredViewAsType(source , R.id.rbSubgroups , "field 'rbSubgroups'" , RadioButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source , R.id.swipeRefreshLayout , "field 'refreshLayout'" , SwipeRefreshLayout.class);
        target.rvProfile = Utils.findRequiredViewAsType(source , R.id.rvProfile , "field 'rvProfile'" , ScrollFeedbackRecyclerView.class);
        target.rvSubgroups = Utils.findRequiredViewAsType(source , R.id.rvSubgroups , "field 'rvSubgroups'" , RecyclerView.class);
        target.segmentedTabs = Utils.findRequiredViewAsType(source , R.id.segmentedTabs , "field 'segmentedTabs'" , SegmentedGroup.class);
        target.summaryTextView = Utils.findRequiredViewAsType(source , R.id.user_details_summary , "field 'summaryTextView'" , TextView.class);
        // Bound as an ImageView although the field is named txtEdit; the layout view must really
        // be an ImageView.
        view = Utils.findRequiredView(source , R.id.user_details_edit , "field 'txtEdit' and method 'onClickEdit'");
        target.txtEdit = Utils.castView(view , R.id.user_details_edit , "field 'txtEdit'" , ImageView.class);
        txtEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickEdit();}
        });
        target.txtLocation = Utils.findRequiredViewAsType(source , R.id.user_details_location , "field 'txtLocation'" , TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source , R.id.user_details_name , "field 'txtName'" , TextView.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted for these
        // five ids.
        target.viewActions = Utils.findRequiredView(source , R.id.viewActions , "field 'viewActions'");
        target.viewEvents = Utils.findRequiredView(source , R.id.viewEvents , "field 'viewEvents'");
        target.viewGroups = Utils.findRequiredView(source , R.id.viewGroups , "field 'viewGroups'");
        target.viewMessage = Utils.findRequiredView(source , R.id.viewMessage , "field 'viewMessage'");
        target.viewPhoto = Utils.findRequiredView(source , R.id.viewPhoto , "field 'viewPhoto'");
        target.liveStreamContentLayout = Utils.findRequiredViewAsType(source , R.id.liveStreamContentLayout , "field 'liveStreamContentLayout'" , LiveStreamContentLayout.class);
        target.tvEventCount = Utils.findRequiredViewAsType(source , R.id.tvEventCount , "field 'tvEventCount'" , TextView.class);
        target.postModuleWidget = Utils.findRequiredViewAsType(source , R.id.postModuleWidget , "field 'postModuleWidget'" , ActivityTextPostLayout.class);
        target.fabNewPost = Utils.findRequiredViewAsType(source , R.id.fabNewPost , "field 'fabNewPost'" , PostV2FAB.class);
        // This row and the three About rows that follow each open their own handler. They are
        // bound separately from tvMembersCount and the other text fields they contain.
        view = Utils.findRequiredView(source , R.id.llMembersCount , "field 'llMembersCount' and method 'onClickAboutMembersCount'");
        target.llMembersCount = Utils.castView(view , R.id.llMembersCount , "field 'llMembersCount'" , LinearLayout.class);
        llMembersCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickAboutMembersCount();}
        });
        view = Utils.findRequiredView(source , R.id.llWebsite , "field 'llWebsite' and method 'onClickAboutWebsite'");
        target.llWebsite = Utils.castView(view , R.id.llWebsite , "field 'llWebsite'" , LinearLayout.class);
        llWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickAboutWebsite();}
        });
        view = Utils.findRequiredView(source , R.id.llAddress , "field 'llAddress' and method 'onClickAddress'");
        target.llAddress = Utils.castView(view , R.id.llAddress , "field 'llAddress'" , LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickAddress();}
        });
        target.llInfo = Utils.findRequiredViewAsType(source , R.id.llInfo , "field 'llInfo'" , LinearLayout.class);
        view = Utils.findRequiredView(source , R.id.llEmail , "field 'llEmail' and method 'onClickAboutEmail'");
        target.llEmail = Utils.castView(view , R.id.llEmail , "field 'llEmail'" , LinearLayout.class);
        llEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0 ){target.onClickAboutEmail();}
        });
        target.tvMembersCount = Utils.findRequiredViewAsType(source , R.id.tvMembersCount , "field 'tvMembersCount'" , TextView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source , R.id.tvWebsite , "field 'tvWebsite'" , TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source , R.id.tvAddress , "field 'tvAddress'" , TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source , R.id.tvEmail , "field 'tvEmail'" , TextView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source , R.id.tvAbout , "field 'tvAbout'" , AppCompatTextView.class);
    }

    /**
     * Releases every view reference and click listener so the activity and its views can be
     * collected. Calling it a second time throws.
     */
    @Override
    public void unbind()
    {
        // A local copy keeps the activity available for clearing after the stored reference is
        // dropped.
        ProfilePagesActivity target = this.target;
        // Makes unbinding one-shot: a second call fails loudly instead of silently doing nothing.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call reaches the check above even if clearing below is
        // interrupted.
        this.target = null;

        // After this point the activity's view fields are null. Handlers or callbacks that run
        // after unbind() must not rely on them.
        target.actionsImage = null;
        target.app_bar_layout = null;
        target.collapsing_toolbar_layout = null;
        target.flProfileAvatar = null;
        target.flProfileContent = null;
        target.ivAvatar = null;
        target.ivBackArrow = null;
        target.ivBackground = null;
        target.ivBlocked = null;
        target.ivGroupMenu = null;
        target.ivMessage = null;
        target.ivMoreMenu = null;
        target.llAbout = null;
        target.nsvAbout = null;
        target.llActions = null;
        target.llEventsMenu = null;
        target.llGroupMenu = null;
        target.llMembers = null;
        target.llMessage = null;
        target.llMoreMenu = null;
        target.llNavigationMenu = null;
        target.llPhoto = null;
        target.membersCount = null;
        target.nameToolbarTextView = null;
        target.photoImage = null;
        target.progressBar = null;
        target.rbAbout = null;
        target.rbActivity = null;
        target.rbMine = null;
        target.rbSubgroups = null;
        target.refreshLayout = null;
        target.rvProfile = null;
        target.rvSubgroups = null;
        target.segmentedTabs = null;
        target.summaryTextView = null;
        target.txtEdit = null;
        target.txtLocation = null;
        target.txtName = null;
        target.viewActions = null;
        target.viewEvents = null;
        target.viewGroups = null;
        target.viewMessage = null;
        target.viewPhoto = null;
        target.liveStreamContentLayout = null;
        target.tvEventCount = null;
        target.postModuleWidget = null;
        target.fabNewPost = null;
        target.llMembersCount = null;
        target.llWebsite = null;
        target.llAddress = null;
        target.llInfo = null;
        target.llEmail = null;
        target.tvMembersCount = null;
        target.tvWebsite = null;
        target.tvAddress = null;
        target.tvEmail = null;
        target.tvAbout = null;

        // Listeners are detached through the saved views, because the matching target fields were
        // already nulled above. Without this, the views would keep the anonymous listeners, and
        // through them the activity.
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        ivBackArrowView.setOnClickListener(null);
        ivBackArrowView = null;
        llActionsView.setOnClickListener(null);
        llActionsView = null;
        llEventsMenuView.setOnClickListener(null);
        llEventsMenuView = null;
        llGroupMenuView.setOnClickListener(null);
        llGroupMenuView = null;
        llMembersView.setOnClickListener(null);
        llMembersView = null;
        llMessageView.setOnClickListener(null);
        llMessageView = null;
        llMoreMenuView.setOnClickListener(null);
        llMoreMenuView = null;
        llPhotoView.setOnClickListener(null);
        llPhotoView = null;
        txtEditView.setOnClickListener(null);
        txtEditView = null;
        llMembersCountView.setOnClickListener(null);
        llMembersCountView = null;
        llWebsiteView.setOnClickListener(null);
        llWebsiteView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llEmailView.setOnClickListener(null);
        llEmailView = null;
    }

    /**
     * Only views that received a click listener are kept here. Plain bound fields need nothing
     * beyond being nulled.
     */
    private View ivAvatarView;

    private View ivBackArrowView;

    private View llActionsView;

    private View llEventsMenuView;

    private View llGroupMenuView;

    private View llMembersView;

    private View llMessageView;

    private View llMoreMenuView;

    private View llPhotoView;

    private View txtEditView;

    private View llMembersCountView;

    private View llWebsiteView;

    private View llAddressView;

    private View llEmailView;
}
