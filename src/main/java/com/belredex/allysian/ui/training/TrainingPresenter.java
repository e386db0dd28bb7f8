package com.belredex.allysian.ui.training;

import android.content.Context;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The training tab: its levels (one tab a level). The levels are fetched from the server's
 * categories into the local training store, and kept static so the tab pages and header read the
 * same list.
 */
public class TrainingPresenter extends Presenter<TrainingPresenter.View> {

    private static List<TLevel> tLevels;

    private final TrainingDataRepository repository;

    public TrainingPresenter(TrainingDataRepository repository) {
        this.repository = repository;
    }

    public static List<TLevel> gettLevels() {
        return tLevels;
    }

    /** Shows the levels held locally, when there are any. */
    public void showLocalData() {
        View view = view();
        List<TLevel> levels = visibleLevels(TLevel.all());
        if (view != null && !levels.isEmpty()) {
            tLevels = levels;
            view.showContentTabLayoutUi(levels);
        }
    }

    /**
     * Fetches the levels: the application's categories become levels (those with published,
     * visible training metadata are kept), the "training" albums filed under them their tiers
     * (lessons); they are stored, then the stored levels are shown.
     */
    public void callGetTrainingLevels() {
        View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUi();
        Context context = view.getContext();
        AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).categoryApi()
                .performSearchCategories(null, null, null, null, null, null, 0, 100, true, null, null,
                        (status, categories, e, o) -> {
                            if (status != AltazoApiCall.Status.Valid || categories.getItems() == null) {
                                showStoredLevels();
                                return;
                            }
                            List<TrainingResponse.Level> levels = new ArrayList<>(AltazoProxy.toTrainingLevels(categories.getItems(), false));
                            List<Long> levelIds = new ArrayList<>();
                            for (CategoryResponse category : categories.getItems()) {
                                levelIds.add(category.getCategoryId());
                            }
                            AltazoApiHelper.set(context).accountId(UserDBEntity.loggedInId()).albumApi()
                                    .performSearchAlbums(null, null, null, null, null, Collections.singletonList("training"), null, null,
                                            AlbumApiMap.ALBUM_ID, false, 0, 100, null, null, null, levelIds,
                                            null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null,
                                            (status1, tiers, e1, o1) -> {
                                                if (status1 == AltazoApiCall.Status.Valid && tiers.getItems() != null) {
                                                    for (AlbumFullResponse album : tiers.getItems()) {
                                                        for (TrainingResponse.Level level : levels) {
                                                            if (album.getCategories() != null && !album.getCategories().isEmpty()
                                                                    && level.id.equals(String.valueOf(album.getCategories().get(0).getCategoryId()))) {
                                                                level.tiers.add(AltazoProxy.toTrainingTier(level.id, album));
                                                            }
                                                        }
                                                    }
                                                    DataMapper.parseTrainingLevel(levels);
                                                }
                                                showStoredLevels();
                                            });
                        });
    }

    private void showStoredLevels() {
        View view = view();
        if (view == null) {
            return;
        }
        List<TLevel> levels = visibleLevels(TLevel.all());
        view.hideLoadingUi();
        if (levels.isEmpty()) {
            view.showErrorUi();
            return;
        }
        tLevels = levels;
        view.showContentTabLayoutUi(levels);
        view.selectTab();
    }

    private static List<TLevel> visibleLevels(List<TLevel> all) {
        List<TLevel> levels = new ArrayList<>();
        if (all != null) {
            for (TLevel level : all) {
                if (level != null && level.is_published) {
                    levels.add(level);
                }
            }
        }
        return levels;
    }

    public interface View extends MvpView, ListenerUpdateWL {
        void showLoadingUi();

        void hideLoadingUi();

        void showErrorUi();

        void showContentTabLayoutUi(List<TLevel> levels);

        void selectTab();
    }
}
