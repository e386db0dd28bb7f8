package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The referral tree of an account: the accounts it invited and their counts.
 */
public class AccountReferralResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2122876941671713943L;

	protected List<AccountReferralElementResponse> children;
	protected Long totalInviteCount;
	protected Long countTotal;
	protected String paginationIdentifier;
	protected Boolean hasMoreResults;
	protected List<AccountReferralElementResponse> items;
	protected AccountReferralDataResponse ancestors;

	public AccountReferralResponse() {
		super();
	}

	public AccountReferralResponse(final AccountReferralResponse source) {
		super(source);
		this.children = source.children;
		this.totalInviteCount = source.totalInviteCount;
		this.countTotal = source.countTotal;
		this.paginationIdentifier = source.paginationIdentifier;
		this.hasMoreResults = source.hasMoreResults;
		this.items = source.items;
		this.ancestors = source.ancestors;
	}

	@SuppressWarnings("unchecked")
	protected AccountReferralResponse(final Parcel in) {
		super(in);
		this.children = in.createTypedArrayList(AccountReferralElementResponse.CREATOR);
		this.totalInviteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.paginationIdentifier = in.readString();
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.items = in.createTypedArrayList(AccountReferralElementResponse.CREATOR);
		this.ancestors = in.readParcelable(AccountReferralDataResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.children);
		dest.writeValue(this.totalInviteCount);
		dest.writeValue(this.countTotal);
		dest.writeString(this.paginationIdentifier);
		dest.writeValue(this.hasMoreResults);
		dest.writeTypedList(this.items);
		dest.writeParcelable(this.ancestors, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AccountReferralResponse that = (AccountReferralResponse) o;
		return Objects.equals(this.children, that.children)
				&& Objects.equals(this.totalInviteCount, that.totalInviteCount)
				&& Objects.equals(this.countTotal, that.countTotal)
				&& Objects.equals(this.paginationIdentifier, that.paginationIdentifier)
				&& Objects.equals(this.hasMoreResults, that.hasMoreResults)
				&& Objects.equals(this.items, that.items)
				&& Objects.equals(this.ancestors, that.ancestors);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.children != null ? this.children.hashCode() : 0);
		result = 31 * result + (this.totalInviteCount != null ? this.totalInviteCount.hashCode() : 0);
		result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
		result = 31 * result + (this.paginationIdentifier != null ? this.paginationIdentifier.hashCode() : 0);
		result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
		result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
		result = 31 * result + (this.ancestors != null ? this.ancestors.hashCode() : 0);
		return result;
	}

	public AccountReferralDataResponse getAncestors() {
		return internalGetCustomObj(this.ancestors, AccountReferralDataResponse.class);
	}

	public void setAncestors(final AccountReferralDataResponse ancestors) {
		this.ancestors = ancestors;
	}

	public List<AccountReferralElementResponse> getChildren() {
		return internalGetList(this.children);
	}

	public void setChildren(final List<AccountReferralElementResponse> children) {
		this.children = children;
	}

	public Long getTotalInviteCount() {
		return internalGetLong(this.totalInviteCount);
	}

	public void setTotalInviteCount(final Long totalInviteCount) {
		this.totalInviteCount = totalInviteCount;
	}

	public Long getCountTotal() {
		return internalGetLong(this.countTotal);
	}

	public void setCountTotal(final Long countTotal) {
		this.countTotal = countTotal;
	}

	public String getPaginationIdentifier() {
		return internalGetString(this.paginationIdentifier);
	}

	public void setPaginationIdentifier(final String paginationIdentifier) {
		this.paginationIdentifier = paginationIdentifier;
	}

	public Boolean hasMoreResults() {
		return internalGetBoolean(this.hasMoreResults);
	}

	public void setHasMoreResults(final Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

	public List<AccountReferralElementResponse> getItems() {
		return internalGetList(this.items);
	}

	public void setItems(final List<AccountReferralElementResponse> items) {
		this.items = items;
	}

	public static final Creator<AccountReferralResponse> CREATOR = new Creator<AccountReferralResponse>() {
		@Override
		public AccountReferralResponse createFromParcel(final Parcel in) {
			return new AccountReferralResponse(in);
		}

		@Override
		public AccountReferralResponse[] newArray(final int size) {
			return new AccountReferralResponse[size];
		}
	};
}
