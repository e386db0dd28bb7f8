package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * One answer of a quiz question.
 */
public class AnswerResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 7679791085629793529L;

	protected Long answerId;
	protected String answer;
	protected Boolean correct;
	protected String videoURL;

	public AnswerResponse() {
		super();
	}

	public AnswerResponse(final AnswerResponse source) {
		super(source);
		this.answerId = source.answerId;
		this.answer = source.answer;
		this.correct = source.correct;
		this.videoURL = source.videoURL;
	}

	@SuppressWarnings("unchecked")
	protected AnswerResponse(final Parcel in) {
		super(in);
		this.answerId = (Long) in.readValue(Long.class.getClassLoader());
		this.answer = in.readString();
		this.correct = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.videoURL = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.answerId);
		dest.writeString(this.answer);
		dest.writeValue(this.correct);
		dest.writeString(this.videoURL);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AnswerResponse that = (AnswerResponse) o;
		return Objects.equals(this.answerId, that.answerId)
				&& Objects.equals(this.answer, that.answer)
				&& Objects.equals(this.correct, that.correct)
				&& Objects.equals(this.videoURL, that.videoURL);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.answerId != null ? this.answerId.hashCode() : 0);
		result = 31 * result + (this.answer != null ? this.answer.hashCode() : 0);
		result = 31 * result + (this.correct != null ? this.correct.hashCode() : 0);
		result = 31 * result + (this.videoURL != null ? this.videoURL.hashCode() : 0);
		return result;
	}

	public Long getAnswerId() {
		return internalGetLong(this.answerId);
	}

	public void setAnswerId(final Long answerId) {
		this.answerId = answerId;
	}

	public String getAnswer() {
		return internalGetString(this.answer);
	}

	public void setAnswer(final String answer) {
		this.answer = answer;
	}

	public String getVideoURL() {
		return videoURL;
	}

	public void setVideoURL(final String videoURL) {
		this.videoURL = videoURL;
	}

	public Boolean isCorrect() {
		return internalGetBoolean(this.correct);
	}

	public void setCorrect(final Boolean correct) {
		this.correct = correct;
	}

	public static final Creator<AnswerResponse> CREATOR = new Creator<AnswerResponse>() {
		@Override
		public AnswerResponse createFromParcel(final Parcel in) {
			return new AnswerResponse(in);
		}

		@Override
		public AnswerResponse[] newArray(final int size) {
			return new AnswerResponse[size];
		}
	};
}
