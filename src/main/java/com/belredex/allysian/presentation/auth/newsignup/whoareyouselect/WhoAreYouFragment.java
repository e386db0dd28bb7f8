/*
 * Builds a screen of selectable tags grouped under titled headers in a flow layout, lets the user
 * pick them (some only after a verification code), checks required groups and hands the chosen tag
 * ids to the presenter to save. Loading runs only after the white-label tag colours are read,
 * either from onActivityCreated when the header is shown or from onCreateView when it is hidden.
 * The loaded list then passes through showListTagForSelfTagging, which marks preselected tags,
 * finds the chosen ecosystem tag and rebuilds every view. Clicks and verification results all
 * update the same shared state: the selection map, the per-group required counters and the
 * per-group view lists used to repaint single-choice groups. The next button validates required
 * groups, saves through the presenter, and on success the host listener advances.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import com.altazo.common.help.TextHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Acts as the presenter's view for loading, verifying and saving tags, as a white-label settings
 * view for colours, and as a double-tap target that scrolls back to the top.
 */
public class WhoAreYouFragment extends ParentFragment implements WhoAreYouView, WhiteLabelSettingPresenter.View, IDoubleTapMainTabIcon {
    /**
     * Argument keys written by newInstance and read back in onCreateView, onActivityCreated and
     * onDestroy.
     */
    private static final String HIDE_HEADER = "hide_header";
    private static final String SHOW_ONBOARDING = "show_onboarding";
    private static final String SHOW_CHANGE_ECOSYTEMS = "show_change_ecosytems";
    private static final String KEY_REQUIRED_TAGS_SELECTION = "required_tags_selection";

