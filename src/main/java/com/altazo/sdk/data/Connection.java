package com.altazo.sdk.data;

/**
 * A connection between the current account and another one.
 */
public class Connection extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected Long connectionId;
    protected Long accountId;
    protected Long connectionAccountId;
    protected String display;
    protected String username;
    protected String connectionAccountType;
    protected Boolean friend;
    protected Boolean following;
    protected Boolean follower;
    protected Boolean blocked;
    protected Long created;

    public Connection() {
    }

    public Long getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(Long connectionId) {
        this.connectionId = connectionId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getConnectionAccountId() {
        return connectionAccountId;
    }

    public void setConnectionAccountId(Long connectionAccountId) {
        this.connectionAccountId = connectionAccountId;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getConnectionAccountType() {
        return connectionAccountType;
    }

    public void setConnectionAccountType(String connectionAccountType) {
        this.connectionAccountType = connectionAccountType;
    }

    public Boolean getFriend() {
        return friend;
    }

    public void setFriend(Boolean friend) {
        this.friend = friend;
    }

    public Boolean getFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public Boolean getFollower() {
        return follower;
    }

    public void setFollower(Boolean follower) {
        this.follower = follower;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }
}
