/*
 * Describes an invitation: text for the invitee, a token, a welcome message, the inviter both as
 * an id and as an account summary, and optional attached connection, application, offer, retailer
 * location and album, on top of AltazoResponse's fields. Object-valued getters pass each field and
 * its class to the inherited internalGetCustomObj, while the string and id getters use
 * internalGetString and internalGetId. writeToParcel and the Parcel constructor move the ten
 * fields in one fixed order after the superclass part. equals, hashCode and toString walk the same
 * fields in that same order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

public class ConsumerInviteResponse extends AltazoResponse
    implements Serializable, Parcelable
{
  private static final long serialVersionUID = -5013611288991873173L;

  protected ConnectionResponse connection;
  @Since(3.04)
  protected ApplicationShortResponse application;
  @Since(3.04)
  protected OfferShortResponse offer;
  @Since(3.04)
  protected RetailerLocationResponse retailerLocation;
  @Since(3.04)
  protected AlbumResponse album;
  protected String inviteText;
  protected String token;
  protected String welcomeText;
  /**
   * inviterId and inviter are stored independently, and setting one does not update the other, so
   * the two can disagree.
   */
  protected Long inviterId;
  protected AccountShortResponse inviter;

  public ConsumerInviteResponse()
  {
  }

  public ConsumerInviteResponse(ConsumerInviteResponse original)
  {
    // Nested responses are copied by reference, so the copy and the original share the same
    // connection, offer, album and other child instances.
    super(original);

    application = original.application;
    inviteText = original.inviteText;
    inviter = original.inviter;
    inviterId = original.inviterId;
    connection = original.connection;
    offer = original.offer;
    retailerLocation = original.retailerLocation;
    token = original.token;
    welcomeText = original.welcomeText;
    album = original.album;
  }

  public ConnectionResponse getConnection() {
    // Passing ConnectionResponse.class lets one shared helper serve every object-valued field and
    // return it typed, and how it treats a null field is up to that helper.
    return internalGetCustomObj(connection, ConnectionResponse.class);
  }

  public void setConnection(ConnectionResponse connection) {
    this.connection = connection;
  }

  public AlbumResponse getAlbum() {
    return internalGetCustomObj(album, AlbumResponse.class);
  }

  public void setAlbum(AlbumResponse album) {
    this.album = album;
  }

  public ApplicationShortResponse getApplication() {
    return internalGetCustomObj(application, ApplicationShortResponse.class);
  }

  public void setApplication(ApplicationShortResponse application) {
    this.application = application;
  }

  public String getInviteText() {
    return internalGetString(inviteText);
  }

  public void setInviteText(String inviteText) {
    this.inviteText = inviteText;
  }

  public AccountShortResponse getInviter() {
    return internalGetCustomObj(inviter, AccountShortResponse.class);
  }

  public void setInviter(AccountShortResponse inviter) {
    this.inviter = inviter;
  }

  public Long getInviterId() {
    return internalGetId(inviterId);
  }

  /**
   * Takes a boxed Long, so passing null clears the inviter id.
   */
  public void setInviterId(Long inviterId) {
    this.inviterId = inviterId;
  }

  public OfferShortResponse getOffer() {
    return internalGetCustomObj(offer, OfferShortResponse.class);
  }

  public void setOffer(OfferShortResponse offer) {
    this.offer = offer;
  }

  public RetailerLocationResponse getRetailerLocation() {
    return internalGetCustomObj(retailerLocation, RetailerLocationResponse.class);
  }

  public void setRetailerLocation(RetailerLocationResponse retailerLocation) {
    this.retailerLocation = retailerLocation;
  }

  public String getToken() {
    return internalGetString(token);
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getWelcomeText() {
    return internalGetString(welcomeText);
  }

  public void setWelcomeText(String welcomeText) {
    this.welcomeText = welcomeText;
  }

  @Override public String toString() {
    // Built by string concatenation: inviteText, token and welcomeText are closed with a single
    // quote, nested responses print through their own toString, and the superclass text comes
    // last.
    return FieldDetails.decodeString("") +
        application +
        StringHelper.unscramble("") + inviteText + '\''+
        FieldDetails.decodeString("") + inviter +
        StringHelper.unscramble("") + inviterId +
        FieldDetails.decodeString("") + connection +
        StringHelper.unscramble("") + offer +
        FieldDetails.decodeString("") + retailerLocation +
        StringHelper.unscramble("") + token + '\'' +
        FieldDetails.decodeString("") + welcomeText + '\'' +
        StringHelper.unscramble("") + album +
        FieldDetails.decodeString("") + super.toString();
  }

  @Override public boolean equals(Object o)
  {
    if (this == o) return true;
    // getClass() comparison means an instance of a subclass never equals a ConsumerInviteResponse.
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    ConsumerInviteResponse that = (ConsumerInviteResponse) o;

    // Attached objects are compared with their own equals, so two invites match only when every
    // nested response matches by that class's rules.
    if (application != null ? !application.equals(that.application)
        : that.application != null) {
      return false;
    }
    if (inviteText != null ? !inviteText.equals(that.inviteText)
        : that.inviteText != null) {
      return false;
    }
    if (inviter != null ? !inviter.equals(that.inviter)
        : that.inviter != null) {
      return false;
    }
    if (inviterId != null ? !inviterId.equals(that.inviterId) : that.inviterId != null) {
      return false;
    }
    if (connection != null ? !connection.equals(that.connection) : that.connection != null) {
      return false;
    }
    if (offer != null ? !offer.equals(that.offer) : that.offer != null) {
      return false;
    }
    if (retailerLocation != null ? !retailerLocation.equals(that.retailerLocation)
        : that.retailerLocation != null) {
      return false;
    }
    if (token != null ? !token.equals(that.token) : that.token != null) {
      return false;
    }
    if (welcomeText != null ? !welcomeText.equals(that.welcomeText)
        : that.welcomeText != null) {
      return false;
    }
    return album != null ? album.equals(that.album) : that.album == null;
  }

  @Override public int hashCode() {
    // Combines the same ten fields in equals order, each null counting as 0, and nested responses
    // contribute through their own hashCode.
    int result = super.hashCode();
    result = 31 * result + (application != null ? application.hashCode() : 0);
    result = 31 * result + (inviteText != null ? inviteText.hashCode() : 0);
    result = 31 * result + (inviter != null ? inviter.hashCode() : 0);
    result = 31 * result + (inviterId != null ? inviterId.hashCode() : 0);
    result = 31 * result + (connection != null ? connection.hashCode() : 0);
    result = 31 * result + (offer != null ? offer.hashCode() : 0);
    result = 31 * result + (retailerLocation != null ? retailerLocation.hashCode() : 0);
    result = 31 * result + (token != null ? token.hashCode() : 0);
    result = 31 * result + (welcomeText != null ? welcomeText.hashCode() : 0);
    result = 31 * result + (album  != null ? album.hashCode() : 0);
    return result;
  }

  @Override public int describeContents() {return 0;}

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeParcelable records each nested object's class name before its data and writes a null
    // marker when the object is absent, so any attachment may be missing.
    dest.writeParcelable(this.application, flags);
    dest.writeString(this.inviteText);
    dest.writeParcelable(this.inviter, flags);
    // writeValue keeps the Long boxed, so a null inviterId survives the round trip.
    dest.writeValue(this.inviterId);
    dest.writeParcelable(this.connection, flags);
    dest.writeParcelable(this.offer, flags);
    dest.writeParcelable(this.retailerLocation, flags);
    dest.writeString(this.token);
    dest.writeString(this.welcomeText);
    dest.writeParcelable(this.album, flags);
  }

  protected ConsumerInviteResponse(Parcel in) {
    super(in);
    // Each readParcelable is given the class loader of the expected type so the written class name
    // can be resolved. The reads follow the exact write order, so moving one line on either side
    // shifts every later field.
    this.application = in.readParcelable(ApplicationShortResponse.class.getClassLoader());
    this.inviteText = in.readString();
    this.inviter = in.readParcelable(AccountShortResponse.class.getClassLoader());
    this.inviterId = (Long) in.readValue(Long.class.getClassLoader());
    this.connection = in.readParcelable(ConnectionResponse.class.getClassLoader());
    this.offer = in.readParcelable(OfferShortResponse.class.getClassLoader());
    this.retailerLocation = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
    this.token = in.readString();
    this.welcomeText = in.readString();
    this.album = in.readParcelable(AlbumResponse.class.getClassLoader());
  }

  /**
   * Android's hook for rebuilding invites and arrays of them from a Parcel through the protected
   * Parcel constructor.
   */
  public static final Creator<ConsumerInviteResponse> CREATOR = new Creator<ConsumerInviteResponse>() {
    @Override public ConsumerInviteResponse createFromParcel(Parcel source) {return new ConsumerInviteResponse(source);}

    @Override public ConsumerInviteResponse[] newArray(int size) {return new ConsumerInviteResponse[size];}
  };
}
