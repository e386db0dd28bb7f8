/*
 * Shows the user's interest tags, grouped under tag-group titles in a flow layout, and lets the
 * user check or uncheck them before sending the result through the presenter. onCreate builds the
 * presenter, reads the "key_interests" extra to set the opening mode and asks for white-label
 * colors. The presenter then calls back into showContentTagsUI, which rebuilds the id lists from
 * EditProfileActivity's static maps and the presenter's selected list, and then draws one view per
 * group and tag. Tag clicks keep tag_ids and tag_ids_selected in step. Apply compares the
 * selection with the starting interests, sets a change flag, and submits tag_ids with
 * tag_group_id.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Acts as the view for UserEditInterestPresenter, which calls the show and hide methods below.
 * Double taps on the main tab icon scroll the tag layout back to the top.
 */
public class UserEditInterestActivity extends BaseActivity implements UserEditInterestView, IDoubleTapMainTabIcon {

    private UserEditInterestPresenter presenter;

    private List<TagForSignUp> tagsListSelected = new ArrayList<>();

    /**
     * Every tag id sent on apply: identity, location and performance tags, the presenter's
     * selected tags, plus interests as they are checked.
     */
    private List<Long> tag_ids = new ArrayList<>();
    /**
     * Interest ids that were selected when content was loaded. Apply compares this list with
     * tag_ids_selected to decide whether interests changed.
     */
    private List<Long> tag_ids_initial = new ArrayList<>();
    /**
     * Interest ids currently checked. Clicks add and remove ids here together with tag_ids.
     */
    private List<Long> tag_ids_selected = new ArrayList<>();
    /**
     * Distinct group ids of the rendered tags. Index-aligned with isRequireTagGroup because both
     * get an entry at the same moment.
     */
    private List<Long> tag_group_id = new ArrayList<>();
    private List<TagForSignUp> tagsList;
    /**
     * The tag and its view awaiting a verification-code result. Only the most recent request is
     * held, and showResultVerifyCodeForMultiple reads it.
     */
    private TagForSignUp tagVerify;
    private View viewVerify;

