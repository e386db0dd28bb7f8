/*
 * Holds the data of an app-info response on top of the state kept by AltazoSimpleResponse: point
 * and ticket balances and limits, two achievement lists, notification toggles, terms-acceptance
 * state, a scoring type and nested purchase-item and audience objects. Instances travel between
 * Android components as a Parcelable, where writeToParcel and the Parcel constructor must handle
 * the same fields in the same order after the superclass's part, and they are also Serializable.
 * Gson @Since markers on the fields let a version-limited Gson instance leave the newer fields
 * out. Getters pass each field, wrapped in a new AtomicReference, to a type-specific internalGet
 * helper of the superclass, while setters store the raw value.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.enums.ScoringType;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("unused")
public class AppInfoResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
   /**
    * Pins the Java serialization stream version; a reader whose class declares a different value
    * rejects the stream with InvalidClassException.
    */
   private static final long serialVersionUID = 820778962016436621L;

   /**
    * Lets Android rebuild instances from a Parcel through the protected Parcel constructor;
    * newArray only allocates an array of nulls of the requested size.
    */
   public static final Parcelable.Creator<AppInfoResponse> CREATOR = new Parcelable.Creator<AppInfoResponse>() {
      public AppInfoResponse createFromParcel(Parcel source) { return new AppInfoResponse(source); }

      public AppInfoResponse[] newArray(int size) { return new AppInfoResponse[size]; }
   };

   /**
    * Leaves every field null except completedAchievements, which its field initializer sets to an
    * empty list.
    */
   public AppInfoResponse() {
      super();
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them, after the superclass consumes
    * its own part; inserting, removing or reordering a step on one side only shifts every later
    * read onto the wrong data.
    */
   protected AppInfoResponse(Parcel in) {
      super(in);
      this.appBlob = in.readString();
      // This replaces the empty-list default from the field initializer, and yields null when a
      // null list was written.
      this.completedAchievements = in.createTypedArrayList(AchievementProgressResponse.CREATOR);
      // readValue restores boxed values including null, so absent Booleans, Longs and the Float
      // stay null rather than becoming false or zero.
      this.contentAdmin = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.enableEmail = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.enablePush = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.enableSMS = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.maxPoints = (Long) in.readValue(Long.class.getClassLoader());
      this.maxTickets = (Long) in.readValue(Long.class.getClassLoader());
      this.points = (Long) in.readValue(Long.class.getClassLoader());
      this.pointsToTicketModifier = (Float) in.readValue(Float.class.getClassLoader());
      this.purchaseItemListResponse = in.readParcelable(PurchaseItemListResponse.class.getClassLoader());
      this.rank = in.readString();
      this.requiresTermsAcceptance = (Boolean) in.readValue(Boolean.class.getClassLoader());
      // The scoring type arrives as an ordinal with -1 meaning null; for example 2 maps to the
      // third ScoringType constant, so writer and reader must share the same constant order, and
      // an ordinal past the enum's size throws ArrayIndexOutOfBoundsException.
      int tmpScoringType = in.readInt();
      this.scoringType = tmpScoringType == -1 ? null : ScoringType.values()[tmpScoringType];
      this.termsAcceptedDate = (Long) in.readValue(Long.class.getClassLoader());
      this.ticketsAvailable = (Long) in.readValue(Long.class.getClassLoader());
      this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
      this.ticketsPurchased = (Long) in.readValue(Long.class.getClassLoader());
      this.ticketsUsed = (Long) in.readValue(Long.class.getClassLoader());
      this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
      this.wipAchievements = in.createTypedArrayList(com.altazo.sdk.responses.AchievementProgressResponse.CREATOR);
      this.appNickname = in.readString();
      this.personalAudience = in.readParcelable(AudienceResponse.class.getClassLoader());
   }
   
   /** Copy constructor; copies all fields of the given response. */
   public AppInfoResponse(AppInfoResponse r) {
      // Field references are assigned, not cloned, so the two achievement lists and the nested
      // purchase-item and audience objects are shared with the source; changing one of them
      // through either instance shows in both.
      super(r);
      this.appBlob = r.appBlob;
      this.completedAchievements = r.completedAchievements;
      this.contentAdmin = r.contentAdmin;
      this.enableEmail = r.enableEmail;
      this.enablePush = r.enablePush;
      this.enableSMS = r.enableSMS;
      this.maxPoints = r.maxPoints;
      this.maxTickets = r.maxTickets;
      this.points = r.points;
      this.pointsToTicketModifier = r.pointsToTicketModifier;
      this.purchaseItemListResponse = r.purchaseItemListResponse;
      this.rank = r.rank;
      this.requiresTermsAcceptance = r.requiresTermsAcceptance;
      this.scoringType = r.scoringType;
      this.termsAcceptedDate = r.termsAcceptedDate;
      this.ticketsAvailable = r.ticketsAvailable;
      this.ticketsEarned = r.ticketsEarned;
      this.ticketsPurchased = r.ticketsPurchased;
      this.ticketsUsed = r.ticketsUsed;
      this.verifiedUser = r.verifiedUser;
      this.wipAchievements = r.wipAchievements;
      this.appNickname = r.appNickname;
      this.personalAudience = r.personalAudience;
   }
   
   @Override
   public int describeContents() {
      // Reports no special contents such as file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The superclass writes first, matching the constructor that calls super(in) before reading
      // its own fields.
      super.writeToParcel(dest, flags);
      dest.writeString(this.appBlob);
      // writeTypedList records a null list with a marker, so createTypedArrayList on the reading
      // side gives null again instead of an empty list.
      dest.writeTypedList(this.completedAchievements);
      dest.writeValue(this.contentAdmin);
      dest.writeValue(this.enableEmail);
      dest.writeValue(this.enablePush);
      dest.writeValue(this.enableSMS);
      dest.writeValue(this.maxPoints);
      dest.writeValue(this.maxTickets);
      dest.writeValue(this.points);
      dest.writeValue(this.pointsToTicketModifier);
      dest.writeParcelable(this.purchaseItemListResponse, flags);
      dest.writeString(this.rank);
      dest.writeValue(this.requiresTermsAcceptance);
      // Writes -1 for a null scoring type, because valid ordinals start at 0.
      dest.writeInt(this.scoringType == null ? -1 : this.scoringType.ordinal());
      dest.writeValue(this.termsAcceptedDate);
      dest.writeValue(this.ticketsAvailable);
      dest.writeValue(this.ticketsEarned);
      dest.writeValue(this.ticketsPurchased);
      dest.writeValue(this.ticketsUsed);
      dest.writeValue(this.verifiedUser);
      dest.writeTypedList(this.wipAchievements);
      dest.writeString(this.appNickname);
      dest.writeParcelable(this.personalAudience, flags);
   }

   /**
    * Compares the superclass state and then every field that writeToParcel writes, each with a
    * null-safe check; the getClass test means an instance of a subclass never equals a plain
    * AppInfoResponse, even with identical field values.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (o == null || getClass() != o.getClass()) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }

      AppInfoResponse that = (AppInfoResponse) o;

      if (appBlob != null ? !appBlob.equals(that.appBlob) : that.appBlob != null) {
         return false;
      }
      if (completedAchievements != null ? !completedAchievements.equals(that.completedAchievements)
          : that.completedAchievements != null) {
         return false;
      }
      if (contentAdmin != null ? !contentAdmin.equals(that.contentAdmin) : that.contentAdmin != null) {
         return false;
      }
      if (enableEmail != null ? !enableEmail.equals(that.enableEmail) : that.enableEmail != null) {
         return false;
      }
      if (enablePush != null ? !enablePush.equals(that.enablePush) : that.enablePush != null) {
         return false;
      }
      if (enableSMS != null ? !enableSMS.equals(that.enableSMS) : that.enableSMS != null) {
         return false;
      }
      if (maxPoints != null ? !maxPoints.equals(that.maxPoints) : that.maxPoints != null) {
         return false;
      }
      if (maxTickets != null ? !maxTickets.equals(that.maxTickets) : that.maxTickets != null) {
         return false;
      }
      if (points != null ? !points.equals(that.points) : that.points != null) {
         return false;
      }
      if (pointsToTicketModifier != null ? !pointsToTicketModifier.equals(that.pointsToTicketModifier)
          : that.pointsToTicketModifier != null) {
         return false;
      }
      if (purchaseItemListResponse != null ? !purchaseItemListResponse.equals(that.purchaseItemListResponse)
          : that.purchaseItemListResponse != null) {
         return false;
      }
      if (rank != null ? !rank.equals(that.rank) : that.rank != null) {
         return false;
      }
      if (requiresTermsAcceptance != null ? !requiresTermsAcceptance.equals(that.requiresTermsAcceptance)
          : that.requiresTermsAcceptance != null) {
         return false;
      }
      // Enum constants are singletons, so an identity check is enough and also treats two nulls as
      // equal.
      if (scoringType != that.scoringType) {
         return false;
      }
      if (termsAcceptedDate != null ? !termsAcceptedDate.equals(that.termsAcceptedDate)
          : that.termsAcceptedDate != null) {
         return false;
      }
      if (ticketsAvailable != null ? !ticketsAvailable.equals(that.ticketsAvailable) : that.ticketsAvailable != null) {
         return false;
      }
      if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned) : that.ticketsEarned != null) {
         return false;
      }
      if (ticketsPurchased != null ? !ticketsPurchased.equals(that.ticketsPurchased) : that.ticketsPurchased != null) {
         return false;
      }
      if (ticketsUsed != null ? !ticketsUsed.equals(that.ticketsUsed) : that.ticketsUsed != null) {
         return false;
      }
      if (verifiedUser != null ? !verifiedUser.equals(that.verifiedUser) : that.verifiedUser != null) {
         return false;
      }
      if (wipAchievements != null ? !wipAchievements.equals(that.wipAchievements) : that.wipAchievements != null) {
         return false;
      }
      if (appNickname != null ? !appNickname.equals(that.appNickname) : that.appNickname != null) {
         return false;
      }
      return personalAudience != null ? personalAudience.equals(that.personalAudience) : that.personalAudience == null;
   }

   @Override
   public String toString() {
      // Builds a debug string by alternating field values with label strings obtained from
      // FieldDetails.decodeString and JsonHelp.decodeString, adding an apostrophe after appBlob,
      // rank and appNickname; lists and nested objects print through their own toString, and the
      // superclass's toString comes last.
      return FieldDetails.decodeString("")
             + appBlob
             + '\''
             + JsonHelp.decodeString("")
             + completedAchievements
             + FieldDetails.decodeString("")
             + contentAdmin
             + JsonHelp.decodeString("")
             + enableEmail
             + FieldDetails.decodeString("")
             + enablePush
             + JsonHelp.decodeString("")
             + enableSMS
             + FieldDetails.decodeString("")
             + maxPoints
             + JsonHelp.decodeString("")
             + maxTickets
             + FieldDetails.decodeString("")
             + points
             + JsonHelp.decodeString("")
             + pointsToTicketModifier
             + FieldDetails.decodeString("")
             + purchaseItemListResponse
             + JsonHelp.decodeString("")
             + rank
             + '\''
             + FieldDetails.decodeString("")
             + requiresTermsAcceptance
             + JsonHelp.decodeString("")
             + scoringType
             + FieldDetails.decodeString("")
             + termsAcceptedDate
             + JsonHelp.decodeString("")
             + ticketsAvailable
             + FieldDetails.decodeString("")
             + ticketsEarned
             + JsonHelp.decodeString("")
             + ticketsPurchased
             + FieldDetails.decodeString("")
             + ticketsUsed
             + JsonHelp.decodeString("")
             + verifiedUser
             + FieldDetails.decodeString("")
             + wipAchievements
             + JsonHelp.decodeString("")
             + appNickname
             + '\''
             + FieldDetails.decodeString("")
             + personalAudience
             + JsonHelp.decodeString("")
             + super.toString();
   }

   public String getAppBlob() {
      // A fresh AtomicReference wraps the current field value on each call, and internalGetString
      // produces the value returned; all other getters follow the same pattern with a helper
      // matched to the field's type.
      return internalGetString(new AtomicReference<>(this.appBlob));
   }

   /** Sets an optional String value to the specified String; permits null as a valid value for this field. */
   public void setAppBlob(String p) {
      this.appBlob = p;
   }

   public String getAppNickname() {
      return internalGetString(new AtomicReference<>(this.appNickname));
   }

   /** Sets an optional String value to the specified String; permits null as a valid value for this field. */
   public void setAppNickname(String p) {
      this.appNickname = p;
   }

   public List<AchievementProgressResponse> getCompletedAchievements() {
      return internalGetList(new AtomicReference<>(this.completedAchievements));
   }

   /** Sets an optional List value to the specified List; permits null as a valid value for this field. */
   public void setCompletedAchievements(List<AchievementProgressResponse> p) {
      this.completedAchievements = p;
   }

   public Boolean getContentAdmin() {
      return internalGetBoolean(new AtomicReference<>(this.contentAdmin));
   }

   /** Sets an optional Boolean value to the specified Boolean; permits null as a valid value for this field. */
   public void setContentAdmin(Boolean p) {
      this.contentAdmin = p;
   }

   public Long getMaxPoints() {
      // points, maxPoints and ticketsEarned go through internalGetCountLong, whereas maxTickets,
      // ticketsAvailable, ticketsPurchased and ticketsUsed go through internalGetLong.
      return internalGetCountLong(new AtomicReference<>(this.maxPoints));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setMaxPoints(long p) {
      // These numeric setters take a primitive that is autoboxed on store, so they can never clear
      // the field back to null; only the Parcel, copy or Gson paths leave it null.
      this.maxPoints = p;
   }

   public Long getMaxTickets() {
      return internalGetLong(new AtomicReference<>(this.maxTickets));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setMaxTickets(long p) {
      this.maxTickets = p;
   }

   public AudienceResponse getPersonalAudience() {
      // Unlike the scalar getters, internalGetCustomObj also receives the expected class, here
      // AudienceResponse.
      return internalGetCustomObj(new AtomicReference<>(this.personalAudience), AudienceResponse.class);
   }

   /** Sets an optional AudienceResponse value to the specified AudienceResponse; permits null as a valid value for this field. */
   public void setPersonalAudience(AudienceResponse p) {
      this.personalAudience = p;
   }

   public Long getPoints() {
      return internalGetCountLong(new AtomicReference<>(this.points));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setPoints(long p) {
      this.points = p;
   }

   public Float getPointsToTicketModifier() {
      return internalGetFloat(new AtomicReference<>(this.pointsToTicketModifier));
   }

   /** Sets an optional float value to the specified float; permits negative numbers as a valid value for this field. */
   public void setPointsToTicketModifier(float p) {
      this.pointsToTicketModifier = p;
   }

   public PurchaseItemListResponse getPurchaseItemListResponse() {
      return internalGetCustomObj(new AtomicReference<>(this.purchaseItemListResponse), PurchaseItemListResponse.class);
   }

   /** Sets an optional PurchaseItemListResponse value to the specified PurchaseItemListResponse; permits null as a valid value for this field. */
   public void setPurchaseItemlistResponse(PurchaseItemListResponse d) {
      this.purchaseItemListResponse = d;
   }

   public String getRank() {
      return internalGetString(new AtomicReference<>(this.rank));
   }

   /** Sets an optional String value to the specified String; permits null as a valid value for this field. */
   public void setRank(String s) {
      this.rank = s;
   }

   public ScoringType getScoringType() {
      // Passes ScoringType.NULL to internalGetEnum together with the field; the stored field
      // itself can still be Java null, which writeToParcel encodes as -1.
      return internalGetEnum(new AtomicReference<>(this.scoringType), ScoringType.NULL);
   }

   /** Sets an optional ScoringType value to the specified ScoringType; permits null as a valid value for this field. */
   public void setScoringType(ScoringType i) {
      this.scoringType = i;
   }

   public Long getTermsAcceptedDate() {
      // Goes through internalGetTimestamp rather than the plain Long helpers used for the
      // counters.
      return internalGetTimestamp(new AtomicReference<>(this.termsAcceptedDate));
   }

   /** Sets an optional timestamp value to the specified Long; permits null as a valid value for this field. */
   public void setTermsAcceptedDate(Long p) {
      this.termsAcceptedDate = p;
   }

   public Long getTicketsAvailable() {
      return internalGetLong(new AtomicReference<>(this.ticketsAvailable));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setTicketsAvailable(long p) {
      this.ticketsAvailable = p;
   }

   public Long getTicketsEarned() {
      return internalGetCountLong(new AtomicReference<>(this.ticketsEarned));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setTicketsEarned(long p) {
      this.ticketsEarned = p;
   }

   public Long getTicketsPurchased() {
      return internalGetLong(new AtomicReference<>(this.ticketsPurchased));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setTicketsPurchased(long p) {
      this.ticketsPurchased = p;
   }

   public Long getTicketsUsed() {
      return internalGetLong(new AtomicReference<>(this.ticketsUsed));
   }

   /** Sets an optional long value to the specified long; permits negative numbers as a valid value for this field. */
   public void setTicketsUsed(long n) {
      this.ticketsUsed = n;
   }

   public Boolean getVerifiedUser() {
      return internalGetBoolean(new AtomicReference<>(this.verifiedUser));
   }

   /** Sets an optional Boolean value to the specified Boolean; permits null as a valid value for this field. */
   public void setVerifiedUser(Boolean b) {
      this.verifiedUser = b;
   }

   public List<AchievementProgressResponse> getWipAchievements() {
      // Returns through the same list helper as getCompletedAchievements.
      return internalGetList(new AtomicReference<>(this.wipAchievements));
   }

   public void setWipAchievements(List<AchievementProgressResponse> wipAchievements) {
      // Stores the given list reference, so later changes made by the caller to that list show up
      // here as well.
      this.wipAchievements = wipAchievements;
   }
   
   @Override
   public int hashCode() {
      // Combines the same fields as equals, in the same order, with the usual multiply-by-31 fold
      // and 0 for null; for example, from a superclass hash of 1 and appBlob hashing to 5, the
      // first step gives 31*1+5 = 36, and each later null field multiplies by 31 and adds 0.
      int result = super.hashCode();
      result = 31 * result + (appBlob != null ? appBlob.hashCode() : 0);
      result = 31 * result + (completedAchievements != null ? completedAchievements.hashCode() : 0);
      result = 31 * result + (contentAdmin != null ? contentAdmin.hashCode() : 0);
      result = 31 * result + (enableEmail != null ? enableEmail.hashCode() : 0);
      result = 31 * result + (enablePush != null ? enablePush.hashCode() : 0);
      result = 31 * result + (enableSMS != null ? enableSMS.hashCode() : 0);
      result = 31 * result + (maxPoints != null ? maxPoints.hashCode() : 0);
      result = 31 * result + (maxTickets != null ? maxTickets.hashCode() : 0);
      result = 31 * result + (points != null ? points.hashCode() : 0);
      result = 31 * result + (pointsToTicketModifier != null ? pointsToTicketModifier.hashCode() : 0);
      result = 31 * result + (purchaseItemListResponse != null ? purchaseItemListResponse.hashCode() : 0);
      result = 31 * result + (rank != null ? rank.hashCode() : 0);
      result = 31 * result + (requiresTermsAcceptance != null ? requiresTermsAcceptance.hashCode() : 0);
      result = 31 * result + (scoringType != null ? scoringType.hashCode() : 0);
      result = 31 * result + (termsAcceptedDate != null ? termsAcceptedDate.hashCode() : 0);
      result = 31 * result + (ticketsAvailable != null ? ticketsAvailable.hashCode() : 0);
      result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
      result = 31 * result + (ticketsPurchased != null ? ticketsPurchased.hashCode() : 0);
      result = 31 * result + (ticketsUsed != null ? ticketsUsed.hashCode() : 0);
      result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
      result = 31 * result + (wipAchievements != null ? wipAchievements.hashCode() : 0);
      result = 31 * result + (appNickname != null ? appNickname.hashCode() : 0);
      result = 31 * result + (personalAudience != null ? personalAudience.hashCode() : 0);
      return result;
   }

   /**
    * Starts as an empty list only for instances built with the no-arg constructor; the Parcel
    * constructor and the setter can still leave it null.
    */
   @Since (2.0)
   protected List<AchievementProgressResponse> completedAchievements = new ArrayList<>();
   @Since (1.7)
   protected PurchaseItemListResponse purchaseItemListResponse;
   @Since (3.15)
   protected String appBlob;
   @Since (2)
   protected Boolean requiresTermsAcceptance;
   @Since (2)
   protected Long termsAcceptedDate;
   @Since (1.1)
   protected Long ticketsAvailable;
   @Since (1.1)
   protected Long ticketsUsed;
   @Since (1.1)
   protected Long ticketsPurchased;
   @Since (1.1)
   protected Long ticketsEarned;
   @Since (1.1)
   protected Long points;
   @Since (1.4)
   protected Long maxTickets;
   @Since (1.4)
   protected Long maxPoints;
   @Since (1.4)
   protected Float pointsToTicketModifier;
   @Since (1.4)
   protected ScoringType scoringType;
   @Since (2)
   protected List<AchievementProgressResponse> wipAchievements;
   @Since (3.16)
   protected Boolean verifiedUser;
   @Since (3.16)
   protected Boolean contentAdmin;
   protected String rank;
   @Since (3.15)
   protected Boolean enablePush, enableEmail, enableSMS;
   @Since (3.16)
   protected String appNickname;
   @Since (3.16)
   protected AudienceResponse personalAudience;

   public Boolean isEnableEmail() {
      // The three notification toggles read through the same internalGetBoolean helper as
      // getContentAdmin and getVerifiedUser.
      return internalGetBoolean(new AtomicReference<>(this.enableEmail));
   }

   public Boolean isEnablePush() {
      return internalGetBoolean(new AtomicReference<>(this.enablePush));
   }

   public Boolean isEnableSMS() {
      return internalGetBoolean(new AtomicReference<>(this.enableSMS));
   }

   public Boolean requiresTermsAcceptance() {
      // Reads only the terms flag; termsAcceptedDate is stored separately, and nothing in this
      // class updates one when the other changes.
      return internalGetBoolean(new AtomicReference<>(this.requiresTermsAcceptance));
   }

   public void setEnableEmail(Boolean b) {
      // Each of these setters stores the boxed value as given, null included, and changes no other
      // field.
      this.enableEmail = b;
   }

   public void setEnablePush(Boolean b) {
      this.enablePush = b;
   }

   public void setEnableSMS(Boolean b) {
      this.enableSMS = b;
   }

   public void setRequiresTermsAcceptance(Boolean b) {
      this.requiresTermsAcceptance = b;
   }
}
