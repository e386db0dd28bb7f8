package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers.
 * One prize of a tournament stage (TournamentStageResponse.prizes): its title and the sponsor's
 * asset, whose link opens the sponsor's page.
 */
public class PrizeResponse implements Parcelable {

    /** The sponsor's asset of a prize: the image url and the link it opens. */
    public static class SponsorAsset implements Parcelable {
        private String fullURL;
        private String linkToURL;

        public SponsorAsset() {
        }

        protected SponsorAsset(Parcel in) {
            fullURL = in.readString();
            linkToURL = in.readString();
        }

        public String getFullURL() {
            return fullURL;
        }

        public String getLinkToURL() {
            return linkToURL;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fullURL);
            dest.writeString(linkToURL);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SponsorAsset> CREATOR = new Creator<SponsorAsset>() {
            @Override
            public SponsorAsset createFromParcel(Parcel in) {
                return new SponsorAsset(in);
            }

            @Override
            public SponsorAsset[] newArray(int size) {
                return new SponsorAsset[size];
            }
        };
    }

    private String title;

    private SponsorAsset sponsorAsset;

    public PrizeResponse() {
    }

    protected PrizeResponse(Parcel in) {
        title = in.readString();
        sponsorAsset = in.readParcelable(SponsorAsset.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public SponsorAsset getSponsorAsset() {
        return sponsorAsset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(sponsorAsset, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrizeResponse> CREATOR = new Creator<PrizeResponse>() {
        @Override
        public PrizeResponse createFromParcel(Parcel in) {
            return new PrizeResponse(in);
        }

        @Override
        public PrizeResponse[] newArray(int size) {
            return new PrizeResponse[size];
        }
    };
}
