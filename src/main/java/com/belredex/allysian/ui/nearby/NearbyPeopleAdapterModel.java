package com.belredex.allysian.ui.nearby;

import com.altazo.sdk.responses.UserLocationResponse;

/**
 * One person found near the user, as a result row shows it.
 */
public class NearbyPeopleAdapterModel {
    public UserLocationResponse altazoData;
    public String name;
    public String imageUser;
    public Long connectionAccountId;
    public String locationName;
    public String distanceValue;
    public String connectionStatus;
}
