package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The likes of a likable object with its like and comment counts.
 */
public class LikableResponse extends SearchResponse<LikeResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5956640982517285491L;

	protected Long likeCount;
	protected Long dislikeCount;
	protected Long commentsCount;
	protected Long albumId;
	protected List<NoteResponse> comments;

	public LikableResponse() {
		super();
	}

	public LikableResponse(final LikableResponse source) {
		super(source);
		this.likeCount = source.likeCount;
		this.dislikeCount = source.dislikeCount;
		this.commentsCount = source.commentsCount;
		this.albumId = source.albumId;
		this.comments = source.comments;
	}

	@SuppressWarnings("unchecked")
	protected LikableResponse(final Parcel in) {
		super(in);
		this.likeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.dislikeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.commentsCount = (Long) in.readValue(Long.class.getClassLoader());
		this.albumId = (Long) in.readValue(Long.class.getClassLoader());
		this.comments = in.createTypedArrayList(NoteResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.likeCount);
		dest.writeValue(this.dislikeCount);
		dest.writeValue(this.commentsCount);
		dest.writeValue(this.albumId);
		dest.writeTypedList(this.comments);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LikableResponse that = (LikableResponse) o;
		return Objects.equals(this.likeCount, that.likeCount)
				&& Objects.equals(this.dislikeCount, that.dislikeCount)
				&& Objects.equals(this.commentsCount, that.commentsCount)
				&& Objects.equals(this.albumId, that.albumId)
				&& Objects.equals(this.comments, that.comments);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.likeCount != null ? this.likeCount.hashCode() : 0);
		result = 31 * result + (this.dislikeCount != null ? this.dislikeCount.hashCode() : 0);
		result = 31 * result + (this.commentsCount != null ? this.commentsCount.hashCode() : 0);
		result = 31 * result + (this.albumId != null ? this.albumId.hashCode() : 0);
		result = 31 * result + (this.comments != null ? this.comments.hashCode() : 0);
		return result;
	}

	public Long getLikeCount() {
		return internalGetLong(this.likeCount);
	}

	public void setLikeCount(final Long likeCount) {
		this.likeCount = likeCount;
	}

	public Long getDislikeCount() {
		return internalGetLong(this.dislikeCount);
	}

	public void setDislikeCount(final Long dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public Long getCommentsCount() {
		return internalGetLong(this.commentsCount);
	}

	public void setCommentsCount(final Long commentsCount) {
		this.commentsCount = commentsCount;
	}

	public Long getAlbumId() {
		return internalGetLong(this.albumId);
	}

	public void setAlbumId(final Long albumId) {
		this.albumId = albumId;
	}

	public List<NoteResponse> getComments() {
		return internalGetList(this.comments);
	}

	public void setComments(final List<NoteResponse> comments) {
		this.comments = comments;
	}

	public static final Creator<LikableResponse> CREATOR = new Creator<LikableResponse>() {
		@Override
		public LikableResponse createFromParcel(final Parcel in) {
			return new LikableResponse(in);
		}

		@Override
		public LikableResponse[] newArray(final int size) {
			return new LikableResponse[size];
		}
	};
}
