/*
 * A home-screen panel that shows the top users in a four-column grid, with a filter button. After
 * inflation it binds its child views, creates the adapter, tints the button from the branding
 * colour, and sets the header text from a map held statically by HomeActivity. Callers push data
 * through showLoadingUi and showTopUserUi, and push the chosen tags and operator through the two
 * setters. The tag list decides whether the button shows the active icon and clears the filter, or
 * opens tag selection. When the adapter reports a click on its last item, the full top-user screen
 * opens with the same filter.
 */
package com.belredex.allysian.ui.top_user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopUserLayout extends LinearLayout implements TopUserAdapter.UserLastListener {
    @BindView(R.id.rvTopUsers)
    RecyclerView rvTopUsers;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.txtTodayTop50)
    TextView txtTodayTop50;

    @BindView(R.id.ibTodayTop50)
    ImageButton ibTodayTop50;

    /**
     * Tag ids that filter the list; an empty list means no filter. remove sets it to null.
     */
    private ArrayList<Long> selectedTagIdsTopUser = new ArrayList<>();

    private TopUserAdapter topUserAdapter;
    TopUserListener listener;
    private HashMap<String, String> mapInfoItems;
    /**
     * Join operator passed with the tags to tag selection and to the full top-user screen. It
     * starts as "AND" and becomes null when the filter is reset.
     */
    private String operatorUser = "AND";

    public TopUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tag list is cleared before it is nulled, so a caller still holding the same list sees it
     * empty; setSelectedTagIdsTopUser shares it by reference.
     */
    public void remove() {
        if(null != topUserAdapter) topUserAdapter.remove();
        topUserAdapter = null;
        selectedTagIdsTopUser.clear();
        selectedTagIdsTopUser = null;
        if(null != mapInfoItems) mapInfoItems.clear();
        mapInfoItems = null;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because the adapter setup and the branding tint below use the
        // bound views.
        ButterKnife.bind(this);
        topUserAdapter = new TopUserAdapter(LayoutInflater.from(getContext()), R.layout.item_simple_user, this);
        // topUserAdapter is already set here, so setupBrandingColor reaches updateMoreColor.
        setupBrandingColor();
        rvTopUsers.setAdapter(topUserAdapter);
        rvTopUsers.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvTopUsers.setHasFixedSize(true);
        rvTopUsers.setNestedScrollingEnabled(false);
        // Reads HomeActivity's static map, so that map must be filled before this view inflates.
        // The header shows the value under "home_screen_feature_leaderboard", or no text if the
        // key is absent.
        mapInfoItems = HomeActivity.mapInfoItems;
        String homeScreenTopScorers = mapInfoItems.get("home_screen_feature_leaderboard");
        txtTodayTop50.setText(homeScreenTopScorers);

    }

    public void setupBrandingColor() {
        WhiteLabelDataRepository whiteLabelDataRepository =
                new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(
                whiteLabelDataRepository, new JobExecutor(), new UIThread());
        // The colour arrives asynchronously as a string that Color.parseColor accepts, such as
        // "#FF0000"; only the filter button is tinted here.
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                int color = Color.parseColor(s);
                ibTodayTop50.setColorFilter(color);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        // Runs right after the request starts, so it does not wait for the colour above.
        if (topUserAdapter != null) {
            topUserAdapter.updateMoreColor();
        }
    }

    public void setListener(TopUserListener listener) {
        this.listener = listener;
    }


    /**
     * The list is stored by reference, not copied, so later changes by the caller show through. A
     * non-empty list switches the button to the activated icon; a null or empty list shows the
     * plain icon.
     */
    public void setSelectedTagIdsTopUser(ArrayList<Long> selectedTagIdsTopUser) {
        this.selectedTagIdsTopUser = selectedTagIdsTopUser;
        if (selectedTagIdsTopUser != null && selectedTagIdsTopUser.size() > 0) ibTodayTop50.setImageResource(R.drawable.icn_recognitionwall_filter_activated);
        else ibTodayTop50.setImageResource(R.drawable.icn_recognitionwall_filter);
        TopUserAdapter adapter = (TopUserAdapter) rvTopUsers.getAdapter();
        adapter.setIdTags(selectedTagIdsTopUser);
        // Setting the same adapter again drops the current item views, so the grid is laid out
        // afresh with the new tags.
        rvTopUsers.setAdapter(adapter);
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }

    /**
     * The button toggles. With an active filter it clears the list in place, refreshes the icon
     * and adapter, clears the operator and notifies the listener. With no filter it opens tag
     * selection for the current tags and operator.
     */
    @OnClick(R.id.ibTodayTop50)
    public void onClickTodayTop50() {
        if (selectedTagIdsTopUser != null && selectedTagIdsTopUser.size() > 0) {
            selectedTagIdsTopUser.clear();
            setSelectedTagIdsTopUser(selectedTagIdsTopUser);
            setOperatorUser(null);
            if (listener != null) listener.resetTopUserFilter();
        } else
            Navigator.openSelectingTags((Activity) getContext(), selectedTagIdsTopUser, operatorUser, 19, true);

    }

    /**
     * Hides the spinner and shows the grid. showLoadingUi only shows the spinner and leaves the
     * grid as it is.
     */
    public void showTopUserUi(List<UserEntity> users) {
        pbLoading.setVisibility(GONE);
        rvTopUsers.setVisibility(VISIBLE);
        topUserAdapter.setDataSource(users);
    }

    public void showLoadingUi() {
        pbLoading.setVisibility(VISIBLE);
    }

    /**
     * Called by the adapter through UserLastListener; opens the full list with the current tags
     * and operator.
     */
    @Override
    public void onClick() {
        Navigator.openTopUser(getContext(), selectedTagIdsTopUser, operatorUser);
    }

    /**
     * Lets the host react when the filter button clears the filter.
     */
    public interface TopUserListener {
        void resetTopUserFilter();
    }

}
