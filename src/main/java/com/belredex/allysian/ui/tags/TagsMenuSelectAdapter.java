/*
 * Turns each adapter item, a list of Tags, into a titled row of clickable chips laid out in a
 * FlowLayout. A TagHolder keeps per-row state: the selected tags by id, a count per required group
 * title, and the chip views of single-choice groups by title. bindData rebuilds all of this state,
 * and each chip's click handler then changes it. Tags whose group is tied to an experience are
 * shown only while the matching ecosystem tag is chosen. Every bind and every click reports the
 * selected and unselected tags, plus whether each relevant required group has a pick, to the
 * Listener. Chip colours come from the white-label presenter when one exists, and from fixed
 * fallbacks otherwise.
 */
package com.belredex.allysian.ui.tags;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Each adapter item is one List<Tags>, and a single holder renders that whole list as chips.
 */
public class TagsMenuSelectAdapter extends BaseAdapter<List<Tags>, TagsMenuSelectAdapter.TagHolder> {

    /**
     * Unselected and selected chip colours for private tags (type "tag") and smart tags (any other
     * type); the constructor fills all four.
     */
    private String colorPrivate;
    private String colorPrivateSelected;
    private String colorSmart;
    private String colorSmartSelected;
    /**
     * Static, so every adapter instance shares it; it is set to true on each ecosystem-group click
     * and is never cleared in this class.
     */
    public static boolean isChangeUserEnv = false;
    /**
     * When true, updateTagGroups keeps tags of other experiences in the selection instead of
     * removing them.
     */
    private boolean ignoreExperience = false;
    private Listener listener;

