package com.belredex.allysian.ui.audience.search;

import android.text.TextUtils;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.responses.AudienceResponse;

import java.util.Collections;
import java.util.List;

/**
 * Searches the handles (USER_MENTION audiences) that match the typed text and saves the chosen
 * one: a new handle is created, an existing one renamed, and the account's stored handle follows
 * the server's answer.
 */
public class AudienceSearchPresenter extends Presenter<AudienceSearchContract.View> implements AudienceSearchContract.Presenter {

    private static final String HANDLE_AUDIENCE_TYPE = "USER_MENTION";
    private static final int SEARCH_LIMIT = 20;

    private final WhiteLabelRepository whiteLabelRepository;
    private final AudienceSearchContract.DataModelConverter dataModelConverter;
    private final AudienceSearchContract.StringResourceManager stringResourceManager;
    private Long accountId;
    private Long handleId;

    public AudienceSearchPresenter(WhiteLabelRepository whiteLabelRepository,
                                   AudienceSearchContract.DataModelConverter dataModelConverter,
                                   AudienceSearchContract.StringResourceManager stringResourceManager) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.dataModelConverter = dataModelConverter;
        this.stringResourceManager = stringResourceManager;
    }

    @Override
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    @Override
    public void setHandleId(Long handleId) {
        this.handleId = handleId;
    }

    private static String clean(String handle) {
        return handle == null ? "" : handle.replace("@", "").trim();
    }

    @Override
    public void search(String keyword) {
        final String handle = clean(keyword);
        AudienceSearchContract.View view = view();
        if (view == null) return;
        if (TextUtils.isEmpty(handle)) {
            view.showResults(Collections.emptyList());
            return;
        }
        view.showLoading();
        AltazoApiHelper.noContext("search_handles")
                .accountId(accountId)
                .audienceApi()
                .performGetAudienceList(handle, null, false, 0, SEARCH_LIMIT, true,
                        Collections.singletonList(HANDLE_AUDIENCE_TYPE),
                        (status, response, exception, extras) -> {
                            AudienceSearchContract.View current = view();
                            if (current == null) return;
                            current.hideLoading();
                            switch (status) {
                                case Valid:
                                    List<AudienceResponse> items = response.getItems();
                                    current.showResults(dataModelConverter.convert(items));
                                    boolean taken = false;
                                    if (items != null) {
                                        for (AudienceResponse item : items) {
                                            if (item != null && handle.equalsIgnoreCase(item.getName())
                                                    && (handleId == null || !handleId.equals(item.getId()))) {
                                                taken = true;
                                            }
                                        }
                                    }
                                    current.showHandleAvailability(!taken);
                                    break;
                                default:
                                    current.showError(stringResourceManager.getGeneralErrorMessage());
                                    break;
                            }
                        });
    }

    @Override
    public void saveHandle(String input) {
        final String handle = clean(input);
        AudienceSearchContract.View view = view();
        if (view == null) return;
        if (TextUtils.isEmpty(handle)) {
            view.showError(stringResourceManager.getEmptyHandleMessage());
            return;
        }
        view.showLoading();
        if (handleId == null || handleId.equals(-1L)) {
            AltazoApiHelper.noContext("create_handle")
                    .accountId(accountId)
                    .audienceApi()
                    .performCreateAudience(handle, true, HANDLE_AUDIENCE_TYPE, false, AudienceVisibility.PUBLIC,
                            (status, response, exception, extras) -> handleSaved(status == com.altazo.sdk.api.AltazoApiCall.Status.Valid
                                    ? response.getItem() : null));
        } else {
            AltazoApiHelper.noContext("update_handle")
                    .accountId(accountId)
                    .audienceApi()
                    .performUpdateAudience(handleId, handle, true, HANDLE_AUDIENCE_TYPE, false, AudienceVisibility.PUBLIC,
                            (status, response, exception, extras) -> handleSaved(status == com.altazo.sdk.api.AltazoApiCall.Status.Valid
                                    ? response.getItem() : null));
        }
    }

    /** Stores the server's name and id of the handle on the account, or reports the handle taken. */
    private void handleSaved(AudienceResponse saved) {
        AudienceSearchContract.View view = view();
        if (saved == null) {
            if (view != null) {
                view.hideLoading();
                view.showError(stringResourceManager.getHandleTakenMessage());
            }
            return;
        }
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            user.userHandle = saved.getName();
            user.userHandleId = String.valueOf(saved.getId());
            user.persist();
        }
        handleId = saved.getId();
        if (view != null) {
            view.hideLoading();
            view.handleSaved();
        }
    }
}
