/*
 * Holds one tournament stage's display settings as nullable boxed fields and passes them between
 * Android components as a Parcelable. Values come in through setters, the copy constructor or the
 * Parcel constructor, and getters normalize them on every call, so the stored state stays exactly
 * as it was supplied. The Parcel constructor and writeToParcel form a pair that must list the
 * fields in the same order, with matching read and write methods, because a Parcel is a flat
 * stream with no field names. equals, hashCode and toString walk all 87 fields directly.
 * processGroupName builds a group label from the stage's group title and a game level.
 */
package com.altazo.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.AssetShortResponse;
import com.altazo.sdk.responses.GameLevelResponse;

import java.util.List;

/**
 * Stage configuration for one tournament round: texts, colors, flags and assets that drive the
 * round screen, its leaderboard views and community actions. It extends AltazoDataObject, so every
 * serialization path (copy, parcel, equals, hashCode) handles the superclass state first and then
 * this class's fields.
 */
public class TournamentStageResponse
        extends AltazoDataObject
        implements Parcelable {
    /**
     * If Java serialization is applied to this hierarchy, it checks this constant against the
     * value stored with each serialized instance. Change it only when older serialized forms must
     * stop loading.
     */
    private static final           long                serialVersionUID                                       = -4335674236290419655L;
    /**
     * Android's unparceling code finds this field by its exact name, so it must stay public,
     * static and named CREATOR. readParcelable, createTypedArrayList and similar calls for this
     * type all end up in its two methods.
     */
    public static final Creator<TournamentStageResponse> CREATOR = new Creator<TournamentStageResponse>() {
        @Override
        public TournamentStageResponse createFromParcel(Parcel in) {
            // Hands the whole parcel to the protected constructor, which must consume exactly the
            // bytes writeToParcel produced. The parcel's read position then sits just past this
            // object, where whatever the caller wrote next begins.
            return new TournamentStageResponse(in);
        }

        @Override
        public TournamentStageResponse[] newArray(int size) {
            // Only allocates the array. Every slot starts as null, and when a typed array is
            // unparceled the framework fills the slots one at a time through createFromParcel.
            return new TournamentStageResponse[size];
        }
    };
    /**
     * Every field is a boxed type or a reference, so null means "not supplied". The getters below
     * map null to defaults through the internalGet helpers or AltazoManager.processColor. Fields
     * hold raw values exactly as set or as received.
     */
    protected              String              CTABtnColor;
    /**
     * Unlike its two neighbours, which are read through processColor, this string is read through
     * internalGetString with no second argument.
     */
    protected              String              CTABtnText;
    protected              String              CTABtnTextColor;
    /**
     * This flag, like every Boolean field here, is parcelled with writeValue and readValue rather
     * than a primitive write. That keeps true, false and null as three distinct states after a
     * round trip, and equals and hashCode treat them as three distinct states too.
     */
    protected              Boolean             communityActionsCommentEnabled;
    protected              Boolean             communityActionsCommentPreviewEnabled;
    protected              String              communityActionsCommentPreviewFontColor;
    /**
     * No method in this class relates this flag to the like, comment, likes-received or share
     * flags. Each getter reads only its own field, so any rule that combines the flags belongs to
     * the callers.
     */
    protected              Boolean             communityActionsEnabled;
    protected              Boolean             communityActionsLikeEnabled;
    protected              Boolean             communityActionsLikesReceivedEnabled;
    protected              String              communityActionsLikesReceivedFontColor;
    protected              Boolean             communityActionsShareEnabled;
    protected              Boolean             displayRoundCover;
    /**
     * Asset fields of type AssetShortResponse are written with writeParcelable and read back with
     * that class's loader. Their getters pass AssetShortResponse.class to internalGetCustomObj
     * together with the field, so the declared type, the loader and the class literal must agree
     * whenever a field's type changes.
     */
    protected              AssetShortResponse  displayRoundCoverAsset;
    protected              Boolean             displayRoundCoverAudioStart;
    protected              Boolean             displayRoundCoverControlsVisible;
    protected              Boolean             displayRoundCoverRepeat;
    /**
     * A type string that nothing in this class checks against displayRoundCoverAsset or
     * displayRoundVideoId. Keeping the three consistent is left to whoever fills the object.
     */
    protected              String              displayRoundCoverType;
    protected              String              displayRoundVideoId;
    protected              String              groupTitle;
    /**
     * Takes part in equals and hashCode like every other field. Two stages with the same key but
     * any other differing field therefore compare unequal, and the key alone never decides
     * equality.
     */
    protected              String              key;
    /**
     * A plain string read through internalGetString, whereas the leaderboardView1 color fields
     * that follow are read through processColor. The shared prefix says nothing about which
     * treatment a field gets; only its getter does.
     */
    protected              String              leaderboardView1;
    protected              String              leaderboardView1BackgroundColor;
    protected              String              leaderboardView1FontColor;
    /**
     * Three independent title strings, each read through internalGetString with no fallback to the
     * others. They are written to the parcel in the order 1, 2, 3, and the Parcel constructor
     * mirrors that order. Since all three are strings, a swapped pair would not be caught at
     * runtime.
     */
    protected              String              leaderboardView1SegmentedControllerTitle1;
    protected              String              leaderboardView1SegmentedControllerTitle2;
    protected              String              leaderboardView1SegmentedControllerTitle3;
    /**
     * Separate from the per-widget sponsor asset fields below. Each has its own getter, parcel
     * slot, equals check and hash step, and no getter falls back to another sponsor field when its
     * own is null.
     */
    protected              AssetShortResponse  leaderboardView1SponsorAsset;
    /**
     * Title1 widget block: two background colors and a header title color, read through
     * processColor, plus podium and sponsor assets, read through internalGetCustomObj. Every field
     * in the block is independent and has its own parcel slot.
     */
    protected              String              leaderboardView1Title1WidgetBackgroundColor1;
    protected              String              leaderboardView1Title1WidgetBackgroundColor2;
    protected              String              leaderboardView1Title1WidgetHeaderTitleColor;
    protected              AssetShortResponse  leaderboardView1Title1WidgetPodiumAsset;
    protected              AssetShortResponse  leaderboardView1Title1WidgetSponsorAsset;
    /**
     * Title2 groups-detail block: background, header and ranking-row colors, all read through
     * processColor, plus podium and sponsor assets. The self and non-self row colors are separate
     * fields with no fallback between them, so configuring only one leaves the other to whatever
     * processColor makes of null.
     */
    protected              String              leaderboardView1Title2GroupsDetailBackgroundColor1;
    protected              String              leaderboardView1Title2GroupsDetailBackgroundColor2;
    protected              String              leaderboardView1Title2GroupsDetailHeaderTitleColor;
    protected              AssetShortResponse  leaderboardView1Title2GroupsDetailPodiumAsset;
    protected              String              leaderboardView1Title2GroupsDetailRankingNonSelfRowColor;
    protected              String              leaderboardView1Title2GroupsDetailRankingSelfRowColor;
    protected              String              leaderboardView1Title2GroupsDetailRankingVotesFontColor;
    protected              AssetShortResponse  leaderboardView1Title2GroupsDetailSponsorAsset;
    /**
     * Title2 groups-widget block, with the same shape as the Title1 widget block: two background
     * colors, a header title color, and podium and sponsor assets. It shares no fields with the
     * groups-detail block above.
     */
    protected              String              leaderboardView1Title2GroupsWidgetBackgroundColor1;
    protected              String              leaderboardView1Title2GroupsWidgetBackgroundColor2;
    protected              String              leaderboardView1Title2GroupsWidgetHeaderTitleColor;
    protected              AssetShortResponse  leaderboardView1Title2GroupsWidgetPodiumAsset;
    protected              AssetShortResponse  leaderboardView1Title2GroupsWidgetSponsorAsset;
    /**
     * Title2 widget block with the same five-field shape as the groups-widget block above. The two
     * blocks share no storage, so setting a value in one leaves the matching field in the other
     * unchanged.
     */
    protected              String              leaderboardView1Title2WidgetBackgroundColor1;
    protected              String              leaderboardView1Title2WidgetBackgroundColor2;
    protected              String              leaderboardView1Title2WidgetHeaderTitleColor;
    protected              AssetShortResponse  leaderboardView1Title2WidgetPodiumAsset;
    protected              AssetShortResponse  leaderboardView1Title2WidgetSponsorAsset;
    /**
     * The Title3 community-action block mixes three kinds of field: colors read through
     * processColor, flags read through internalGetBoolean and texts read through
     * internalGetString. Its flags are separate from the top-level communityActions flags, and no
     * method here links the two sets.
     */
    protected              String              leaderboardView1Title3CommunityActionsCTABtnColor;
    protected              Boolean             leaderboardView1Title3CommunityActionsCTABtnEnabled;
    protected              String              leaderboardView1Title3CommunityActionsCTABtnText;
    protected              String              leaderboardView1Title3CommunityActionsCTABtnTextColor;
    protected              Boolean             leaderboardView1Title3CommunityActionsCommentEnabled;
    protected              Boolean             leaderboardView1Title3CommunityActionsEnabled;
    protected              Boolean             leaderboardView1Title3CommunityActionsLikeEnabled;
    protected              Boolean             leaderboardView1Title3CommunityActionsLikesReceivedEnabled;
    protected              String              leaderboardView1Title3CommunityActionsLikesReceivedFontColor;
    protected              Boolean             leaderboardView1Title3CommunityActionsShareEnabled;
    /**
     * The terms-and-conditions flag and its text are stored separately. Nothing here requires the
     * text when the flag is true, so an enabled flag paired with a null text is a state this class
     * can hold and parcel.
     */
    protected              Boolean             leaderboardView1Title3CommunityActionsTermsConditionsEnabled;
    protected              String              leaderboardView1Title3CommunityActionsTermsConditionsText;
    /**
     * A Title3 round-cover trio of flag, asset and type string. It parallels displayRoundCover,
     * displayRoundCoverAsset and displayRoundCoverType but has no audio-start, controls, repeat or
     * video-id fields of its own.
     */
    protected              Boolean             leaderboardView1Title3DisplayRoundCover;
    protected              AssetShortResponse  leaderboardView1Title3DisplayRoundCoverAsset;
    protected              String              leaderboardView1Title3DisplayRoundCoverType;
    protected              AssetShortResponse  leaderboardView1ZeroStateAsset;
    protected              String              leaderboardViewTitle;
    protected              String              prizeTitle;
    protected              String              prizeTitleFontColor;
    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList and
     * PrizeResponse.CREATOR, so every element must be a PrizeResponse. The getter hands the raw
     * list, null included, to internalGetList.
     */
    protected              List<PrizeResponse> prizes;
    /**
     * The only AssetResponse field; every other asset field is AssetShortResponse. That is why its
     * getter and its parcel read name AssetResponse explicitly rather than following the pattern
     * of the surrounding fields.
     */
    protected              AssetResponse       roundCoverAsset;
    protected              AssetShortResponse  roundHeaderIconLeftAsset;
    protected              AssetShortResponse  roundHeaderIconRightAsset;
    protected              String              roundHeaderTitle;
    protected              String              roundHeaderTitleColor;
    /**
     * The only Integer field. It is parcelled with writeValue so that null stays distinct from 0,
     * and it is read through internalGetInteger with 0 as the second argument.
     */
    protected              Integer             roundOrder;
    protected              String              roundSubTitle;
    protected              String              roundSubTitleColor;
    protected              String              roundTitle;
    protected              AssetShortResponse  sponsorAsset;
    protected              AssetShortResponse  tieBreakerIcon;
    /**
     * The one string field whose getter passes a second argument to internalGetString, and that
     * argument is a localized resource string rather than a literal.
     */
    protected              String              tieBreakerText;
    /**
     * The one color field whose getter passes a literal to internalGetString before processColor
     * sees the result. Every other color field goes straight to processColor.
     */
    protected              String              tieBreakerTextColor;
    /**
     * Timer box and timer font colors. Both getters are plain processColor reads with no per-field
     * fallback, and neither consults the other.
     */
    protected              String              timerBoxColor;
    protected              String              timerFontColor;
    /**
     * Stage-level widget backgrounds, distinct from the leaderboard widget background pairs above.
     * Each getter reads only its own field, so setting color 1 leaves color 2 untouched.
     */
    protected              String              widgetBackgroundColor1;
    protected              String              widgetBackgroundColor2;

    /**
     * Leaves every field of this class null. Setters fill the object afterwards, and until a field
     * is set its getter returns whatever its helper produces from null.
     */
    public TournamentStageResponse() {
    }

    /**
     * Shallow copy: each field is assigned by reference, so the copy shares the source's prizes
     * list and asset objects, and a change made to one of those through either stage shows through
     * both. Strings, Booleans and the Integer are immutable, so sharing them cannot cause that
     * effect. A null argument fails no later than the first field access below.
     */
    public TournamentStageResponse(TournamentStageResponse tournamentQuestionLevel) {
        // Java requires the superclass constructor call to be the first statement, so the
        // inherited state is in place before any field of this class is copied.
        super(tournamentQuestionLevel);
        // Fields are read directly rather than through the getters, so the copy keeps raw colors
        // and nulls. Copying through the getters would instead freeze processed colors and helper
        // results into the new object, and the copy would then no longer equal its source.
        CTABtnColor = tournamentQuestionLevel.CTABtnColor;
        CTABtnText = tournamentQuestionLevel.CTABtnText;
        CTABtnTextColor = tournamentQuestionLevel.CTABtnTextColor;
        // The boxed Boolean reference is copied as it is, null included. Because Boolean is
        // immutable, this behaves like a value copy.
        communityActionsCommentEnabled = tournamentQuestionLevel.communityActionsCommentEnabled;
        communityActionsCommentPreviewEnabled = tournamentQuestionLevel.communityActionsCommentPreviewEnabled;
        communityActionsCommentPreviewFontColor = tournamentQuestionLevel.communityActionsCommentPreviewFontColor;
        communityActionsEnabled = tournamentQuestionLevel.communityActionsEnabled;
        communityActionsLikeEnabled = tournamentQuestionLevel.communityActionsLikeEnabled;
        communityActionsLikesReceivedEnabled = tournamentQuestionLevel.communityActionsLikesReceivedEnabled;
        communityActionsLikesReceivedFontColor = tournamentQuestionLevel.communityActionsLikesReceivedFontColor;
        communityActionsShareEnabled = tournamentQuestionLevel.communityActionsShareEnabled;
        displayRoundCover = tournamentQuestionLevel.displayRoundCover;
        // Only the reference is copied; no new AssetShortResponse is created. Every asset
        // assignment in this constructor behaves the same way.
        displayRoundCoverAsset = tournamentQuestionLevel.displayRoundCoverAsset;
        displayRoundCoverAudioStart = tournamentQuestionLevel.displayRoundCoverAudioStart;
        displayRoundCoverControlsVisible = tournamentQuestionLevel.displayRoundCoverControlsVisible;
        displayRoundCoverRepeat = tournamentQuestionLevel.displayRoundCoverRepeat;
        displayRoundCoverType = tournamentQuestionLevel.displayRoundCoverType;
        displayRoundVideoId = tournamentQuestionLevel.displayRoundVideoId;
        groupTitle = tournamentQuestionLevel.groupTitle;
        key = tournamentQuestionLevel.key;
        leaderboardView1 = tournamentQuestionLevel.leaderboardView1;
        leaderboardView1BackgroundColor = tournamentQuestionLevel.leaderboardView1BackgroundColor;
        leaderboardView1FontColor = tournamentQuestionLevel.leaderboardView1FontColor;
        leaderboardView1SegmentedControllerTitle1 = tournamentQuestionLevel.leaderboardView1SegmentedControllerTitle1;
        leaderboardView1SegmentedControllerTitle2 = tournamentQuestionLevel.leaderboardView1SegmentedControllerTitle2;
        leaderboardView1SegmentedControllerTitle3 = tournamentQuestionLevel.leaderboardView1SegmentedControllerTitle3;
        leaderboardView1SponsorAsset = tournamentQuestionLevel.leaderboardView1SponsorAsset;
        leaderboardView1Title1WidgetBackgroundColor1 = tournamentQuestionLevel.leaderboardView1Title1WidgetBackgroundColor1;
        leaderboardView1Title1WidgetBackgroundColor2 = tournamentQuestionLevel.leaderboardView1Title1WidgetBackgroundColor2;
        leaderboardView1Title1WidgetHeaderTitleColor = tournamentQuestionLevel.leaderboardView1Title1WidgetHeaderTitleColor;
        leaderboardView1Title1WidgetPodiumAsset = tournamentQuestionLevel.leaderboardView1Title1WidgetPodiumAsset;
        leaderboardView1Title1WidgetSponsorAsset = tournamentQuestionLevel.leaderboardView1Title1WidgetSponsorAsset;
        leaderboardView1Title2GroupsDetailBackgroundColor1 = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailBackgroundColor1;
        leaderboardView1Title2GroupsDetailBackgroundColor2 = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailBackgroundColor2;
        leaderboardView1Title2GroupsDetailHeaderTitleColor = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailHeaderTitleColor;
        leaderboardView1Title2GroupsDetailPodiumAsset = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailPodiumAsset;
        leaderboardView1Title2GroupsDetailRankingNonSelfRowColor = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailRankingNonSelfRowColor;
        leaderboardView1Title2GroupsDetailRankingSelfRowColor = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailRankingSelfRowColor;
        leaderboardView1Title2GroupsDetailRankingVotesFontColor = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailRankingVotesFontColor;
        leaderboardView1Title2GroupsDetailSponsorAsset = tournamentQuestionLevel.leaderboardView1Title2GroupsDetailSponsorAsset;
        leaderboardView1Title2GroupsWidgetBackgroundColor1 = tournamentQuestionLevel.leaderboardView1Title2GroupsWidgetBackgroundColor1;
        leaderboardView1Title2GroupsWidgetBackgroundColor2 = tournamentQuestionLevel.leaderboardView1Title2GroupsWidgetBackgroundColor2;
        leaderboardView1Title2GroupsWidgetHeaderTitleColor = tournamentQuestionLevel.leaderboardView1Title2GroupsWidgetHeaderTitleColor;
        leaderboardView1Title2GroupsWidgetPodiumAsset = tournamentQuestionLevel.leaderboardView1Title2GroupsWidgetPodiumAsset;
        leaderboardView1Title2GroupsWidgetSponsorAsset = tournamentQuestionLevel.leaderboardView1Title2GroupsWidgetSponsorAsset;
        leaderboardView1Title2WidgetBackgroundColor1 = tournamentQuestionLevel.leaderboardView1Title2WidgetBackgroundColor1;
        leaderboardView1Title2WidgetBackgroundColor2 = tournamentQuestionLevel.leaderboardView1Title2WidgetBackgroundColor2;
        leaderboardView1Title2WidgetHeaderTitleColor = tournamentQuestionLevel.leaderboardView1Title2WidgetHeaderTitleColor;
        leaderboardView1Title2WidgetPodiumAsset = tournamentQuestionLevel.leaderboardView1Title2WidgetPodiumAsset;
        leaderboardView1Title2WidgetSponsorAsset = tournamentQuestionLevel.leaderboardView1Title2WidgetSponsorAsset;
        // The order of these assignments does not affect the result. It follows the declaration
        // order so that each line can be checked against the field list when fields are added or
        // removed.
        leaderboardView1Title3CommunityActionsCTABtnColor = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsCTABtnColor;
        leaderboardView1Title3CommunityActionsCTABtnEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsCTABtnEnabled;
        leaderboardView1Title3CommunityActionsCTABtnText = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsCTABtnText;
        leaderboardView1Title3CommunityActionsCTABtnTextColor = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsCTABtnTextColor;
        leaderboardView1Title3CommunityActionsCommentEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsCommentEnabled;
        leaderboardView1Title3CommunityActionsEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsEnabled;
        leaderboardView1Title3CommunityActionsLikeEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsLikeEnabled;
        leaderboardView1Title3CommunityActionsLikesReceivedEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsLikesReceivedEnabled;
        leaderboardView1Title3CommunityActionsLikesReceivedFontColor = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsLikesReceivedFontColor;
        leaderboardView1Title3CommunityActionsShareEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsShareEnabled;
        leaderboardView1Title3CommunityActionsTermsConditionsEnabled = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsTermsConditionsEnabled;
        leaderboardView1Title3CommunityActionsTermsConditionsText = tournamentQuestionLevel.leaderboardView1Title3CommunityActionsTermsConditionsText;
        leaderboardView1Title3DisplayRoundCover = tournamentQuestionLevel.leaderboardView1Title3DisplayRoundCover;
        leaderboardView1Title3DisplayRoundCoverAsset = tournamentQuestionLevel.leaderboardView1Title3DisplayRoundCoverAsset;
        leaderboardView1Title3DisplayRoundCoverType = tournamentQuestionLevel.leaderboardView1Title3DisplayRoundCoverType;
        leaderboardView1ZeroStateAsset = tournamentQuestionLevel.leaderboardView1ZeroStateAsset;
        leaderboardViewTitle = tournamentQuestionLevel.leaderboardViewTitle;
        prizeTitle = tournamentQuestionLevel.prizeTitle;
        prizeTitleFontColor = tournamentQuestionLevel.prizeTitleFontColor;
        // The same List instance, not a new one. Adding or removing a prize through either stage's
        // reference changes both stages.
        prizes = tournamentQuestionLevel.prizes;
        // The same AssetResponse instance as the source, shared in the same way as the
        // AssetShortResponse fields above.
        roundCoverAsset = tournamentQuestionLevel.roundCoverAsset;
        roundHeaderIconLeftAsset = tournamentQuestionLevel.roundHeaderIconLeftAsset;
        roundHeaderIconRightAsset = tournamentQuestionLevel.roundHeaderIconRightAsset;
        roundHeaderTitle = tournamentQuestionLevel.roundHeaderTitle;
        roundHeaderTitleColor = tournamentQuestionLevel.roundHeaderTitleColor;
        // A null roundOrder is copied as null, not as the 0 that getRoundOrder passes to its
        // helper, so the copy still equals the source field for field.
        roundOrder = tournamentQuestionLevel.roundOrder;
        roundSubTitle = tournamentQuestionLevel.roundSubTitle;
        roundSubTitleColor = tournamentQuestionLevel.roundSubTitleColor;
        roundTitle = tournamentQuestionLevel.roundTitle;
        sponsorAsset = tournamentQuestionLevel.sponsorAsset;
        tieBreakerIcon = tournamentQuestionLevel.tieBreakerIcon;
        // Keeping null here means the copy still fetches the break_the_tie resource on each getter
        // call rather than holding a string fixed at copy time.
        tieBreakerText = tournamentQuestionLevel.tieBreakerText;
        tieBreakerTextColor = tournamentQuestionLevel.tieBreakerTextColor;
        timerBoxColor = tournamentQuestionLevel.timerBoxColor;
        timerFontColor = tournamentQuestionLevel.timerFontColor;
        widgetBackgroundColor1 = tournamentQuestionLevel.widgetBackgroundColor1;
        // A field left out of this constructor would stay null in every copy while the source
        // holds a value, and equals would then report the copy unequal to its source.
        widgetBackgroundColor2 = tournamentQuestionLevel.widgetBackgroundColor2;
    }

    /**
     * The sequence of reads below is a contract with writeToParcel: one read per write, for the
     * same field, in the same method family. Reading one slot too many or too few shifts every
     * later field. That tends to show up as a ClassCastException on a readValue cast, or as values
     * silently landing in neighbouring fields of the same type.
     */
    protected TournamentStageResponse(Parcel in) {
        // Consumes the inherited portion of the stream, which leaves the parcel positioned exactly
        // where writeToParcel wrote CTABtnColor.
        super(in);
        // readString returns null for a string written as null, so an unset color stays unset
        // after unparceling, and its getter behaves the same on both sides.
        CTABtnColor = in.readString();
        CTABtnText = in.readString();
        CTABtnTextColor = in.readString();
        // readValue yields the Boolean or null that writeValue stored. The cast succeeds only if
        // the value written at this position really was a Boolean, so an out-of-order edit in
        // either method often first shows up at a cast like this one.
        communityActionsCommentEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        communityActionsCommentPreviewEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        communityActionsCommentPreviewFontColor = in.readString();
        communityActionsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        communityActionsLikeEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        communityActionsLikesReceivedEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        communityActionsLikesReceivedFontColor = in.readString();
        communityActionsShareEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        displayRoundCover = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readParcelable returns null when writeParcelable was given null. Otherwise it resolves
        // the class name stored in the stream through the class loader given here and builds the
        // asset from the following bytes.
        displayRoundCoverAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        displayRoundCoverAudioStart = (Boolean) in.readValue(Boolean.class.getClassLoader());
        displayRoundCoverControlsVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        displayRoundCoverRepeat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        displayRoundCoverType = in.readString();
        displayRoundVideoId = in.readString();
        groupTitle = in.readString();
        key = in.readString();
        leaderboardView1 = in.readString();
        leaderboardView1BackgroundColor = in.readString();
        leaderboardView1FontColor = in.readString();
        leaderboardView1SegmentedControllerTitle1 = in.readString();
        leaderboardView1SegmentedControllerTitle2 = in.readString();
        leaderboardView1SegmentedControllerTitle3 = in.readString();
        leaderboardView1SponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title1WidgetBackgroundColor1 = in.readString();
        leaderboardView1Title1WidgetBackgroundColor2 = in.readString();
        leaderboardView1Title1WidgetHeaderTitleColor = in.readString();
        // Podium asset first, then sponsor asset. Reversing these two reads would swap the assets
        // silently, because both are AssetShortResponse and no cast or type check would notice.
        leaderboardView1Title1WidgetPodiumAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title1WidgetSponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title2GroupsDetailBackgroundColor1 = in.readString();
        leaderboardView1Title2GroupsDetailBackgroundColor2 = in.readString();
        leaderboardView1Title2GroupsDetailHeaderTitleColor = in.readString();
        leaderboardView1Title2GroupsDetailPodiumAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // The non-self row color is read before the self row color, matching the write order. Both
        // are strings, so a swap here would go unnoticed at runtime and would only show as
        // exchanged row colors.
        leaderboardView1Title2GroupsDetailRankingNonSelfRowColor = in.readString();
        leaderboardView1Title2GroupsDetailRankingSelfRowColor = in.readString();
        leaderboardView1Title2GroupsDetailRankingVotesFontColor = in.readString();
        leaderboardView1Title2GroupsDetailSponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title2GroupsWidgetBackgroundColor1 = in.readString();
        leaderboardView1Title2GroupsWidgetBackgroundColor2 = in.readString();
        leaderboardView1Title2GroupsWidgetHeaderTitleColor = in.readString();
        leaderboardView1Title2GroupsWidgetPodiumAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title2GroupsWidgetSponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title2WidgetBackgroundColor1 = in.readString();
        leaderboardView1Title2WidgetBackgroundColor2 = in.readString();
        leaderboardView1Title2WidgetHeaderTitleColor = in.readString();
        leaderboardView1Title2WidgetPodiumAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title2WidgetSponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title3CommunityActionsCTABtnColor = in.readString();
        // A Boolean read sits between string reads inside the Title3 block. The write side has the
        // same mix at the same spot, and the two sides must agree call for call.
        leaderboardView1Title3CommunityActionsCTABtnEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsCTABtnText = in.readString();
        leaderboardView1Title3CommunityActionsCTABtnTextColor = in.readString();
        leaderboardView1Title3CommunityActionsCommentEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsLikeEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsLikesReceivedEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsLikesReceivedFontColor = in.readString();
        leaderboardView1Title3CommunityActionsShareEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsTermsConditionsEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3CommunityActionsTermsConditionsText = in.readString();
        leaderboardView1Title3DisplayRoundCover = (Boolean) in.readValue(Boolean.class.getClassLoader());
        leaderboardView1Title3DisplayRoundCoverAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardView1Title3DisplayRoundCoverType = in.readString();
        leaderboardView1ZeroStateAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        leaderboardViewTitle = in.readString();
        prizeTitle = in.readString();
        prizeTitleFontColor = in.readString();
        // createTypedArrayList returns null when a null list was written; otherwise it builds a
        // fresh ArrayList through PrizeResponse.CREATOR. An unparceled stage therefore never
        // shares its prize list with the sender.
        prizes = in.createTypedArrayList(PrizeResponse.CREATOR);
        // The only read that uses AssetResponse's class loader, matching this field's declared
        // type.
        roundCoverAsset = in.readParcelable(AssetResponse.class.getClassLoader());
        roundHeaderIconLeftAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        roundHeaderIconRightAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        roundHeaderTitle = in.readString();
        roundHeaderTitleColor = in.readString();
        // Null stays null here. The 0 appears only when getRoundOrder passes it to
        // internalGetInteger, so the raw field keeps the difference between unset and zero.
        roundOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        roundSubTitle = in.readString();
        roundSubTitleColor = in.readString();
        roundTitle = in.readString();
        sponsorAsset = in.readParcelable(AssetShortResponse.class.getClassLoader());
        tieBreakerIcon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // tieBreakerText comes back raw. The localized default is never written into the parcel,
        // so the receiving side resolves break_the_tie with its own resources when the getter
        // runs.
        tieBreakerText = in.readString();
        // tieBreakerTextColor also comes back raw, so its literal default is applied by the getter
        // on the receiving side rather than being stored.
        tieBreakerTextColor = in.readString();
        timerBoxColor = in.readString();
        timerFontColor = in.readString();
        widgetBackgroundColor1 = in.readString();
        // The final read, paired with the last write in writeToParcel. A field added to the class
        // needs a read placed here at the position matching its write.
        widgetBackgroundColor2 = in.readString();
    }

    /**
     * Color getters pass the raw stored string through AltazoManager.processColor on every call.
     * The field keeps the unprocessed value, so equals, hashCode, toString and the parcel all work
     * on raw strings, not on the processed result.
     */
    public String getCTABtnColor() {
        // The processed string is produced again on each call and is not cached, so a value
        // changed through the setter takes effect on the next read.
        return AltazoManager.processColor(CTABtnColor);
    }

    public void setCTABtnColor(String CTABtnColor) {
        // Stores the value as given, with no format check. A malformed color is only met later,
        // when a getter hands it to processColor.
        this.CTABtnColor = CTABtnColor;
    }

    public String getCTABtnText() {
        // internalGetString receives only the field here. Compare getTieBreakerText, which also
        // passes a resource string as a second argument.
        return internalGetString(CTABtnText);
    }

    public void setCTABtnText(String CTABtnText) {
        this.CTABtnText = CTABtnText;
    }

    public String getCTABtnTextColor() {
        // Processed independently of CTABtnColor, so one of the two may be set while the other
        // stays null, and each getter returns its own result.
        return AltazoManager.processColor(CTABtnTextColor);
    }

    public void setCTABtnTextColor(String CTABtnTextColor) {
        this.CTABtnTextColor = CTABtnTextColor;
    }

    public Boolean getCommunityActionsCommentEnabled() {
        // Returns internalGetBoolean's result for the raw field. The difference between null and
        // an explicit value is kept by equals, hashCode and the parcel, whatever this getter
        // returns for null.
        return internalGetBoolean(communityActionsCommentEnabled);
    }

    public void setCommunityActionsCommentEnabled(Boolean communityActionsCommentEnabled) {
        // Passing null returns the flag to the unset state, which the parcel and equals keep
        // distinct from false.
        this.communityActionsCommentEnabled = communityActionsCommentEnabled;
    }

    public Boolean getCommunityActionsCommentPreviewEnabled() {
        // Read independently of communityActionsCommentEnabled. The preview can read as enabled
        // while comments read as disabled, because no getter here combines the two.
        return internalGetBoolean(communityActionsCommentPreviewEnabled);
    }

    public void setCommunityActionsCommentPreviewEnabled(Boolean communityActionsCommentPreviewEnabled) {
        this.communityActionsCommentPreviewEnabled = communityActionsCommentPreviewEnabled;
    }

    public String getCommunityActionsCommentPreviewFontColor() {
        // Read independently of communityActionsCommentPreviewEnabled. This getter returns
        // processColor's result even when the preview flag reads false.
        return AltazoManager.processColor(communityActionsCommentPreviewFontColor);
    }

    public void setCommunityActionsCommentPreviewFontColor(String communityActionsCommentPreviewFontColor) {
        this.communityActionsCommentPreviewFontColor = communityActionsCommentPreviewFontColor;
    }

    public Boolean getCommunityActionsEnabled() {
        return internalGetBoolean(communityActionsEnabled);
    }

    public void setCommunityActionsEnabled(Boolean communityActionsEnabled) {
        this.communityActionsEnabled = communityActionsEnabled;
    }

    public Boolean getCommunityActionsLikeEnabled() {
        // Like flag read on its own field only; communityActionsEnabled is not consulted before
        // answering.
        return internalGetBoolean(communityActionsLikeEnabled);
    }

    public void setCommunityActionsLikeEnabled(Boolean communityActionsLikeEnabled) {
        this.communityActionsLikeEnabled = communityActionsLikeEnabled;
    }

    public Boolean getCommunityActionsLikesReceivedEnabled() {
        // Likes-received flag, independent of the like flag above. Each of the two can be set
        // without the other.
        return internalGetBoolean(communityActionsLikesReceivedEnabled);
    }

    public void setCommunityActionsLikesReceivedEnabled(Boolean communityActionsLikesReceivedEnabled) {
        this.communityActionsLikesReceivedEnabled = communityActionsLikesReceivedEnabled;
    }

    public String getCommunityActionsLikesReceivedFontColor() {
        // Same pattern as the comment preview font color: processed on read and independent of its
        // enabling flag, communityActionsLikesReceivedEnabled.
        return AltazoManager.processColor(communityActionsLikesReceivedFontColor);
    }

    public void setCommunityActionsLikesReceivedFontColor(String communityActionsLikesReceivedFontColor) {
        this.communityActionsLikesReceivedFontColor = communityActionsLikesReceivedFontColor;
    }

    public Boolean getCommunityActionsShareEnabled() {
        // Share flag read through internalGetBoolean on its own field, the last of the top-level
        // community action flags.
        return internalGetBoolean(communityActionsShareEnabled);
    }

    public void setCommunityActionsShareEnabled(Boolean communityActionsShareEnabled) {
        this.communityActionsShareEnabled = communityActionsShareEnabled;
    }

    public Boolean getDisplayRoundCover() {
        // Round-cover flag. The asset, type, audio-start, controls and repeat getters below answer
        // regardless of what this one returns.
        return internalGetBoolean(displayRoundCover);
    }

    public void setDisplayRoundCover(Boolean displayRoundCover) {
        this.displayRoundCover = displayRoundCover;
    }

    public AssetShortResponse getDisplayRoundCoverAsset() {
        // internalGetCustomObj receives the stored asset and AssetShortResponse.class. The class
        // literal is the only type information it gets, so it must match the field's declared
        // type.
        return internalGetCustomObj(displayRoundCoverAsset, AssetShortResponse.class);
    }

    public void setDisplayRoundCoverAsset(AssetShortResponse displayRoundCoverAsset) {
        this.displayRoundCoverAsset = displayRoundCoverAsset;
    }

    public Boolean getDisplayRoundCoverAudioStart() {
        // Audio start, controls visible and repeat are three independent Booleans, each with its
        // own writeValue slot. None of their getters refers to the others or to displayRoundCover.
        return internalGetBoolean(displayRoundCoverAudioStart);
    }

    public void setDisplayRoundCoverAudioStart(Boolean displayRoundCoverAudioStart) {
        this.displayRoundCoverAudioStart = displayRoundCoverAudioStart;
    }

    public Boolean getDisplayRoundCoverControlsVisible() {
        // Controls-visible flag, read on its own field through internalGetBoolean, like the
        // audio-start flag above.
        return internalGetBoolean(displayRoundCoverControlsVisible);
    }

    public void setDisplayRoundCoverControlsVisible(Boolean displayRoundCoverControlsVisible) {
        this.displayRoundCoverControlsVisible = displayRoundCoverControlsVisible;
    }

    public Boolean getDisplayRoundCoverRepeat() {
        // Repeat flag, read through internalGetBoolean; it is not tied to displayRoundCoverType or
        // to any asset.
        return internalGetBoolean(displayRoundCoverRepeat);
    }

    public void setDisplayRoundCoverRepeat(Boolean displayRoundCoverRepeat) {
        this.displayRoundCoverRepeat = displayRoundCoverRepeat;
    }

    public String getDisplayRoundCoverType() {
        // Returned through internalGetString without being checked against any fixed set of type
        // names, so callers must handle any value the data holds.
        return internalGetString(displayRoundCoverType);
    }

    public void setDisplayRoundCoverType(String displayRoundCoverType) {
        this.displayRoundCoverType = displayRoundCoverType;
    }

    public String getDisplayRoundVideoId() {
        // Video id read through internalGetString. Nothing here checks it against
        // displayRoundCoverType or requires it when the cover asset is absent.
        return internalGetString(displayRoundVideoId);
    }

    public void setDisplayRoundVideoId(String displayRoundVideoId) {
        this.displayRoundVideoId = displayRoundVideoId;
    }

    public String getGroupTitle() {
        // processGroupName calls this getter rather than reading the field, so the helper's
        // handling of a null groupTitle decides which branch that method takes.
        return internalGetString(groupTitle);
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getKey() {
        // Read through internalGetString. equals and hashCode use the raw field instead, so a null
        // key and whatever the helper returns for null are not the same value for comparison.
        return internalGetString(key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLeaderboardView1() {
        // Despite the shared prefix, this is a plain string and not a color, so it is not passed
        // through processColor.
        return internalGetString(leaderboardView1);
    }

    public void setLeaderboardView1(String leaderboardView1) {
        this.leaderboardView1 = leaderboardView1;
    }

    public String getLeaderboardView1BackgroundColor() {
        // The background and font colors of leaderboard view 1 are processed separately, and
        // neither falls back to the other when its own field is null.
        return AltazoManager.processColor(leaderboardView1BackgroundColor);
    }

    public void setLeaderboardView1BackgroundColor(String leaderboardView1BackgroundColor) {
        this.leaderboardView1BackgroundColor = leaderboardView1BackgroundColor;
    }

    public String getLeaderboardView1FontColor() {
        // Font color of leaderboard view 1, processed on each read from its own raw field.
        return AltazoManager.processColor(leaderboardView1FontColor);
    }

    public void setLeaderboardView1FontColor(String leaderboardView1FontColor) {
        this.leaderboardView1FontColor = leaderboardView1FontColor;
    }

    public String getLeaderboardView1SegmentedControllerTitle1() {
        // The three segmented-controller title getters have the same form and differ only in the
        // field they read. Each can be null or empty independently.
        return internalGetString(leaderboardView1SegmentedControllerTitle1);
    }

    public void setLeaderboardView1SegmentedControllerTitle1(String leaderboardView1SegmentedControllerTitle1) {
        this.leaderboardView1SegmentedControllerTitle1 = leaderboardView1SegmentedControllerTitle1;
    }

    public String getLeaderboardView1SegmentedControllerTitle2() {
        return internalGetString(leaderboardView1SegmentedControllerTitle2);
    }

    public void setLeaderboardView1SegmentedControllerTitle2(String leaderboardView1SegmentedControllerTitle2) {
        this.leaderboardView1SegmentedControllerTitle2 = leaderboardView1SegmentedControllerTitle2;
    }

    public String getLeaderboardView1SegmentedControllerTitle3() {
        return internalGetString(leaderboardView1SegmentedControllerTitle3);
    }

    public void setLeaderboardView1SegmentedControllerTitle3(String leaderboardView1SegmentedControllerTitle3) {
        this.leaderboardView1SegmentedControllerTitle3 = leaderboardView1SegmentedControllerTitle3;
    }

    public AssetShortResponse getLeaderboardView1SponsorAsset() {
        // The same internalGetCustomObj call as the other short assets. Returning the helper's
        // result rather than the field leaves it to the helper to decide what a missing asset
        // becomes.
        return internalGetCustomObj(leaderboardView1SponsorAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1SponsorAsset(AssetShortResponse leaderboardView1SponsorAsset) {
        this.leaderboardView1SponsorAsset = leaderboardView1SponsorAsset;
    }

    public String getLeaderboardView1Title1WidgetBackgroundColor1() {
        // First of the Title1 widget colors. Background colors 1 and 2 are independent, and either
        // can be set without the other.
        return AltazoManager.processColor(leaderboardView1Title1WidgetBackgroundColor1);
    }

    public void setLeaderboardView1Title1WidgetBackgroundColor1(String leaderboardView1Title1WidgetBackgroundColor1) {
        this.leaderboardView1Title1WidgetBackgroundColor1 = leaderboardView1Title1WidgetBackgroundColor1;
    }

    public String getLeaderboardView1Title1WidgetBackgroundColor2() {
        // Second Title1 widget background, processed separately from the first. No getter derives
        // one from the other.
        return AltazoManager.processColor(leaderboardView1Title1WidgetBackgroundColor2);
    }

    public void setLeaderboardView1Title1WidgetBackgroundColor2(String leaderboardView1Title1WidgetBackgroundColor2) {
        this.leaderboardView1Title1WidgetBackgroundColor2 = leaderboardView1Title1WidgetBackgroundColor2;
    }

    public String getLeaderboardView1Title1WidgetHeaderTitleColor() {
        // Title1 widget header title color, processed on read like the two background colors above
        // it.
        return AltazoManager.processColor(leaderboardView1Title1WidgetHeaderTitleColor);
    }

    public void setLeaderboardView1Title1WidgetHeaderTitleColor(String leaderboardView1Title1WidgetHeaderTitleColor) {
        this.leaderboardView1Title1WidgetHeaderTitleColor = leaderboardView1Title1WidgetHeaderTitleColor;
    }

    public AssetShortResponse getLeaderboardView1Title1WidgetPodiumAsset() {
        // The Title1 widget's podium and sponsor assets each use their own field and share nothing
        // with the Title2 widget assets further down.
        return internalGetCustomObj(leaderboardView1Title1WidgetPodiumAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title1WidgetPodiumAsset(AssetShortResponse leaderboardView1Title1WidgetPodiumAsset) {
        this.leaderboardView1Title1WidgetPodiumAsset = leaderboardView1Title1WidgetPodiumAsset;
    }

    public AssetShortResponse getLeaderboardView1Title1WidgetSponsorAsset() {
        // Title1 widget sponsor asset, distinct from the view-wide leaderboardView1SponsorAsset.
        // Neither getter falls back to the other.
        return internalGetCustomObj(leaderboardView1Title1WidgetSponsorAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title1WidgetSponsorAsset(AssetShortResponse leaderboardView1Title1WidgetSponsorAsset) {
        this.leaderboardView1Title1WidgetSponsorAsset = leaderboardView1Title1WidgetSponsorAsset;
    }

    public String getLeaderboardView1Title2GroupsDetailBackgroundColor1() {
        // Groups-detail background color 1. Like every color getter without a literal argument, it
        // returns exactly what processColor makes of the raw field.
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailBackgroundColor1);
    }

    public void setLeaderboardView1Title2GroupsDetailBackgroundColor1(String leaderboardView1Title2GroupsDetailBackgroundColor1) {
        this.leaderboardView1Title2GroupsDetailBackgroundColor1 = leaderboardView1Title2GroupsDetailBackgroundColor1;
    }

    public String getLeaderboardView1Title2GroupsDetailBackgroundColor2() {
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailBackgroundColor2);
    }

    public void setLeaderboardView1Title2GroupsDetailBackgroundColor2(String leaderboardView1Title2GroupsDetailBackgroundColor2) {
        this.leaderboardView1Title2GroupsDetailBackgroundColor2 = leaderboardView1Title2GroupsDetailBackgroundColor2;
    }

    public String getLeaderboardView1Title2GroupsDetailHeaderTitleColor() {
        // Groups-detail header title color, independent of the groups-widget header title color,
        // which has a field of its own.
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailHeaderTitleColor);
    }

    public void setLeaderboardView1Title2GroupsDetailHeaderTitleColor(String leaderboardView1Title2GroupsDetailHeaderTitleColor) {
        this.leaderboardView1Title2GroupsDetailHeaderTitleColor = leaderboardView1Title2GroupsDetailHeaderTitleColor;
    }

    public AssetShortResponse getLeaderboardView1Title2GroupsDetailPodiumAsset() {
        // Groups-detail podium asset, separate from the groups-widget podium asset; each getter
        // reads only its own field.
        return internalGetCustomObj(leaderboardView1Title2GroupsDetailPodiumAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2GroupsDetailPodiumAsset(AssetShortResponse leaderboardView1Title2GroupsDetailPodiumAsset) {
        this.leaderboardView1Title2GroupsDetailPodiumAsset = leaderboardView1Title2GroupsDetailPodiumAsset;
    }

    public String getLeaderboardView1Title2GroupsDetailRankingNonSelfRowColor() {
        // Non-self and self row colors are kept in separate fields and processed separately. The
        // getters do not derive one from the other.
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailRankingNonSelfRowColor);
    }

    public void setLeaderboardView1Title2GroupsDetailRankingNonSelfRowColor(String leaderboardView1Title2GroupsDetailRankingNonSelfRowColor) {
        this.leaderboardView1Title2GroupsDetailRankingNonSelfRowColor = leaderboardView1Title2GroupsDetailRankingNonSelfRowColor;
    }

    public String getLeaderboardView1Title2GroupsDetailRankingSelfRowColor() {
        // Self row color, processed on its own. Leaving it null does not make it follow the
        // non-self row color.
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailRankingSelfRowColor);
    }

    public void setLeaderboardView1Title2GroupsDetailRankingSelfRowColor(String leaderboardView1Title2GroupsDetailRankingSelfRowColor) {
        this.leaderboardView1Title2GroupsDetailRankingSelfRowColor = leaderboardView1Title2GroupsDetailRankingSelfRowColor;
    }

    public String getLeaderboardView1Title2GroupsDetailRankingVotesFontColor() {
        // Votes font color of the groups-detail ranking, processed from its own raw field like the
        // row colors above.
        return AltazoManager.processColor(leaderboardView1Title2GroupsDetailRankingVotesFontColor);
    }

    public void setLeaderboardView1Title2GroupsDetailRankingVotesFontColor(String leaderboardView1Title2GroupsDetailRankingVotesFontColor) {
        this.leaderboardView1Title2GroupsDetailRankingVotesFontColor = leaderboardView1Title2GroupsDetailRankingVotesFontColor;
    }

    public AssetShortResponse getLeaderboardView1Title2GroupsDetailSponsorAsset() {
        // Groups-detail sponsor asset, the last field of the groups-detail block.
        return internalGetCustomObj(leaderboardView1Title2GroupsDetailSponsorAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2GroupsDetailSponsorAsset(AssetShortResponse leaderboardView1Title2GroupsDetailSponsorAsset) {
        this.leaderboardView1Title2GroupsDetailSponsorAsset = leaderboardView1Title2GroupsDetailSponsorAsset;
    }

    public String getLeaderboardView1Title2GroupsWidgetBackgroundColor1() {
        // The groups-widget colors mirror the groups-detail ones above but are separate fields, so
        // setting a detail color leaves the matching widget color unchanged.
        return AltazoManager.processColor(leaderboardView1Title2GroupsWidgetBackgroundColor1);
    }

    public void setLeaderboardView1Title2GroupsWidgetBackgroundColor1(String leaderboardView1Title2GroupsWidgetBackgroundColor1) {
        this.leaderboardView1Title2GroupsWidgetBackgroundColor1 = leaderboardView1Title2GroupsWidgetBackgroundColor1;
    }

    public String getLeaderboardView1Title2GroupsWidgetBackgroundColor2() {
        return AltazoManager.processColor(leaderboardView1Title2GroupsWidgetBackgroundColor2);
    }

    public void setLeaderboardView1Title2GroupsWidgetBackgroundColor2(String leaderboardView1Title2GroupsWidgetBackgroundColor2) {
        this.leaderboardView1Title2GroupsWidgetBackgroundColor2 = leaderboardView1Title2GroupsWidgetBackgroundColor2;
    }

    public String getLeaderboardView1Title2GroupsWidgetHeaderTitleColor() {
        // Groups-widget header title color, processed independently of every other header title
        // color in this class.
        return AltazoManager.processColor(leaderboardView1Title2GroupsWidgetHeaderTitleColor);
    }

    public void setLeaderboardView1Title2GroupsWidgetHeaderTitleColor(String leaderboardView1Title2GroupsWidgetHeaderTitleColor) {
        this.leaderboardView1Title2GroupsWidgetHeaderTitleColor = leaderboardView1Title2GroupsWidgetHeaderTitleColor;
    }

    public AssetShortResponse getLeaderboardView1Title2GroupsWidgetPodiumAsset() {
        return internalGetCustomObj(leaderboardView1Title2GroupsWidgetPodiumAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2GroupsWidgetPodiumAsset(AssetShortResponse leaderboardView1Title2GroupsWidgetPodiumAsset) {
        this.leaderboardView1Title2GroupsWidgetPodiumAsset = leaderboardView1Title2GroupsWidgetPodiumAsset;
    }

    public AssetShortResponse getLeaderboardView1Title2GroupsWidgetSponsorAsset() {
        // Groups-widget sponsor asset, read through internalGetCustomObj with
        // AssetShortResponse.class like its podium sibling.
        return internalGetCustomObj(leaderboardView1Title2GroupsWidgetSponsorAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2GroupsWidgetSponsorAsset(AssetShortResponse leaderboardView1Title2GroupsWidgetSponsorAsset) {
        this.leaderboardView1Title2GroupsWidgetSponsorAsset = leaderboardView1Title2GroupsWidgetSponsorAsset;
    }

    public String getLeaderboardView1Title2WidgetBackgroundColor1() {
        // The Title2 widget getters mirror the groups-widget getters one for one over a separate
        // set of fields.
        return AltazoManager.processColor(leaderboardView1Title2WidgetBackgroundColor1);
    }

    public void setLeaderboardView1Title2WidgetBackgroundColor1(String leaderboardView1Title2WidgetBackgroundColor1) {
        this.leaderboardView1Title2WidgetBackgroundColor1 = leaderboardView1Title2WidgetBackgroundColor1;
    }

    public String getLeaderboardView1Title2WidgetBackgroundColor2() {
        return AltazoManager.processColor(leaderboardView1Title2WidgetBackgroundColor2);
    }

    public void setLeaderboardView1Title2WidgetBackgroundColor2(String leaderboardView1Title2WidgetBackgroundColor2) {
        this.leaderboardView1Title2WidgetBackgroundColor2 = leaderboardView1Title2WidgetBackgroundColor2;
    }

    public String getLeaderboardView1Title2WidgetHeaderTitleColor() {
        // Title2 widget header title color; its value has no effect on the Title1 or groups-widget
        // header colors.
        return AltazoManager.processColor(leaderboardView1Title2WidgetHeaderTitleColor);
    }

    public void setLeaderboardView1Title2WidgetHeaderTitleColor(String leaderboardView1Title2WidgetHeaderTitleColor) {
        this.leaderboardView1Title2WidgetHeaderTitleColor = leaderboardView1Title2WidgetHeaderTitleColor;
    }

    public AssetShortResponse getLeaderboardView1Title2WidgetPodiumAsset() {
        return internalGetCustomObj(leaderboardView1Title2WidgetPodiumAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2WidgetPodiumAsset(AssetShortResponse leaderboardView1Title2WidgetPodiumAsset) {
        this.leaderboardView1Title2WidgetPodiumAsset = leaderboardView1Title2WidgetPodiumAsset;
    }

    public AssetShortResponse getLeaderboardView1Title2WidgetSponsorAsset() {
        // Title2 widget sponsor asset, the last field of the Title2 widget block and the last
        // asset before the Title3 block.
        return internalGetCustomObj(leaderboardView1Title2WidgetSponsorAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title2WidgetSponsorAsset(AssetShortResponse leaderboardView1Title2WidgetSponsorAsset) {
        this.leaderboardView1Title2WidgetSponsorAsset = leaderboardView1Title2WidgetSponsorAsset;
    }

    public String getLeaderboardView1Title3CommunityActionsCTABtnColor() {
        // Title3 CTABtn color, processed independently of the Title3 CTABtn enabled flag read
        // below.
        return AltazoManager.processColor(leaderboardView1Title3CommunityActionsCTABtnColor);
    }

    public void setLeaderboardView1Title3CommunityActionsCTABtnColor(String leaderboardView1Title3CommunityActionsCTABtnColor) {
        this.leaderboardView1Title3CommunityActionsCTABtnColor = leaderboardView1Title3CommunityActionsCTABtnColor;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsCTABtnEnabled() {
        // Title3 CTABtn flag, read through internalGetBoolean. The text and colors around it are
        // returned whatever this flag reads.
        return internalGetBoolean(leaderboardView1Title3CommunityActionsCTABtnEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsCTABtnEnabled(Boolean leaderboardView1Title3CommunityActionsCTABtnEnabled) {
        this.leaderboardView1Title3CommunityActionsCTABtnEnabled = leaderboardView1Title3CommunityActionsCTABtnEnabled;
    }

    public String getLeaderboardView1Title3CommunityActionsCTABtnText() {
        // Title3 CTABtn text, read through internalGetString with no second argument, unlike the
        // tie-breaker text.
        return internalGetString(leaderboardView1Title3CommunityActionsCTABtnText);
    }

    public void setLeaderboardView1Title3CommunityActionsCTABtnText(String leaderboardView1Title3CommunityActionsCTABtnText) {
        this.leaderboardView1Title3CommunityActionsCTABtnText = leaderboardView1Title3CommunityActionsCTABtnText;
    }

    public String getLeaderboardView1Title3CommunityActionsCTABtnTextColor() {
        // Title3 CTABtn text color, kept apart from the top-level CTABtnTextColor; the two never
        // fall back to each other.
        return AltazoManager.processColor(leaderboardView1Title3CommunityActionsCTABtnTextColor);
    }

    public void setLeaderboardView1Title3CommunityActionsCTABtnTextColor(String leaderboardView1Title3CommunityActionsCTABtnTextColor) {
        this.leaderboardView1Title3CommunityActionsCTABtnTextColor = leaderboardView1Title3CommunityActionsCTABtnTextColor;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsCommentEnabled() {
        // Title3 comment flag, separate from the top-level communityActionsCommentEnabled.
        return internalGetBoolean(leaderboardView1Title3CommunityActionsCommentEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsCommentEnabled(Boolean leaderboardView1Title3CommunityActionsCommentEnabled) {
        this.leaderboardView1Title3CommunityActionsCommentEnabled = leaderboardView1Title3CommunityActionsCommentEnabled;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsEnabled() {
        // The Title3 community-actions flag is read on its own, like the top-level
        // communityActionsEnabled, and neither getter refers to the other.
        return internalGetBoolean(leaderboardView1Title3CommunityActionsEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsEnabled(Boolean leaderboardView1Title3CommunityActionsEnabled) {
        this.leaderboardView1Title3CommunityActionsEnabled = leaderboardView1Title3CommunityActionsEnabled;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsLikeEnabled() {
        // Title3 like flag, read only from its own field through internalGetBoolean.
        return internalGetBoolean(leaderboardView1Title3CommunityActionsLikeEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsLikeEnabled(Boolean leaderboardView1Title3CommunityActionsLikeEnabled) {
        this.leaderboardView1Title3CommunityActionsLikeEnabled = leaderboardView1Title3CommunityActionsLikeEnabled;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsLikesReceivedEnabled() {
        return internalGetBoolean(leaderboardView1Title3CommunityActionsLikesReceivedEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsLikesReceivedEnabled(Boolean leaderboardView1Title3CommunityActionsLikesReceivedEnabled) {
        this.leaderboardView1Title3CommunityActionsLikesReceivedEnabled = leaderboardView1Title3CommunityActionsLikesReceivedEnabled;
    }

    public String getLeaderboardView1Title3CommunityActionsLikesReceivedFontColor() {
        // Title3 likes-received font color, a separate field from the top-level
        // communityActionsLikesReceivedFontColor, processed on its own.
        return AltazoManager.processColor(leaderboardView1Title3CommunityActionsLikesReceivedFontColor);
    }

    public void setLeaderboardView1Title3CommunityActionsLikesReceivedFontColor(String leaderboardView1Title3CommunityActionsLikesReceivedFontColor) {
        this.leaderboardView1Title3CommunityActionsLikesReceivedFontColor = leaderboardView1Title3CommunityActionsLikesReceivedFontColor;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsShareEnabled() {
        // Title3 share flag, independent of the top-level communityActionsShareEnabled.
        return internalGetBoolean(leaderboardView1Title3CommunityActionsShareEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsShareEnabled(Boolean leaderboardView1Title3CommunityActionsShareEnabled) {
        this.leaderboardView1Title3CommunityActionsShareEnabled = leaderboardView1Title3CommunityActionsShareEnabled;
    }

    public Boolean getLeaderboardView1Title3CommunityActionsTermsConditionsEnabled() {
        return internalGetBoolean(leaderboardView1Title3CommunityActionsTermsConditionsEnabled);
    }

    public void setLeaderboardView1Title3CommunityActionsTermsConditionsEnabled(Boolean leaderboardView1Title3CommunityActionsTermsConditionsEnabled) {
        this.leaderboardView1Title3CommunityActionsTermsConditionsEnabled = leaderboardView1Title3CommunityActionsTermsConditionsEnabled;
    }

    public String getLeaderboardView1Title3CommunityActionsTermsConditionsText() {
        return internalGetString(leaderboardView1Title3CommunityActionsTermsConditionsText);
    }

    public void setLeaderboardView1Title3CommunityActionsTermsConditionsText(String leaderboardView1Title3CommunityActionsTermsConditionsText) {
        this.leaderboardView1Title3CommunityActionsTermsConditionsText = leaderboardView1Title3CommunityActionsTermsConditionsText;
    }

    public Boolean getLeaderboardView1Title3DisplayRoundCover() {
        // Title3 round-cover flag, read independently of the top-level displayRoundCover flag.
        return internalGetBoolean(leaderboardView1Title3DisplayRoundCover);
    }

    public void setLeaderboardView1Title3DisplayRoundCover(Boolean leaderboardView1Title3DisplayRoundCover) {
        this.leaderboardView1Title3DisplayRoundCover = leaderboardView1Title3DisplayRoundCover;
    }

    public AssetShortResponse getLeaderboardView1Title3DisplayRoundCoverAsset() {
        return internalGetCustomObj(leaderboardView1Title3DisplayRoundCoverAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1Title3DisplayRoundCoverAsset(AssetShortResponse leaderboardView1Title3DisplayRoundCoverAsset) {
        this.leaderboardView1Title3DisplayRoundCoverAsset = leaderboardView1Title3DisplayRoundCoverAsset;
    }

    public String getLeaderboardView1Title3DisplayRoundCoverType() {
        // Title3 round-cover type string, read through internalGetString and not checked against
        // the Title3 cover asset.
        return internalGetString(leaderboardView1Title3DisplayRoundCoverType);
    }

    public void setLeaderboardView1Title3DisplayRoundCoverType(String leaderboardView1Title3DisplayRoundCoverType) {
        this.leaderboardView1Title3DisplayRoundCoverType = leaderboardView1Title3DisplayRoundCoverType;
    }

    public AssetShortResponse getLeaderboardView1ZeroStateAsset() {
        // Zero-state asset, read like the other short assets. Nothing in this class decides when
        // it is used.
        return internalGetCustomObj(leaderboardView1ZeroStateAsset, AssetShortResponse.class);
    }

    public void setLeaderboardView1ZeroStateAsset(AssetShortResponse leaderboardView1ZeroStateAsset) {
        this.leaderboardView1ZeroStateAsset = leaderboardView1ZeroStateAsset;
    }

    public String getLeaderboardViewTitle() {
        return internalGetString(leaderboardViewTitle);
    }

    public void setLeaderboardViewTitle(String leaderboardViewTitle) {
        this.leaderboardViewTitle = leaderboardViewTitle;
    }

    public String getPrizeTitle() {
        // Prize title, read through internalGetString. It is stored apart from the prizes list,
        // and its getter does not consult that list.
        return internalGetString(prizeTitle);
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public String getPrizeTitleFontColor() {
        return AltazoManager.processColor(prizeTitleFontColor);
    }

    public void setPrizeTitleFontColor(String prizeTitleFontColor) {
        this.prizeTitleFontColor = prizeTitleFontColor;
    }

    public List<PrizeResponse> getPrizes() {
        // Passes the raw list, null included, to internalGetList. Whether the caller receives the
        // stored list or another one depends on that helper, so edits to the returned list may not
        // reach this object.
        return internalGetList(prizes);
    }

    public void setPrizes(List<PrizeResponse> prizes) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to that
        // list show up in this stage and in its equals and hashCode results.
        this.prizes = prizes;
    }

    public AssetResponse getRoundCoverAsset() {
        // The only getter that passes AssetResponse.class; all the other asset getters pass
        // AssetShortResponse.class.
        return internalGetCustomObj(roundCoverAsset, AssetResponse.class);
    }

    public void setRoundCoverAsset(AssetResponse roundCoverAsset) {
        this.roundCoverAsset = roundCoverAsset;
    }

    public AssetShortResponse getRoundHeaderIconLeftAsset() {
        // The left and right header icons are separate fields with separate getters, and neither
        // falls back to the other.
        return internalGetCustomObj(roundHeaderIconLeftAsset, AssetShortResponse.class);
    }

    public void setRoundHeaderIconLeftAsset(AssetShortResponse roundHeaderIconLeftAsset) {
        this.roundHeaderIconLeftAsset = roundHeaderIconLeftAsset;
    }

    public AssetShortResponse getRoundHeaderIconRightAsset() {
        return internalGetCustomObj(roundHeaderIconRightAsset, AssetShortResponse.class);
    }

    public void setRoundHeaderIconRightAsset(AssetShortResponse roundHeaderIconRightAsset) {
        this.roundHeaderIconRightAsset = roundHeaderIconRightAsset;
    }

    public String getRoundHeaderTitle() {
        return internalGetString(roundHeaderTitle);
    }

    public void setRoundHeaderTitle(String roundHeaderTitle) {
        this.roundHeaderTitle = roundHeaderTitle;
    }

    public String getRoundHeaderTitleColor() {
        // Header title color, processed independently of roundTitle and roundSubTitle and of their
        // colors.
        return AltazoManager.processColor(roundHeaderTitleColor);
    }

    public void setRoundHeaderTitleColor(String roundHeaderTitleColor) {
        this.roundHeaderTitleColor = roundHeaderTitleColor;
    }

    public Integer getRoundOrder() {
        // Passes 0 as the second argument to internalGetInteger. equals, hashCode and the parcel
        // use the raw field rather than this result, so two stages that read alike here may still
        // compare unequal when one stores null and the other stores 0.
        return internalGetInteger(roundOrder, 0);
    }

    public void setRoundOrder(Integer roundOrder) {
        // Accepts null, which returns the field to its unset state rather than to 0.
        this.roundOrder = roundOrder;
    }

    public String getRoundSubTitle() {
        return internalGetString(roundSubTitle);
    }

    public void setRoundSubTitle(String roundSubTitle) {
        this.roundSubTitle = roundSubTitle;
    }

    public String getRoundSubTitleColor() {
        // Subtitle color, processed on each read from its own raw field.
        return AltazoManager.processColor(roundSubTitleColor);
    }

    public void setRoundSubTitleColor(String roundSubTitleColor) {
        this.roundSubTitleColor = roundSubTitleColor;
    }

    public String getRoundTitle() {
        return internalGetString(roundTitle);
    }

    public void setRoundTitle(String roundTitle) {
        this.roundTitle = roundTitle;
    }

    public AssetShortResponse getSponsorAsset() {
        // Stage-level sponsor asset, separate from the leaderboard sponsor assets. Each getter
        // returns only its own field's helper result.
        return internalGetCustomObj(sponsorAsset, AssetShortResponse.class);
    }

    public void setSponsorAsset(AssetShortResponse sponsorAsset) {
        this.sponsorAsset = sponsorAsset;
    }

    public AssetShortResponse getTieBreakerIcon() {
        // Tie-breaker icon, a short asset read like the others. Unlike the tie-breaker text and
        // color, this class gives it no default of its own.
        return internalGetCustomObj(tieBreakerIcon, AssetShortResponse.class);
    }

    public void setTieBreakerIcon(AssetShortResponse tieBreakerIcon) {
        this.tieBreakerIcon = tieBreakerIcon;
    }

    public String getTieBreakerText() {
        // The resource string is fetched on every call, even when tieBreakerText is set, because
        // Java evaluates both arguments before internalGetString runs. The lookup goes through the
        // application instance, so this getter needs that instance to be available, and the text
        // follows whatever the application's resources currently resolve for break_the_tie.
        return internalGetString(tieBreakerText, SkylabApplication.getInstance()
                .getString(R.string.break_the_tie));
    }

    public void setTieBreakerText(String tieBreakerText) {
        this.tieBreakerText = tieBreakerText;
    }

    public String getTieBreakerTextColor() {
        // The inner call receives the raw field and the literal "#FFFFFF", and processColor then
        // works on whatever internalGetString returns. Every other color getter hands its raw
        // field straight to processColor, so this is the only color here that is given a literal.
        return AltazoManager.processColor(internalGetString(tieBreakerTextColor, "#FFFFFF"));
    }

    public void setTieBreakerTextColor(String tieBreakerTextColor) {
        this.tieBreakerTextColor = tieBreakerTextColor;
    }

    public String getTimerBoxColor() {
        return AltazoManager.processColor(timerBoxColor);
    }

    public void setTimerBoxColor(String timerBoxColor) {
        this.timerBoxColor = timerBoxColor;
    }

    public String getTimerFontColor() {
        return AltazoManager.processColor(timerFontColor);
    }

    public void setTimerFontColor(String timerFontColor) {
        this.timerFontColor = timerFontColor;
    }

    public String getWidgetBackgroundColor1() {
        return AltazoManager.processColor(widgetBackgroundColor1);
    }

    public void setWidgetBackgroundColor1(String widgetBackgroundColor1) {
        this.widgetBackgroundColor1 = widgetBackgroundColor1;
    }

    public String getWidgetBackgroundColor2() {
        return AltazoManager.processColor(widgetBackgroundColor2);
    }

    public void setWidgetBackgroundColor2(String widgetBackgroundColor2) {
        this.widgetBackgroundColor2 = widgetBackgroundColor2;
    }

    /**
     * gameLevel must be non-null on both branches, since each branch calls a method on it. On the
     * first branch the level number must also be non-null, because toString is called on it.
     */
    public String processGroupName(GameLevelResponse gameLevel) {
        // Reads through the getter, not the field, so the helper's treatment of a null groupTitle
        // decides the branch. This local variable shadows the field of the same name.
        String groupTitle = getGroupTitle();
        // TextUtils.isEmpty is true for both null and "", so either one falls through to the game
        // level's own name.
        if (!TextUtils.isEmpty(groupTitle)) {
            // Example: group title "Group" and level number 3 give "Group 3". The space is always
            // inserted, so a title that already ends in a space yields two spaces.
            return groupTitle + " " + gameLevel.getLevelNumber()
                    .toString();
        }
        // Used when no group title is set. The name comes from the game level alone, and this
        // stage contributes nothing to the result.
        return gameLevel.getName();
    }

    @Override
    public String toString() {
        // Built from raw fields. String fields are wrapped in single quotes and print as 'null'
        // when unset, for example CTABtnColor='null', while Booleans, assets, the prize list and
        // roundOrder print bare, so an unset flag appears as communityActionsEnabled=null. The
        // superclass's toString follows the closing brace and a space. Every field is included, so
        // the text grows with whatever the assets and prizes print for themselves.
        return "TournamentStageResponse{" + "CTABtnColor='" + CTABtnColor + '\'' + ", CTABtnText='" + CTABtnText + '\'' + ", CTABtnTextColor='" + CTABtnTextColor + '\'' + ", communityActionsCommentEnabled=" + communityActionsCommentEnabled + ", communityActionsCommentPreviewEnabled=" + communityActionsCommentPreviewEnabled + ", communityActionsCommentPreviewFontColor='" + communityActionsCommentPreviewFontColor + '\'' + ", communityActionsEnabled=" + communityActionsEnabled + ", communityActionsLikeEnabled=" + communityActionsLikeEnabled + ", communityActionsLikesReceivedEnabled=" + communityActionsLikesReceivedEnabled + ", communityActionsLikesReceivedFontColor='" + communityActionsLikesReceivedFontColor + '\'' + ", communityActionsShareEnabled=" + communityActionsShareEnabled + ", displayRoundCover=" + displayRoundCover + ", displayRoundCoverAsset=" + displayRoundCoverAsset + ", displayRoundCoverAudioStart=" + displayRoundCoverAudioStart + ", displayRoundCoverControlsVisible=" + displayRoundCoverControlsVisible + ", displayRoundCoverRepeat=" + displayRoundCoverRepeat + ", displayRoundCoverType='" + displayRoundCoverType + '\'' + ", displayRoundVideoId='" + displayRoundVideoId + '\'' + ", groupTitle='" + groupTitle + '\'' + ", key='" + key + '\'' + ", leaderboardView1='" + leaderboardView1 + '\'' + ", leaderboardView1BackgroundColor='" + leaderboardView1BackgroundColor + '\'' + ", leaderboardView1FontColor='" + leaderboardView1FontColor + '\'' + ", leaderboardView1SegmentedControllerTitle1='" + leaderboardView1SegmentedControllerTitle1 + '\'' + ", leaderboardView1SegmentedControllerTitle2='" + leaderboardView1SegmentedControllerTitle2 + '\'' + ", leaderboardView1SegmentedControllerTitle3='" + leaderboardView1SegmentedControllerTitle3 + '\'' + ", leaderboardView1SponsorAsset=" + leaderboardView1SponsorAsset + ", leaderboardView1Title1WidgetBackgroundColor1='" + leaderboardView1Title1WidgetBackgroundColor1 + '\'' + ", leaderboardView1Title1WidgetBackgroundColor2='" + leaderboardView1Title1WidgetBackgroundColor2 + '\'' + ", leaderboardView1Title1WidgetHeaderTitleColor='" + leaderboardView1Title1WidgetHeaderTitleColor + '\'' + ", leaderboardView1Title1WidgetPodiumAsset=" + leaderboardView1Title1WidgetPodiumAsset + ", leaderboardView1Title1WidgetSponsorAsset=" + leaderboardView1Title1WidgetSponsorAsset + ", leaderboardView1Title2GroupsDetailBackgroundColor1='" + leaderboardView1Title2GroupsDetailBackgroundColor1 + '\'' + ", leaderboardView1Title2GroupsDetailBackgroundColor2='" + leaderboardView1Title2GroupsDetailBackgroundColor2 + '\'' + ", leaderboardView1Title2GroupsDetailHeaderTitleColor='" + leaderboardView1Title2GroupsDetailHeaderTitleColor + '\'' + ", leaderboardView1Title2GroupsDetailPodiumAsset=" + leaderboardView1Title2GroupsDetailPodiumAsset + ", leaderboardView1Title2GroupsDetailRankingNonSelfRowColor='" + leaderboardView1Title2GroupsDetailRankingNonSelfRowColor + '\'' + ", leaderboardView1Title2GroupsDetailRankingSelfRowColor='" + leaderboardView1Title2GroupsDetailRankingSelfRowColor + '\'' + ", leaderboardView1Title2GroupsDetailRankingVotesFontColor='" + leaderboardView1Title2GroupsDetailRankingVotesFontColor + '\'' + ", leaderboardView1Title2GroupsDetailSponsorAsset=" + leaderboardView1Title2GroupsDetailSponsorAsset + ", leaderboardView1Title2GroupsWidgetBackgroundColor1='" + leaderboardView1Title2GroupsWidgetBackgroundColor1 + '\'' + ", leaderboardView1Title2GroupsWidgetBackgroundColor2='" + leaderboardView1Title2GroupsWidgetBackgroundColor2 + '\'' + ", leaderboardView1Title2GroupsWidgetHeaderTitleColor='" + leaderboardView1Title2GroupsWidgetHeaderTitleColor + '\'' + ", leaderboardView1Title2GroupsWidgetPodiumAsset=" + leaderboardView1Title2GroupsWidgetPodiumAsset + ", leaderboardView1Title2GroupsWidgetSponsorAsset=" + leaderboardView1Title2GroupsWidgetSponsorAsset + ", leaderboardView1Title2WidgetBackgroundColor1='" + leaderboardView1Title2WidgetBackgroundColor1 + '\'' + ", leaderboardView1Title2WidgetBackgroundColor2='" + leaderboardView1Title2WidgetBackgroundColor2 + '\'' + ", leaderboardView1Title2WidgetHeaderTitleColor='" + leaderboardView1Title2WidgetHeaderTitleColor + '\'' + ", leaderboardView1Title2WidgetPodiumAsset=" + leaderboardView1Title2WidgetPodiumAsset + ", leaderboardView1Title2WidgetSponsorAsset=" + leaderboardView1Title2WidgetSponsorAsset + ", leaderboardView1Title3CommunityActionsCTABtnColor='" + leaderboardView1Title3CommunityActionsCTABtnColor + '\'' + ", leaderboardView1Title3CommunityActionsCTABtnEnabled=" + leaderboardView1Title3CommunityActionsCTABtnEnabled + ", leaderboardView1Title3CommunityActionsCTABtnText='" + leaderboardView1Title3CommunityActionsCTABtnText + '\'' + ", leaderboardView1Title3CommunityActionsCTABtnTextColor='" + leaderboardView1Title3CommunityActionsCTABtnTextColor + '\'' + ", leaderboardView1Title3CommunityActionsCommentEnabled=" + leaderboardView1Title3CommunityActionsCommentEnabled + ", leaderboardView1Title3CommunityActionsEnabled=" + leaderboardView1Title3CommunityActionsEnabled + ", leaderboardView1Title3CommunityActionsLikeEnabled=" + leaderboardView1Title3CommunityActionsLikeEnabled + ", leaderboardView1Title3CommunityActionsLikesReceivedEnabled=" + leaderboardView1Title3CommunityActionsLikesReceivedEnabled + ", leaderboardView1Title3CommunityActionsLikesReceivedFontColor='" + leaderboardView1Title3CommunityActionsLikesReceivedFontColor + '\'' + ", leaderboardView1Title3CommunityActionsShareEnabled=" + leaderboardView1Title3CommunityActionsShareEnabled + ", leaderboardView1Title3CommunityActionsTermsConditionsEnabled=" + leaderboardView1Title3CommunityActionsTermsConditionsEnabled + ", leaderboardView1Title3CommunityActionsTermsConditionsText='" + leaderboardView1Title3CommunityActionsTermsConditionsText + '\'' + ", leaderboardView1Title3DisplayRoundCover=" + leaderboardView1Title3DisplayRoundCover + ", leaderboardView1Title3DisplayRoundCoverAsset=" + leaderboardView1Title3DisplayRoundCoverAsset + ", leaderboardView1Title3DisplayRoundCoverType='" + leaderboardView1Title3DisplayRoundCoverType + '\'' + ", leaderboardView1ZeroStateAsset=" + leaderboardView1ZeroStateAsset + ", leaderboardViewTitle='" + leaderboardViewTitle + '\'' + ", prizeTitle='" + prizeTitle + '\'' + ", prizeTitleFontColor='" + prizeTitleFontColor + '\'' + ", prizes=" + prizes + ", roundCoverAsset=" + roundCoverAsset + ", roundHeaderIconLeftAsset=" + roundHeaderIconLeftAsset + ", roundHeaderIconRightAsset=" + roundHeaderIconRightAsset + ", roundHeaderTitle='" + roundHeaderTitle + '\'' + ", roundHeaderTitleColor='" + roundHeaderTitleColor + '\'' + ", roundOrder=" + roundOrder + ", roundSubTitle='" + roundSubTitle + '\'' + ", roundSubTitleColor='" + roundSubTitleColor + '\'' + ", roundTitle='" + roundTitle + '\'' + ", sponsorAsset=" + sponsorAsset + ", tieBreakerIcon=" + tieBreakerIcon + ", tieBreakerText='" + tieBreakerText + '\'' + ", tieBreakerTextColor='" + tieBreakerTextColor + '\'' + ", timerBoxColor='" + timerBoxColor + '\'' + ", timerFontColor='" + timerFontColor + '\'' + ", widgetBackgroundColor1='" + widgetBackgroundColor1 + '\'' + ", widgetBackgroundColor2='" + widgetBackgroundColor2 + '\'' + "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without any field being compared.
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain TournamentStageResponse. That keeps equals symmetric when subclasses add fields.
        if (o == null || getClass() != o.getClass()) return false;
        // A mismatch in inherited state returns false before any of this class's 87 fields is
        // examined.
        if (!super.equals(o)) return false;

        // The cast cannot fail here, because the getClass check above has already matched the
        // exact class.
        TournamentStageResponse that = (TournamentStageResponse) o;

        // Every check uses the same null-safe pattern: two nulls count as equal, exactly one null
        // as unequal, and otherwise the field's own equals decides. For example, CTABtnColor null
        // here and "" there returns false at this line, even if both would process to the same
        // color.
        if (CTABtnColor != null ? !CTABtnColor.equals(that.CTABtnColor) : that.CTABtnColor != null)
            return false;
        if (CTABtnText != null ? !CTABtnText.equals(that.CTABtnText) : that.CTABtnText != null)
            return false;
        if (CTABtnTextColor != null ? !CTABtnTextColor.equals(that.CTABtnTextColor) : that.CTABtnTextColor != null)
            return false;
        // Boolean.equals treats an unset flag and an explicit false as different, so a stage
        // holding null and one holding FALSE are unequal.
        if (communityActionsCommentEnabled != null ? !communityActionsCommentEnabled.equals(that.communityActionsCommentEnabled) : that.communityActionsCommentEnabled != null)
            return false;
        if (communityActionsCommentPreviewEnabled != null ? !communityActionsCommentPreviewEnabled.equals(that.communityActionsCommentPreviewEnabled) : that.communityActionsCommentPreviewEnabled != null)
            return false;
        if (communityActionsCommentPreviewFontColor != null ? !communityActionsCommentPreviewFontColor.equals(that.communityActionsCommentPreviewFontColor) : that.communityActionsCommentPreviewFontColor != null)
            return false;
        if (communityActionsEnabled != null ? !communityActionsEnabled.equals(that.communityActionsEnabled) : that.communityActionsEnabled != null)
            return false;
        if (communityActionsLikeEnabled != null ? !communityActionsLikeEnabled.equals(that.communityActionsLikeEnabled) : that.communityActionsLikeEnabled != null)
            return false;
        if (communityActionsLikesReceivedEnabled != null ? !communityActionsLikesReceivedEnabled.equals(that.communityActionsLikesReceivedEnabled) : that.communityActionsLikesReceivedEnabled != null)
            return false;
        if (communityActionsLikesReceivedFontColor != null ? !communityActionsLikesReceivedFontColor.equals(that.communityActionsLikesReceivedFontColor) : that.communityActionsLikesReceivedFontColor != null)
            return false;
        if (communityActionsShareEnabled != null ? !communityActionsShareEnabled.equals(that.communityActionsShareEnabled) : that.communityActionsShareEnabled != null)
            return false;
        if (displayRoundCover != null ? !displayRoundCover.equals(that.displayRoundCover) : that.displayRoundCover != null)
            return false;
        // Asset comparison rests on AssetShortResponse.equals. If that class keeps Object's
        // identity equals, two stages holding distinct but identical-looking asset instances
        // compare unequal.
        if (displayRoundCoverAsset != null ? !displayRoundCoverAsset.equals(that.displayRoundCoverAsset) : that.displayRoundCoverAsset != null)
            return false;
        if (displayRoundCoverAudioStart != null ? !displayRoundCoverAudioStart.equals(that.displayRoundCoverAudioStart) : that.displayRoundCoverAudioStart != null)
            return false;
        if (displayRoundCoverControlsVisible != null ? !displayRoundCoverControlsVisible.equals(that.displayRoundCoverControlsVisible) : that.displayRoundCoverControlsVisible != null)
            return false;
        if (displayRoundCoverRepeat != null ? !displayRoundCoverRepeat.equals(that.displayRoundCoverRepeat) : that.displayRoundCoverRepeat != null)
            return false;
        if (displayRoundCoverType != null ? !displayRoundCoverType.equals(that.displayRoundCoverType) : that.displayRoundCoverType != null)
            return false;
        if (displayRoundVideoId != null ? !displayRoundVideoId.equals(that.displayRoundVideoId) : that.displayRoundVideoId != null)
            return false;
        if (groupTitle != null ? !groupTitle.equals(that.groupTitle) : that.groupTitle != null)
            return false;
        // The key gets no special priority; a matching key never short-circuits to true, and the
        // remaining fields are still checked.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (leaderboardView1 != null ? !leaderboardView1.equals(that.leaderboardView1) : that.leaderboardView1 != null)
            return false;
        if (leaderboardView1BackgroundColor != null ? !leaderboardView1BackgroundColor.equals(that.leaderboardView1BackgroundColor) : that.leaderboardView1BackgroundColor != null)
            return false;
        if (leaderboardView1FontColor != null ? !leaderboardView1FontColor.equals(that.leaderboardView1FontColor) : that.leaderboardView1FontColor != null)
            return false;
        if (leaderboardView1SegmentedControllerTitle1 != null ? !leaderboardView1SegmentedControllerTitle1.equals(that.leaderboardView1SegmentedControllerTitle1) : that.leaderboardView1SegmentedControllerTitle1 != null)
            return false;
        if (leaderboardView1SegmentedControllerTitle2 != null ? !leaderboardView1SegmentedControllerTitle2.equals(that.leaderboardView1SegmentedControllerTitle2) : that.leaderboardView1SegmentedControllerTitle2 != null)
            return false;
        if (leaderboardView1SegmentedControllerTitle3 != null ? !leaderboardView1SegmentedControllerTitle3.equals(that.leaderboardView1SegmentedControllerTitle3) : that.leaderboardView1SegmentedControllerTitle3 != null)
            return false;
        if (leaderboardView1SponsorAsset != null ? !leaderboardView1SponsorAsset.equals(that.leaderboardView1SponsorAsset) : that.leaderboardView1SponsorAsset != null)
            return false;
        if (leaderboardView1Title1WidgetBackgroundColor1 != null ? !leaderboardView1Title1WidgetBackgroundColor1.equals(that.leaderboardView1Title1WidgetBackgroundColor1) : that.leaderboardView1Title1WidgetBackgroundColor1 != null)
            return false;
        if (leaderboardView1Title1WidgetBackgroundColor2 != null ? !leaderboardView1Title1WidgetBackgroundColor2.equals(that.leaderboardView1Title1WidgetBackgroundColor2) : that.leaderboardView1Title1WidgetBackgroundColor2 != null)
            return false;
        if (leaderboardView1Title1WidgetHeaderTitleColor != null ? !leaderboardView1Title1WidgetHeaderTitleColor.equals(that.leaderboardView1Title1WidgetHeaderTitleColor) : that.leaderboardView1Title1WidgetHeaderTitleColor != null)
            return false;
        if (leaderboardView1Title1WidgetPodiumAsset != null ? !leaderboardView1Title1WidgetPodiumAsset.equals(that.leaderboardView1Title1WidgetPodiumAsset) : that.leaderboardView1Title1WidgetPodiumAsset != null)
            return false;
        if (leaderboardView1Title1WidgetSponsorAsset != null ? !leaderboardView1Title1WidgetSponsorAsset.equals(that.leaderboardView1Title1WidgetSponsorAsset) : that.leaderboardView1Title1WidgetSponsorAsset != null)
            return false;
        if (leaderboardView1Title2GroupsDetailBackgroundColor1 != null ? !leaderboardView1Title2GroupsDetailBackgroundColor1.equals(that.leaderboardView1Title2GroupsDetailBackgroundColor1) : that.leaderboardView1Title2GroupsDetailBackgroundColor1 != null)
            return false;
        if (leaderboardView1Title2GroupsDetailBackgroundColor2 != null ? !leaderboardView1Title2GroupsDetailBackgroundColor2.equals(that.leaderboardView1Title2GroupsDetailBackgroundColor2) : that.leaderboardView1Title2GroupsDetailBackgroundColor2 != null)
            return false;
        if (leaderboardView1Title2GroupsDetailHeaderTitleColor != null ? !leaderboardView1Title2GroupsDetailHeaderTitleColor.equals(that.leaderboardView1Title2GroupsDetailHeaderTitleColor) : that.leaderboardView1Title2GroupsDetailHeaderTitleColor != null)
            return false;
        if (leaderboardView1Title2GroupsDetailPodiumAsset != null ? !leaderboardView1Title2GroupsDetailPodiumAsset.equals(that.leaderboardView1Title2GroupsDetailPodiumAsset) : that.leaderboardView1Title2GroupsDetailPodiumAsset != null)
            return false;
        if (leaderboardView1Title2GroupsDetailRankingNonSelfRowColor != null ? !leaderboardView1Title2GroupsDetailRankingNonSelfRowColor.equals(that.leaderboardView1Title2GroupsDetailRankingNonSelfRowColor) : that.leaderboardView1Title2GroupsDetailRankingNonSelfRowColor != null)
            return false;
        if (leaderboardView1Title2GroupsDetailRankingSelfRowColor != null ? !leaderboardView1Title2GroupsDetailRankingSelfRowColor.equals(that.leaderboardView1Title2GroupsDetailRankingSelfRowColor) : that.leaderboardView1Title2GroupsDetailRankingSelfRowColor != null)
            return false;
        if (leaderboardView1Title2GroupsDetailRankingVotesFontColor != null ? !leaderboardView1Title2GroupsDetailRankingVotesFontColor.equals(that.leaderboardView1Title2GroupsDetailRankingVotesFontColor) : that.leaderboardView1Title2GroupsDetailRankingVotesFontColor != null)
            return false;
        if (leaderboardView1Title2GroupsDetailSponsorAsset != null ? !leaderboardView1Title2GroupsDetailSponsorAsset.equals(that.leaderboardView1Title2GroupsDetailSponsorAsset) : that.leaderboardView1Title2GroupsDetailSponsorAsset != null)
            return false;
        if (leaderboardView1Title2GroupsWidgetBackgroundColor1 != null ? !leaderboardView1Title2GroupsWidgetBackgroundColor1.equals(that.leaderboardView1Title2GroupsWidgetBackgroundColor1) : that.leaderboardView1Title2GroupsWidgetBackgroundColor1 != null)
            return false;
        if (leaderboardView1Title2GroupsWidgetBackgroundColor2 != null ? !leaderboardView1Title2GroupsWidgetBackgroundColor2.equals(that.leaderboardView1Title2GroupsWidgetBackgroundColor2) : that.leaderboardView1Title2GroupsWidgetBackgroundColor2 != null)
            return false;
        if (leaderboardView1Title2GroupsWidgetHeaderTitleColor != null ? !leaderboardView1Title2GroupsWidgetHeaderTitleColor.equals(that.leaderboardView1Title2GroupsWidgetHeaderTitleColor) : that.leaderboardView1Title2GroupsWidgetHeaderTitleColor != null)
            return false;
        if (leaderboardView1Title2GroupsWidgetPodiumAsset != null ? !leaderboardView1Title2GroupsWidgetPodiumAsset.equals(that.leaderboardView1Title2GroupsWidgetPodiumAsset) : that.leaderboardView1Title2GroupsWidgetPodiumAsset != null)
            return false;
        if (leaderboardView1Title2GroupsWidgetSponsorAsset != null ? !leaderboardView1Title2GroupsWidgetSponsorAsset.equals(that.leaderboardView1Title2GroupsWidgetSponsorAsset) : that.leaderboardView1Title2GroupsWidgetSponsorAsset != null)
            return false;
        if (leaderboardView1Title2WidgetBackgroundColor1 != null ? !leaderboardView1Title2WidgetBackgroundColor1.equals(that.leaderboardView1Title2WidgetBackgroundColor1) : that.leaderboardView1Title2WidgetBackgroundColor1 != null)
            return false;
        if (leaderboardView1Title2WidgetBackgroundColor2 != null ? !leaderboardView1Title2WidgetBackgroundColor2.equals(that.leaderboardView1Title2WidgetBackgroundColor2) : that.leaderboardView1Title2WidgetBackgroundColor2 != null)
            return false;
        if (leaderboardView1Title2WidgetHeaderTitleColor != null ? !leaderboardView1Title2WidgetHeaderTitleColor.equals(that.leaderboardView1Title2WidgetHeaderTitleColor) : that.leaderboardView1Title2WidgetHeaderTitleColor != null)
            return false;
        if (leaderboardView1Title2WidgetPodiumAsset != null ? !leaderboardView1Title2WidgetPodiumAsset.equals(that.leaderboardView1Title2WidgetPodiumAsset) : that.leaderboardView1Title2WidgetPodiumAsset != null)
            return false;
        if (leaderboardView1Title2WidgetSponsorAsset != null ? !leaderboardView1Title2WidgetSponsorAsset.equals(that.leaderboardView1Title2WidgetSponsorAsset) : that.leaderboardView1Title2WidgetSponsorAsset != null)
            return false;
        if (leaderboardView1Title3CommunityActionsCTABtnColor != null ? !leaderboardView1Title3CommunityActionsCTABtnColor.equals(that.leaderboardView1Title3CommunityActionsCTABtnColor) : that.leaderboardView1Title3CommunityActionsCTABtnColor != null)
            return false;
        if (leaderboardView1Title3CommunityActionsCTABtnEnabled != null ? !leaderboardView1Title3CommunityActionsCTABtnEnabled.equals(that.leaderboardView1Title3CommunityActionsCTABtnEnabled) : that.leaderboardView1Title3CommunityActionsCTABtnEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsCTABtnText != null ? !leaderboardView1Title3CommunityActionsCTABtnText.equals(that.leaderboardView1Title3CommunityActionsCTABtnText) : that.leaderboardView1Title3CommunityActionsCTABtnText != null)
            return false;
        if (leaderboardView1Title3CommunityActionsCTABtnTextColor != null ? !leaderboardView1Title3CommunityActionsCTABtnTextColor.equals(that.leaderboardView1Title3CommunityActionsCTABtnTextColor) : that.leaderboardView1Title3CommunityActionsCTABtnTextColor != null)
            return false;
        if (leaderboardView1Title3CommunityActionsCommentEnabled != null ? !leaderboardView1Title3CommunityActionsCommentEnabled.equals(that.leaderboardView1Title3CommunityActionsCommentEnabled) : that.leaderboardView1Title3CommunityActionsCommentEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsEnabled != null ? !leaderboardView1Title3CommunityActionsEnabled.equals(that.leaderboardView1Title3CommunityActionsEnabled) : that.leaderboardView1Title3CommunityActionsEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsLikeEnabled != null ? !leaderboardView1Title3CommunityActionsLikeEnabled.equals(that.leaderboardView1Title3CommunityActionsLikeEnabled) : that.leaderboardView1Title3CommunityActionsLikeEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsLikesReceivedEnabled != null ? !leaderboardView1Title3CommunityActionsLikesReceivedEnabled.equals(that.leaderboardView1Title3CommunityActionsLikesReceivedEnabled) : that.leaderboardView1Title3CommunityActionsLikesReceivedEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsLikesReceivedFontColor != null ? !leaderboardView1Title3CommunityActionsLikesReceivedFontColor.equals(that.leaderboardView1Title3CommunityActionsLikesReceivedFontColor) : that.leaderboardView1Title3CommunityActionsLikesReceivedFontColor != null)
            return false;
        if (leaderboardView1Title3CommunityActionsShareEnabled != null ? !leaderboardView1Title3CommunityActionsShareEnabled.equals(that.leaderboardView1Title3CommunityActionsShareEnabled) : that.leaderboardView1Title3CommunityActionsShareEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsTermsConditionsEnabled != null ? !leaderboardView1Title3CommunityActionsTermsConditionsEnabled.equals(that.leaderboardView1Title3CommunityActionsTermsConditionsEnabled) : that.leaderboardView1Title3CommunityActionsTermsConditionsEnabled != null)
            return false;
        if (leaderboardView1Title3CommunityActionsTermsConditionsText != null ? !leaderboardView1Title3CommunityActionsTermsConditionsText.equals(that.leaderboardView1Title3CommunityActionsTermsConditionsText) : that.leaderboardView1Title3CommunityActionsTermsConditionsText != null)
            return false;
        if (leaderboardView1Title3DisplayRoundCover != null ? !leaderboardView1Title3DisplayRoundCover.equals(that.leaderboardView1Title3DisplayRoundCover) : that.leaderboardView1Title3DisplayRoundCover != null)
            return false;
        if (leaderboardView1Title3DisplayRoundCoverAsset != null ? !leaderboardView1Title3DisplayRoundCoverAsset.equals(that.leaderboardView1Title3DisplayRoundCoverAsset) : that.leaderboardView1Title3DisplayRoundCoverAsset != null)
            return false;
        if (leaderboardView1Title3DisplayRoundCoverType != null ? !leaderboardView1Title3DisplayRoundCoverType.equals(that.leaderboardView1Title3DisplayRoundCoverType) : that.leaderboardView1Title3DisplayRoundCoverType != null)
            return false;
        if (leaderboardView1ZeroStateAsset != null ? !leaderboardView1ZeroStateAsset.equals(that.leaderboardView1ZeroStateAsset) : that.leaderboardView1ZeroStateAsset != null)
            return false;
        if (leaderboardViewTitle != null ? !leaderboardViewTitle.equals(that.leaderboardViewTitle) : that.leaderboardViewTitle != null)
            return false;
        if (prizeTitle != null ? !prizeTitle.equals(that.prizeTitle) : that.prizeTitle != null)
            return false;
        if (prizeTitleFontColor != null ? !prizeTitleFontColor.equals(that.prizeTitleFontColor) : that.prizeTitleFontColor != null)
            return false;
        // List.equals compares size and then elements in order, so the same prizes in a different
        // order make two stages unequal.
        if (prizes != null ? !prizes.equals(that.prizes) : that.prizes != null)
            return false;
        // roundCoverAsset is compared through AssetResponse.equals, the only asset field that is.
        if (roundCoverAsset != null ? !roundCoverAsset.equals(that.roundCoverAsset) : that.roundCoverAsset != null)
            return false;
        if (roundHeaderIconLeftAsset != null ? !roundHeaderIconLeftAsset.equals(that.roundHeaderIconLeftAsset) : that.roundHeaderIconLeftAsset != null)
            return false;
        if (roundHeaderIconRightAsset != null ? !roundHeaderIconRightAsset.equals(that.roundHeaderIconRightAsset) : that.roundHeaderIconRightAsset != null)
            return false;
        if (roundHeaderTitle != null ? !roundHeaderTitle.equals(that.roundHeaderTitle) : that.roundHeaderTitle != null)
            return false;
        if (roundHeaderTitleColor != null ? !roundHeaderTitleColor.equals(that.roundHeaderTitleColor) : that.roundHeaderTitleColor != null)
            return false;
        // Integer.equals compares values, so two separately boxed 3s are equal, while null against
        // 0 is unequal.
        if (roundOrder != null ? !roundOrder.equals(that.roundOrder) : that.roundOrder != null)
            return false;
        if (roundSubTitle != null ? !roundSubTitle.equals(that.roundSubTitle) : that.roundSubTitle != null)
            return false;
        if (roundSubTitleColor != null ? !roundSubTitleColor.equals(that.roundSubTitleColor) : that.roundSubTitleColor != null)
            return false;
        if (roundTitle != null ? !roundTitle.equals(that.roundTitle) : that.roundTitle != null)
            return false;
        if (sponsorAsset != null ? !sponsorAsset.equals(that.sponsorAsset) : that.sponsorAsset != null)
            return false;
        if (tieBreakerIcon != null ? !tieBreakerIcon.equals(that.tieBreakerIcon) : that.tieBreakerIcon != null)
            return false;
        if (tieBreakerText != null ? !tieBreakerText.equals(that.tieBreakerText) : that.tieBreakerText != null)
            return false;
        if (tieBreakerTextColor != null ? !tieBreakerTextColor.equals(that.tieBreakerTextColor) : that.tieBreakerTextColor != null)
            return false;
        if (timerBoxColor != null ? !timerBoxColor.equals(that.timerBoxColor) : that.timerBoxColor != null)
            return false;
        if (timerFontColor != null ? !timerFontColor.equals(that.timerFontColor) : that.timerFontColor != null)
            return false;
        if (widgetBackgroundColor1 != null ? !widgetBackgroundColor1.equals(that.widgetBackgroundColor1) : that.widgetBackgroundColor1 != null)
            return false;
        // The last field's comparison is returned directly instead of being tested and followed by
        // return true. A new field must be added before this line as another early-return check.
        return widgetBackgroundColor2 != null ? widgetBackgroundColor2.equals(that.widgetBackgroundColor2) : that.widgetBackgroundColor2 == null;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that this object's parcel holds no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public int hashCode() {
        // Starting from the inherited hash keeps hashCode consistent with equals, which also
        // requires equal inherited state.
        int result = super.hashCode();
        // A standard fold with multiplier 31; int overflow wraps silently, which does not matter
        // for a hash. Worked example: with an inherited hash of 7 and CTABtnColor null, result is
        // 31 × 7 + 0 = 217. If CTABtnText is "a", whose hash is 97, the next step gives 31 × 217 +
        // 97 = 6824.
        result = 31 * result + (CTABtnColor != null ? CTABtnColor.hashCode() : 0);
        result = 31 * result + (CTABtnText != null ? CTABtnText.hashCode() : 0);
        result = 31 * result + (CTABtnTextColor != null ? CTABtnTextColor.hashCode() : 0);
        // Boolean.hashCode is 1231 for TRUE and 1237 for FALSE, and a null adds 0 here, so unset,
        // true and false flags each shift the hash differently.
        result = 31 * result + (communityActionsCommentEnabled != null ? communityActionsCommentEnabled.hashCode() : 0);
        result = 31 * result + (communityActionsCommentPreviewEnabled != null ? communityActionsCommentPreviewEnabled.hashCode() : 0);
        result = 31 * result + (communityActionsCommentPreviewFontColor != null ? communityActionsCommentPreviewFontColor.hashCode() : 0);
        result = 31 * result + (communityActionsEnabled != null ? communityActionsEnabled.hashCode() : 0);
        result = 31 * result + (communityActionsLikeEnabled != null ? communityActionsLikeEnabled.hashCode() : 0);
        result = 31 * result + (communityActionsLikesReceivedEnabled != null ? communityActionsLikesReceivedEnabled.hashCode() : 0);
        result = 31 * result + (communityActionsLikesReceivedFontColor != null ? communityActionsLikesReceivedFontColor.hashCode() : 0);
        result = 31 * result + (communityActionsShareEnabled != null ? communityActionsShareEnabled.hashCode() : 0);
        result = 31 * result + (displayRoundCover != null ? displayRoundCover.hashCode() : 0);
        // Asset contributions come from the asset classes' own hashCode, which must agree with
        // their equals for this method to stay consistent with equals above.
        result = 31 * result + (displayRoundCoverAsset != null ? displayRoundCoverAsset.hashCode() : 0);
        result = 31 * result + (displayRoundCoverAudioStart != null ? displayRoundCoverAudioStart.hashCode() : 0);
        result = 31 * result + (displayRoundCoverControlsVisible != null ? displayRoundCoverControlsVisible.hashCode() : 0);
        result = 31 * result + (displayRoundCoverRepeat != null ? displayRoundCoverRepeat.hashCode() : 0);
        result = 31 * result + (displayRoundCoverType != null ? displayRoundCoverType.hashCode() : 0);
        result = 31 * result + (displayRoundVideoId != null ? displayRoundVideoId.hashCode() : 0);
        result = 31 * result + (groupTitle != null ? groupTitle.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (leaderboardView1 != null ? leaderboardView1.hashCode() : 0);
        result = 31 * result + (leaderboardView1BackgroundColor != null ? leaderboardView1BackgroundColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1FontColor != null ? leaderboardView1FontColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1SegmentedControllerTitle1 != null ? leaderboardView1SegmentedControllerTitle1.hashCode() : 0);
        result = 31 * result + (leaderboardView1SegmentedControllerTitle2 != null ? leaderboardView1SegmentedControllerTitle2.hashCode() : 0);
        result = 31 * result + (leaderboardView1SegmentedControllerTitle3 != null ? leaderboardView1SegmentedControllerTitle3.hashCode() : 0);
        result = 31 * result + (leaderboardView1SponsorAsset != null ? leaderboardView1SponsorAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title1WidgetBackgroundColor1 != null ? leaderboardView1Title1WidgetBackgroundColor1.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title1WidgetBackgroundColor2 != null ? leaderboardView1Title1WidgetBackgroundColor2.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title1WidgetHeaderTitleColor != null ? leaderboardView1Title1WidgetHeaderTitleColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title1WidgetPodiumAsset != null ? leaderboardView1Title1WidgetPodiumAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title1WidgetSponsorAsset != null ? leaderboardView1Title1WidgetSponsorAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailBackgroundColor1 != null ? leaderboardView1Title2GroupsDetailBackgroundColor1.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailBackgroundColor2 != null ? leaderboardView1Title2GroupsDetailBackgroundColor2.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailHeaderTitleColor != null ? leaderboardView1Title2GroupsDetailHeaderTitleColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailPodiumAsset != null ? leaderboardView1Title2GroupsDetailPodiumAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailRankingNonSelfRowColor != null ? leaderboardView1Title2GroupsDetailRankingNonSelfRowColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailRankingSelfRowColor != null ? leaderboardView1Title2GroupsDetailRankingSelfRowColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailRankingVotesFontColor != null ? leaderboardView1Title2GroupsDetailRankingVotesFontColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsDetailSponsorAsset != null ? leaderboardView1Title2GroupsDetailSponsorAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsWidgetBackgroundColor1 != null ? leaderboardView1Title2GroupsWidgetBackgroundColor1.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsWidgetBackgroundColor2 != null ? leaderboardView1Title2GroupsWidgetBackgroundColor2.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsWidgetHeaderTitleColor != null ? leaderboardView1Title2GroupsWidgetHeaderTitleColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsWidgetPodiumAsset != null ? leaderboardView1Title2GroupsWidgetPodiumAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2GroupsWidgetSponsorAsset != null ? leaderboardView1Title2GroupsWidgetSponsorAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2WidgetBackgroundColor1 != null ? leaderboardView1Title2WidgetBackgroundColor1.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2WidgetBackgroundColor2 != null ? leaderboardView1Title2WidgetBackgroundColor2.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2WidgetHeaderTitleColor != null ? leaderboardView1Title2WidgetHeaderTitleColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2WidgetPodiumAsset != null ? leaderboardView1Title2WidgetPodiumAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title2WidgetSponsorAsset != null ? leaderboardView1Title2WidgetSponsorAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsCTABtnColor != null ? leaderboardView1Title3CommunityActionsCTABtnColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsCTABtnEnabled != null ? leaderboardView1Title3CommunityActionsCTABtnEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsCTABtnText != null ? leaderboardView1Title3CommunityActionsCTABtnText.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsCTABtnTextColor != null ? leaderboardView1Title3CommunityActionsCTABtnTextColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsCommentEnabled != null ? leaderboardView1Title3CommunityActionsCommentEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsEnabled != null ? leaderboardView1Title3CommunityActionsEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsLikeEnabled != null ? leaderboardView1Title3CommunityActionsLikeEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsLikesReceivedEnabled != null ? leaderboardView1Title3CommunityActionsLikesReceivedEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsLikesReceivedFontColor != null ? leaderboardView1Title3CommunityActionsLikesReceivedFontColor.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsShareEnabled != null ? leaderboardView1Title3CommunityActionsShareEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsTermsConditionsEnabled != null ? leaderboardView1Title3CommunityActionsTermsConditionsEnabled.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3CommunityActionsTermsConditionsText != null ? leaderboardView1Title3CommunityActionsTermsConditionsText.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3DisplayRoundCover != null ? leaderboardView1Title3DisplayRoundCover.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3DisplayRoundCoverAsset != null ? leaderboardView1Title3DisplayRoundCoverAsset.hashCode() : 0);
        result = 31 * result + (leaderboardView1Title3DisplayRoundCoverType != null ? leaderboardView1Title3DisplayRoundCoverType.hashCode() : 0);
        result = 31 * result + (leaderboardView1ZeroStateAsset != null ? leaderboardView1ZeroStateAsset.hashCode() : 0);
        result = 31 * result + (leaderboardViewTitle != null ? leaderboardViewTitle.hashCode() : 0);
        result = 31 * result + (prizeTitle != null ? prizeTitle.hashCode() : 0);
        result = 31 * result + (prizeTitleFontColor != null ? prizeTitleFontColor.hashCode() : 0);
        // List.hashCode folds the element hashes in order with the same multiplier 31, so
        // reordering the prizes usually changes this value, matching the order-sensitive
        // List.equals.
        result = 31 * result + (prizes != null ? prizes.hashCode() : 0);
        result = 31 * result + (roundCoverAsset != null ? roundCoverAsset.hashCode() : 0);
        result = 31 * result + (roundHeaderIconLeftAsset != null ? roundHeaderIconLeftAsset.hashCode() : 0);
        result = 31 * result + (roundHeaderIconRightAsset != null ? roundHeaderIconRightAsset.hashCode() : 0);
        result = 31 * result + (roundHeaderTitle != null ? roundHeaderTitle.hashCode() : 0);
        result = 31 * result + (roundHeaderTitleColor != null ? roundHeaderTitleColor.hashCode() : 0);
        // Integer.hashCode is the value itself, so a roundOrder of 0 and a null roundOrder both
        // contribute 0. Such collisions are allowed, because equals still tells the two apart.
        result = 31 * result + (roundOrder != null ? roundOrder.hashCode() : 0);
        result = 31 * result + (roundSubTitle != null ? roundSubTitle.hashCode() : 0);
        result = 31 * result + (roundSubTitleColor != null ? roundSubTitleColor.hashCode() : 0);
        result = 31 * result + (roundTitle != null ? roundTitle.hashCode() : 0);
        result = 31 * result + (sponsorAsset != null ? sponsorAsset.hashCode() : 0);
        result = 31 * result + (tieBreakerIcon != null ? tieBreakerIcon.hashCode() : 0);
        result = 31 * result + (tieBreakerText != null ? tieBreakerText.hashCode() : 0);
        result = 31 * result + (tieBreakerTextColor != null ? tieBreakerTextColor.hashCode() : 0);
        result = 31 * result + (timerBoxColor != null ? timerBoxColor.hashCode() : 0);
        result = 31 * result + (timerFontColor != null ? timerFontColor.hashCode() : 0);
        result = 31 * result + (widgetBackgroundColor1 != null ? widgetBackgroundColor1.hashCode() : 0);
        result = 31 * result + (widgetBackgroundColor2 != null ? widgetBackgroundColor2.hashCode() : 0);
        // The field order here changes only the hash value, not correctness. Any field folded in
        // here must also be compared in equals; otherwise equal objects could hash differently.
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first write, because the Parcel constructor calls super(in) before its
        // first field read.
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString returns it as null, so unset strings need no
        // separate marker.
        dest.writeString(CTABtnColor);
        dest.writeString(CTABtnText);
        dest.writeString(CTABtnTextColor);
        // writeValue records a type tag before the value, which lets readValue return the Boolean
        // or null without knowing the type in advance. It costs more space than a primitive write
        // but keeps the unset state.
        dest.writeValue(communityActionsCommentEnabled);
        dest.writeValue(communityActionsCommentPreviewEnabled);
        dest.writeString(communityActionsCommentPreviewFontColor);
        dest.writeValue(communityActionsEnabled);
        dest.writeValue(communityActionsLikeEnabled);
        dest.writeValue(communityActionsLikesReceivedEnabled);
        dest.writeString(communityActionsLikesReceivedFontColor);
        dest.writeValue(communityActionsShareEnabled);
        dest.writeValue(displayRoundCover);
        // writeParcelable writes the asset's class name and then lets the asset write itself with
        // the same flags. A null asset is written as a null marker that readParcelable turns back
        // into null.
        dest.writeParcelable(displayRoundCoverAsset, flags);
        dest.writeValue(displayRoundCoverAudioStart);
        dest.writeValue(displayRoundCoverControlsVisible);
        dest.writeValue(displayRoundCoverRepeat);
        dest.writeString(displayRoundCoverType);
        dest.writeString(displayRoundVideoId);
        dest.writeString(groupTitle);
        dest.writeString(key);
        dest.writeString(leaderboardView1);
        dest.writeString(leaderboardView1BackgroundColor);
        dest.writeString(leaderboardView1FontColor);
        dest.writeString(leaderboardView1SegmentedControllerTitle1);
        dest.writeString(leaderboardView1SegmentedControllerTitle2);
        dest.writeString(leaderboardView1SegmentedControllerTitle3);
        dest.writeParcelable(leaderboardView1SponsorAsset, flags);
        dest.writeString(leaderboardView1Title1WidgetBackgroundColor1);
        dest.writeString(leaderboardView1Title1WidgetBackgroundColor2);
        dest.writeString(leaderboardView1Title1WidgetHeaderTitleColor);
        dest.writeParcelable(leaderboardView1Title1WidgetPodiumAsset, flags);
        dest.writeParcelable(leaderboardView1Title1WidgetSponsorAsset, flags);
        dest.writeString(leaderboardView1Title2GroupsDetailBackgroundColor1);
        dest.writeString(leaderboardView1Title2GroupsDetailBackgroundColor2);
        dest.writeString(leaderboardView1Title2GroupsDetailHeaderTitleColor);
        dest.writeParcelable(leaderboardView1Title2GroupsDetailPodiumAsset, flags);
        dest.writeString(leaderboardView1Title2GroupsDetailRankingNonSelfRowColor);
        dest.writeString(leaderboardView1Title2GroupsDetailRankingSelfRowColor);
        dest.writeString(leaderboardView1Title2GroupsDetailRankingVotesFontColor);
        dest.writeParcelable(leaderboardView1Title2GroupsDetailSponsorAsset, flags);
        dest.writeString(leaderboardView1Title2GroupsWidgetBackgroundColor1);
        dest.writeString(leaderboardView1Title2GroupsWidgetBackgroundColor2);
        dest.writeString(leaderboardView1Title2GroupsWidgetHeaderTitleColor);
        dest.writeParcelable(leaderboardView1Title2GroupsWidgetPodiumAsset, flags);
        dest.writeParcelable(leaderboardView1Title2GroupsWidgetSponsorAsset, flags);
        dest.writeString(leaderboardView1Title2WidgetBackgroundColor1);
        dest.writeString(leaderboardView1Title2WidgetBackgroundColor2);
        dest.writeString(leaderboardView1Title2WidgetHeaderTitleColor);
        dest.writeParcelable(leaderboardView1Title2WidgetPodiumAsset, flags);
        dest.writeParcelable(leaderboardView1Title2WidgetSponsorAsset, flags);
        dest.writeString(leaderboardView1Title3CommunityActionsCTABtnColor);
        // The Title3 block interleaves writeString and writeValue calls, and the Parcel
        // constructor must call readString and readValue at exactly the same positions.
        dest.writeValue(leaderboardView1Title3CommunityActionsCTABtnEnabled);
        dest.writeString(leaderboardView1Title3CommunityActionsCTABtnText);
        dest.writeString(leaderboardView1Title3CommunityActionsCTABtnTextColor);
        dest.writeValue(leaderboardView1Title3CommunityActionsCommentEnabled);
        dest.writeValue(leaderboardView1Title3CommunityActionsEnabled);
        dest.writeValue(leaderboardView1Title3CommunityActionsLikeEnabled);
        dest.writeValue(leaderboardView1Title3CommunityActionsLikesReceivedEnabled);
        dest.writeString(leaderboardView1Title3CommunityActionsLikesReceivedFontColor);
        dest.writeValue(leaderboardView1Title3CommunityActionsShareEnabled);
        dest.writeValue(leaderboardView1Title3CommunityActionsTermsConditionsEnabled);
        dest.writeString(leaderboardView1Title3CommunityActionsTermsConditionsText);
        dest.writeValue(leaderboardView1Title3DisplayRoundCover);
        dest.writeParcelable(leaderboardView1Title3DisplayRoundCoverAsset, flags);
        dest.writeString(leaderboardView1Title3DisplayRoundCoverType);
        dest.writeParcelable(leaderboardView1ZeroStateAsset, flags);
        dest.writeString(leaderboardViewTitle);
        dest.writeString(prizeTitle);
        dest.writeString(prizeTitleFontColor);
        // writeTypedList writes -1 for a null list; otherwise it writes the size followed by each
        // element. createTypedArrayList with PrizeResponse.CREATOR reads that layout back.
        dest.writeTypedList(prizes);
        // The only writeParcelable of an AssetResponse, read back with AssetResponse's loader to
        // match.
        dest.writeParcelable(roundCoverAsset, flags);
        dest.writeParcelable(roundHeaderIconLeftAsset, flags);
        dest.writeParcelable(roundHeaderIconRightAsset, flags);
        dest.writeString(roundHeaderTitle);
        dest.writeString(roundHeaderTitleColor);
        // roundOrder is written with writeValue rather than writeInt so that null survives. Moving
        // to writeInt would need a matching readInt and a decision about what null becomes.
        dest.writeValue(roundOrder);
        dest.writeString(roundSubTitle);
        dest.writeString(roundSubTitleColor);
        dest.writeString(roundTitle);
        dest.writeParcelable(sponsorAsset, flags);
        dest.writeParcelable(tieBreakerIcon, flags);
        dest.writeString(tieBreakerText);
        dest.writeString(tieBreakerTextColor);
        dest.writeString(timerBoxColor);
        dest.writeString(timerFontColor);
        dest.writeString(widgetBackgroundColor1);
        // The last write. A new field needs a write here, a read at the same position in the
        // Parcel constructor, and lines in the copy constructor, equals, hashCode and toString, or
        // the object loses that field along one of those paths.
        dest.writeString(widgetBackgroundColor2);
    }
}
