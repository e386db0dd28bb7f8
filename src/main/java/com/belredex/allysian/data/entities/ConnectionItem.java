package com.belredex.allysian.data.entities;

import androidx.annotation.NonNull;

import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.ConnectionResponse;

import java.util.Objects;

/**
 * Written from its callers.
 * A connection of the logged-in user as kept in SkylabDatabase (table connection_items), for the
 * local look-up of @mentions.
 */
public class ConnectionItem {
    @NonNull
    public String connectionAccountId = "";
    public long connectionId;
    public String connectionAccountType;
    public String display;
    public String username;
    public String profileImage;
    public Long personalAudienceId;
    public String personalAudienceName;
    public String locationDisplay;
    public String locationDescription;
    public String aboutUs;
    public String tags;
    public Double latitude;
    public Double longitude;
    public Boolean verifiedUser;

    public ConnectionItem() {
    }

    public ConnectionItem(ConnectionResponse response) {
        connectionAccountId = response.getConnectionAccountIdString() != null ? response.getConnectionAccountIdString() : "";
        connectionId = response.getConnectionId() != null ? response.getConnectionId() : 0L;
        connectionAccountType = response.getConnectionAccountTypeString();
        display = response.getDisplay();
        username = response.getUsername();
        profileImage = response.getProfileImage();
        personalAudienceId = response.getPersonalAudienceId();
        personalAudienceName = response.getPersonalAudienceName();
        locationDisplay = response.getLocationDisplay();
        locationDescription = response.getLocationDescription();
        aboutUs = response.getAboutUs();
        tags = response.getTags();
        latitude = response.getLatitude();
        longitude = response.getLongitude();
        verifiedUser = response.getVerifiedUser();
    }

    /** The connection's personal audience, as an @mention suggestion names it. */
    public AudienceResponse toAudienceResponse() {
        AudienceResponse audience = new AudienceResponse();
        audience.setId(personalAudienceId);
        audience.setName(personalAudienceName);
        audience.setDescription(display);
        audience.setLatitude(latitude);
        audience.setLongitude(longitude);
        return audience;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionItem)) return false;
        return connectionAccountId.equals(((ConnectionItem) o).connectionAccountId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionAccountId);
    }
}
