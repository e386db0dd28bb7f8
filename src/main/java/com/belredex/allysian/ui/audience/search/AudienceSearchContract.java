package com.belredex.allysian.ui.audience.search;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.sdk.responses.AudienceResponse;

import java.util.List;

/**
 * Contract of the handle screen: the user types a handle, sees the handles already taken that
 * match it, and saves it as the account's handle.
 */
public interface AudienceSearchContract {

    interface View {
        Context getContext();

        void showLoading();

        void hideLoading();

        void showResults(List<DataModel> results);

        /** Tells whether the typed handle is free to take. */
        void showHandleAvailability(boolean available);

        void showError(String message);

        void handleSaved();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        void setAccountId(Long accountId);

        /** The id of the handle to rename; null when the account has none yet. */
        void setHandleId(Long handleId);

        void search(String keyword);

        void saveHandle(String handle);
    }

    interface DataModel {
        Long getAudienceId();

        String getName();
    }

    interface DataModelConverter {
        List<DataModel> convert(List<AudienceResponse> responses);
    }

    interface StringResourceManager {
        String getEmptyHandleMessage();

        String getHandleTakenMessage();

        String getGeneralErrorMessage();
    }

    interface OnItemClickListener {
        void onItemClick(DataModel item);
    }

    interface Adapter {
        void setItems(List<DataModel> items);

        void setOnItemClickListener(OnItemClickListener listener);

        RecyclerView.Adapter getBaseAdapter();
    }
}
