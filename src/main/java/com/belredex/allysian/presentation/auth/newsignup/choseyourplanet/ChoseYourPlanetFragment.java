/*
 * Signup step where the user picks one planet from a list of tags. The tags are fetched through
 * ChoseYourPlanetPresenter and drawn as clickable rows in a FlowLayout. onCreate wires the host
 * activity as listener and reads the tag colors, and onActivityCreated starts the load once the
 * views are bound. Each click keeps at most one tag checked and records its title in the static
 * planetName. The next arrow then looks up that tag's tag_ids and hands them to the activity.
 * Because planetName is static, a selection made earlier is re-applied when the tags are rebuilt.
 */
package com.belredex.allysian.presentation.auth.newsignup.choseyourplanet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.UserEnviromentResponse;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class ChoseYourPlanetFragment extends ParentFragment implements ChoseYourPlanetView {

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private List<UserEnviromentResponse.TagForPlanet> tagsPlanet = new ArrayList<>();
    private HashMap<String, ArrayList<LinearLayout>> mapLayout = new HashMap<>();
    private HashMap<String, ArrayList<TextView>> mapTextView = new HashMap<>();

    private ArrayList<LinearLayout> layouts = null;
    private ArrayList<TextView> textViews = null;
    private ChoseYourPlanetPresenter presenter;
    private static String planetName = "";
    private List<Integer> tag_ids = new ArrayList<>();
    private onNextEventListener onNextEventListener;

    public static ChoseYourPlanetFragment newInstance() {
        ChoseYourPlanetFragment fragment = new ChoseYourPlanetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement onNextEventListener; otherwise this cast throws
        // ClassCastException.
        this.onNextEventListener = (onNextEventListener) getLifecycleActivity();
        // Must run before any tag is drawn, because every repaint reads pathSmart and
        // pathSmartSelected.
        getColorFromWhiteLabelSetting();
        presenter = new ChoseYourPlanetPresenter();
        presenter.bindView(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_new_chose_planet, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts only after onCreateView has bound layoutFlow, so results have a
        // container to fill.
        presenter.getInfoUserEnv();
    }


    @OnClick(R.id.iv_forth_arrow_next)
    void onButtonNextClick() {
        // An empty planetName means no tag is checked, so the user gets a toast instead of moving
        // on.
        if (!planetName.equals("")) {
            // Copies the selected tag's ids into tag_ids before they are sent.
            setMapTagSelected();
            onNextEventListener.nextEvent(tag_ids);
        } else {
            Toast.makeText(getContext(), R.string.show_toast_content_choice_planet, Toast.LENGTH_SHORT).show();
        }
    }

    public interface onNextEventListener {
        void nextEvent(List<Integer> tags);
    }

    @Override
    public void showLoadingUI() {
        // progressBar is null after the bindings are cleared, and the presenter can still call
        // back after that.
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
    public void showListTagForPlanetTagging(List<UserEnviromentResponse.TagForPlanet> tags) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // An empty result leaves the tags and rows already shown unchanged.
        if (tags.size() > 0) {
            tagsPlanet = tags;
            updateTagsUI();
        }
    }

    /**
     * Rebuilds every row from tagsPlanet. The new row and label lists are then stored under the
     * single key PLANET, so mapLayout holds exactly one entry for the click handler to loop over.
     */
    private void updateTagsUI() {
        layoutFlow.removeAllViews();
        layouts = new ArrayList<>();
        textViews = new ArrayList<>();
        for (UserEnviromentResponse.TagForPlanet tag : tagsPlanet) {
            addTagChild(tag);
        }

        if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
            mapLayout.put("PLANET", layouts);
            mapTextView.put("PLANET", textViews);
        }
    }

    /**
     * Inflates one row for tag, records its container and label for group repaints, and attaches
     * the single-choice click logic.
     */
    private void addTagChild(UserEnviromentResponse.TagForPlanet tag) {
        View child = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_login_new_fourth_tag, layoutFlow, false);
        LinearLayout lnTag = child.findViewById(R.id.lnTags);
        TextView txtView = child.findViewById(R.id.txtTitle);
        layouts.add(lnTag);
        textViews.add(txtView);

        // click to child
        child.setOnClickListener(v -> {

            // Runs once, for the PLANET entry. For example, with A checked and B tapped, B is
            // highlighted, A is reset, every flag is cleared and then B's is set. Tapping B again
            // resets every row and clears B's flag.
            for (Map.Entry<String, ArrayList<LinearLayout>> entry : mapLayout.entrySet()) {
                if (tag.isChecked) {
                    updateTagItemUI(child, entry.getValue(), mapTextView.get(entry.getKey()), tag, true);
                    tag.isChecked = false;
                } else {
                    updateTagItemUI(child, entry.getValue(), mapTextView.get(entry.getKey()), tag, false);
                    for (UserEnviromentResponse.TagForPlanet other : tagsPlanet) {
                        other.isChecked = false;
                    }
                    tag.isChecked = true;
                }
                // Repaints the clicked row from its final flag, so its colors match isChecked in
                // either branch.
                updateTagItemUI(tag, child);
                // Tapping a checked tag again unchecks it and clears planetName.
                planetName = tag.isChecked ? tag.title : "";
            }
        });

        // Restores a selection carried over in the static planetName when the rows are rebuilt.
        if (!planetName.equals("")) {
            if (tag.title.equals(planetName)) {
                tag.isChecked = true;
            }
        }

        updateTagItemUI(tag, child);
        txtView.setText(tag.title);
        layoutFlow.addView(child);
    }

    /**
     * Paints one row from its own isChecked flag: white text on the selected color, or brownish
     * grey on the plain color.
     */
    private void updateTagItemUI(UserEnviromentResponse.TagForPlanet tag, View child) {
        TextView txtTitle = child.findViewById(R.id.txtTitle);
        LinearLayout linearLayout = child.findViewById(R.id.lnTags);
        if (!tag.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, null));
            settingWhiteLabelTags(linearLayout, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            settingWhiteLabelTags(linearLayout, true);
        }
    }


    /**
     * isChecked is the clicked tag's state before the click. When it was unchecked, the clicked
     * row is highlighted and taken out of the copies, so only the other rows are reset. When it
     * was checked, every row is reset.
     */
    private void updateTagItemUI(View child, ArrayList<LinearLayout> linearLayouts, ArrayList<TextView> textViews, UserEnviromentResponse.TagForPlanet tagSelected, boolean isChecked) {

        // Copies let remove run without changing the lists stored in mapLayout and mapTextView.
        ArrayList<LinearLayout> listContainer = new ArrayList<>(linearLayouts);
        ArrayList<TextView> listTextView = new ArrayList<>(textViews);

        // Highlight the clicked tag and reset all the others
        if (!isChecked) {
            TextView txtTitle = child.findViewById(R.id.txtTitle);
            LinearLayout linearLayout = child.findViewById(R.id.lnTags);
            // remove(Object) finds the view by equals, which for views means the same instance.
            listTextView.remove(txtTitle);
            listContainer.remove(linearLayout);
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
            linearLayout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        }


        for (LinearLayout linearLayout : listContainer) {
            linearLayout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));
        }

        for (TextView txtTitle : listTextView) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, null));
        }
    }

    /**
     * Looks up the tag whose title equals planetName. If two tags share a title, the first one
     * wins. If none matches, tag_ids keeps its previous value.
     */
    private void setMapTagSelected() {

        for (UserEnviromentResponse.TagForPlanet tag : tagsPlanet) {
            if (tag.title.equals(planetName)) {
                tag_ids = tag.tag_ids;
                break;
            }
        }
    }

    /**
     * Hex color strings passed to UIUtils.getShapeDrawableColor for unselected and selected tag
     * backgrounds.
     */
    private String pathSmart;
    private String pathSmartSelected;

    private void getColorFromWhiteLabelSetting() {
        // Falls back to fixed colors when no white-label presenter is available.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            pathSmart = WhiteLabelSettingActivity.whiteLabelSettingPresenter().smartTagsColor();
            pathSmartSelected = WhiteLabelSettingActivity.whiteLabelSettingPresenter().smartTagsSelectedColor();
        } else {
            pathSmart = "#d0f1dc";
            pathSmartSelected = "#00c853";
        }
    }

    private void settingWhiteLabelTags(LinearLayout linearLayout, boolean isChecked) {
        if (isChecked) {
            linearLayout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        } else {
            linearLayout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));
        }
    }

    @Override
    protected void setBrandingColor(String colorCode) {

    }

    @Override
    public void showErrorLoadingUI(Throwable e) {
        // Only the progress bar is hidden; any tags already drawn stay on screen.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
