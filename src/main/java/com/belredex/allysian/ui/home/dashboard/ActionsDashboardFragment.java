/*
 * Shows one dashboard category's actions as a blurred overlay dialog, lets the user pick tasks,
 * then records them or follows the selected task's link target. onCreateView builds two presenters
 * and fills a grid from the category passed to newInstance. The HomePresenter handles selfie task
 * types, next lessons and sharing, and the ActionsDashboardPresenter delivers refreshed
 * categories. Selection state lives outside the fragment, in the ActionTasksUpdateRepository
 * singleton and in static fields of ActionDashboardAdapter, so each close path clears or publishes
 * it before dashboards are removed. The host is reached through onDashBoardListener, taken from
 * the activity in onAttach, and through whichever home, groups, pages or generic host a setter
 * injected. Dashboards can be stacked, and back navigation counts them in the fragment manager to
 * decide between popping one and closing all.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.SharingContestsDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.WidgetDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.home.GetHomeScreenFeature;
import com.belredex.allysian.event_bus.rxbus.RxBus;
import com.belredex.allysian.event_bus.rxbus.events.ActionChanged;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import com.belredex.allysian.ui.groups.profile.ProfilePagesActivity;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.home.HomePresenter;
import com.belredex.allysian.ui.home.HomeView;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.interfaces.IMapTaskCounter;
import com.belredex.allysian.ui.interfaces.IShowDataTaskTypeSelfie;
import com.belredex.allysian.ui.view.BlurringView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ShareUtils;
import com.altazo.common.help.TextHelp;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.WrappedTournamentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NotImplementedError;

import permissions.dispatcher.PermissionRequest;

/**
 * Implements HomeView so the HomePresenter created in onCreateView can call back into this
 * fragment. Only a few of those callbacks do work here: the selfie, like-loading and limit-error
 * ones.
 */
public class ActionsDashboardFragment extends DialogFragment implements HomeView, ActionsDashboardView {

    public static final String TAG_NAME = "ActionsFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String CATEGORY_OBJ_ARG = "CATEGORY_OBJ_ARG";
    private static final String ARG_DASHBOARD_ID = "ARG_DASHBOARD_ID";
    /**
     * Request code passed to Navigator when a task links to "set-interests".
     */
    private final int HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 2;

    @BindView(R.id.txtTitleDialog)
    TextView txtTitleDialog;
    @BindView(R.id.txtSubtitleDialog)
    TextView txtSubtitleDialog;
    @BindView(R.id.recyclerDashboard)
    RecyclerView rvActions;
    @BindView(R.id.lnDashboard)
    LinearLayout lnDashboard;
    @BindView(R.id.btApply)
    Button btApply;
    /**
     * Blurs the activity's main container behind the dialog. setupBackgroundColor picks its
     * overlay colour.
     */
    private BlurringView mBlurringView;
    /**
     * Replaced on every setupRecyclerViewDashboard call. onClickApply, onClickClose and
     * onBackClick use it without a null check, so they rely on the grid having been built, which
     * needs a category with a non-null task list.
     */
    private ActionDashboardAdapter actionDashboardAdapter;
    /**
     * Read from the arguments. renderActionDashboard matches refreshed categories against its id.
     */
    private Category currentCategory;
    private Unbinder unbinder;
    private ActionsDashboardPresenter actionsDashboardPresenter;
    /**
     * Created on the first showLoadingLike call and reused for later calls.
     */
    private Dialog dialogLike;
    /**
     * Collects hash keys the adapter reports through onUpdateTasks. As a field, the same list
     * survives the adapter being rebuilt.
     */
    private List<String> hashKeyList = new ArrayList<>();
    /**
     * Static, so all instances share it; each onCreateView resets it to null.
     */
    public static TaskTypeResponse taskTypeResponse;
    /**
     * Host callback. onAttach sets it from the activity and setListener can replace it. onDismiss
     * and the URL link cases call it without a null check.
     */
    private onDashBoardListener listener;
    private HomePresenter homePresenter;

    /**
     * The getters at the end of the class check these three references in this order and return
     * the first non-null one.
     */
    private HomeActivity homeActivity;
    private ProfileGroupsActivity profileGroupsActivity;
    private ProfilePagesActivity profilePagesActivity;
    /**
     * Fallbacks returned by getMapTaskCounter and getActionDashboardListener only when none of the
     * three activity references is set.
     */
    private IMapTaskCounter genericMapTaskCounter;
    private ActionsDashboardLayout.Listener genericActionDashboardListener;


    /**
     * Link target of the last selected task. Each field is overwritten only when the newly
     * selected task supplies a non-null value, so otherwise an earlier task's value stays.
     */
    private String linkTo;
    private Category.LinktoData linkToData;
    private Category.Task task;
    private String urlTo;

