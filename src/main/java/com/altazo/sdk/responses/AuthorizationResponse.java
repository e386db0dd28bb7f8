/*
 * Carries an authorization token with its type, creation and end times, expiry, and the user agent
 * and IP it was issued to. The response can be parcelled, copied and compared. writeToParcel
 * appends its seven fields after the superclass data, and the Parcel constructor reads them back
 * in the same sequence, so the two lists must change together. Getters are synchronized and lazily
 * turn a null field into 0L or an empty string, storing that default so later reads, equals and
 * hashCode see it too.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.api.AltazoBaseObject;

public class AuthorizationResponse extends AltazoSimpleResponse implements Parcelable {


    protected String token;
    protected String type;
    protected Long created;
    protected Long ended;
    protected Long expiresIn;
    protected String originalUserAgent;
    protected String originalUserIp;

    public AuthorizationResponse() {
    }

    /**
     * Field-by-field copy on top of the superclass copy. All seven fields are strings or Longs,
     * which are immutable, so the copy is independent for this class's own state.
     */
    public AuthorizationResponse(AuthorizationResponse original) {
        super(original);
        this.token = original.token;
        this.type = original.type;
        this.created = original.created;
        this.ended = original.ended;
        this.expiresIn = original.expiresIn;
        this.originalUserIp = original.originalUserIp;
        this.originalUserAgent = original.originalUserAgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // originalUserIp is written before originalUserAgent here and read in that same order
        // below. Reversing only one side would swap the two strings on the way back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.token);
        dest.writeString(this.type);
        dest.writeValue(this.created);
        dest.writeValue(this.ended);
        dest.writeValue(this.expiresIn);
        dest.writeString(this.originalUserIp);
        dest.writeString(this.originalUserAgent);
    }

    protected AuthorizationResponse(Parcel in) {
        super(in);
        this.token = in.readString();
        this.type = in.readString();
        // readValue returns null when a null Long was written, so created, ended and expiresIn
        // keep their null state until a getter replaces it.
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.ended = (Long) in.readValue(Long.class.getClassLoader());
        this.expiresIn = (Long) in.readValue(Long.class.getClassLoader());
        this.originalUserIp = in.readString();
        this.originalUserAgent = in.readString();
    }

    public static final Creator<AuthorizationResponse> CREATOR = new Creator<AuthorizationResponse>() {
        @Override
        public AuthorizationResponse createFromParcel(Parcel source) {
            return new AuthorizationResponse(source);
        }

        @Override
        public AuthorizationResponse[] newArray(int size) {
            return new AuthorizationResponse[size];
        }
    };

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Covers the same seven fields as equals, each null contributing 0. Because the getters
        // store defaults, calling getToken on an object whose token is null changes its hash.
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (ended != null ? ended.hashCode() : 0);
        result = 31 * result + (expiresIn != null ? expiresIn.hashCode() : 0);
        result = 31 * result + (originalUserAgent != null ? originalUserAgent.hashCode() : 0);
        result = 31 * result + (originalUserIp != null ? originalUserIp.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality rejects subclasses as well as null. A subclass with the same field
        // values still compares unequal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AuthorizationResponse that = (AuthorizationResponse) o;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (ended != null ? !ended.equals(that.ended) : that.ended != null) return false;
        if (expiresIn != null ? !expiresIn.equals(that.expiresIn) : that.expiresIn != null)
            return false;
        if (originalUserAgent != null ? !originalUserAgent.equals(that.originalUserAgent) : that.originalUserAgent != null)
            return false;
        if (originalUserIp != null ? !originalUserIp.equals(that.originalUserIp) : that.originalUserIp != null)
            return false;
        if (token != null ? !token.equals(that.token) : that.token != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    @Override
    public String toString() {
        // Builds labels by alternating two decoding helpers, then appends each field value. The
        // string fields are wrapped in quote characters, and the superclass's toString goes last.
        return new StringBuilder()
                .append(PFMessageOutputStream.flipXorChars(""))
                .append(this.created)
                .append(AltazoBaseObject.decodeString(""))
                .append(this.ended)
                .append(PFMessageOutputStream.flipXorChars(""))
                .append(this.expiresIn)
                .append(AltazoBaseObject.decodeString(""))
                .append(this.originalUserAgent)
                .append('\'')
                .append(PFMessageOutputStream.flipXorChars(""))
                .append(this.originalUserIp)
                .append('\'')
                .append(AltazoBaseObject.decodeString(""))
                .append(this.token)
                .append('\'')
                .append(PFMessageOutputStream.flipXorChars(""))
                .append(this.type)
                .append('\'')
                .append(AltazoBaseObject.decodeString(""))
                .append(super.toString())
                .toString();
    }

    /**
     * Synchronized so the null check and the default write happen atomically with respect to the
     * other synchronized getters and setters. For example, a parcel that carried a null created
     * yields 0L here, and the field holds 0L from then on.
     */
    public synchronized Long getCreated() {
        if(created == null)
            created = 0L;
        return created;
    }

    /**
     * Accepts null. A later getCreated call then turns that null back into 0L.
     */
    public synchronized void setCreated(Long value) {
        created = value;
    }

    public synchronized Long getEnded() {
        if(ended == null)
            ended = 0L;
        return ended;
    }

    public synchronized void setEnded(Long value) {
        ended = value;
    }

    public synchronized Long getExpiresIn() {
        if(expiresIn == null)
            expiresIn = 0L;
        return expiresIn;
    }

    public synchronized void setExpiresIn(Long value) {
        expiresIn = value;
    }

    public synchronized String getOriginalUserAgent() {
        // Same lazy default as the Long getters: an absent user agent becomes an empty string,
        // which is stored and then returned.
        if(originalUserAgent == null)
            originalUserAgent = "";
        return originalUserAgent;
    }

    public synchronized void setOriginalUserAgent(String value) {
        originalUserAgent = value;
    }

    public synchronized String getOriginalUserIp() {
        if(originalUserIp == null)
            originalUserIp = "";
        return originalUserIp;
    }

    public synchronized void setOriginalUserIp(String value) {
        originalUserIp = value;
    }

    public synchronized String getToken() {
        // Never returns null. A missing token comes back as an empty string, so callers must test
        // for emptiness rather than null.
        if(token == null)
            token = "";
        return token;
    }

    public synchronized void setToken(String value) {
        token = value;
    }

    public synchronized String getType() {
        if(type == null)
            type = "";
        return type;
    }

    public synchronized void setType(String value) {
        type = value;
    }
}
