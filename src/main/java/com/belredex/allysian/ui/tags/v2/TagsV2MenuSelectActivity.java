/*
 * Hosts a tag-picking fragment and saves the user's choice of tags for a profile, returning the
 * selected ids to the caller. onCreate attaches the fragment on first creation, handing it
 * statusNotifier, then injects profileSaver and reads the intent extras that control the app bar
 * and the profile id. The fragment reports loading and selection changes through statusNotifier,
 * which keeps snapshots of the selected and unselected ids and reveals the save button once the
 * selection differs from the snapshot. onSaveClicked runs the fragment's required-group check,
 * saves through profileSaver, and on success sets RESULT_OK with the selected ids under
 * PARAM_SELECTED_CATEGORY_IDS.
 */
package com.belredex.allysian.ui.tags.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Sets;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2Saver;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2StatusNotifier;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.ToastHelp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TagsV2MenuSelectActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT_CATEGORY = 12002;
    public static final String EXTRA_SHOW_APP_BAR = "show_app_bar";
    public static final String EXTRA_PROFILE_ID = "profile_id";
    /**
     * Key of the long array of selected tag ids placed in the result intent after a successful
     * save.
     */
    public static final String PARAM_SELECTED_CATEGORY_IDS = "SELECTED_CATEGORY_ID";
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvSave)
    AppCompatTextView saveButton;
    @BindView(R.id.ivBackArrow)
    AppCompatImageButton backButton;

    @Inject
    ITagsV2SaverForProfile profileSaver;

    /**
     * Defaults to true and is overwritten by parseExtras during onCreate.
     */
    boolean showAppBar = true;
    /**
     * Stays null when the extra is absent; null or -1 means onSaveClicked saves nothing.
     */
    Long profileId = null;
    TagsV2MenuSelectFragment tagsV2MenuSelectFragment = null;

    /**
     * Snapshot of the presenter's ids taken when tags load or a selection change is detected;
     * onTagsSelectionChanged compares new selections against it.
     */
    final Set<Long> selectedIds = new HashSet<>();
    final Set<Long> unselectedIds = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tags_v2_menu_select_activity);
        if (savedInstanceState == null) {
            tagsV2MenuSelectFragment = TagsV2MenuSelectFragment.newInstance(statusNotifier);
            // commitNow attaches the fragment synchronously, so it is in place before the rest of
            // onCreate runs.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, tagsV2MenuSelectFragment)
                    .commitNow();
        }
        // Injection must happen before onSaveClicked reads profileSaver.
        SkylabApplication.getAppComponent().getTagMenuComponent().inject(this);
        parseExtras();
        appBarLayout.setVisibility(showAppBar ? View.VISIBLE : View.GONE);
        setColorFilterWhiteLabel(backButton);
        setColorFilterWhiteLabel(saveButton);
        // The save button starts hidden; only a detected selection change shows it, and a
        // successful save hides it again.
        setSaveButtonVisibility(View.GONE);

    }

    private void parseExtras() {
        // Missing extras fall back to showing the app bar and to no profile id.
        showAppBar = BundleHelp.getBool(getIntent().getExtras(), EXTRA_SHOW_APP_BAR, true);
        profileId = BundleHelp.getLong(getIntent().getExtras(), EXTRA_PROFILE_ID, null);
    }

    @OnClick(R.id.ivBackArrow)
    public void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.tvSave)
    public void onSaveClicked() {
        // When validation fails, the fragment has already shown a dialog naming a missing required
        // group, so the click just stops here.
        if (!tagsV2MenuSelectFragment.validateSelections()) {
            return;
        }
        // Without a valid profile id and an injected saver, the click has no effect.
        if (hasValidProfileId(profileId) && profileSaver != null) {
            profileSaver.setProfileId(profileId);
            profileSaver.save(tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids(), tagsV2MenuSelectFragment.tagsPresenter.getUnselectedTagsV2Ids(), new ITagsV2Saver.Callback() {
                @Override
                public void onSuccess() {
                    // The ids are read from the presenter when the save succeeds, not when the
                    // click happened.
                    long[] CategoryIds = getSelectedTagIds();
                    Intent intent = new Intent();
                    intent.putExtras(BundleHelp.build()
                            .putLongArray(PARAM_SELECTED_CATEGORY_IDS, CategoryIds)
                            .getBundle());
                    setResult(RESULT_OK, intent);
                    ToastHelp.textShort(R.string.success);
                    setSaveButtonVisibility(View.GONE);
                    // When nested under a parent activity the screen stays open; standalone it
                    // finishes and delivers the result set above.
                    if (getParent() == null) {
                        finish();
                    }
                }

                @Override
                public void onError(String message, Exception ex) {
                    // On failure no result is set and the save button stays visible, so the user
                    // can try again.
                    DialogFactory.createDialogError(getContext(), getContext().getString(R.string.could_not_update_tags));
                }
            });
        }
    }

    /**
     * Copies the presenter's selected id list into a primitive array for the bundle, e.g. [4, 9]
     * becomes {4, 9}; returns null when the fragment has no presenter.
     */
    private long[] getSelectedTagIds() {
        long[] CategoryIds = null;
        if(tagsV2MenuSelectFragment.tagsPresenter!=null) {
            Integer selectLength = tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids().size();
            CategoryIds = new long[selectLength];
            List<Long> selectedTagsIdsList = tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids();
            for (int i = 0; i < selectLength; i++) {
                CategoryIds[i] = selectedTagsIdsList.get(i);
            }
        }
        return CategoryIds;
    }

    // When hosted inside MainActivity, the save button lives in the parent's toolbar
    private void setSaveButtonVisibility(int visibilityMode) {
        if (getParent() != null && getParent() instanceof MainActivity) {
            ((MainActivity) getParent()).setTvSaveVisibility(visibilityMode);
        } else {
            saveButton.setVisibility(visibilityMode);
        }
    }


    boolean hasValidProfileId(Long profileIdInQuestion) {
        // -1 is treated like null as "no profile"; for example 42L is valid, -1L and null are not.
        return profileIdInQuestion != null && ! profileIdInQuestion.equals(-1L);
    }

    /**
     * Handed to the fragment in onCreate; both callbacks read the presenter through the fragment
     * field.
     */
    ITagsV2StatusNotifier statusNotifier = new ITagsV2StatusNotifier() {

        @Override
        public void onTagsLoaded() {
            // Loading replaces both snapshots without showing the save button, so the initial
            // state never counts as a change.
            selectedIds.clear();
            selectedIds.addAll(tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids());
            unselectedIds.clear();
            unselectedIds.addAll(tagsV2MenuSelectFragment.tagsPresenter.getUnselectedTagsV2Ids());
        }

        @Override
        public void onTagsSelectionChanged() {
            Set<Long> newSelectedIds = new HashSet<>(tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids());
            // The union matches both sizes only when the sets are equal: {1,2} against {1,3} gives
            // a union of 3, and {1,2} against {1} gives 2 but the new set has 1, so both count as
            // changes.
            Sets.SetView<Long> union = Sets.union(selectedIds, newSelectedIds);
            if (union.size() != selectedIds.size() || union.size() != newSelectedIds.size()) {
                setSaveButtonVisibility(View.VISIBLE);
                // The snapshot moves to the new selection; nothing here hides the button again,
                // even if the user later restores the original selection.
                selectedIds.clear();
                selectedIds.addAll(tagsV2MenuSelectFragment.tagsPresenter.getSelectedTagsV2Ids());
                unselectedIds.clear();
                unselectedIds.addAll(tagsV2MenuSelectFragment.tagsPresenter.getUnselectedTagsV2Ids());
            }
        }
    };

}
