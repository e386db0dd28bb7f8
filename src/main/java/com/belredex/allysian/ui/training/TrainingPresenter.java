package com.belredex.allysian.ui.training;

import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.ArrayList;
import java.util.List;

/**
 * The training tab: its levels (one tab a level). The levels are read from the local training
 * store, and kept static so the tab pages and header read the same list. The training repository
 * has no levels call, so a refresh reads the store again.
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

    public void callGetTrainingLevels() {
        View view = view();
        if (view == null) {
            return;
        }
        view.showLoadingUi();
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