    /**
     * Colours are resolved once here, so a later change in the presenter does not reach an adapter
     * that already exists.
     */
    public TagsMenuSelectAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);

        this.listener = listener;
        getColorFromWhiteLabelSetting();
    }

    /**
     * Binds and chip clicks call the listener without checking it, so no bind or click may follow
     * this call.
     */
    public void release() {
        this.listener = null;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.segment_tag_layout, parent, false);
        // The holder receives only the unselected colours; it reads the selected ones from the
        // adapter's fields.
        TagHolder holder = new TagHolder(view, colorPrivate, colorSmart);
        return holder;
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        // The position's list goes to the holder whole; bindData clears the holder's maps first,
        // so a recycled holder keeps no earlier selection.
        holder.bindData(dataSource.get(position));
    }

    /**
     * If the presenter returns null for a colour, settingWhiteLabelTag falls back to drawable
     * backgrounds for that state.
     */
    private void getColorFromWhiteLabelSetting() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter != null) {
            colorPrivate = whiteLabelSettingPresenter.privateTagsColor();
            colorPrivateSelected = whiteLabelSettingPresenter.privateTagsSelectedColor();
            colorSmart = whiteLabelSettingPresenter.smartTagsColor();
            colorSmartSelected = whiteLabelSettingPresenter.smartTagsSelectedColor();
        } else {
            colorPrivate = "#FDD8E9";
            colorPrivateSelected = "#ee3d91";
            colorSmart = "#d0f1dc";
            colorSmartSelected = "#00c853";
        }
    }

    public boolean isIgnoreExperience() {
        return ignoreExperience;
    }

    public void setIgnoreExperience(boolean ignoreExperience) {
        this.ignoreExperience = ignoreExperience;
    }

    /**
     * One row: a title view and a FlowLayout holding one chip view per tag, plus the selection
     * state for that row's tags.
     */
    class TagHolder extends BaseHolder<List<Tags>> {
        @BindView(R.id.tvTagTitle)
        AppCompatTextView tvTagTitle;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        /**
         * The tag and chip whose code was last submitted; the dialog's apply handler sets them
         * just before the result methods read them.
         */
        private Tags tagVerify;
        private View viewVerify;
        /**
         * Currently chosen ecosystem-group tag; chips whose group experience equals its tagId are
         * shown, and chips of other experiences are hidden.
         */
        private Tags experienceTag = null;

        //key = TagGroup.title (ONLY is_required groups)
        //value = a number of selected tags inside the group
        private Map<String, Integer> mapGroupIsRequire = new LinkedHashMap<>();
        /**
         * Selected tags keyed by tagId; being a HashMap, it gives the selected list passed to the
         * listener no fixed order.
         */
        private Map<Long, Tags> mapTagSelected = new HashMap<>();
        /**
         * Chip backgrounds and titles of single-choice groups, keyed by group title, used to reset
         * a group's other chips when one chip is picked.
         */
        private Map<String, List<LinearLayout>> mapLayout = new HashMap<>();
        private Map<String, List<TextView>> mapTextView = new HashMap<>();
        private List<Tags> tagsList = new ArrayList<>();
        /**
         * Title of the single-choice group being collected in bindData, with its chips so far.
         * This relies on a group's tags being consecutive: a later run with the same title
         * replaces the earlier list in the maps.
         */
        private String titleSave = "";
        private List<LinearLayout> layouts = new ArrayList<>();
        private List<TextView> textViews = new ArrayList<>();
        /**
         * Unselected colours handed in by the adapter; inside this class they hide the adapter's
         * fields of the same name, while the selected colours still come from the adapter.
         */
        private String colorPrivate, colorSmart;

        TagHolder(View view, String colorPrivate, String colorSmart) {
            super(view);

            this.colorPrivate = colorPrivate;
            this.colorSmart = colorSmart;
        }

        @Override
        public void bindData(List<Tags> data) {
            // The list itself is kept, not a copy, and clicks set isChecked on its Tags objects.
            this.tagsList = data;
            // Per-row state is cleared because a recycled holder would otherwise carry selections
            // and chip views from its previous row.
            mapGroupIsRequire.clear();
            mapTagSelected.clear();
            mapLayout.clear();
            mapTextView.clear();
            titleSave = "";
            // Runs after tagsList is set, since getExperienceTag scans that list; it must be known
            // before updateTagGroups filters the chips.
            experienceTag = getExperienceTag();
            flowLayout.removeAllViewsInLayout();
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    Tags tag = data.get(i);
                    // The row title comes from the first tag's group only.
                    if (i == 0 && tag.tag_group != null) {
                        setTagTitle(tag.tag_group.title);
                    }

                    //check required tag and add into the mapIsRequire
                    if (tag.tag_group.is_required) {
                        if (!mapGroupIsRequire.containsKey(tag.tag_group.title)) {
                            mapGroupIsRequire.put(tag.tag_group.title, 0);
                        }
                    }

                    //put tag that tagged = true
                    if (tag.tagged) {
                        mapTagSelected.put(tag.tagId, tag);
                        tag.isChecked = tag.tagged;

                        if (tag.tag_group.is_required) {
                            mapGroupIsRequire.put(tag.tag_group.title, mapGroupIsRequire.get(tag.tag_group.title) + 1);
                        }
                    }

                    View tagItemView;
                    // isChecked, not tagged, picks the layout, so a tag checked in memory during
                    // an earlier bind also gets the shadow layout.
                    if (tag.isChecked) {
                        tagItemView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_shadow_tag_without_user, null);
                    } else {
                        tagItemView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_tag_without_user, null);
                    }

                    LinearLayout lnTags = tagItemView.findViewById(R.id.lnTags);
                    TextView txtTitle = tagItemView.findViewById(R.id.txtTitle);

                    // Chips of groups tied to an experience carry {tagId, experience} as their
                    // view tag, and updateTagGroups reads that pair to show or hide them.
                    if (tag.tag_group.experience != 0) {
                        tagItemView.setTag(new long[]{tag.tagId, tag.tag_group.experience});
                    }

                    // For single-choice groups, consecutive chips sharing a title are gathered,
                    // and a new title flushes the previous run into the maps. Example: for A1, A2,
                    // B1, the chips A1 and A2 are stored under "A" when B1 arrives, and a new list
                    // holding B1 begins.
                    if (!tag.tag_group.is_multiple) {
                        if (!titleSave.equals("") && titleSave.equals(tag.tag_group.title)) {
                            if (titleSave.equals(tag.tag_group.title)) {
                                layouts.add(lnTags);
                                textViews.add(txtTitle);
                            }
                        } else {
                            if (!titleSave.equals(tag.tag_group.title)) {
                                // Only a non-empty run is stored, so the empty lists that exist
                                // before the first single-choice tag never create an entry under
                                // the empty title.
                                if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                                    mapLayout.put(titleSave, layouts);
                                    mapTextView.put(titleSave, textViews);
                                }
                            }
                            layouts = new ArrayList<>();
                            textViews = new ArrayList<>();
                            layouts.add(lnTags);
                            textViews.add(txtTitle);
                            titleSave = tag.tag_group.title;
                        }
                    }

                    // Colours the chip from isChecked; for a checked tag this also puts the tag
                    // into mapTagSelected.
                    updateTagItemUI(tag, tagItemView);

                    View finalTagItemView = tagItemView;
                    // Updates isChecked, the selection map and the required count according to the
                    // group kind, then refreshes experience filtering, recolours the chip and
                    // reports to the listener.
                    tagItemView.setOnClickListener(view1 -> {
                        if (!tag.tag_group.is_multiple) {
                            // A single-choice group holds at most one pick, so its required count
                            // becomes 0 on uncheck and 1 on pick.
                            if (tag.tag_group.is_required) {
                                if (tag.isChecked) {
                                    mapGroupIsRequire.put(tag.tag_group.title, 0);
                                } else {
                                    mapGroupIsRequire.put(tag.tag_group.title, 1);
                                }
                            }

                            // The group's entry in mapLayout recolours all of its chips:
                            // unchecking greys them, and picking makes this chip the only selected
                            // one. A chosen chip in a group titled "Experience" (in any case) is
                            // not unchecked by clicking it.
                            if (!tag.verification_required) {
                                for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {
                                    if (tag.tag_group.title.equals(entry.getKey())) {
                                        if (tag.isChecked) {
                                            if (!tag.tag_group.title.equalsIgnoreCase("Experience")) {
                                                updateTagItemUI(finalTagItemView, entry.getValue(), mapTextView.get(entry.getKey()), tag, true);
                                                tag.isChecked = false;
                                            }
                                        } else {
                                            updateTagItemUI(finalTagItemView, entry.getValue(), mapTextView.get(entry.getKey()), tag, false);
                                            tag.isChecked = true;
                                        }
                                    }
                                }
                            } else {
                                // Unchecking needs no code, but checking opens the code dialog.
                                // The required count stays at 0 until the code is accepted, and
                                // only the dialog result sets isChecked.
                                if (tag.verification_code != null) {
                                    if (tag.isChecked) {
                                        mapTagSelected.remove(tag.tagId);
                                        tag.isChecked = false;
                                        updateTagItemUI(tag, finalTagItemView);
                                    } else {
                                        if (tag.tag_group.is_required) {
                                            mapGroupIsRequire.put(tag.tag_group.title, 0);
                                        }
                                        showDialogVerificationCode(finalTagItemView, tag, false);
                                    }
                                }
                            }
                        } else {
                            //Multiple Tags --> action
                            if (tag.isChecked) {
                                mapTagSelected.remove(tag.tagId);
                                tag.isChecked = false;
                                if (tag.tag_group.is_required) {
                                    Integer integer = mapGroupIsRequire.get(tag.tag_group.title);
                                    mapGroupIsRequire.put(tag.tag_group.title, integer != null ? integer - 1 : 0);
                                }
                            } else {
                                if (tag.tag_group.is_required) {
                                    Integer integer = mapGroupIsRequire.get(tag.tag_group.title);
                                    mapGroupIsRequire.put(tag.tag_group.title, integer != null ? integer + 1 : 1);
                                }

                                if (!tag.verification_required) {
                                    mapTagSelected.put(tag.tagId, tag);
                                    tag.isChecked = true;
                                } else {
                                    if (tag.verification_code != null) {
                                        // This takes back the increment made above, so the count
                                        // is unchanged until showResultVerifyCodeForMultiple adds
                                        // one after a valid code.
                                        if (tag.tag_group.is_required) {
                                            Integer integer = mapGroupIsRequire.get(tag.tag_group.title);
                                            mapGroupIsRequire.put(tag.tag_group.title, integer != null ? integer - 1 : 0);
                                        }
                                        showDialogVerificationCode(finalTagItemView, tag, true);
                                    }
                                }
                            }
                        }

                        // Picking an ecosystem tag makes it the current experience, and unchecking
                        // the current one clears it. Chips are refiltered here only for tags
                        // without verification; verified tags are refiltered after their code is
                        // accepted.
                        if (tag.tag_group.is_ecosystem_group) {
                            if (tag.isChecked) {
                                experienceTag = tag;
                            } else if (experienceTag == tag) {
                                experienceTag = null;
                            }
                            isChangeUserEnv = true;
                            if (!tag.verification_required) {
                                updateTagGroups(flowLayout);
                            }
                        }

                        // Recolours the clicked chip from its final isChecked, so a verified tag
                        // that is still waiting for its code shows as unselected.
                        updateTagItemUI(tag, finalTagItemView);

                        // The unselected list is the row's full list minus every tag in the
                        // selection map; the required check runs without showing a dialog.
                        List<Tags> selected = new ArrayList<>(mapTagSelected.values());
                        List<Tags> unselected = new ArrayList<>(tagsList);
                        unselected.removeAll(mapTagSelected.values());
                        listener.onTagClick(tag, selected, unselected, isRequiredGroupsSet(false));
                    });

                    // For the "Rank" group, the character six places from the end of the title
                    // sets the number of star images, and the displayed title is cut one character
                    // before it. Example: a 10-character title reads index 4 and shows characters
                    // 0 to 2. A negative getNumericValue result adds no stars.
                    if (tag.tag_group != null && tag.tag_group.title != null && tag.tag_group.title.equals("Rank")) {
                        int index = tag.title.length() - 6;
                        int number = Character.getNumericValue(tag.title.charAt(index));
                        LinearLayout llStar = tagItemView.findViewById(R.id.llStar);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        for (int j = 0; j < number; j++) {
                            ImageView starImageView = new ImageView(tagItemView.getContext());
                            starImageView.setImageResource(R.drawable.icn_rank_start);
                            starImageView.setLayoutParams(params);
                            llStar.addView(starImageView);
                        }
                        txtTitle.setText(tag.title.substring(0, index - 1));
                    } else {
                        txtTitle.setText(tag.title);
                    }
                    flowLayout.addView(tagItemView);
                }
                // Flushes the last single-choice run, which no later title change would store, and
                // resets the lists for the next bind.
                if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                    mapLayout.put(titleSave, layouts);
                    mapTextView.put(titleSave, textViews);
                    layouts = new ArrayList<>();
                    textViews = new ArrayList<>();
                }

                // Padding views are added after layout; updateTagGroups then hides chips that
                // belong to experiences other than the current one.
                createWorkaround(flowLayout);
                updateTagGroups(flowLayout);
            }

            // The initial state goes to the listener once per bind, after all chips exist.
            List<Tags> selected = new ArrayList<>(mapTagSelected.values());
            List<Tags> unselected = new ArrayList<>(tagsList);
            unselected.removeAll(mapTagSelected.values());
            listener.onTagsLoaded(selected, unselected, isRequiredGroupsSet(false));

        }

        /**
         * Sets the title colour and background from isChecked. It only adds to mapTagSelected and
         * never removes, so callers that uncheck a tag remove it from the map themselves.
         */
        private void updateTagItemUI(Tags data, View tagItemView) {
            TextView textView = tagItemView.findViewById(R.id.txtTitle);
            LinearLayout linearLayout = tagItemView.findViewById(R.id.lnTags);

            if (!data.isChecked) {
                textView.setTextColor(ResourcesCompat.getColor(tagItemView.getResources(), R.color.brownish_grey, null));

                settingWhiteLabelTag(linearLayout, data, false);
            } else {
                textView.setTextColor(ResourcesCompat.getColor(tagItemView.getResources(), R.color.white, null));

                settingWhiteLabelTag(linearLayout, data, true);

                mapTagSelected.put(data.tagId, data);
            }
        }

        /**
         * Recolours a single-choice group with the smart colours whatever the tag type. With
         * isTagClick false, the clicked chip is selected, the group's other chips are greyed, and
         * the map keeps only this tag from its group. With isTagClick true, every chip is greyed
         * and the tag leaves the map.
         */
        private void updateTagItemUI(View viewClick, List<LinearLayout> layouts, List<TextView> textViews, Tags tag, boolean isTagClick) {
            // Copies are made so that removing the clicked chip below leaves the lists stored in
            // mapLayout and mapTextView intact.
            List<LinearLayout> duplicatesLayout = new ArrayList<>(layouts);
            List<TextView> duplicatesTextView = new ArrayList<>(textViews);

            if (!isTagClick) {
                TextView txtTagTitleClick = viewClick.findViewById(R.id.txtTitle);
                LinearLayout lnTagClick = viewClick.findViewById(R.id.lnTags);

                duplicatesTextView.remove(txtTagTitleClick);
                duplicatesLayout.remove(lnTagClick);

                txtTagTitleClick.setTextColor(ResourcesCompat.getColor(viewClick.getResources(), R.color.white, null));
                lnTagClick.setBackground(UIUtils.getShapeDrawableColor(viewClick.getContext(), colorSmartSelected));
            }

            for (LinearLayout layout : duplicatesLayout) {
                layout.setBackground(UIUtils.getShapeDrawableColor(viewClick.getContext(), colorSmart));
            }

            for (TextView textView : duplicatesTextView) {
                textView.setTextColor(ResourcesCompat.getColor(viewClick.getResources(), R.color.brownish_grey, null));
            }

            if (!isTagClick) {
                // Every tag sharing the group title is unchecked and removed before this one is
                // added; the caller then sets this tag's isChecked to true.
                for (Tags tags : tagsList) {
                    if (tags.tag_group.title.equals(tag.tag_group.title)) {
                        mapTagSelected.remove(tags.tagId);
                        tags.isChecked = false;
                    }
                }
                mapTagSelected.put(tag.tagId, tag);
            } else {
                mapTagSelected.remove(tag.tagId);
            }

        }

        /**
         * Null or empty names hide the title view; other names are shown upper-cased using the
         * default locale.
         */
        void setTagTitle(String nameGroup) {
            if (!TextUtils.isEmpty(nameGroup)) {
                tvTagTitle.setVisibility(View.VISIBLE);
                tvTagTitle.setText(nameGroup.toUpperCase());
            } else {
                tvTagTitle.setVisibility(View.GONE);
            }
        }

        /**
         * Callers pass the lnTags layout itself, and findViewById returns a view whose own id
         * matches, so linearLayout is v. The colour path needs both colours for the state;
         * otherwise drawable resources are used, with "tag" meaning private and any other type
         * meaning smart.
         */
        void settingWhiteLabelTag(View v, Tags data, boolean isChecked) {
            LinearLayout linearLayout = v.findViewById(R.id.lnTags);

            if (!isChecked) {
                if (colorPrivate != null && colorSmart != null && linearLayout != null) {
                    linearLayout.setBackground(UIUtils.getShapeDrawableColor(linearLayout.getContext(), data.type.equals("tag") ? colorPrivate : colorSmart));
                } else {
                    linearLayout.setBackgroundResource(data.type.equals("tag") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);
                }
            } else {
                if (colorPrivateSelected != null && colorSmartSelected != null && linearLayout != null) {
                    linearLayout.setBackground(UIUtils.getShapeDrawableColor(linearLayout.getContext(), data.type.equals("tag") ? colorPrivateSelected : colorSmartSelected));
                } else {
                    linearLayout.setBackgroundResource(data.type.equals("tag") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius);
                }
            }
        }

        /**
         * On apply, the entered code must equal the tag's non-empty code exactly, and the result
         * goes to the multi- or single-choice handler before the dialog closes. Cancel changes
         * nothing, so the tag stays unchecked.
         */
        private void showDialogVerificationCode(View view, Tags data, final boolean isMultiple) {
            DialogFactory.createVerificationCodeDialog(view.getContext(), new ListenerVerificationCode() {
                @Override
                public void onApplyButtonListener(DialogInterface dialog, String verificationCode) {
                    tagVerify = data;
                    viewVerify = view;
                    boolean isValid = (!TextUtils.isEmpty(data.verification_code) && data.verification_code.equals(verificationCode));
                    if (isMultiple) {
                        showResultVerifyCodeForMultiple(view, isValid);
                    } else {
                        showResultVerifyCodeForNotMultiple(view, isValid);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }
            }).show();
        }

        /**
         * A valid code selects tagVerify, adds one to its required count, recolours its chip,
         * makes it the current experience for an ecosystem group, and refilters. No listener call
         * follows, so the listener's last report still lacks this tag. An invalid code only shows
         * a toast.
         */
        public void showResultVerifyCodeForMultiple(View view, boolean verifyCodeValid) {
            if (verifyCodeValid) {
                if (tagVerify != null && viewVerify != null) {
                    mapTagSelected.put(tagVerify.tagId, tagVerify);
                    tagVerify.isChecked = true;
                    if (tagVerify.tag_group.is_required) {
                        Integer integer = mapGroupIsRequire.get(tagVerify.tag_group.title);
                        mapGroupIsRequire.put(tagVerify.tag_group.title, integer != null ? 1 + integer : 1);
                    }

                    updateTagItemUI(tagVerify, viewVerify);
                    if (tagVerify.tag_group.is_ecosystem_group) {
                        experienceTag = tagVerify;
                    }
                    updateTagGroups(flowLayout);
                    Toast.makeText(view.getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(view.getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Like the multi-choice result, but the required count is set to 1 and mapLayout makes the
         * verified chip the only selected one in its group.
         */
        public void showResultVerifyCodeForNotMultiple(View view, boolean verifyCodeValid) {
            if (verifyCodeValid) {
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
                    updateTagGroups(flowLayout);
                    Toast.makeText(view.getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(view.getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * After layout, if the last chip starts at or below the FlowLayout's bottom, three
         * full-width transparent views as tall as the overflow are appended. Example: a layout
         * height of 300 and a last chip with top 320 and height 40 give views 60 pixels tall.
         * These views have no view tag, so updateTagGroups skips them.
         */
        private void createWorkaround(FlowLayout layout) {
            // add transparent views below the last child once the layout is measured
            layout.post(() -> {
                // Get last child
                View lastView = layout.getChildAt(layout.getChildCount() - 1);
                // Nothing is added when the row is empty or the last chip starts inside the
                // layout.
                if (lastView == null || lastView.getTop() < layout.getHeight()) {
                    return;
                }

                int height = lastView.getTop() - layout.getHeight() + lastView.getHeight();

                // Create transparent views
                for (int k = 0; k < 3; k++) {
                    View transparent = new View(layout.getContext());
                    transparent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    layout.addView(transparent);
                }
            });
        }

        /*
         * Shows only the tags whose TagGroup.experience matches the selected
         * experience tag and drops the other tags from the selection.
         */
        private void updateTagGroups(final FlowLayout flowLayout) {
            // Chips holding a pair are hidden when a chosen experience differs from their
            // experience value, and shown otherwise, including when no experience is chosen. Other
            // non-null view tags are read as int ids: a non-matching chip is hidden, and a hidden
            // matching one is shown again.
            View selectedEcosystemTag = null;
            for (int i = 0; i < flowLayout.getChildCount(); i++) {

                if (flowLayout.getChildAt(i).getTag() != null && flowLayout.getChildAt(i).getTag() instanceof long[]) {
                    long[] ids = (long[]) flowLayout.getChildAt(i).getTag();
                    // ids[0] = tag_id, ids[1] = TagGroup.experience
                    if (ids.length == 2 && ids[1] != 0) {
                        if (experienceTag != null && ids[1] != experienceTag.tagId) {
                            // belongs to another experience --> hide
                            flowLayout.getChildAt(i).setVisibility(View.GONE);
                        } else {
                            // Experience Tag is selected --> display other normal tags has TagGroup.experience = Experience.tagId
                            flowLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                } else if (flowLayout.getChildAt(i).getTag() != null) {
                    if (experienceTag != null && (int) flowLayout.getChildAt(i).getTag() != experienceTag.tagId) {
                        flowLayout.getChildAt(i).setVisibility(View.GONE);
                    } else {
                        if (flowLayout.getChildAt(i).getVisibility() == View.GONE) {
                            flowLayout.getChildAt(i).setVisibility(View.VISIBLE);
                            selectedEcosystemTag = flowLayout.getChildAt(i);
                        }
                    }
                }
            }

            if (selectedEcosystemTag != null) {
                final View finalSelectedEcosystemTag = selectedEcosystemTag;
                finalSelectedEcosystemTag.post(() -> {
                    int flowAbsolutePos[] = new int[2];
                    int selectedTagPos[] = new int[2];
                    flowLayout.getLocationInWindow(flowAbsolutePos);
                    finalSelectedEcosystemTag.getLocationInWindow(selectedTagPos);
                    int absoluteY = selectedTagPos[1] - flowAbsolutePos[1] - flowLayout.getTop();
                });
            }

            // isChecked is left untouched here. With no experience chosen, every non-ecosystem tag
            // of an experience-bound group leaves the map.
            for (Tags tag : tagsList) {
                if (!tag.tag_group.is_ecosystem_group) {
                    if (tag.tag_group.experience != 0 && (experienceTag == null || tag.tag_group.experience != experienceTag.tagId)) {
                        if (!isIgnoreExperience()) {
                            mapTagSelected.remove(tag.tagId);
                        }
                    }
                }
            }
        }

        /**
         * Returns the first tagged tag of an ecosystem group, in list order, or null if there is
         * none.
         */
        private Tags getExperienceTag() {
            for (Tags tag : tagsList) {
                if (tag.tag_group != null && tag.tag_group.is_ecosystem_group && tag.tagged) {
                    return tag;
                }
            }
            return null;
        }

        /**
         * Same check as the private overload, but it also shows a dialog naming one missing
         * required group.
         */
        public boolean isRequiredGroupsSet() {
            return isRequiredGroupsSet(true);
        }

        /**
         * Collects required groups by id, skipping groups tied to an experience other than the
         * current one, then removes the group of every selected tag; an empty remainder means
         * success. Example: if required groups 1 and 2 exist and only group 2 has a pick, group 1
         * remains and the method returns false. The counts in mapGroupIsRequire are not consulted.
         */
        private boolean isRequiredGroupsSet(boolean showDialog) {
            Map<Long, String> groups = new HashMap<>();
            for (Tags tag : tagsList) {
                if (tag.tag_group.is_required &&
                        !groups.containsValue(tag.tag_group.id) &&
                        (tag.tag_group.experience == 0 || experienceTag != null && tag.tag_group.experience == experienceTag.tagId)) {
                    groups.put(tag.tag_group.id, tag.tag_group.title);
                }
            }

            for (Map.Entry<Long, Tags> tag : mapTagSelected.entrySet()) {
                groups.remove(tag.getValue().tag_group.id);
            }

            // When several groups are missing, the dialog names the first in HashMap iteration
            // order, which need not match list order.
            if (showDialog && groups.size() > 0) {
                DialogFactory.showSimpleDialog(itemView.getContext(),
                        itemView.getContext().getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                        itemView.getContext().getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                                groups.entrySet().iterator().next().getValue()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }

            return groups.size() == 0;
        }
    }

    /**
     * Receives the row's selection after each click and once per bind; isAllRequiredSelected comes
     * from the check that shows no dialog.
     */
    public interface Listener {
        void onTagClick(Tags tag, List<Tags> selectedTags, List<Tags> unselectedTags, boolean isAllRequiredSelected);

        void onTagsLoaded(List<Tags> selectedTags, List<Tags> unselectedTags, boolean isAllRequiredSelected);
    }
}
