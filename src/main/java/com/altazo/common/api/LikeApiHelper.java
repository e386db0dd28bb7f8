/*
 * Sends add-like and remove-like requests. Each method returns early while isRunning() is true;
 * otherwise it calls processCommonParams, adds the account id and the liked object's type and id,
 * and hands params() with the callback to likeApi through processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LikableResponse;

public class LikeApiHelper extends BaseApiHelper {
    public LikeApiHelper(AltazoApiHelper api) {
        super(api);
    }

    public void performAddLike(ClassNameApiMap likableType, Long likableId, PermissionableType permissionableType, Long permissionableId, Boolean like, IOnFinished<LikableResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("likableType", likableType);
        add("likableId", likableId);
        add("permissionableId", permissionableId);
        add("permissionableType", permissionableType);
        add("like", like);

        processApiCall(altazo().api().likeApi().addLike(params()), finished);
    }

    /**
     * Removal names the like only by likableType and likableId; unlike performAddLike, it sends no
     * permissionable pair and no like flag.
     */
    public void performRemoveLike(ClassNameApiMap likableType, Long likableId, IOnFinished<LikableResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("likableType", likableType);
        add("likableId", likableId);

        processApiCall(altazo().api().likeApi().removeLike(params()), finished);
    }
}