    /**
     * Color strings for unchecked (pathSmart) and checked (pathSmartSelected) tag backgrounds.
     * They come from white-label settings, or from fixed defaults when none are given.
     */
    private String pathSmart;
    private String pathSmartSelected;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.tvMenuSelectedItems) AppCompatTextView tvMenuSelectedItems;
    @BindView(R.id.tvSelectedItems) AppCompatTextView tvSelectedItems;

    @BindView(R.id.layout_header_selected_interest) LinearLayout layoutHeaderSelectedInterest;
    @BindView(R.id.layout_header_menu_selected_interest) LinearLayout layoutHeaderMenuSelectedInterest;

    private boolean isClickInterestOnActionDashboard;// with key = HomeActivity.TAG
    private boolean isOpenInterestsByMain;// with key = MainActivity

    private String url;
    /**
     * Counts resumes while the screen is in main mode, so that the first resume after onCreate
     * skips the reload.
     */
    private int count;

    private ProgressDialog loadingProgressDialog;

    /**
     * Per group in tag_group_id, whether that group is required. checkRequireTagGroup reads it.
     */
    private List<Boolean> isRequireTagGroup = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_interested);
        AltazoManager.getInstance().sendAnalytics("Usage", "Interests", "Loaded");
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);
        UserProfileDataRepository userProfileDataRepository = new UserProfileDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetUserEditInterest getSignUpTagUseCase =
                new GetUserEditInterest(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        presenter = new UserEditInterestPresenter(getSignUpTagUseCase, tagsDataRepository, userProfileDataRepository);
        presenter.bindView(this);

        // The dialog is created once here and reused. onMenuApplyClick shows it, and
        // hideLoadingTagsUI dismisses it.
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_updating_system_evn));

        isClickInterestOnActionDashboard = false;
        isOpenInterestsByMain = false;
        tag_ids = new ArrayList<>();

        // when edit profile from HomeActivity => isClickInterestOnActionDashboard = true
        // action dashboard Layout Interests. value key = HomeActivity.TAG
        // isOpenInterestsByMain = true
        // when edit profile from MainActivity => isOpenInterestsByMain = true
        // case isClickInterestOnActionDashboard don't care value
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("key_interests")) {
                    url = bundle.getString("key_interests");
                    // Calling url.equals assumes the extra holds a non-null string when the key is
                    // present. Other values leave both flags false.
                    if (url.equals("MainActivity")) {
                        isOpenInterestsByMain = true;
                        tvMenuSelectedItems.setText(R.string.edit_profile_interested_in);
                        tvMenuSelectedItems.setTextSize(16);
                    } else if (url.equals(HomeActivity.TAG)) {
                        isOpenInterestsByMain = true;
                        isClickInterestOnActionDashboard = true;
                    }
                }
            }
        }
        tvSelectedItems.setText(R.string.edit_profile_interested_in);
        tvSelectedItems.setTextSize(16);
        // Runs after the flags are set, because the presenter receives the opening mode.
        presenter.getColorFromWhiteLabelSetting(isOpenInterestsByMain);
        count = 0;
    }

    /**
     * Unbinds before nulling the presenter so that no callback reaches this view afterwards. Each
     * id and tag list is cleared and dropped.
     */
    @Override protected void onDestroy() {
        if (presenter != null) {
            presenter.unbindView(this);
            presenter = null;
        }

        if (tagsListSelected != null) {
            tagsListSelected.clear();
            tagsListSelected = null;
        }

        if (tagsList != null) {
            tagsList.clear();
            tagsList = null;
        }

        if (tag_ids != null) {
            tag_ids.clear();
            tag_ids = null;
        }

        if (tag_ids_initial != null) {
            tag_ids_initial.clear();
            tag_ids_initial = null;
        }

        if (tag_ids_selected != null) {
            tag_ids_selected.clear();
            tag_ids_selected = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (layoutFlow != null)
            layoutFlow.scrollTo(0, 0);
    }

    /**
     * Only main-mode screens with a url take part. Example: count 0 on the first resume resets
     * tag_ids and becomes 1, and a later resume asks the presenter for the interests again.
     */
    @Override protected void onResume() {
        super.onResume();
        // reload the interests on every resume after the first one
        if (url != null && isOpenInterestsByMain && count > 0) {
            presenter.getTagsInterests(isOpenInterestsByMain);
            count ++;
        } else if (url != null && isOpenInterestsByMain && count == 0) {
            count ++;
            tag_ids = new ArrayList<>();
        }
    }

    /**
     * Rebuilds the three id lists. Identity, location and performance ids go into tag_ids only.
     * Interest ids go into tag_ids_initial and tag_ids_selected, so the two start equal. isUserAdd
     * is set only by a non-empty identity map. With no identity tags the presenter is asked to
     * load its tag list. Otherwise the presenter's selected tags are appended to tag_ids.
     */
    private void addTagsAssignNotInterests() {
        boolean isUserAdd = false;
        // tag_ids, tag_ids_initial and tag_ids_selected are rebuilt from scratch on each content
        // load.
        tag_ids = new ArrayList<>();
        tag_ids_initial = new ArrayList<>();
        tag_ids_selected = new ArrayList<>();
        if (EditProfileActivity.mapTagSelectedIdentity != null && EditProfileActivity.mapTagSelectedIdentity.size() > 0) {
            for (Map.Entry<String, Tags> item : EditProfileActivity.mapTagSelectedIdentity.entrySet()) {
                isUserAdd = true;
                Tags tags = item.getValue();
                tag_ids.add(tags.tagId);
            }
        }

        if (EditProfileActivity.mapTagSelectedLocation != null && EditProfileActivity.mapTagSelectedLocation.size() > 0) {
            for (Map.Entry<String, Tags> item : EditProfileActivity.mapTagSelectedLocation.entrySet()) {
                Tags tags = item.getValue();
                tag_ids.add(tags.tagId);
            }
        }

        if (EditProfileActivity.mapTagSelectedPerformance != null && EditProfileActivity.mapTagSelectedPerformance.size() > 0) {
            for (Map.Entry<String, Tags> item : EditProfileActivity.mapTagSelectedPerformance.entrySet()) {
                Tags tags = item.getValue();
                tag_ids.add(tags.tagId);
            }
        }

        if (EditProfileActivity.mapTagSelectedInterests != null && EditProfileActivity.mapTagSelectedInterests.size() > 0) {
            for (Map.Entry<String, Tags> item : EditProfileActivity.mapTagSelectedInterests.entrySet()) {
                Tags tags = item.getValue();
                tag_ids_initial.add(tags.tagId);
                tag_ids_selected.add(tags.tagId);
            }
        }

        if (!isUserAdd) {
            presenter.loadTagList();
        } else {
            if (presenter.tagsListSelected != null && presenter.tagsListSelected.size() > 0) {
                for (TagForSignUp item : presenter.tagsListSelected) {
                    tag_ids.add(item.tagId);
                }
            }
        }
    }

    /**
     * Rebuilds the id lists first, because addTagChild below adds checked ids to tag_ids. The tags
     * are then sorted by order, e.g. orders 3, 1, 2 become 1, 2, 3. Each group title is inflated,
     * followed by its tags.
     */
    @Override
    public void showContentTagsUI(List<TagForSignUp> tagForSignUps) {
        addTagsAssignNotInterests();
        tagsList = tagForSignUps;
        Collections.sort(tagForSignUps, (t1, t2) -> Integer.valueOf(t1.order).compareTo(Integer.valueOf(t2.order)));
        List<TagForSignUp.TagGroup> tagGroups = addDataGroupTitle(tagsList);
        // All old views are dropped, so a reload redraws the screen instead of adding to it.
        layoutFlow.removeAllViews();
        if (tagGroups != null) {
            for (TagForSignUp.TagGroup tagGroup : tagGroups) {
                View viewTitle = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView tvGroupTitleTag = (TextView) viewTitle.findViewById(R.id.tv_title_group_tag);
                // toUpperCase needs a non-null title. addDataGroupTitle only returns groups that
                // have one.
                tvGroupTitleTag.setText(tagGroup.title.toUpperCase());
                tvGroupTitleTag.setTextSize(16);
                layoutFlow.addView(viewTitle);
                int isCount = 0;
                for (TagForSignUp tagForSignUp : tagsList) {
                    // Group matching here uses equalsIgnoreCase, like addDataGroupTitle, so a tag
                    // whose group title differs only in case from the kept title is listed under
                    // that group. Tags without a group are skipped.
                    if (tagForSignUp.tag_group != null && tagGroup.title.equalsIgnoreCase(tagForSignUp.tag_group.title)) {
                        isCount ++;
                        addTagChild(tagForSignUp);
                        // A group id is recorded only once, even across reloads, so tag_group_id
                        // and isRequireTagGroup stay the same length and order.
                        boolean isTagGroupId = false;
                        for (long getId: tag_group_id) {
                            if (getId == tagForSignUp.tag_group.id ) {
                                isTagGroupId = true;
                                break;
                            }
                        }
                        if (!isTagGroupId) {
                            tag_group_id.add(tagForSignUp.tag_group.id);
                            isRequireTagGroup.add(tagForSignUp.tag_group.is_required);
                        }
                    }
                }
                // A title with no matching tag is removed again, so empty groups are not shown.
                if (isCount == 0) {
                    layoutFlow.removeView(viewTitle);
                }
            }
        }
    }

    /**
     * Collects one TagGroup per distinct title, ignoring case, and keeps the first object seen.
     * Tags without a group or title are skipped. Example: groups titled "Music", "music" and
     * "Sports" give two entries, the first "Music" group and "Sports". The result is sorted by the
     * groups' order values.
     */
    private List<TagForSignUp.TagGroup> addDataGroupTitle(List<TagForSignUp> tagsList) {
        List<TagForSignUp.TagGroup> tagsListUnique = new ArrayList<>();
        for (TagForSignUp tag : tagsList) {
            if (tag.tag_group == null || tag.tag_group.title == null) {
                continue;
            }
            boolean isExisted = false;
            for (TagForSignUp.TagGroup tagGroup : tagsListUnique) {
                if (tagGroup.title.equalsIgnoreCase(tag.tag_group.title)) {
                    isExisted = true;
                    break;
                }
            }
            if (tag.tag_group != null && tag.tag_group.title != null && !isExisted) {
                tagsListUnique.add(tag.tag_group);
            }
        }
        Collections.sort(tagsListUnique, (t1, t2) -> Integer.valueOf(t1.order).compareTo(Integer.valueOf(t2.order)));
        return tagsListUnique;
    }

    /**
     * Inflates one tag chip, wires its toggle and sets its starting checked state, then adds it to
     * the layout. The click listener reads isChecked when clicked, so the state set below applies
     * to the first click.
     */
    private void addTagChild(TagForSignUp tagForSignUp) {
        View tagView = getLayoutInflater().inflate(R.layout.item_profile_simple_tag, layoutFlow, false);
        TextView textTitle = tagView.findViewById(R.id.txtTitle);
        tagView.setOnClickListener(view -> {

            if (!tagForSignUp.isChecked) {
                // Tags that need verification are only checked after the code is confirmed in
                // showResultVerifyCodeForMultiple.
                if (tagForSignUp.verification_required) {
                    showDialogVerificationCode(tagView, tagForSignUp);
                } else {
                    addTagSelected(tagView, tagForSignUp);
                }
            } else {
                // Unchecking removes the id from both lists, matching what addTagSelected added.
                tag_ids.remove(tagForSignUp.tagId);
                tag_ids_selected.remove(tagForSignUp.tagId);
                tagForSignUp.isChecked = false;
                updateTagItemUI(tagForSignUp, tagView);
            }
        });
        // When the screen is not opened from main, the checked state comes from the Interests map
        // in EditProfileActivity, and checked ids are added to tag_ids. When it is opened from
        // main, the state comes from the presenter's selected list, and checked ids are added to
        // tag_ids when not already there.
        if (!isOpenInterestsByMain) {
                if (EditProfileActivity.mapTagSelectedInterests != null && EditProfileActivity.mapTagSelectedInterests.size() > 0) {
                boolean isAddTagInterest = false;
                for (Map.Entry<String, Tags> item : EditProfileActivity.mapTagSelectedInterests.entrySet()) {
                    if (tagForSignUp.tagId == item.getValue().tagId) {
                        isAddTagInterest = true;
                        tagForSignUp.isChecked = true;
                        updateTagItemUI(tagForSignUp, tagView);
                        tag_ids.add(tagForSignUp.tagId);
                        break;
                    }
                }
                if (!isAddTagInterest) {
                    tagForSignUp.isChecked = false;
                    updateTagItemUI(tagForSignUp, tagView);
                }
            } else {
                updateTagItemUI(tagForSignUp, tagView);
            }
        } else {
            // In main mode tag_ids may already hold these ids from addTagsAssignNotInterests, so
            // the contains check keeps each id from being added twice.
            if (presenter.tagsListSelected != null && presenter.tagsListSelected.size() > 0) {
                boolean isAddTagMain = false;
                for (TagForSignUp item : presenter.tagsListSelected) {
                    if (tagForSignUp.tagId == item.tagId) {
                        isAddTagMain = true;
                        tagForSignUp.isChecked = true;
                        updateTagItemUI(tagForSignUp, tagView);
                        if (!tag_ids.contains(tagForSignUp.tagId)) {
                            tag_ids.add(tagForSignUp.tagId);
                        }
                        break;
                    }
                }
                if (!isAddTagMain) {
                    tagForSignUp.isChecked = false;
                    updateTagItemUI(tagForSignUp, tagView);
                }
            } else {
                updateTagItemUI(tagForSignUp, tagView);
            }
        }
        // Whatever branch ran, the chip is styled once more from its final isChecked value before
        // it is shown.
        updateTagItemUI(tagForSignUp, tagView);
        textTitle.setText(tagForSignUp.title);
        layoutFlow.addView(tagView);
    }

    /**
     * White text on the selected background for checked tags, and brownish grey on the plain
     * background otherwise.
     */
    private void updateTagItemUI(TagForSignUp item, View tagView) {
        TextView textTitle = tagView.findViewById(R.id.txtTitle);
        LinearLayout lnTags = tagView.findViewById(R.id.lnTags);
        textTitle.setTextColor(ResourcesCompat.getColor(item.isChecked
                ? getResources() : getResources(), item.isChecked ? R.color.white : R.color.brownish_grey, getTheme()));
        settingWhiteLabelTags(lnTags, item.isChecked);
    }

    /**
     * Stores the tag background colors used by settingWhiteLabelTags. The Cancel and Apply labels
     * take the white-label main color only when settings are given, and keep their layout color
     * otherwise.
     */
    @Override
    public void getColorFromWhiteLabelSetting(UserEditInterestWL userEditInterestWL) {
        if (userEditInterestWL != null) {
            pathSmart = userEditInterestWL.pathSmart;
            pathSmartSelected = userEditInterestWL.pathSmartSelected;
        } else {
            pathSmart = "#d0f1dc";
            pathSmartSelected = "#00c853";
        }

        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
        AppCompatTextView tvApplySelectedTag = findViewById(R.id.tvApplySelectedTag);
        if (userEditInterestWL != null) {
            tvCancel.setTextColor(Color.parseColor(userEditInterestWL.mainColor));
            tvApplySelectedTag.setTextColor(Color.parseColor(userEditInterestWL.mainColor));
        }
    }

    /**
     * With pathSmart set, a shape drawable is built from the matching color string. Without it, a
     * bundled drawable resource is used instead.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, boolean isChecked) {
        if (!isChecked) {
            if (pathSmart != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, pathSmart));
            } else
                lnTags.setBackgroundResource(R.drawable.bg_light_sage_radius);
        } else {
            if (pathSmart != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, pathSmartSelected));
            } else
                lnTags.setBackgroundResource(R.drawable.bg_green_radius);
        }
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        finish();
    }

    /**
     * Opened from main, the caller gets RESULT_OK with "do_open_menu" set to true. Otherwise the
     * screen just goes back with no result set.
     */
    @OnClick(R.id.btn_back)
    public void onMenuButtonClick() {
        if (isOpenInterestsByMain) {
            Intent intent = new Intent();
            intent.putExtra("do_open_menu", true);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showErrorLoadingUI(Throwable e) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the ids of the presenter's identity tags whose group title is not "Interested" to
     * tag_ids. Interest ids are handled on their own through the Interests map and the tag clicks.
     */
    @Override
    public void showSuccessLoadTagList() {
        if (presenter.listSelectedIdentity != null && presenter.listSelectedIdentity.size() > 0) {
            for (Tags item : presenter.listSelectedIdentity) {
                if (!item.tag_group.title.equals("Interested"))
                    tag_ids.add(item.tagId);
            }
        }
    }

    /**
     * On success the stored tag is checked as though it were tapped normally. A failed code leaves
     * the tag unchecked and shows a toast.
     */
    @Override
    public void showResultVerifyCodeForMultiple(boolean isExisted) {
        if (isExisted) {
            if (tagVerify != null) {
                if (viewVerify != null) {
                    addTagSelected(viewVerify, tagVerify);
                    Toast.makeText(this, R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void showLoadingTagsUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also dismisses the loading dialog, which ends the wait started by onMenuApplyClick.
     */
    @Override public void hideLoadingTagsUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        hideLoadingDialog();
    }

    private void hideLoadingDialog() {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        loadingProgressDialog.show();
    }

    /**
     * Returns true and shows a dialog when any rendered group is required while no interest is
     * selected. The check counts all selected interests, not the ones in that group. Example: one
     * required group and an empty tag_ids_selected stops apply.
     */
    private boolean checkRequireTagGroup() {
        for (Boolean isTrue: isRequireTagGroup) {
            if (isTrue && tag_ids_selected.size() == 0) {
                DialogFactory.showSimpleDialog(getContext(),
                        getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                        getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                                getString(R.string.txt_interests)));
                return true;
            }
        }
        return false;
    }

    /**
     * The submit is blocked by the required check. When opened from the dashboard, the main flag
     * is cleared for this and every later use of the field, so the presenter gets false.
     */
    @OnClick(R.id.tvApplySelectedTag)
    public void onApplyClick() {
        if (checkRequireTagGroup())
            return;
        if (isClickInterestOnActionDashboard)
            isOpenInterestsByMain = false;
        // A change is recorded when the sizes differ, or when an initial id is missing from the
        // selection. Example: initial [5, 7] with selected [7, 5] counts as unchanged, while
        // selected [5, 9] sets the flag because 7 is not found. Either way the same submit
        // follows.
        if (tag_ids_initial.size() == tag_ids_selected.size()) {
            boolean isEqual = true;
            for (long interest_id : tag_ids_initial) {
                boolean isSame = false;
                int i = 0;
                for (long interest_new : tag_ids_selected) {
                    if (interest_id == interest_new) {
                        isSame = true;
                        break;
                    }
                    i ++;
                }
                // The inner loop reaches the list size only when no match was found, so this
                // agrees with isSame.
                if (i == tag_ids_selected.size()) isSame = false;
                if (!isSame) {// just check change interests
                    isEqual = false;
                    EditProfileActivity.isChangeUserEnv = true;
                    break;
                }
            }
            if (isEqual) {
                presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
                return;
            }
        } else {
            EditProfileActivity.isChangeUserEnv = true;
        }
        presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
    }

    /**
     * The menu variant shows the loading dialog and skips the required-group check. It runs the
     * same comparison but sets HomeActivity's change flag.
     */
    @OnClick(R.id.tvMenuApplySelectedTag)
    public void onMenuApplyClick() {
        showLoadingDialog();
        if (tag_ids_initial.size() == tag_ids_selected.size()) {
            boolean isEqual = true;
            for (long interest_id : tag_ids_initial) {
                boolean isSame = false;
                int i = 0;
                for (long interest_new : tag_ids_selected) {
                    if (interest_id == interest_new) {
                        isSame = true;
                        break;
                    }
                    i ++;
                }
                if (i == tag_ids_selected.size()) isSame = false;
                if (!isSame) {// just check change interests
                    isEqual = false;
                    HomeActivity.isChangeUserEnv = true;
                    break;
                }
            }
            if (isEqual) {
                presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
                return;
            }
        } else {
            HomeActivity.isChangeUserEnv = true;
        }
        presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
    }

    /**
     * The chosen tag and view are stored before the request is sent, so that the asynchronous
     * result can be applied to them. Cancel does nothing, and the tag stays unchecked.
     */
    private void showDialogVerificationCode(View tagView, TagForSignUp tagForSignUp) {
        DialogFactory.createVerificationCodeDialog(this, new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialogInterface, String enter_verificationCode) {
                tagVerify = tagForSignUp;
                viewVerify = tagView;
                VerifyTagRequest verifyTagRequest = new VerifyTagRequest(tagForSignUp.tagId, enter_verificationCode);
                presenter.verifyTagCode(verifyTagRequest);
                dialogInterface.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
            }
        }).show();
    }

    /**
     * Marks a tag as selected in both id lists and restyles its chip. It is used for normal clicks
     * and after a successful verification.
     */
    private void addTagSelected(View tagView, TagForSignUp tagForSignUp) {
        tag_ids.add(tagForSignUp.tagId);
        tag_ids_selected.add(tagForSignUp.tagId);
        tagForSignUp.isChecked = true;
        updateTagItemUI(tagForSignUp, tagView);
    }

}
