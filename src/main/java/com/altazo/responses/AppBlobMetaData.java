/*
 * Holds per-app metadata, made of a search history and a container of privacy settings, and moves
 * it between Android components as a Parcelable. create() builds an instance in which every nested
 * object exists, which getDefaultVisibility needs when it reads the three sub-settings. Writing to
 * and reading from a parcel go field by field in a fixed order, and each nested class writes its
 * own fields through its own writeToParcel and CREATOR. Equality is structural: the outer equals
 * hands off to the nested equals methods, which compare the Boolean flags with null counted as a
 * value of its own.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.belredex.allysian.data.api.models.UserEnv;
import com.altazo.sdk.enums.Visibility;

public class AppBlobMetaData implements Parcelable {

    public UserEnv.Language language;

    public SearchHistory searchHistory;

    public PrivacySettingsContainer privacy_settings;

    public SearchHistory getSearchHistory() {
        return searchHistory;
    }

    public PrivacySettingsContainer getPrivacySettings() {
        return privacy_settings;
    }

    public UserEnv.Language getLanguage() {
        return language;
    }

    /**
     * Fills both nested objects, and PrivacySettingsContainer.create() in turn fills its three
     * sub-settings, so an instance from here can go straight to getDefaultVisibility; the no-arg
     * constructor leaves every field null instead.
     */
    public static AppBlobMetaData create() {
        AppBlobMetaData metaData = new AppBlobMetaData();
        metaData.searchHistory = SearchHistory.create();
        metaData.privacy_settings = PrivacySettingsContainer.create();

        return metaData;
    }

    /**
     * Compares search histories first, then privacy containers; a null on one side with a non-null
     * on the other makes the objects unequal, and once both containers are non-null their
     * comparison alone decides the result.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppBlobMetaData)) {
            return false;
        }

        if (obj == null) {
            return false;
        }

        AppBlobMetaData appBlobMetaData = (AppBlobMetaData) obj;

        if ((this.getSearchHistory() == null && appBlobMetaData.getSearchHistory() != null)
                || (this.getSearchHistory() != null && appBlobMetaData.getSearchHistory() == null)) {
            return false;
        } else if (this.getSearchHistory() != null && appBlobMetaData.getSearchHistory() != null) {
            // SearchHistory holds no state and its equals accepts any SearchHistory, so this check
            // passes whenever both sides are set.
            if (!this.getSearchHistory().equals(appBlobMetaData.getSearchHistory())) {
                return false;
            }
        }

        if ((this.getPrivacySettings() == null && appBlobMetaData.getPrivacySettings() != null)
                || (this.getPrivacySettings() != null && appBlobMetaData.getPrivacySettings() == null)) {
            return false;
        } else if (this.getPrivacySettings() != null && appBlobMetaData.getPrivacySettings() != null) {
            return this.getPrivacySettings().equals(appBlobMetaData.getPrivacySettings());
        }

        return super.equals(obj);
    }

    /**
     * One Boolean flag that stays null until something sets it; getDefaultVisibility treats a null
     * flag here as incomplete settings and falls back to its argument, and the Followers and
     * Following classes below have the same shape for their own interfaces.
     */
    public static class FriendsPrivacySetting implements IFriendsPrivacySetting, Parcelable {
        public Boolean can_see;

        @Override
        public Boolean can_see() {
            return this.can_see;
        }

        /**
         * The parameter is a primitive boolean, so this setter can only store true or false; a
         * null flag comes only from the public field or from a parcel.
         */
        @Override
        public void can_see(boolean can_see) {
            this.can_see = can_see;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeValue writes a type tag ahead of the Boolean, so a null flag survives the round
         * trip and the Parcel constructor's readValue gives it back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.can_see);
        }

        public FriendsPrivacySetting() {
        }

        protected FriendsPrivacySetting(Parcel in) {
            this.can_see = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<FriendsPrivacySetting> CREATOR = new Parcelable.Creator<FriendsPrivacySetting>() {
            @Override
            public FriendsPrivacySetting createFromParcel(Parcel source) {
                return new FriendsPrivacySetting(source);
            }

            @Override
            public FriendsPrivacySetting[] newArray(int size) {
                return new FriendsPrivacySetting[size];
            }
        };

        /**
         * Accepts any IFriendsPrivacySetting implementation, not only this class, and compares
         * flags with null as a value: null equals null, and null never equals true or false.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof IFriendsPrivacySetting)) {
                return false;
            }

            IFriendsPrivacySetting friendsPrivacySetting = (IFriendsPrivacySetting) obj;
            if (this.can_see() == null && friendsPrivacySetting.can_see() == null) {
                return true;
            } else if ((this.can_see() == null && friendsPrivacySetting.can_see() != null)
                    || (this.can_see() != null && friendsPrivacySetting.can_see() == null)) {
                return false;
            } else {
                return this.can_see().equals(friendsPrivacySetting.can_see());
            }
        }
    }

    public static class FollowersPrivacySetting implements IFollowersPrivacySetting, Parcelable {
        public Boolean can_see;

        @Override
        public Boolean can_see() {
            return this.can_see;
        }

        @Override
        public void can_see(boolean can_see) {
            this.can_see = can_see;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.can_see);
        }

        public FollowersPrivacySetting() {
        }

        protected FollowersPrivacySetting(Parcel in) {
            this.can_see = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<FollowersPrivacySetting> CREATOR
                = new Parcelable.Creator<FollowersPrivacySetting>() {

            public FollowersPrivacySetting createFromParcel(Parcel source) {
                return new FollowersPrivacySetting(source);
            }

            public FollowersPrivacySetting[] newArray(int size) {
                return new FollowersPrivacySetting[size];
            }
        };

        /**
         * Same flag comparison as FriendsPrivacySetting.equals, against any
         * IFollowersPrivacySetting implementation.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof IFollowersPrivacySetting)) {
                return false;
            }

            IFollowersPrivacySetting followersPrivacySetting = (IFollowersPrivacySetting) obj;
            if (this.can_see() == null && followersPrivacySetting.can_see() == null) {
                return true;
            } else if ((this.can_see() == null && followersPrivacySetting.can_see() != null)
                    || (this.can_see() != null && followersPrivacySetting.can_see() == null)) {
                return false;
            } else {
                return this.can_see().equals(followersPrivacySetting.can_see());
            }
        }
    }

    public static class FollowingPrivacySetting implements IFollowingPrivacySetting, Parcelable {
        public Boolean can_see;

        @Override
        public Boolean can_see() {
            return this.can_see;
        }

        @Override
        public void can_see(boolean can_see) {
            this.can_see = can_see;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.can_see);
        }

        public FollowingPrivacySetting() {
        }

        protected FollowingPrivacySetting(Parcel in) {
            this.can_see = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<FollowingPrivacySetting> CREATOR
                = new Parcelable.Creator<FollowingPrivacySetting>() {

            public FollowingPrivacySetting createFromParcel(Parcel source) {
                return new FollowingPrivacySetting(source);
            }

            public FollowingPrivacySetting[] newArray(int size) {
                return new FollowingPrivacySetting[size];
            }
        };

        /**
         * Same flag comparison as FriendsPrivacySetting.equals, against any
         * IFollowingPrivacySetting implementation.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof IFollowingPrivacySetting)) {
                return false;
            }

            IFollowingPrivacySetting followingPrivacySetting = (IFollowingPrivacySetting) obj;
            if (this.can_see() == null && followingPrivacySetting.can_see() == null) {
                return true;
            } else if ((this.can_see() == null && followingPrivacySetting.can_see() != null)
                    || (this.can_see() != null && followingPrivacySetting.can_see() == null)) {
                return false;
            } else {
                return this.can_see().equals(followingPrivacySetting.can_see());
            }
        }
    }

    /**
     * Combines a master isPrivate flag with the friends, followers and following flags;
     * getDefaultVisibility turns the four into a single Visibility value.
     */
    public static class PrivacySettingsContainer implements Parcelable {
        public Boolean isPrivate;

        public FriendsPrivacySetting friends_settings;

        public FollowersPrivacySetting followers_settings;

        public FollowingPrivacySetting following_settings;

        /**
         * Creates the three sub-settings but leaves isPrivate and every can_see null, so
         * getDefaultVisibility on a fresh container returns its argument until all four flags are
         * set.
         */
        public static PrivacySettingsContainer create() {
            PrivacySettingsContainer privacySettingsContainer = new PrivacySettingsContainer();
            privacySettingsContainer.following_settings = new FollowingPrivacySetting();
            privacySettingsContainer.followers_settings = new FollowersPrivacySetting();
            privacySettingsContainer.friends_settings = new FriendsPrivacySetting();

            return privacySettingsContainer;
        }

        /**
         * Returns the caller's fallback unless all four flags are non-null. With them set,
         * isPrivate false gives PUBLIC outright; otherwise the flags are matched from most to
         * least inclusive: all three, then the pairs friends+followers, friends+following and
         * followers+following, then single flags in the order friends, following, followers, and
         * PRIVATE when none is true. Example: isPrivate true, friends false, followers true,
         * following true fails the first three tests and returns FOLLOWING_FOLLOWER.
         */
        public Visibility getDefaultVisibility(Visibility defaultVisibility) {
            // The three sub-setting objects are read without a null check of their own, so they
            // must be non-null here, as create() makes them.
            if (this.isPrivate != null
                    && this.friends_settings.can_see != null
                    && this.followers_settings.can_see != null
                    && this.following_settings.can_see != null) {

                // Unboxing the flags from here on cannot throw, because the guard above rejected
                // every null flag.
                if (!this.isPrivate) {
                    return Visibility.PUBLIC;
                } else if (this.friends_settings.can_see
                        && this.followers_settings.can_see
                        && this.following_settings.can_see) {
                    return Visibility.FRIENDS_FOLLOWER_FOLLOWING;
                } else if (this.friends_settings.can_see
                        && this.followers_settings.can_see) {
                    return Visibility.FRIENDS_FOLLOWER;
                } else if (this.friends_settings.can_see
                        && this.following_settings.can_see) {
                    return Visibility.FRIENDS_FOLLOWING;
                } else if (this.followers_settings.can_see
                        && this.following_settings.can_see) {
                    return Visibility.FOLLOWING_FOLLOWER;
                } else if (this.friends_settings.can_see) {
                    return Visibility.FRIENDS;
                } else if (this.following_settings.can_see) {
                    return Visibility.FOLLOWING;
                } else if (this.followers_settings.can_see) {
                    return Visibility.FOLLOWER;
                } else {
                    return Visibility.PRIVATE;
                }
            }

            return defaultVisibility;
        }

        /**
         * The getters expose the sub-settings through their interfaces, which is the type the
         * equals helpers below compare.
         */
        public IFriendsPrivacySetting getFriendsSettings() {
            return this.friends_settings;
        }

        public IFollowersPrivacySetting getFollowersSettings() {
            return this.followers_settings;
        }

        public IFollowingPrivacySetting getFollowingSettings() {
            return this.following_settings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the flag first, then the sub-settings in friends, followers, following order;
         * writeParcelable records each object's class name and writes a null as null, and the
         * Parcel constructor must read in exactly this order or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.isPrivate);
            dest.writeParcelable(this.friends_settings, flags);
            dest.writeParcelable(this.followers_settings, flags);
            dest.writeParcelable(this.following_settings, flags);
        }

        public PrivacySettingsContainer() {
        }

        /**
         * Reads in the same order as writeToParcel; each readParcelable is given that
         * sub-setting's class loader so it can find the CREATOR, and returns null where a null was
         * written.
         */
        protected PrivacySettingsContainer(Parcel in) {
            this.isPrivate = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.friends_settings = in.readParcelable(FriendsPrivacySetting.class.getClassLoader());
            this.followers_settings = in.readParcelable(FollowersPrivacySetting.class.getClassLoader());
            this.following_settings = in.readParcelable(FollowingPrivacySetting.class.getClassLoader());
        }

        public static final Parcelable.Creator<PrivacySettingsContainer> CREATOR
                = new Parcelable.Creator<PrivacySettingsContainer>() {

            @Override
            public PrivacySettingsContainer createFromParcel(Parcel source) {
                return new PrivacySettingsContainer(source);
            }

            @Override
            public PrivacySettingsContainer[] newArray(int size) {
                return new PrivacySettingsContainer[size];
            }
        };

        /**
         * Checks the four parts in turn and stops at the first mismatch; each helper treats two
         * nulls as equal and a lone null as unequal, then defers to the sub-setting's own equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PrivacySettingsContainer)) {
                return false;
            }

            PrivacySettingsContainer privacySettingsContainer = (PrivacySettingsContainer) obj;

            if (!this.isPrivateEquals(this.isPrivate, privacySettingsContainer.isPrivate)) {
                return false;
            }

            if (!this.isFriendsEquals(this.getFriendsSettings(), privacySettingsContainer.getFriendsSettings())) {
                return false;
            }

            if (!this.isFollowersEquals(this.getFollowersSettings(), privacySettingsContainer.getFollowersSettings())) {
                return false;
            }

            if (!this.isFollowingEquals(this.getFollowingSettings(), privacySettingsContainer.getFollowingSettings())) {
                return false;
            }

            return true;
        }

        private boolean isPrivateEquals(Boolean isPrivate1, Boolean isPrivate2) {
            if (isPrivate1 == null
                    && isPrivate2 == null) {
                return true;
            } else if ((isPrivate1 == null && isPrivate2 != null)
                    || (isPrivate1 != null && isPrivate2 == null)) {
                return false;
            } else {
                return isPrivate1.equals(isPrivate2);
            }
        }

        /**
         * The sub-setting equals accepts any implementation of its interface, so two sub-settings
         * match whenever their can_see values do.
         */
        private boolean isFriendsEquals(IFriendsPrivacySetting iFriendsPrivacySetting1, IFriendsPrivacySetting iFriendsPrivacySetting2) {
            if (iFriendsPrivacySetting1 == null
                    && iFriendsPrivacySetting2 == null) {
                return true;
            } else if ((iFriendsPrivacySetting1 == null && iFriendsPrivacySetting2 != null)
                    || (iFriendsPrivacySetting1 != null && iFriendsPrivacySetting2 == null)) {
                return false;
            } else {
                return iFriendsPrivacySetting1.equals(iFriendsPrivacySetting2);
            }
        }

        private boolean isFollowersEquals(IFollowersPrivacySetting iFollowersPrivacySetting1, IFollowersPrivacySetting iFollowersPrivacySetting2) {
            if (iFollowersPrivacySetting1 == null
                    && iFollowersPrivacySetting2 == null) {
                return true;
            } else if ((iFollowersPrivacySetting1 == null && iFollowersPrivacySetting2 != null)
                    || (iFollowersPrivacySetting1 != null && iFollowersPrivacySetting2 == null)) {
                return false;
            } else {
                return iFollowersPrivacySetting1.equals(iFollowersPrivacySetting2);
            }
        }

        private boolean isFollowingEquals(IFollowingPrivacySetting iFollowingPrivacySetting1, IFollowingPrivacySetting iFollowingPrivacySetting2) {
            if (iFollowingPrivacySetting1 == null
                    && iFollowingPrivacySetting2 == null) {
                return true;
            } else if ((iFollowingPrivacySetting1 == null && iFollowingPrivacySetting2 != null)
                    || (iFollowingPrivacySetting1 != null && iFollowingPrivacySetting2 == null)) {
                return false;
            } else {
                return iFollowingPrivacySetting1.equals(iFollowingPrivacySetting2);
            }
        }
    }

    /**
     * Carries no fields: any two instances are equal, and its parcel form is empty, so writing and
     * reading exchange no data.
     */
    public static class SearchHistory implements Parcelable {
        public SearchHistory() {

        }

        public static SearchHistory create() {
            return new SearchHistory();
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof SearchHistory)) {
                return false;
            }

            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, and the Parcel constructor reads nothing, which keeps the two in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        protected SearchHistory(Parcel in) {
        }

        public static final Parcelable.Creator<SearchHistory> CREATOR
                = new Parcelable.Creator<SearchHistory>() {

            @Override
            public SearchHistory createFromParcel(Parcel source) {
                return new SearchHistory(source);
            }

            @Override
            public SearchHistory[] newArray(int size) {
                return new SearchHistory[size];
            }
        };
    }

    /**
     * Declares no methods; it groups the sub-setting interfaces below under one type.
     */
    public interface IPrivacySubSetting {

    }

    /**
     * can_see() may return null, while the setter takes a primitive and so cannot set the flag
     * back to null.
     */
    public interface IPrivacyVisibilitySubSetting extends IPrivacySubSetting {
        Boolean can_see();
        void can_see(boolean canSee);
    }

    public interface IFriendsPrivacySetting extends IPrivacyVisibilitySubSetting {

    }

    public interface IFollowersPrivacySetting extends IPrivacyVisibilitySubSetting {

    }

    public interface IFollowingPrivacySetting extends IPrivacyVisibilitySubSetting {

    }

    /**
     * Writes the search history before the privacy container, each through writeParcelable; the
     * Parcel constructor reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.searchHistory, flags);
        dest.writeParcelable(this.privacy_settings, flags);
    }

    public AppBlobMetaData() {
    }

    /**
     * Each readParcelable is given the nested class's loader so it can find that class's CREATOR;
     * the order must match writeToParcel.
     */
    protected AppBlobMetaData(Parcel in) {
        this.searchHistory = in.readParcelable(SearchHistory.class.getClassLoader());
        this.privacy_settings = in.readParcelable(PrivacySettingsContainer.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a parcel through this public static field, which must be
     * named CREATOR; it calls the Parcel constructor.
     */
    public static final Creator<AppBlobMetaData> CREATOR = new Creator<AppBlobMetaData>() {
        @Override
        public AppBlobMetaData createFromParcel(Parcel source) {
            return new AppBlobMetaData(source);
        }

        @Override
        public AppBlobMetaData[] newArray(int size) {
            return new AppBlobMetaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
