/*
 * Shows the challenge completions held in the shared ChallengeManager list in a pull-to-refresh
 * RecyclerView. onViewCreated builds a presenter from a challenges repository and a
 * branding-colour use case, binds to it, and requests the colour. The adapter is created only in
 * setupBrandingColor, so every data update first checks that an adapter exists. Selecting a
 * completion stores it in the manager and pushes a ChallengeStepsFragment onto the host activity.
 * The fragment registers with the manager while its view exists and unregisters, clears the image
 * cache and unbinds the presenter in onDestroyView.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.listener.CallBackLoadImage;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

public class ChallengesCompletionsFragment extends NewBaseFragment implements ChallengeCompletionsPresenter.ChallengeCompletionsView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.contentUiRecyclerView)
    RecyclerView rvScavenger;

    /**
     * Target image height in pixels, converted from 95 dp in setupRecyclerView and passed to the
     * image loader.
     */
    private int showHeight;
    /**
     * Set only by newInstance and passed to the adapter when it is created.
     */
    private ProgressRequestBody.UploadCallbacks callbacks;
    /**
     * Target image width in pixels, converted from 149 dp.
     */
    private int showWidth;
    private ImageLoader imageLoader;

    private ChallengeCompletionsAdapter adapter;
    private ChallengeCompletionsPresenter challengeCompletionsPresenter;
    private ChallengeManager challengeManager;

    /**
     * Creates the fragment without arguments; the upload callbacks are assigned directly to the
     * field instead of going into a Bundle.
     */
    public static ChallengesCompletionsFragment newInstance(Context context, ProgressRequestBody.UploadCallbacks callbacks) {
        ChallengesCompletionsFragment fragment =
                (ChallengesCompletionsFragment) Fragment.instantiate(context, ChallengesCompletionsFragment.class.getName());
        fragment.callbacks = callbacks;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        challengeManager = ChallengeManager.getInstance();
        ServerAPI serverAPI = Dependencies.getServerAPI();
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        ChallengesDataRepository challengeRepository = new ChallengesDataRepository(serverAPI);
        challengeCompletionsPresenter = new ChallengeCompletionsPresenter(challengeRepository, getBrandingColor);
        challengeCompletionsPresenter.bindView(this);
        // The adapter, and so any visible data, depends on this request eventually calling
        // setupBrandingColor.
        challengeCompletionsPresenter.getBrandingColor();
        super.onViewCreated(view, savedInstanceState);
        // Cached completions are shown at once if the adapter is already set; otherwise they are
        // shown when the branding color arrives.
        if (challengeManager != null && challengeManager.challengeCompletionList != null && challengeManager.challengeCompletionList.size() > 0) {
            showChallengeConpletions();
        }
        // Paired with unRegisterChallenge in onDestroyView. This registration is what lets the
        // manager call updateChallengeComplete and updateChallengeStepCount.
        if (challengeManager != null) challengeManager.registerChallenge(this);
    }

    @Override
    public void setupBrandingColor(String color) {
        // Each time a colour arrives, a new adapter replaces the previous one. It is then filled
        // from the shared list if one exists.
        adapter = new ChallengeCompletionsAdapter(LayoutInflater.from(getContext()), this, color, callbacks);
        rvScavenger.setAdapter(adapter);
        if (challengeManager != null && challengeManager.challengeCompletionList != null) {
            adapter.setDataSource(challengeManager.challengeCompletionList);
        }
    }

    /**
     * Requests the same completions load as a pull-to-refresh.
     */
    @Override
    protected void work() {
        challengeCompletionsPresenter.getChallengeCompletions();
    }

    private void setupRecyclerView() {
        // applyDimension scales dp by display density; at density 2.0, 95 dp becomes 190 px and
        // 149 dp becomes 298 px. The int cast truncates any fraction.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getActivity().getResources().getDisplayMetrics());
        showWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 149, getActivity().getResources().getDisplayMetrics());
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvScavenger.getContext(), LinearLayoutManager.VERTICAL, false);
        rvScavenger.setLayoutManager(linearLayoutManager);
        rvScavenger.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    /**
     * Stops the refresh spinner and rebinds the whole shared list. If the adapter is not built
     * yet, the data is applied later in setupBrandingColor.
     */
    public void showChallengeConpletions() {
        refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setDataSource(challengeManager.challengeCompletionList);
        }
    }

    @Override
    public void showError() {
        refreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
        if (challengeManager != null) challengeManager.unRegisterChallenge(this);
    }

    /**
     * Returns the application context rather than the activity, so the toasts and the inflater in
     * setupBrandingColor use it. getActivity() must be non-null when this is called.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_challenge_completion;
    }

    @Override
    public void onRefresh() {
        challengeCompletionsPresenter.getChallengeCompletions();
    }

    @Override
    public void showImage(String url, ProgressBar progressCircular, ImageView imageView, float radius) {
        CallBackLoadImage loadImageScavengerCallback = new CallBackLoadImage(progressCircular, imageView);
        imageLoader.DisplayImage(url, imageView, radius, showWidth, showHeight, loadImageScavengerCallback);
    }

    @Override
    public void onChallengeCompletionSelected(ChallengeCompletion challengeCompletion, ProgressRequestBody.UploadCallbacks callbacks) {
        challengeManager.challengeCompletion = challengeCompletion;
        ChallengeCategoryActivity activity = (ChallengeCategoryActivity) getActivity();
        Bundle bundle = new Bundle();
        bundle.putString("challengeid", String.valueOf(challengeCompletion.id));
        activity.pushFragment(ChallengeStepsFragment.newInstance(getActivity().getApplicationContext(), bundle, callbacks));
        activity.setUpHeader(false);
        activity.setTitle(challengeCompletion.title);
    }

    /**
     * Clears the image cache and unbinds the presenter. adapter may still be null here if the
     * branding color has not arrived.
     */
    private void release() {
        imageLoader.clearCache();
        if (adapter != null) {
            adapter.remove();
        }
        challengeCompletionsPresenter.unbindView(this);
    }

    @Override
    public void updateChallengeComplete(Challenge completion) {
        if (adapter != null) {
            adapter.setDataSource(challengeManager.challengeCompletionList);
        }
    }

    @Override
    public void updateChallengeStepCount() {
        if (adapter != null) {
            adapter.setDataSource(challengeManager.challengeCompletionList);
        }
    }
}
