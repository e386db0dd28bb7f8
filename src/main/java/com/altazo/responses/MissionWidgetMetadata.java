package com.altazo.responses;

import java.util.List;

/**
 * The metadata of a post's mission widget (a content item of type mission): the mission's
 * objectives, each with its text, the rank type whose progress counts, how it is completed (a
 * number of actions, or joining audiences), the period it runs in, its deep links and colours.
 * Read by Gson from the content's metadata JSON.
 */
public class MissionWidgetMetadata {

    public String title;

    public String description;

    public Long missionId;

    public List<Objectives> objectives;

    public static class Objectives {

        /** How an objective is completed. */
        public enum COMPLETION_TYPE {
            /** A number of counted actions (completionCount) of the rank type. */
            COUNT,
            /** Joining the audiences listed in completionAudienceIds. */
            AUDIENCE
        }

        public String text;

        public String textColor;

        public String progressTextColor;

        public String rankType;

        public String sortField;

        public COMPLETION_TYPE completionType;

        public int completionCount;

        public List<Long> completionAudienceIds;

        public Long startDate;

        public Long endDate;

        public boolean hasTimer;

        public LinkToResponse objectiveLinkTo;

        public LinkToResponse zeroStateLinkTo;

        public LinkToResponse prizeLinkTo;

        public String prizeIconUrl;

        public String prizeIconTint;

        public String callToActionIconUrl;

        public String callToActionIconTint;

        public boolean showObjectiveLink;

        public boolean showObjectiveTrophy;
    }
}
