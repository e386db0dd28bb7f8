package com.belredex.allysian.data.repository;

import com.belredex.allysian.domain.repository.BadgesRepository;

import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

import rx.Observable;

/**
 * Won badges kept on the device until a screen shows them.
 */
public class BadgesDataRepository implements BadgesRepository {

    private final BadgeDataStoreFactory dataStoreFactory;

    public BadgesDataRepository(BadgeDataStoreFactory dataStoreFactory) {
        this.dataStoreFactory = dataStoreFactory;
    }

    public Observable<Boolean> saveBadgeId(WinBadge winBadge) {
        return Observable.fromCallable(() -> dataStoreFactory.create().save(winBadge));
    }

    public Observable<List<WinBadge>> getBadgesListToShow(List<String> badgeKeys) {
        return Observable.fromCallable(() -> dataStoreFactory.create().take(badgeKeys));
    }
}
