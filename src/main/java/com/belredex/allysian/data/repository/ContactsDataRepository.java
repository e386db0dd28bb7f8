package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.domain.repository.ContactsRepository;
import java.util.List;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * ContactsRepository over the REST API: each call goes to the ServerAPI call of the same name.
 */
public class ContactsDataRepository implements ContactsRepository {

    private final ServerAPI serverAPI;

    public ContactsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ResponseBody> callDeleteTag(String userId, List<String> tagIds) {
        return serverAPI.callDeleteTag(userId, tagIds);
    }

    @Override
    public Observable<ResponseBody> blockUserContact(String userId, LockContactRequest request) {
        return serverAPI.blockUserContact(userId, request);
    }

    @Override
    public Observable<ResponseBody> unblockUserContact(String userId, String contactId) {
        return serverAPI.unblockUserContact(userId, contactId);
    }
}
