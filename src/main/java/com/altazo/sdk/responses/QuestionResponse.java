package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A quiz question with its answers.
 */
public class QuestionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3090980314085646639L;

	protected Long id;
	protected String question;
	protected String image;
	protected String videoURL;
	protected List<AnswerResponse> answers;

	public QuestionResponse() {
		super();
	}

	public QuestionResponse(final QuestionResponse source) {
		super(source);
		this.id = source.id;
		this.question = source.question;
		this.image = source.image;
		this.videoURL = source.videoURL;
		this.answers = source.answers;
	}

	@SuppressWarnings("unchecked")
	protected QuestionResponse(final Parcel in) {
		super(in);
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.question = in.readString();
		this.image = in.readString();
		this.videoURL = in.readString();
		this.answers = in.createTypedArrayList(AnswerResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.id);
		dest.writeString(this.question);
		dest.writeString(this.image);
		dest.writeString(this.videoURL);
		dest.writeTypedList(this.answers);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final QuestionResponse that = (QuestionResponse) o;
		return Objects.equals(this.id, that.id)
				&& Objects.equals(this.question, that.question)
				&& Objects.equals(this.image, that.image)
				&& Objects.equals(this.videoURL, that.videoURL)
				&& Objects.equals(this.answers, that.answers);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
		result = 31 * result + (this.question != null ? this.question.hashCode() : 0);
		result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
		result = 31 * result + (this.videoURL != null ? this.videoURL.hashCode() : 0);
		result = 31 * result + (this.answers != null ? this.answers.hashCode() : 0);
		return result;
	}

	public Long getId() {
		return internalGetLong(this.id);
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public String getQuestion() {
		return internalGetString(this.question);
	}

	public void setQuestion(final String question) {
		this.question = question;
	}

	public String getImage() {
		return internalGetString(this.image);
	}

	public void setImage(final String image) {
		this.image = image;
	}

	public String getVideoURL() {
		return internalGetString(this.videoURL);
	}

	public void setVideoURL(final String videoURL) {
		this.videoURL = videoURL;
	}

	public List<AnswerResponse> getAnswers() {
		return internalGetList(this.answers);
	}

	public void setAnswers(final List<AnswerResponse> answers) {
		this.answers = answers;
	}

	public static final Creator<QuestionResponse> CREATOR = new Creator<QuestionResponse>() {
		@Override
		public QuestionResponse createFromParcel(final Parcel in) {
			return new QuestionResponse(in);
		}

		@Override
		public QuestionResponse[] newArray(final int size) {
			return new QuestionResponse[size];
		}
	};
}
