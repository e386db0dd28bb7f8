/*
 * Extends a note response with the note's attached assets, its likes and two liked/disliked flags.
 * The object can travel by Java serialization or as an Android Parcel; the Parcel constructor
 * reads the flags and then the two lists in the order writeToParcel writes them, after the
 * parent's data. Getters pass each field through a parent helper, and equals and hashCode cover
 * all four fields on top of the parent's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.StringHelper;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Note response including full set of attributes & child objects
 */
public class NoteFullResponse extends NoteResponse implements Serializable,
		Parcelable {

	

	/**
	 * Elements must be Parcelable with a CREATOR, since the lists are written with writeTypedList
	 * and rebuilt with createTypedArrayList.
	 */
	protected List<AssetFullResponse> attachedAssets;
	protected List<LikeResponse> likes;
	/**
	 * Boxed, so each flag has three states: true, false, or null when not set.
	 */
	protected Boolean hasDisliked,  hasLiked;
	private static final long serialVersionUID = 6413279193799349511L;

	public static final Creator<NoteFullResponse>CREATOR =new Creator<NoteFullResponse>(){
		@Override
		public NoteFullResponse createFromParcel(Parcel parcel){
			return new NoteFullResponse(parcel);
		}
		@Override
		public NoteFullResponse[]newArray(int size){
			return new NoteFullResponse[size];
		}
	};
	/**
	 * Constructor
	 */
	public NoteFullResponse() {
		super();
		// Lists start empty here, while both flags stay null.
		this.attachedAssets = new ArrayList<AssetFullResponse>();
		this.likes =  new ArrayList<LikeResponse>();
	}

	public NoteFullResponse(final NoteFullResponse _fullNoteResponse) {
		super(_fullNoteResponse);
		hasDisliked = _fullNoteResponse.hasDisliked;
		hasLiked = _fullNoteResponse.hasLiked;
		// The lists are shared, not copied: adding to one object's likes or assets changes the
		// other's as well.
		attachedAssets = _fullNoteResponse.attachedAssets;
		likes = _fullNoteResponse.likes;
	}

	protected NoteFullResponse(final Parcel _in) {
		super(_in);
		// Must match writeToParcel: hasDisliked, hasLiked, then assets, then likes.
		hasDisliked = (Boolean) _in.readValue(Boolean.class.getClassLoader());
		hasLiked = (Boolean) _in.readValue(Boolean.class.getClassLoader());
		attachedAssets = _in.createTypedArrayList(AssetFullResponse.CREATOR);
		likes = _in.createTypedArrayList(LikeResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.hasDisliked);
		dest.writeValue(this.hasLiked);
		dest.writeTypedList(this.attachedAssets);
		dest.writeTypedList(this.likes);
	}


	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// Uses instanceof, so unlike a getClass check a subclass instance is not rejected at this
		// step.
		if (!(o instanceof NoteFullResponse)) return false;
		if(!super.equals(o)) return false;
		final NoteFullResponse that = (NoteFullResponse) o;
		// List equality goes element by element in order, so the same likes in a different order
		// make two notes unequal.
		if (attachedAssets != null ? !attachedAssets.equals(that.attachedAssets) : that.attachedAssets != null)
			return false;
		if (hasDisliked != null ? !hasDisliked.equals(that.hasDisliked) : that.hasDisliked != null) return false;
		if (hasLiked != null ? !hasLiked.equals(that.hasLiked) : that.hasLiked != null) return false;
		if (likes != null ? !likes.equals(that.likes) : that.likes != null) return false;
		return true;
	}

	@Override
	public String toString() {
		// Output lists hasDisliked, hasLiked, the assets and the likes, with the parent's text
		// last.
		return new StringBuilder().append(ThreadPooler.decodeString("")).append(hasDisliked).append(StringHelper.xorDecode("")).
				append(hasLiked).append(ThreadPooler.decodeString("")).append(attachedAssets).append(StringHelper.xorDecode("")).append(likes).
				append(ThreadPooler.decodeString("")).append(super.toString()).toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds in the same four fields that equals compares, so equal notes get equal hashes.
		result = 31 * result + (attachedAssets != null ? attachedAssets.hashCode() : 0);
		result = 31 * result + (hasDisliked != null ? hasDisliked.hashCode() : 0);
		result = 31 * result + (hasLiked != null ? hasLiked.hashCode() : 0);
		result = 31 * result + (likes != null ? likes.hashCode() : 0);
		return result;
	}

	/**
	 * @return the attachedAssets
	 */
	public List<AssetFullResponse> getAttachedAssets() {
		// The field is wrapped in a new AtomicReference before reaching the parent's
		// internalGetList; what a null field yields is decided by that helper.
		return internalGetList(new AtomicReference(attachedAssets));
	}

	/**
	 * @param _attachedAssets
	 *            the attachedAssets to set
	 */
	public void setAttachedAssets(List<AssetFullResponse> _attachedAssets) {
		// Stores the caller's list itself, so later changes the caller makes to it show up in this
		// note.
		this.attachedAssets = _attachedAssets;
	}


	/**
	 * @return the likes
	 */
	public List<LikeResponse> getLikes() {
		return internalGetList(new AtomicReference(likes));
	}

	/**
	 * @param _likes
	 *            the likes to set
	 */
	public void setLikes(List<LikeResponse> _likes) {
		this.likes = _likes;
	}


	/**
	 * @return the hasDisliked
	 */
	public Boolean hasDisliked() {
		// Both flag getters wrap the field in a new AtomicReference and leave null handling to
		// internalGetBoolean.
		return internalGetBoolean(new AtomicReference<Boolean>(hasDisliked));
	}

	/**
	 * @return the hasLiked
	 */
	public Boolean hasLiked() {
		return internalGetBoolean(new AtomicReference<Boolean>(hasLiked));
	}

	/**
	 * @param _hasDisliked
	 *            the hasDisliked to set
	 */
	public void setHasDisliked(Boolean _hasDisliked) {
		this.hasDisliked = _hasDisliked;
	}

	/**
	 * @param _hasLiked
	 *            the hasLiked to set
	 */
	public void setHasLiked(Boolean _hasLiked) {
		this.hasLiked = _hasLiked;
	}

}
