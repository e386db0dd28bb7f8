package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.LockContactRequest;
import java.util.List;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Data access for the screens; implemented by ContactsDataRepository over the ServerAPI.
 */
public interface ContactsRepository {

    Observable<ResponseBody> callDeleteTag(String userId, List<String> tagIds);

    Observable<ResponseBody> blockUserContact(String userId, LockContactRequest request);

    Observable<ResponseBody> unblockUserContact(String userId, String contactId);
}