    /**
     * Set in onCreate only when the host activity implements the interface. While it is null the
     * next button disables itself and never saves.
     */
    private onNextEventListener onNextEventListener;

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvGuide)
    TextView tvGuide;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.iv_forth_arrow_next)
    ImageView ivNext;
    @BindView(R.id.profileHolder)
    ScrollView scrollView;

    /**
     * Maps a single-choice group title to the background layouts of all its items, so that
     * selecting one item can repaint its siblings as unselected.
     */
    private Map<String, List<LinearLayout>> mapLayout = new HashMap<>();
    /**
     * Holds the title text views of each single-choice group, keyed and filled in step with
     * mapLayout.
     */
    private Map<String, List<TextView>> mapTextView = new HashMap<>();
    /**
     * Current selection keyed by tag id. It is the source for saving, getTagIds and
     * getListGroupId, and holds at most one tag of a single-choice group once a click has gone
     * through updateTagItemUI.
     */
    private Map<Long, TagForSignUp> mapTagSelected = new HashMap<>();
    /**
     * Maps a required group title to its count of selected tags, starting at 0. Insertion order is
     * kept, so checkRequied reports the first failing group in the order the headers were built.
     */
    private Map<String, Integer> mapGroupIsRequire = new LinkedHashMap<>();
    /**
     * Titles of required groups, appended by each call to addDataGroupTitle and used to add the
     * required marker to headers.
     */
    private List<String> listTitleRequire = new ArrayList<>();
    /**
     * Buffers for the single-choice group being built. They are flushed into mapLayout and
     * mapTextView under titleSave when the group changes or its header finishes.
     */
    private List<LinearLayout> layouts = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    private List<TagForSignUp> tagsList = new ArrayList<>();
    /**
     * Ids from the arguments whose tags start selected when the list loads.
     */
    private List<Long> tag_ids = new ArrayList<>();
    /**
     * Distinct group ids seen while building the views.
     */
    private List<Long> listGroupId = new ArrayList<>();
    /**
     * Title of the single-choice group currently held in the buffers. It is empty before the first
     * one.
     */
    private String titleSave = "";
    /**
     * Colour strings for unselected and selected tag backgrounds. They stay null until
     * getColorFromWhiteLabelSetting runs.
     */
    private String pathSmart;
    private String pathSmartSelected;
    private WhoAreYouPresenter presenter;
    private boolean isChangeEcosystems = false;
    /**
     * Selected tag of an ecosystem group. Headers and tags tied to a nonzero experience are shown
     * only when it is null or its id matches that experience.
     */
    private TagForSignUp experienceTag = null;
    /**
     * Tag and view waiting for a code check, set when the code dialog is applied and read by both
     * verification result callbacks.
     */
    private TagForSignUp tagVerify;
    private View viewVerify;
    private Dialog skipDialog;

    /*Create*/
    public static WhoAreYouFragment newInstance(List<Integer> tag_ids) {
        return newInstance(tag_ids, false, true, false, false);
    }

    public static WhoAreYouFragment newInstance(List<Integer> tag_ids, boolean isHideHeader, boolean isShowOnboarding,
                                                boolean isChangeEcosystems) {
        return newInstance(tag_ids, isHideHeader, isShowOnboarding, isChangeEcosystems, false);
    }

    public static WhoAreYouFragment newInstance(List<Integer> tag_ids, boolean isHideHeader, boolean isShowOnboarding,
                                                boolean isChangeEcosystems, boolean requiredTagsSelection) {

        WhoAreYouFragment fragment = new WhoAreYouFragment();
        Bundle bundle = new Bundle();
        // Copies into an ArrayList because Bundle stores only ArrayList. A null tag_ids list
        // throws here.
        bundle.putIntegerArrayList("tag_ids", new ArrayList<>(tag_ids));
        bundle.putBoolean(HIDE_HEADER, isHideHeader);
        bundle.putBoolean(KEY_REQUIRED_TAGS_SELECTION, requiredTagsSelection);
        bundle.putBoolean(SHOW_ONBOARDING, isShowOnboarding);
        bundle.putBoolean(SHOW_CHANGE_ECOSYTEMS, isChangeEcosystems);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collects the distinct group ids of the selected tags in the map's iteration order. The list
     * contains check keeps each id once.
     */
    public List<Long> getListGroupId() {
        List<Long> listGroup = new ArrayList<>();
        for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
            if (!listGroup.contains(entry.getValue().tag_group.id)) {
                listGroup.add(entry.getValue().tag_group.id);
            }
        }
        return listGroup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids arrive as integers; store them as longs so they match tag ids
        List<Integer> argumentIds = getArguments().getIntegerArrayList("tag_ids");
        // Null entries in the argument list are skipped, and an absent list leaves the
        // preselection empty.
        tag_ids = new ArrayList<>();
        if (argumentIds != null) {
            for (Integer id : argumentIds) {
                if (id != null) {
                    tag_ids.add(id.longValue());
                }
            }
        }
        if (getLifecycleActivity() instanceof onNextEventListener) {
            onNextEventListener = (onNextEventListener) getLifecycleActivity();
        }
        // A new repository and presenter are built for each fragment instance and bound to it.
        // onDestroy unbinds and drops it.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository repository = new TagsDataRepository(serverAPI);
        presenter = new WhoAreYouPresenter(repository);
        presenter.bindView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_new_fourth, container, false);
        ButterKnife.bind(this, rootView);
        Bundle gotBundle = this.getArguments();
        // Decides which loader runs later, the onboarding tag list or the ecosystem change list.
        isChangeEcosystems = gotBundle.getBoolean(SHOW_CHANGE_ECOSYTEMS);

        presenter.setShowOnboarding(gotBundle.getBoolean(SHOW_ONBOARDING));
        presenter.setRequiredTagsSelection(gotBundle.getBoolean(KEY_REQUIRED_TAGS_SELECTION));
        // Clears the old selection before reloading so that stale tag ids are not saved with the
        // new list. Both the immediate path and the colour callback below run this.
        Runnable r = () -> {
            if (mapTagSelected != null) {
                mapTagSelected.clear();
            } else {
                mapTagSelected = new HashMap<>();
            }
            // Loads tag list
            if (!isChangeEcosystems) {
                presenter.loadOnboardingSelfTagging();
            } else {
                presenter.loadListTagChangeEcosystems();
            }
        };
        // With the header hidden, loading starts here. onActivityCreated only loads when the
        // header is shown, so just one of the two paths runs for a given argument set.
        if (gotBundle.getBoolean(HIDE_HEADER)) {
            hideHeaderAndFooter();
            // Both colour fields are null on a freshly made instance. They are set only when a
            // view is created again on an instance that kept its fields, and then loading starts
            // at once.
            if (pathSmart != null && pathSmartSelected != null) {
                r.run();
            } else {
                WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
                whiteLabelSettingPresenter.bindView(this);

                // Sets data for app color
                WhiteLabelSettingActivity.whiteLabelSettingPresenter()
                        .callWhiteLabelUserEnv((res) -> {
                            // The colours must be read before r.run so that the tag views built
                            // from the loaded list get the white-label backgrounds rather than
                            // null colours.
                            WhiteLabelSettingActivity.whiteLabelSettingPresenter().s3BucketWLSetting();
                            getColorFromWhiteLabelSetting(WhiteLabelSettingActivity.whiteLabelSettingPresenter());
                            r.run();
                        });
            }
        }
        // The skip control lives in the host activity's layout, so it is wired only when the host
        // is WhoAreYouActivity and the view exists.
        if (getLifecycleActivity() instanceof WhoAreYouActivity) {
            View onClick = getLifecycleActivity().findViewById(R.id.tv_skip);
            if (onClick != null) {
                onClick.setOnClickListener(v -> {
                    checkIfTagsSelected();
                });
            }
        }
        return rootView;
    }

    /**
     * Chooses between three outcomes. With nothing selected it shows a confirm-skip dialog. When
     * selected tags exist but the required-group check fails it shows a dialog naming one
     * unselected required group. Otherwise it advances directly through the activity.
     */
    private void checkIfTagsSelected() {

        String title;
        String message;
        String rightBtnLabel;
        String leftBtnLabel;
        boolean isSelected;
        Pair<Boolean, Map<Long, String>> unselectedRequiredPair = getUnselectedRequiredTags();
        // The first flag of the pair is true once any tag of a counted required group is selected,
        // so this warns only when no required group has a pick and at least one stays empty. For
        // example, with required groups A and B and one pick in A, the flag is true and the user
        // advances without a dialog.
        boolean unselectedRequiredTags = !unselectedRequiredPair.first && !unselectedRequiredPair.second.isEmpty();
        boolean hasSelectedTags = getHasSelectedTags();

        if (!hasSelectedTags) {
            title = getString(R.string.fragment_login_new_fourth_on_skip_dialog_title);
            message = getString(R.string.fragment_login_new_fourth_on_skip_dialog_message);
            rightBtnLabel = getString(R.string.fragment_login_new_fourth_on_skip_dialog_yes);
            leftBtnLabel = getString(R.string.fragment_login_new_fourth_on_skip_dialog_go_back);
            isSelected = false;
        } else if (unselectedRequiredTags) {
            title = getString(R.string.fragment_login_new_fourth_on_next_dialog_title);
            message = getString(R.string.fragment_login_new_fourth_on_next_dialog_message
                    , unselectedRequiredPair.second.values().iterator().next());
            rightBtnLabel = getString(R.string.fragment_login_new_fourth_on_skip_dialog_ok);
            // The required-group dialog passes an empty left label, unlike the skip dialog, which
            // has two buttons.
            leftBtnLabel = "";
            isSelected = false;
        } else {
            isSelected = true;
            message = "";
            title = "";
            rightBtnLabel = "";
            leftBtnLabel = "";
        }

        if (!isSelected) {

            // In both dialog cases onYesClick advances the activity and onNoClick only closes the
            // dialog.
            skipDialog = DialogHelper.constructAlertDialogWithTwoButtons(getLifecycleActivity(), title, message, rightBtnLabel, leftBtnLabel, new DialogHelper.OnDialogYesNoButtonClickedListener() {
                @Override
                public void onYesClick() {
                    ((WhoAreYouActivity) getLifecycleActivity()).nextEvent();
                }

                @Override
                public void onNoClick() {
                    // Goes through the field because the listener is created before
                    // constructAlertDialogWithTwoButtons returns the dialog it has to dismiss.
                    skipDialog.dismiss();
                }
            });
            skipDialog.show();

        } else {

            ((WhoAreYouActivity) getLifecycleActivity()).nextEvent();

        }

    }

    /**
     * True when at least one tag is currently selected.
     */
    private boolean getHasSelectedTags() {
        return !mapTagSelected.isEmpty();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // A double tap can arrive before the view is bound or after it is released, so a null
        // scroll view is ignored.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the disable in onButtonNextClick so the user can try again after coming back to
        // this screen.
        ivNext.setClickable(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when the header is shown. The hidden-header case was already started in
        // onCreateView.
        if (!getArguments().getBoolean(HIDE_HEADER)) {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);

            // Sets data for app color
            WhiteLabelSettingActivity.whiteLabelSettingPresenter()
                    .callWhiteLabelUserEnv((res) -> {
                        WhiteLabelSettingActivity.whiteLabelSettingPresenter().s3BucketWLSetting();
                        getColorFromWhiteLabelSetting(WhiteLabelSettingActivity.whiteLabelSettingPresenter());

                        // Loads tag list
                        if (!isChangeEcosystems) {
                            presenter.loadOnboardingSelfTagging();
                        } else {
                            presenter.loadListTagChangeEcosystems();
                        }
                    });
        }
    }

    /**
     * Marks a tag as selected when its id was passed in the arguments or the server reports it as
     * tagged. For example, with argument ids [5] and tag 7 already tagged, tags 5 and 7 both enter
     * mapTagSelected.
     */
    private void setMapTagSelected() {
        for (TagForSignUp tag : tagsList) {
            if (tag_ids.contains(tag.tagId) || tag.tagged) {
                tag.isChecked = true;
                mapTagSelected.put(tag.tagId, tag);
            }
        }
    }

    /*button click*/
    @OnClick(R.id.iv_forth_arrow_next)
    void onButtonNextClick() {
        // Disabled first to block repeated taps. It is enabled again by showErrorAssigned, by
        // dismissing the required-group dialog, or by onResume.
        ivNext.setClickable(false);
        // isRequiredGroupsSet is evaluated first and may show its own dialog even when no listener
        // is set.
        if (isRequiredGroupsSet() && onNextEventListener != null) {
            List<Long> listTag = new ArrayList<>();
            for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
                listTag.add(entry.getValue().tagId);
            }
            // The save result comes back through assignedSelftTags on success or showErrorAssigned
            // on failure.
            presenter.saveTagsList(listTag, getListGroupId());
        }
    }

    /*Error*/
    @Override
    public void showErrorAssigned() {
        // Re-enables the next button after a failed save so the user can try again.
        ivNext.setClickable(true);
    }

    /*on success save selected tags*/
    @Override
    public void assignedSelftTags() {
        // Reached only after a save started from onButtonNextClick, which runs only when the
        // listener is set.
        onNextEventListener.nextEvent();
    }

    /**
     * Builds the required groups in scope, then removes every group holding a selected tag. Any
     * group left means failure, and a dialog names one of them. For example, with required groups
     * A and B and a tag selected only in A, B remains, the dialog names B and the method returns
     * false.
     */
    public boolean isRequiredGroupsSet() {
        Map<Long, String> tagsList = new HashMap<>();
        for (TagForSignUp tag : this.tagsList) {
            // A group is in scope when it has no experience link (0), when no ecosystem tag is
            // chosen, or when its experience equals the chosen ecosystem tag's id.
            if (tag.tag_group.is_required && !tagsList.containsValue(tag.tag_group.id) && (tag.tag_group.experience == 0 || experienceTag == null || tag.tag_group.experience == experienceTag.tagId)) {
                tagsList.put(tag.tag_group.id, tag.tag_group.title);
            }
        }

        for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
            tagsList.remove(entry.getValue().tag_group.id);
        }

        if (tagsList.size() > 0) {
            // The dialog's button re-enables the next arrow, which onButtonNextClick disabled.
            DialogFactory.showSimpleDialog(getContext(),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                            tagsList.entrySet().iterator().next().getValue()),
                    (dialog, which) -> ivNext.setClickable(true));
        }

        return tagsList.size() == 0;
    }

    /**
     * Uses the same scope rules as isRequiredGroupsSet but shows no dialog. It also returns
     * whether any in-scope required tag is selected, alongside the groups that still have no
     * selection.
     */
    public Pair<Boolean, Map<Long, String>> getUnselectedRequiredTags() {
        Map<Long, String> tagsList = new HashMap<>();
        boolean hasRequiredTagSelections = false;
        for (TagForSignUp tag : this.tagsList) {
            if (tag.tag_group.is_required && !tagsList.containsValue(tag.tag_group.id) &&
                    (tag.tag_group.experience == 0 || experienceTag == null || tag.tag_group.experience == experienceTag.tagId)) {
                tagsList.put(tag.tag_group.id, tag.tag_group.title);
                hasRequiredTagSelections |= mapTagSelected.containsKey(tag.tagId);
            }
        }

        for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
            tagsList.remove(entry.getValue().tag_group.id);
        }

        return Pair.create(hasRequiredTagSelections, tagsList);
    }


    /**
     * Works from the click-maintained counters instead of the selection map. It fails on the first
     * group, in insertion order, whose count is zero or below, and shows the same dialog as
     * isRequiredGroupsSet.
     */
    public boolean checkRequied() {
        for (Map.Entry<String, Integer> entry : mapGroupIsRequire.entrySet()) {
            if (entry.getValue() <= 0) {
                DialogFactory.showSimpleDialog(getContext(),
                        getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                        getString(R.string.fragment_login_new_fourth_on_next_dialog_message, entry.getKey()),
                        (dialog, which) -> ivNext.setClickable(true));
                return false;
            }
        }
        return true;
    }

    /**
     * Repaints a single-choice group after a click and keeps its selection to one tag. Working
     * copies are used so that removing the clicked item does not change the lists stored in
     * mapLayout and mapTextView.
     */
    private void updateTagItemUI(View view, List<LinearLayout> layoutList, List<TextView> textList, TagForSignUp tag, boolean isDelete) {
        ArrayList<LinearLayout> layoutListCopy = new ArrayList<>(layoutList); // create a copy of it
        ArrayList<TextView> textListCopy = new ArrayList<>(textList); // create a copy of it

        if (!isDelete) {
            TextView txtTitle = view.findViewById(R.id.txtTitle);
            LinearLayout lnTags = view.findViewById(R.id.lnTags);

            // Taking the clicked item out of the copies keeps the reset loops below from
            // repainting it as unselected.
            textListCopy.remove(txtTitle);
            layoutListCopy.remove(lnTags);

            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        }
        // Every other item of the group, or all of them when isDelete is set, is painted with the
        // unselected colours.
        for (LinearLayout layout : layoutListCopy) {
            layout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));
        }
        for (TextView title : textListCopy) {
            title.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, null));
        }
        if (!isDelete) {
            // Drops every tag sharing the clicked tag's group title from the selection and
            // unchecks it, then adds the clicked tag. A second click in the group therefore
            // replaces the first pick.
            for (TagForSignUp tagsList : tagsList) {
                if (tagsList.tag_group.title.equals(tag.tag_group.title)) {
                    if (mapTagSelected.containsKey(tagsList.tagId)) {
                        mapTagSelected.remove(tagsList.tagId);
                    }
                    tagsList.isChecked = false;
                }
            }
            mapTagSelected.put(tag.tagId, tag);
        } else {
            // On deselect only this tag leaves the selection, and the loops above have already
            // painted the whole group as unselected.
            mapTagSelected.remove(tag.tagId);
        }
    }

    @Override
    public void showLoadingUI() {
        // The progress bar is null before the view is bound or after it is released.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccessUi() {

    }

    @Override
    public void showListTagForSelfTagging(List<TagForSignUp> tag) {
        hideLoadingUI();
        if (tag.size() > 0) {
            tagsList = tag;
            setMapTagSelected();
            experienceTag = getExperienceTagId();
            updateTagsUI();
        }
    }

    @Override
    public void showSuccessUpdate() {

    }

    @Override
    public void showResultVerifyCodeForMultiple(boolean stPouse) {
        if (stPouse) {
            if (tagVerify != null && viewVerify != null) {
                mapTagSelected.put(tagVerify.tagId, tagVerify);
                tagVerify.isChecked = true;
                if (tagVerify.tag_group.is_required) {
                    Integer count = mapGroupIsRequire.get(tagVerify.tag_group.title);
                    mapGroupIsRequire.put(tagVerify.tag_group.title, count != null ? count + 1 : 1);
                }

                updateTagItemUI(tagVerify, viewVerify);
                // A verified ecosystem tag becomes the chosen experience, and updateTagGroups then
                // shows or hides the linked groups.
                if (tagVerify.tag_group.is_ecosystem_group) {
                    experienceTag = tagVerify;
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showResultVerifyCodeForNotMultiple(boolean stPouse) {
        if (stPouse) {
            if (tagVerify != null && viewVerify != null) {
                if (tagVerify.tag_group.is_required) {
                    mapGroupIsRequire.put(tagVerify.tag_group.title, 1);
                }
                for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {

                    if (tagVerify.tag_group.title.equals(entry.getKey())) {
                        updateTagItemUI(viewVerify, entry.getValue(), mapTextView.get(entry.getKey()), tagVerify, false);
                        tagVerify.isChecked = true;
                    }
                }
                if (tagVerify.tag_group.is_ecosystem_group) {
                    experienceTag = tagVerify;
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the first tag, in list order, that belongs to an ecosystem group and is already
     * tagged, or null when there is none.
     */
    private TagForSignUp getExperienceTagId() {
        for (TagForSignUp tag : tagsList) {
            if (tag.tag_group != null && tag.tag_group.is_ecosystem_group && tag.tagged) {
                return tag;
            }
        }
        return null;
    }

    private void sortByAlphabetically() {
        Collections.sort(tagsList, (p1, p2) -> p1.title.compareToIgnoreCase(p2.title));
    }

    /**
     * Sorts tags by title, then by group order, then by tag order. Collections.sort is stable, so
     * each later sort keeps the earlier order for ties. For example, group order 1 holding "b" and
     * "a" and group order 2 holding "c" give the group titles in group order, and the list
     * returned lists each distinct non-null group title once in that order.
     */
    private List<String> addDataGroupTitle() {
        List<String> listTitle = new ArrayList<>();

        sortByAlphabetically();
        Collections.sort(tagsList, (p1, p2) -> Integer.valueOf(p1.tag_group.order).compareTo(p2.tag_group.order));

        for (TagForSignUp tag : tagsList) {
            if (tag.tag_group != null && tag.tag_group.title != null && !listTitle.contains(tag.tag_group.title)) {
                if (tag.tag_group.is_required) {
                    // Appends without checking for duplicates, so repeated builds add the same
                    // title again. The lookup in updateTagsUI stops at the first match.
                    listTitleRequire.add(tag.tag_group.title);
                }
                listTitle.add(tag.tag_group.title);
            }
        }
        Collections.sort(tagsList, (p1, p2) -> Integer.valueOf(p1.order).compareTo(p2.order));

        return listTitle;
    }

    /**
     * Shows or hides views by experience. Tag views carry a long array of tag id and experience,
     * and headers carry their experience as an Integer. A view stays visible when no ecosystem tag
     * is chosen or its experience matches the chosen tag's id, and all other views with a tag are
     * hidden.
     */
    private void updateTagGroups() {
        View view = null;
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                long[] tagData = (long[]) layoutFlow.getChildAt(i).getTag();
                if (tagData.length == 2 && tagData[1] != 0 &&
                        (experienceTag == null || tagData[1] == experienceTag.tagId)) {
                    layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                } else if (tagData.length == 2 && tagData[1] != 0 && experienceTag != null &&
                        tagData[1] != experienceTag.tagId) {
                    layoutFlow.getChildAt(i).setVisibility(View.GONE);
                }
            } else if (layoutFlow.getChildAt(i).getTag() != null) {
                if (experienceTag == null || (Integer) layoutFlow.getChildAt(i).getTag() == experienceTag.tagId) {
                    if (layoutFlow.getChildAt(i).getVisibility() == View.GONE) {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                        // Remembers the last header that went from hidden to visible so the scroll
                        // view can move to it.
                        view = layoutFlow.getChildAt(i);
                    }
                } else {
                    layoutFlow.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        if (view != null) {
            final View v = view;
            // Posted so that the measurement runs after the layout pass has placed the newly shown
            // header.
            view.post(() -> {
                int[] groupLocation = new int[2];
                int[] location = new int[2];
                layoutFlow.getLocationInWindow(groupLocation);
                v.getLocationInWindow(location);
                // Converts the header's window position into scroll content offset. For example, a
                // header 300 px below layoutFlow in the window with layoutFlow top at 120 gives y
                // = 420. Nothing scrolls when the header sits at layoutFlow's own top.
                int y = location[1] - groupLocation[1] + layoutFlow.getTop();
                if (y != layoutFlow.getTop())
                    scrollView.smoothScrollTo(0, y);
            });
        }
    }

    /**
     * Rebuilds the whole flow. Each group gets a header view followed by one view per tag in that
     * group, and the required counters, preselected tags and single-choice view lists are filled
     * along the way.
     */
    private void updateTagsUI() {
        layoutFlow.removeAllViews();
        List<String> listTitle = addDataGroupTitle();
        if (listTitle != null) {
            for (String title : listTitle) {
                View viewTitle = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, layoutFlow
                        , false);
                TextView txtTitle = viewTitle.findViewById(R.id.tv_title_group_tag);
                String textTitle = title.toUpperCase();
                if (textTitle.equals(getString(R.string.generation))) {
                    textTitle = getString(R.string.generation_birth_year);
                }
                for (int i = 0; i < listTitleRequire.size(); i++) {
                    if (title.equals(listTitleRequire.get(i))) {
                        // Appends an asterisk marker in HTML, which TextHelp.fromHtml turns into
                        // styled text.
                        textTitle += " " + "(<font color='#FA450D'>*</font>)";
                        break;
                    }
                }
                txtTitle.setText(TextHelp.fromHtml(textTitle));
                txtTitle.setTextSize(16);
                layoutFlow.addView(viewTitle);
                int countChild = 0;
                for (TagForSignUp tag : tagsList) {
                    if (tag.tag_group.title.equals(title)) {
                        if (!listGroupId.contains(tag.tag_group.id)) {
                            listGroupId.add(tag.tag_group.id);
                        }
                        if (tag.tag_group.is_required && !mapGroupIsRequire.containsKey(tag.tag_group.title)) {
                            mapGroupIsRequire.put(tag.tag_group.title, 0);
                        }
                        // Tags already tagged on the server are selected and counted toward their
                        // required group.
                        if (tag.tagged) {
                            mapTagSelected.put(tag.tagId, tag);
                            tag.isChecked = tag.tagged;
                            if (tag.tag_group.is_required) {
                                int countTag = mapGroupIsRequire.get(tag.tag_group.title);
                                mapGroupIsRequire.put(tag.tag_group.title, ++countTag);
                            }
                        }
                        countChild++;
                        addTagChild(tag);
                        // A header takes the first nonzero experience among its tags, so
                        // updateTagGroups can hide the whole group with them.
                        if (tag.tag_group.experience != 0 && viewTitle.getTag() == null) {
                            viewTitle.setTag(tag.tag_group.experience);
                        }
                    }
                }
                // Flushes the buffers of the last single-choice group into the maps under
                // titleSave, then starts new lists so the stored ones are not changed later.
                if (layouts != null && textViews != null) {
                    if (layouts.size() > 0 && textViews.size() > 0) {
                        mapLayout.put(titleSave, layouts);
                        mapTextView.put(titleSave, textViews);

                        layouts = new ArrayList<>();
                        textViews = new ArrayList<>();
                    }
                }
                // A header is removed again when no tag in the list matched its title.
                if (countChild == 0) {
                    layoutFlow.removeView(viewTitle);
                }
            }
            updateTagGroups();
        }
    }

    /**
     * Inflates one tag item and records it in the single-choice buffers when needed. It wires the
     * click handler, paints the initial state and appends the view to the flow after its group's
     * header.
     */
    private void addTagChild(TagForSignUp tag) {

        View viewChildTag = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_login_new_fourth_tag, layoutFlow
                , false);
        LinearLayout lnTags = viewChildTag.findViewById(R.id.lnTags);
        TextView txtTitle = viewChildTag.findViewById(R.id.txtTitle);
        // Only tags linked to an experience get the array tag that updateTagGroups reads. Other
        // tag views stay visible.
        if(tag.tag_group.experience != 0){
            viewChildTag.setTag(new long[]{tag.tagId, tag.tag_group.experience});
        }
        if (!tag.tag_group.is_multiple) {
            // Items of the group already buffered are appended. A new group first flushes the
            // previous buffer into the maps, then starts fresh lists and becomes titleSave.
            if (!titleSave.equals("") && titleSave.equals(tag.tag_group.title)) {
                if (titleSave.equals(tag.tag_group.title)) {
                    layouts.add(lnTags);
                    textViews.add(txtTitle);
                }
            } else {
                if (!titleSave.equals(tag.tag_group.title)) {
                    if (layouts != null && textViews != null) {
                        if (layouts.size() > 0 && textViews.size() > 0) {
                            mapLayout.put(titleSave, layouts);
                            mapTextView.put(titleSave, textViews);
                        }
                    }
                }
                layouts = new ArrayList<>();
                textViews = new ArrayList<>();

                layouts.add(lnTags);
                textViews.add(txtTitle);
                titleSave = tag.tag_group.title;
            }
        }

        viewChildTag.setOnClickListener(v -> {
            // In multiple-choice groups a click toggles this tag on its own and adjusts the
            // required counter by one.
            if (tag.tag_group.is_multiple) {
                if (tag.isChecked) {
                    mapTagSelected.remove(tag.tagId);
                    tag.isChecked = false;
                    if (tag.tag_group.is_required) {
                        Integer count = mapGroupIsRequire.get(tag.tag_group.title);
                        mapGroupIsRequire.put(tag.tag_group.title, count != null ? count - 1 : 0);
                    }
                } else {
                    if (tag.tag_group.is_required) {
                        Integer count = mapGroupIsRequire.get(tag.tag_group.title);
                        mapGroupIsRequire.put(tag.tag_group.title, count != null ? count + 1 : 1);
                    }

                    if (!tag.verification_required) {
                        mapTagSelected.put(tag.tagId, tag);
                        tag.isChecked = true;

                    } else if (tag.verification_code != null) {
                        if (tag.tag_group.is_required) {
                            Integer count = mapGroupIsRequire.get(tag.tag_group.title);
                            mapGroupIsRequire.put(tag.tag_group.title, count != null ? count - 1 : 0);
                        }
                        showDialogVerificationCode(viewChildTag, tag, true);
                    }
                }
            } else {
                // In single-choice groups the counter is only 0 or 1, set from the state before
                // this click.
                if (tag.tag_group.is_required) {
                    if (tag.isChecked) {
                        mapGroupIsRequire.put(tag.tag_group.title, 0);
                    } else {
                        mapGroupIsRequire.put(tag.tag_group.title, 1);
                    }
                }
                // Without verification, the group's mapLayout entry repaints the siblings and
                // updates the selection. A group without an entry is not changed by this loop.
                if (!tag.verification_required) {
                    for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {
                        if (tag.tag_group.title.equals(entry.getKey())) {
                            if (tag.isChecked) {
                                updateTagItemUI(viewChildTag, entry.getValue(), mapTextView.get(entry.getKey()), tag, true);
                                tag.isChecked = false;
                            } else {
                                updateTagItemUI(viewChildTag, entry.getValue(), mapTextView.get(entry.getKey()), tag, false);
                                tag.isChecked = true;
                            }
                        }
                    }
                } else if (tag.verification_code != null) {
                    if (tag.isChecked) {
                        mapTagSelected.remove(tag.tagId);
                        tag.isChecked = false;
                        updateTagItemUI(tag, viewChildTag);
                    } else {
                        if (tag.tag_group.is_required) {
                            mapGroupIsRequire.put(tag.tag_group.title, 0);
                        }
                        showDialogVerificationCode(viewChildTag, tag, false);
                    }
                }
            }

            // Keeps the chosen experience in step with the ecosystem tag. Clearing happens only
            // when the tag being unselected is the current experience.
            if (tag.tag_group.is_ecosystem_group) {
                if (tag.isChecked) {
                    experienceTag = tag;
                } else if (experienceTag == tag) {
                    experienceTag = null;
                }
                // A selection waiting for verification skips the refresh here, because the result
                // callbacks call updateTagGroups once the code is accepted.
                if (!tag.verification_required || !tag.isChecked) {
                    updateTagGroups();
                }
            }
            // Repaints from the tag's final isChecked. For a checked tag this also puts it back
            // into mapTagSelected.
            updateTagItemUI(tag, viewChildTag);
        });
        updateTagItemUI(tag, viewChildTag);
        txtTitle.setText(tag.title);
        layoutFlow.addView(viewChildTag);
    }

    /**
     * Paints one item from its isChecked flag. For a checked tag it also adds the tag to
     * mapTagSelected, so painting changes the selection as well as the view.
     */
    private void updateTagItemUI(TagForSignUp tag, View viewChildTag) {
        TextView txtTitle = viewChildTag.findViewById(R.id.txtTitle);
        LinearLayout lnTags = viewChildTag.findViewById(R.id.lnTags);
        if (!tag.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, null));
            settingWhiteLabelTags(lnTags, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            settingWhiteLabelTags(lnTags, true);
            mapTagSelected.put(tag.tagId, tag);
        }
    }

    /**
     * Falls back to fixed default colours when there is no presenter or no main colour. Otherwise
     * it takes the presenter's smart-tag colours.
     */
    private void getColorFromWhiteLabelSetting(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {

        if (whiteLabelSettingPresenter == null || whiteLabelSettingPresenter.colorMain() == null) {
            pathSmart = "#d0f1dc";
            pathSmartSelected = "#00c853";
        } else {
            pathSmart = whiteLabelSettingPresenter.smartTagsColor();
            pathSmartSelected = whiteLabelSettingPresenter.smartTagsSelectedColor();
        }
    }

    /**
     * Picks the selected or unselected background colour for a tag item.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, boolean isPress) {
        if (isPress) {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        } else {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));
        }
    }

    /**
     * Always reports false.
     */
    public boolean isAnyRequiredGroups() {
        return false;
    }

    @Override
    public void showErrorLoadingUI(Throwable t) {
        hideLoadingUI();
    }

    /**
     * The pending tag and view are stored only when Apply is pressed, so a result callback acts on
     * the last tag that was sent for checking. Cancel leaves the tag unselected and makes no
     * further change.
     */
    private void showDialogVerificationCode(final View viewChildTag, final TagForSignUp tagsList, final boolean isMultiple) {
        DialogFactory.createVerificationCodeDialog(getLifecycleActivity(), new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialogInterface, String code) {
                tagVerify = tagsList;
                viewVerify = viewChildTag;
                VerifyTagRequest verifyTagRequest = new VerifyTagRequest(tagsList.tagId, code);
                presenter.verifyTagCode(verifyTagRequest, isMultiple);
                dialogInterface.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {

            }
        }).show();
    }

    /**
     * Unbinds the presenter and releases the view lists. The selection is cleared only when the
     * fragment was not in onboarding mode, so in onboarding mode getTagIds still returns it
     * afterwards.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.unbindView(this);
            presenter = null;
        }
        if (mapLayout != null) {
            mapLayout.clear();
            mapLayout = null;
        }
        if (mapTextView != null) {
            mapTextView.clear();
            mapTextView = null;
        }
        if (layouts != null) {
            layouts.clear();
            layouts = null;
        }
        if (textViews != null) {
            textViews.clear();
            textViews = null;
        }
        Bundle gotBundle = this.getArguments();
        if (!gotBundle.getBoolean(SHOW_ONBOARDING)) {
            if (mapTagSelected != null) {
                mapTagSelected.clear();
            } else {
                mapTagSelected = new HashMap<>();
            }
        }
        super.onDestroy();
    }

    /**
     * Hides the next arrow and the header, the layout used when the fragment is embedded without
     * them.
     */
    private void hideHeaderAndFooter() {
        ivNext.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
    }

    /**
     * Returns the selected tag ids in the HashMap's iteration order.
     */
    public List<Long> getTagIds() {
        List<Long> listTag = new ArrayList<>();
        for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
            listTag.add(entry.getKey());
        }

        return listTag;
    }

    /**
     * Tints the next arrow. Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse.
     */
    @Override
    protected void setBrandingColor(String colorMain) {
        ivNext.setColorFilter(Color.parseColor(colorMain));
    }

    /**
     * Implemented by a host activity to move past this step after the tags are saved.
     */
    public interface onNextEventListener {
        void nextEvent();
    }
}