    /**
     * Puts the category (as a Serializable) and the dashboard id into the arguments bundle, which
     * the framework keeps across fragment re-creation. onCreateView reads both back.
     */
    public static ActionsDashboardFragment newInstance(Category category, String dashBoardId) {
        Bundle args = new Bundle();
        args.putSerializable(CATEGORY_OBJ_ARG, category);
        args.putString(ARG_DASHBOARD_ID, dashBoardId);
        ActionsDashboardFragment fragment = new ActionsDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity has to implement onDashBoardListener; otherwise this cast throws
     * ClassCastException during attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        listener = (onDashBoardListener)activity;
        timber.log.Timber.e(">>>>>>>>>> onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the standard dialog frame, so only the panel theme and the
        // inflated layout shape the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog_Panel);
        timber.log.Timber.e(">>>>>>>>>> onCreate");

        // An ActionChanged event on the shared bus, such as the one onBackClick sends after
        // popping a stacked dashboard, redraws every row of this dashboard's list. The null check
        // covers events that arrive before the grid exists.
        RxBus.getInstance().toObservable().subscribe(obj -> {
            if (obj instanceof ActionChanged) {
                if(actionDashboardAdapter != null) {
                    actionDashboardAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timber.log.Timber.e(">>>>>>>>>> onCreateView");

        // Each view creation builds fresh repositories over the shared ServerAPI. The
        // HomePresenter built from them reports results through this fragment's HomeView methods.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        WidgetDataRepository widgetDataRepository = new WidgetDataRepository(serverAPI);
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);
        ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverAPI);
        ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(serverAPI);
        UserActivitiesDataRepository userActivitiesDataRepository = new UserActivitiesDataRepository(serverAPI);
        SharingContestsDataRepository sharingVotingContestsDataRepository = new SharingContestsDataRepository(serverAPI);
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        ViralityStatsRepository viralityStatsRepository = new ViralityStatsRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetHomeScreenFeature getHomeScreenFeature = new GetHomeScreenFeature(whiteLabelDataRepository,
                new JobExecutor(), new UIThread());
        homePresenter = new HomePresenter(widgetDataRepository, taskDataRepository, contestsDataRepository
                , challengesDataRepository, userActivitiesDataRepository, trainingDataRepository
                , channelDataRepository, sharingVotingContestsDataRepository, getHomeScreenFeature, viralityStatsRepository);
        homePresenter.bindView(this);
        // Clears any task type left on the static field by an earlier dashboard before this one
        // starts.
        taskTypeResponse = null;
        View view = inflater.inflate(R.layout.view_my_brain_enhancing_actions, container, false);
        // ButterKnife fills the @BindView fields from the inflated layout. They stay usable until
        // onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        String dashBoardId = null;

        // With no arguments, currentCategory and dashBoardId stay null and the title, colours,
        // subtitle and list setup below are all skipped.
        if (getArguments() != null) {
            currentCategory = (Category) getArguments().getSerializable(CATEGORY_OBJ_ARG);
            dashBoardId = getArguments().getString(ARG_DASHBOARD_ID);
        }

        // The analytics label is the category title in caps case, or null when there is no
        // category.
        AltazoManager.getInstance().sendAnalytics("Usage", "Actions",
                (currentCategory != null) ? (TextHelp.toCapsCase(currentCategory.title,false)) : null, "Loaded");

        mBlurringView = view.findViewById(R.id.blurring_view);

        // When the activity has a parent activity, the main container to blur is looked up in the
        // parent instead of this activity.
        View mScreenView = getActivity().getParent() == null ? getActivity().findViewById(R.id.mainContainer) :
                getActivity().getParent().findViewById(R.id.mainContainer);
        mBlurringView.setBlurredView(mScreenView);
        mBlurringView.invalidate();

        // GetAllActions is built for the stored user's id, so UserDBEntity.get() has to return a
        // user here.
        UserDBEntity user = UserDBEntity.get();
        GetAllActions getAllActions = new GetAllActions(user.user_id, taskDataRepository, new JobExecutor(), new UIThread());
        actionsDashboardPresenter = new ActionsDashboardPresenter(this, getAllActions);

        // setupBackgroundColor switches on dashBoardId, so a category supplied without a dashboard
        // id throws NullPointerException at that switch.
        if (currentCategory != null) {
            setupBackgroundColor(dashBoardId, currentCategory);

            // An empty or null subtitle sets the view to GONE, so it takes no space in the layout.
            if (!TextUtils.isEmpty(currentCategory.subtitle)) {
                txtSubtitleDialog.setText(currentCategory.subtitle);
            } else {
                txtSubtitleDialog.setVisibility(View.GONE);
            }

            //setupRecyclerView
            if (currentCategory.tasks != null)
                setupRecyclerViewDashboard(currentCategory.tasks, hashKeyList, currentCategory.count_circle_color);
        }

        return view;
    }

    /**
     * Receives refreshed categories from ActionsDashboardPresenter. Only the category whose id
     * equals currentCategory's rebuilds the grid, with a new adapter and its colour.
     * currentCategory has to be non-null here.
     */
    @Override
    public void renderActionDashboard(List<Category> items) {

        for (Category category : items) {
            if (category.id == currentCategory.id) {
                setupRecyclerViewDashboard(category.tasks, hashKeyList, category.count_circle_color);
            }
        }
    }

    /**
     * Sets the default daily overlay colour first, then the title from the dashboard id, then any
     * category colours. For example, "MY_WEEKLY_BUSINESS" formats dashboard_dialog_title_business
     * with the weekly word. An id not listed in the switch is shown as the raw title text.
     */
    private void setupBackgroundColor(String dashboardId, Category category) {

        mBlurringView.setOverlayColor(ResourcesCompat.getColor(getResources(), (R.color.home_dashboard_daily_background_color), null));

        switch (dashboardId) {
            case "MY_DAILY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business, getString(R.string.home_txt_daily)));
                break;
            case "MY_WEEKLY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business, getString(R.string.home_txt_weekly)));
                break;
            case "MY_MONTHLY_BUSINESS":
                txtTitleDialog.setText(getString(R.string.dashboard_dialog_title_business, getString(R.string.home_txt_monthly)));
                break;
            case "MY_BRAIN_ENHANCING":
                txtTitleDialog.setText(R.string.dashboard_dialog_title_brain_enhancing);
                break;
            default:
                txtTitleDialog.setText(dashboardId);
                break;
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so these
        // colour fields must hold forms such as "#RRGGBB" or "#AARRGGBB".
        if (!TextUtils.isEmpty(category.overlay_bg_color)) {
            mBlurringView.setOverlayColor(Color.parseColor(category.overlay_bg_color_with_alpha));
        }

        if (!TextUtils.isEmpty(category.overlay_button_color)) {
            btApply.setBackgroundColor(Color.parseColor(category.overlay_button_color));
        }
    }

    /**
     * Keeps a task only when its period equals the value from DateUtils.isPM() or equals "any". A
     * task with a null period throws NullPointerException in this loop.
     */
    private void setupRecyclerViewDashboard(List<Category.Task> tasks, List<String> hashKeyList, String circleColor) {

        List<Category.Task> filterTasks = new ArrayList<>();
        for (Category.Task task : tasks) {
            //we should filter action, if their period is not the same with current time
            if (task.period.equals(DateUtils.isPM()) || task.period.equals("any"))
                filterTasks.add(task);
        }

        // A new adapter per call, so this method also registers a new onUpdateTasks callback each
        // time.
        actionDashboardAdapter = new ActionDashboardAdapter(getActivity().getLayoutInflater());
        actionDashboardAdapter.setActionsDashboardFragment(this);
        // The adapter gets the activity as a home activity only when setHomeActivity was called.
        // Groups and pages hosts both go through setGroupActivity.
        if (homeActivity != null) {
            actionDashboardAdapter.setHomeActivity(getActivity());
        } else {
            actionDashboardAdapter.setGroupActivity(getActivity());
        }
        // More than five visible tasks use two columns. For example, 6 tasks give spanCount 2,
        // while 5 or fewer give 1.
        int spanCount = (filterTasks.size() > 5) ? 2 : 1;
        rvActions.setLayoutManager(new GridLayoutManager(rvActions.getContext(), spanCount));
        actionDashboardAdapter.setDataSource(filterTasks);
        actionDashboardAdapter.setCircleColor(circleColor);

        rvActions.setAdapter(actionDashboardAdapter);
        // Hash keys reported by the adapter go into the list passed in. Both callers pass the
        // hashKeyList field.
        actionDashboardAdapter.setDashBoardListener(new ActionDashboardAdapter.onDashBoardListener() {
            @Override
            public void onUpdateTasks(String val) {
                hashKeyList.add(val);
            }
        });
    }

    @Override
    public void showLimitError(String msg) {
        // Shows an error dialog whose body is the reached-limit string with msg inserted.
        DialogFactory.getSimpleDialog(getContext(), getString(R.string.errors_unexpected), getString(R.string.reached_limit_for_tracking, msg)).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.e(">>>>>>>>>> onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timber.log.Timber.e(">>>>>>>>>> onDestroy");
        // dismissAllowingStateLoss does not throw when the activity's state has already been
        // saved, so dismissal is safe to attempt during destruction.
        dismissAllowingStateLoss();
    }

    /**
     * Removes every dashboard, then sets the repository's summary count to -1.
     */
    private void closeActionsDialogs() {
        closeAllActionsDialogs();
        ActionTasksUpdateRepository.getInstance().setSummaryCount(-1);
    }

    private void closeAllActionsDialogs() {
        // Walks the activity's fragment manager and removes each ActionsDashboardFragment, this
        // one included, each in its own committed transaction. It needs an attached activity,
        // because getActivity() is dereferenced directly.
        final List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ActionsDashboardFragment) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * Apply closes all dashboards first, then logs analytics, resets the counter map and follows
     * the selected task's link. The steps after the close still read fields and static adapter
     * state, which the removal leaves in place.
     */
    @OnClick(R.id.btApply)
    public void onClickApply() {

        closeActionsDialogs();

        AltazoManager.getInstance().sendAnalytics("Usage", "Actions",
                (currentCategory != null) ? (TextHelp.toCapsCase(currentCategory.title,false) + "_Apply") : "Apply", "Clicked");

        // The adapter's map is emptied, then that empty map is handed to the host counter, so the
        // host's counts are reset too.
        actionDashboardAdapter.getMapsTaskCount().clear();

        IMapTaskCounter mapsTaskCount = getMapTaskCounter();
        if (mapsTaskCount != null) {
            mapsTaskCount.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
        }

        // taskSelected is a static on the adapter, shared by all dashboards. A link is followed
        // only when the task has isOpenLinkto set. A non-null link kind goes to kindLinkTo.
        // Without one, a non-zero photo_verify asks the presenter for the selfie task type by task
        // id.
        if(ActionDashboardAdapter.taskSelected != null) {
            listener.onUpdateTasks(ActionTasksUpdateRepository.getInstance().getTaskList());
            task = ActionDashboardAdapter.taskSelected;
            if (task.isOpenLinkto) {
                if(task.linkto != null) {
                    linkTo = task.linkto.value;
                }
                if(task.linkto_data != null) {
                    linkToData = task.linkto_data;
                }
                if(task.linkto_url != null) {
                    urlTo = task.linkto_url;
                }
                if(linkTo != null) {
                    kindLinkTo(linkTo, urlTo, task.hashkey, task.linkto_headers);
                } else if(task.photo_verify !=0) {
                    homePresenter.getTaskTypeSelfie(null, null, task.id);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Resets the adapter's static tag state when a tag hash is pending, so the next dashboard
        // does not start with it. A non-empty tag also clears onClickTag.
        if (!TextUtils.isEmpty(ActionDashboardAdapter.hashKeyTag)) {
            ActionDashboardAdapter.hashKeyTag = "";
            ActionDashboardAdapter.onClickTag = false;
        }
        super.onStop();
    }


    /**
     * Runs the same link-following steps as onClickApply, but does not close dashboards, log
     * analytics or notify the listener.
     */
    public void nextActionList() {
        if(ActionDashboardAdapter.taskSelected != null) {
            task = ActionDashboardAdapter.taskSelected;
            if (task.isOpenLinkto) {
                if(task.linkto != null) {
                    linkTo = task.linkto.value;
                }
                if(task.linkto_data != null) {
                    linkToData = task.linkto_data;
                }
                if(task.linkto_url != null) {
                    urlTo = task.linkto_url;
                }
                if(linkTo != null) {
                    kindLinkTo(linkTo, urlTo, task.hashkey, task.linkto_headers);
                } else if(task.photo_verify !=0) {
                    homePresenter.getTaskTypeSelfie(null, null, task.id);
                }
            }
        }

    }

    @OnClick(R.id.txtBtnClose)
    public void onClickClose() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Actions",
                (currentCategory != null) ? (TextHelp.toCapsCase(currentCategory.title,false) + "_Cancel") : "Cancel", "Clicked");
        // Cancel discards all shared selection state in the repository before the counter map is
        // reset and every dashboard is closed.
        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
        ActionTasksUpdateRepository.getInstance().setParentTask(null);

        actionDashboardAdapter.getMapsTaskCount().clear();

        IMapTaskCounter mapsTaskCount = getMapTaskCounter();
        if (mapsTaskCount != null) {
            mapsTaskCount.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
        }
        closeActionsDialogs();
    }

    @OnClick(R.id.txtBtnBack)
    public void onBackClick() {
        // Counts open dashboards in the activity's fragment manager. For example, with two stacked
        // dashboards the count is 2, so only this one is popped. A count of 1 means this is the
        // first dashboard, and back behaves like cancel.
        int openedActionWindowCount = 0;
        final List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ActionsDashboardFragment) {
                openedActionWindowCount++;
            }
        }

        // If the window is first actions dashboard then close all.
        if (openedActionWindowCount == 1) {
            onClickClose();

            // If it is not first action window, then close the actions window, return to previous window.
        } else {
            IMapTaskCounter mapsTaskCount = getMapTaskCounter();
            if (mapsTaskCount != null) {
                // Publishes the counts before popping, then sends ActionChanged so the dashboard
                // underneath redraws its rows.
                mapsTaskCount.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
            }
            getActivity().getSupportFragmentManager().popBackStack();
            dismiss();
            RxBus.getInstance().send(new ActionChanged());
        }
    }


    /**
     * Replaces the listener that onAttach took from the activity.
     */
    public void setListener(onDashBoardListener listener) {
        this.listener = listener;
    }

    /**
     * onUpdateTasks receives the repository's task list on apply. onUpdateURLTasks receives it
     * before an internal or external URL opens. dismissAction is called from onDismiss.
     */
    public interface onDashBoardListener {
        void onUpdateTasks(List<String> taskKey);

        void onUpdateURLTasks(List<String> taskKey);

        void dismissAction();
    }

    /**
     * Besides storing the activity, registers it as the generic counter and listener when it
     * implements those interfaces. The getters return the activity first anyway.
     */
    public void setHomeActivity(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        if (homeActivity instanceof IMapTaskCounter) {
            setGenericMapTaskCounter(homeActivity);
        }
        if (homeActivity instanceof ActionsDashboardLayout.Listener) {
            setGenericActionDashboardListener(homeActivity);
        }
    }

    /**
     * Same as setHomeActivity, for a groups profile host.
     */
    public void setGroupsActivity(ProfileGroupsActivity profileGroupsActivity) {
        this.profileGroupsActivity = profileGroupsActivity;
        if (profileGroupsActivity instanceof IMapTaskCounter) {
            setGenericMapTaskCounter(profileGroupsActivity);
        }
        if (profileGroupsActivity instanceof ActionsDashboardLayout.Listener) {
            setGenericActionDashboardListener(profileGroupsActivity);
        }
    }

    /**
     * Same as setHomeActivity, for a pages profile host.
     */
    public void setPagesActivity(ProfilePagesActivity profilePagesActivity) {
        this.profilePagesActivity = profilePagesActivity;
        if (profilePagesActivity instanceof IMapTaskCounter) {
            setGenericMapTaskCounter(profilePagesActivity);
        }
        if (profilePagesActivity instanceof ActionsDashboardLayout.Listener) {
            setGenericActionDashboardListener(profilePagesActivity);
        }
    }

    public void setGenericMapTaskCounter(IMapTaskCounter genericMapTaskCounter) {
        this.genericMapTaskCounter = genericMapTaskCounter;
    }

    public void setGenericActionDashboardListener(ActionsDashboardLayout.Listener genericActionDashboardListener) {
        this.genericActionDashboardListener = genericActionDashboardListener;
    }

    /**
     * Dispatches on the link kind string. Unknown kinds fall through to deep-link parsing.
     */
    private void kindLinkTo(String linkto, String urlTo, String hashkey, Map<String, String> linkto_headers) {
        switch (linkto) {
            case "profile":
                Navigator.openUserProfile(getActivity(), UserDBEntity.get().user_id);
                break;
            case "set-interests":
                Navigator.openEditInterestedTagsByMainActivity(getActivity(), HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
                break;
            case "action":
                // Most navigation cases need linkToData, the fragment listener and a host listener
                // to be non-null, or they do nothing. The local listener shadows the field.
                // "action" passes linkToData.value with the hash key, while the others pass the
                // link kind string.
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onLinkTo(linkToData.value, hashkey);
                        }
                    }
                }
                break;
            case "channels":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onChannelClick(linkto);
                        }
                    }
                }
                break;
            case "training":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onTrainingClick(linkto);
                        }
                    }
                }
                break;
            case "task_type":
            case "photo_verify":
                // Uses linkToData.value as the task id when the task has linkto data. Otherwise it
                // uses the task's own id when photo_verify is non-zero, and does nothing when it
                // is zero.
                if(task.linkto_data != null) {
                    homePresenter.getTaskTypeSelfie(null, null, linkToData.value);
                } else {
                    if(task.photo_verify !=0) {
                        homePresenter.getTaskTypeSelfie(null, null, task.id);
                    } else {
                        return;
                    }
                }
                break;
            case "change-ecosystem":
                // Passes the linked title when present, or an empty string.
                Navigator.openUserChangeEcosystems(getActivity(), linkToData != null ? linkToData.title : "");
                break;
            case "coming":
                DialogFactory.showSimpleDialog(getContext(), "", getString(R.string.message_coming_soon));
                break;
            case "chat":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onChatClick(linkto);
                        }
                    }
                }
                break;
            case "contacts":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onContactClick(linkto);
                        }
                    }
                }
                break;
            case "tags":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onTagsClick(linkto);
                        }
                    }
                }
                break;
            case "groups":
                if (linkToData != null) {
                    if (listener != null) {
                        ActionsDashboardLayout.Listener listener = getActionDashboardListener();
                        if (listener != null) {
                            listener.onGroupsClick(linkto);
                        }
                    }
                }
                break;
            case "internal_url":
                // An internal URL first adds the task's hash to the shared task list, publishes
                // counts and notifies the listener. It then opens the in-app web view, or the
                // external URL opener when headers are present. An empty urlTo does nothing.
                if (!TextUtils.isEmpty(urlTo)) {
                    ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);

                    IMapTaskCounter mapsTaskCount = getMapTaskCounter();
                    if (mapsTaskCount != null) {
                        mapsTaskCount.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
                    }
                    listener.onUpdateURLTasks(ActionTasksUpdateRepository.getInstance().getTaskList());
                    if (linkto_headers == null) {
                        Navigator.openSkyLabWebView(getActivity(), urlTo);
                    } else {
                        Navigator.openWebExternalURL(getActivity(), urlTo, linkto_headers);
                    }
                    // Uses closeAllActionsDialogs, not closeActionsDialogs, so the summary count
                    // is left as it was.
                    closeAllActionsDialogs();
                }
                break;
            case "external_url":

                // Same steps as internal_url. The only difference is that the header-less case
                // also opens through the external URL opener.
                if (!TextUtils.isEmpty(urlTo)) {

                    ActionTasksUpdateRepository.getInstance().getTaskList().add(task.hashkey);

                    IMapTaskCounter mapsTaskCount = getMapTaskCounter();
                    if (mapsTaskCount != null) {
                        mapsTaskCount.setMapTasksCount(actionDashboardAdapter.getMapsTaskCount());
                    }
                    listener.onUpdateURLTasks(ActionTasksUpdateRepository.getInstance().getTaskList());
                    if (linkto_headers == null) {
                        Navigator.openWebExternalURL(getActivity(), urlTo);
                    } else {
                        Navigator.openWebExternalURL(getActivity(), urlTo, linkto_headers);
                    }
                    closeAllActionsDialogs();
                }
                break;
            case "notification_center":
                Navigator.openNotificationActivity(getActivity());
                break;
            case "share_the_app":
                // After sharing completes, the callback reports a shared-content value of 1 to the
                // presenter.
                new ShareUtils(getActivity()).shareTheApp(() -> {
                    homePresenter.setSharedContent(1);
                });
                break;
            case "next_available_lesson":
                homePresenter.getNextOpenLesson();
                break;
            case "email_support":
                // The email screen opens only when the listener and both values are non-null.
                // getSupportEmail falls back to an empty string and getSupportEmailSubject to
                // null, so only a missing subject blocks it here.
                String supportEmail = getSupportEmail();
                String supportEmailSub = getSupportEmailSubject();
                if (listener != null && supportEmail != null && supportEmailSub != null) {
                    Navigator.openEmailActivity(getActivity(), supportEmail, supportEmailSub);
                }
                break;
            default:
                parseDLData(linkto);
                break;
        }
    }

    /**
     * Treats the string as a deep link. An empty string does nothing. A type NavigationDLHelper
     * reports as UNDEFINED shows the coming-soon dialog, and any other type is handed back to
     * NavigationDLHelper to navigate.
     */
    private void parseDLData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        final NavigationDLHelper.DLType dlType = NavigationDLHelper.getDlObject(data).type;
        if (dlType == NavigationDLHelper.DLType.UNDEFINED) {
            DialogFactory.showSimpleDialog(getContext(), getString(R.string.message_coming_soon));
        } else {
            NavigationDLHelper.parseDLData(getContext(), data, null);
        }
    }

    /**
     * Reads the address from the static white-label presenter, or returns "" when the presenter or
     * its value is null.
     */
    private String getSupportEmail() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null &&
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().getSupportEmail() != null) {
            return WhiteLabelSettingActivity.whiteLabelSettingPresenter().getSupportEmail();
        } else {
            return "";
        }
    }

    /**
     * Same lookup for the subject, but returns null when unavailable.
     */
    private String getSupportEmailSubject() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null &&
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().getSupportEmailSubject() != null) {
            return WhiteLabelSettingActivity.whiteLabelSettingPresenter().getSupportEmailSubject();
        } else {
            return null;
        }
    }

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoadingLike() {
        // Creates the dialog lazily on the first call, then shows the same instance each time.
        if (dialogLike == null) {
            dialogLike = DialogFactory.createSimpleLoadingDialog(getContext());
        }
        dialogLike.show();
    }

    @Override
    public void hideLoadingLike() {
        if (dialogLike != null) {
            dialogLike.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        timber.log.Timber.e(">>>> onDestroyView");
    }

    /**
     * Both flags are fixed to true for this view.
     */
    @Override
    @NonNull
    public Pair<Boolean, Boolean> isStackedEnabled() {
        return new Pair<>(true, true);
    }

    @Override
    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse task, Category category, TaskTypeResponse taskType) {
        // Routes through the PermissionsDispatcher-generated helper, which checks the permission
        // before running the selfie flow or the rationale.
        ActionsDashboardFragmentPermissionsDispatcher.showDataTaskTypeSelfieWithPermissionCheck(ActionsDashboardFragment.this, task, category, taskType);
    }

    /**
     * The rationale's allow button opens the device's app settings screen rather than proceeding
     * with the request, while the other button just dismisses.
     */
    public void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.storage_permission_details))
                .setPositiveButton(getContext().getString(R.string.dialog_allow_button_title), (d, i) -> {
                    Navigator.openDeviceAppSetting(getContext());
                })
                .setNegativeButton(getContext().getString(R.string.dialog_dont_allow_button_title), (d, i) -> d.dismiss())
                .create()
                .show();
    }

    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse task, Category category, TaskTypeResponse taskType) {
        // A negative photo_verify does nothing. Otherwise all dashboards are removed, the host
        // with IShowDataTaskTypeSelfie runs its own permission-checked selfie flow, and all shared
        // selection state is cleared.
        if (taskType.photo_verify >= 0) {
            closeAllActionsDialogs();

            IShowDataTaskTypeSelfie showDataTaskTypeSelfie = getShowDataTaskTypeSelfie();
            if (showDataTaskTypeSelfie != null) {
                showDataTaskTypeSelfie.showDataTaskTypeSelfieWithPermission(task, category, taskType);
            }

            ActionTasksUpdateRepository.getInstance().getTaskList().clear();
            ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
            ActionTasksUpdateRepository.getInstance().setParentTask(null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // listener is dereferenced directly, so a dismiss with no listener set throws
        // NullPointerException.
        listener.dismissAction();
    }

    @Override
    public void repostClicked(ActivityItem activity) {
        // Throws kotlin.NotImplementedError, an Error rather than an Exception, if the presenter
        // ever calls it.
        throw new NotImplementedError();
    }

    /**
     * The HomeView and listener callbacks from here to showSelfieImage have empty bodies, apart
     * from the two filter getters that return null.
     */
    @Override
    public void onUserAvatarClick(@NonNull UserEntity data) {

    }

    @Override
    public void onBodyViewClick() {

    }

    @Override
    public void onTrainingViewClick() {

    }

    @Override
    public void onNutritionViewClick() {

    }

    @Override
    public void openActivity(ActivityItem activity) {

    }

    @Override
    public void showActivitiesUi(List<ActivityItem> activities, boolean keepOnAppending, Pair<Boolean, Boolean> isStackedPair) {

    }

    @Override
    public void loadAvatar(ImageView avatarImageView, ActivityItem activityItem) {

    }

    @Override
    public void vote(String contest_id, int status_vote, @NonNull SelfieContestPhoto dataPhoto) {

    }

    @Override
    public void unVote(String contest_id, int status_vote, @NonNull SelfieContestPhoto dataPhoto) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showChallengeContents(WrappedTournamentResponse contests) {

    }

    @Override
    public void showSelfieContents(WrappedTournamentResponse contests) {

    }

    @Override
    public void showAppSharingContestUI(boolean isDailyStreak) {

    }

    @Override
    public void showTopUserUi(List<UserEntity> list) {

    }

    @Override
    public void showLoadingTopUsersUi() {

    }

    @Override
    public void showErrorTopUsersUi(Throwable error) {

    }

    @Override
    public void showLoadingAppSharingContestUi() {

    }

    @Override
    public void showErrorAppSharingContestUi(Throwable error) {

    }

    @Override
    public void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> viewFeatures) {

    }

    @Override
    public void showLearnDialogUi() {

    }

    @Override
    public void showBadge(Badge badge) {

    }

    @Override
    public void showWidget(WidgetResponse widgetResponse) {

    }

    @Override
    public void showBrainEnhancingActionsUi(GetTasksResponse getTasksResponse) {

    }

    @Override
    public void showBrainEnhancingActionsIdUi(Category dataTasks, String msg) {

    }

    @Override
    public void showBrainEnhancingDialogUi(String msg) {

    }

    @Override
    public void showErrorActivitiesUi(Throwable error) {

    }

    @Override
    public void showLoadingActivitiesUi() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showUnPublished() {

    }

    @Override
    public void reloadHomeWall() {

    }

    @Override
    public void showNotificationUnseen(int countUnseen) {

    }

    @Override
    public void hideLoadingUI() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void resetRecognitionWallFilter() {

    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {

    }

    @Override
    public List<Long> getAllFilterSearchCategoryIds() {
        // Returns null, so a caller receives no category id list.
        return null;
    }

    @Override
    public ArrayList<Ownership> getSelectedFilters() {
        return null;
    }

    @Override
    public void onFilterSelected(List<Ownership> listOfSelectedFilters) {

    }

    @Override
    public void hideErrorLoadingItems() {

    }

    @Override
    public void hideActivitiesUi(boolean keepOnAppending) {

    }

    @Override
    public void showErrorLoadingItems() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void shareClicked(@NonNull ActivityItem activityItem) {

    }

    @Override
    public void reportActivity(ActivityItem activityItem) {

    }

    @Override
    public void lockedPost() {

    }

    @Override
    public void deleteActivity(ActivityItem activityItem) {

    }

    @Override
    public void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postID) {

    }

    @Override
    public void goToTrainning(String levelId, String tierId, String tierTitle, String postID) {

    }

    @Override
    public void onCTAChannelPublished(String channelId, String channelTitle, String postID) {

    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postID) {

    }

    @Override
    public void onWeeklyClick() {

    }

    @Override
    public void onMonthlyClick() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onSelfieClick(@org.jetbrains.annotations.Nullable WhiteLabelSettingResponse.LinktoData linkToData) {

    }

    @Override
    public void onNextAvailableLesson() {

    }

    @Override
    public void onChallengeClick(@Nullable WhiteLabelSettingResponse.LinktoData linkToData) {

    }

    @Override
    public void onChangeEcosystems(@Nullable WhiteLabelSettingResponse.LinktoData linkToData) {

    }

    @Override
    public void onTournamentClick(@Nullable WhiteLabelSettingResponse.LinktoData linkToData) {

    }


    @Override
    public void onComingSoonClick() {

    }

    @Override
    public void onSupportEmailClick(@Nullable String supportEmail, @Nullable String supportEmailSub) {

    }

    @Override
    public void onProfileClick() {

    }

    @Override
    public void onDiscoverClick(@Nullable String discover) {

    }

    @Override
    public void onInterestsClick() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onTrainingClick(@Nullable String training) {

    }

    @Override
    public void onChannelClick(@Nullable String channel) {

    }

    @Override
    public void onGroupsClick(@Nullable String groups) {

    }

    @Override
    public void onPagesClick(@Nullable String pages) {

    }

    @Override
    public void onContactClick(@Nullable String contact) {

    }

    @Override
    public void onChatClick(@Nullable String chat) {

    }

    @Override
    public void onTagsClick(@Nullable String tags) {

    }

    @Override
    public void onNotificationCenter() {

    }

    @Override
    public void onExternalUrlClick(@Nullable String urlTo, @Nullable Map<String, String> headers) {

    }

    @Override
    public void onInternalUrlClick(@Nullable String urlTo) {

    }

    @Override
    public void onSelfieClicked(int dashBoardId, @Nullable String contestId) {

    }

    @Override
    public void onLinkTo(long taskKey, @Nullable String hashkey) {

    }

    @Override
    public void showCameraModule(@Nullable TaskTypeResponse taskType, @Nullable Category category, @Nullable ArrayList<TaskTypeResponse> arrayList, int taskId) {

    }

    @Override
    public void showFlagContentSuccess(ActivityItem activityItem) {

    }

    @Override
    public void showNewActivity(ActivityItem activityItem) {

    }

    @Override
    public void updateWL() {

    }

    @Override
    public void showCognifit(@Nullable CognifitResponse response) {

    }

    @Override
    public void showSelfieImage(@Nullable String imgUrl, @Nullable ImageView imgSelfie, float rotation, int cnt_vote) {

    }

    /**
     * Returns the first non-null host in this order: home, groups, pages, then the generic
     * listener. Returns null when none is set.
     */
    public ActionsDashboardLayout.Listener getActionDashboardListener() {
        if (homeActivity != null) {
            return homeActivity;
        }
        if (profileGroupsActivity != null) {
            return profileGroupsActivity;
        }
        if (profilePagesActivity != null) {
            return profilePagesActivity;
        }
        if (genericActionDashboardListener != null) {
            return genericActionDashboardListener;
        }

        return null;
    }

    /**
     * Same priority order as getActionDashboardListener, with the generic counter as the last
     * fallback.
     */
    public IMapTaskCounter getMapTaskCounter() {
        if (homeActivity != null) {
            return homeActivity;
        }
        if (profileGroupsActivity != null) {
            return profileGroupsActivity;
        }
        if (profilePagesActivity != null) {
            return profilePagesActivity;
        }
        if (genericMapTaskCounter != null) {
            return genericMapTaskCounter;
        }

        return null;
    }

    /**
     * Only the three activity hosts are checked. There is no generic fallback, so this returns
     * null when none of them is set and the selfie flow is skipped.
     */
    public IShowDataTaskTypeSelfie getShowDataTaskTypeSelfie() {
        if (homeActivity != null) {
            return homeActivity;
        }
        if (profileGroupsActivity != null) {
            return profileGroupsActivity;
        }
        if (profilePagesActivity != null) {
            return profilePagesActivity;
        }

        return null;
    }
}
