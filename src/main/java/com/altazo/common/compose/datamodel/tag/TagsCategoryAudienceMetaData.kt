/*
 * Holds seven nullable values describing a tag category for an audience: an order, a TagCategory,
 * four strings and one flag, on top of the AltazoDataObject base state. Each setter stores its
 * value as given, including null. Each getter passes the stored field to an
 * AltazoDataObject.internalGet* helper and returns a non-null type. equals, hashCode and toString
 * first include the superclass result and then work on the raw fields, not on the getter results.
 */
package com.altazo.common.compose.datamodel.tag

import com.altazo.sdk.data.AltazoDataObject

/**
 * Tag Category Audience Meta Data Bean
 *
 */
class TagsCategoryAudienceMetaData : AltazoDataObject {
    /**
     * All fields start null and stay null until a setter or the copy constructor assigns them;
     * equals and hashCode treat null as its own value, even though the getters never return null.
     */
    private var _order: Int? = null
    private var _tag_category: Tags.TagCategory? = null
    private var _tag_group_collection_id: String? = null
    private var _tag_path: String? = null
    private var _type: String? = null
    private var _verification_code: String? = null
    private var _verification_required: Boolean? = null

    /**
     * Leaves every field null and relies on the superclass no-argument constructor.
     */
    constructor()

    /**
     * Copies references rather than contents, so the copy and the source share the same
     * TagCategory instance and any change inside it shows through both.
     */
    constructor(other: TagsCategoryAudienceMetaData) : super(other) {
        _order = other._order
        _tag_category = other._tag_category
        _tag_group_collection_id =
            other._tag_group_collection_id
        _tag_path = other._tag_path
        _type = other._type
        _verification_code = other._verification_code
        _verification_required =
            other._verification_required
    }

    /**
     * Checks identity, then the exact runtime class, so a subclass instance is never equal to this
     * one, then superclass equality, and only then the seven fields in turn; the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        // The cast cannot fail because the class check above already matched.
        val that: TagsCategoryAudienceMetaData = other as TagsCategoryAudienceMetaData

        if (_order != that._order) {
            return false
        }
        if (_tag_category != that._tag_category) {
            return false
        }
        if (_tag_group_collection_id != that._tag_group_collection_id) {
            return false
        }
        if (_tag_path != that._tag_path) {
            return false
        }
        if (_type != that._type) {
            return false
        }
        if (_verification_code != that._verification_code) {
            return false
        }
        return _verification_required == that._verification_required
    }

    override fun toString(): String {
        return "TagsCategoryAudienceMetaData{" +
                "order=" + _order +
                ", tag_category=" + _tag_category +
                ", tag_group_collection_id='" + _tag_group_collection_id + '\'' +
                ", tag_path='" + _tag_path + '\'' +
                ", type='" + _type + '\'' +
                ", verification_code='" + _verification_code + '\'' +
                ", verification_required=" + _verification_required +
                '}' +
                " " + super.toString()
    }

    /**
     * Folds each field into the superclass hash in the same order that equals compares them,
     * multiplying by 31 at each step and using 0 for null; with every field null and superclass
     * hash h the result is h times 31 to the seventh power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        result = 31 * result + (_order?.hashCode() ?: 0)
        result = 31 * result + (_tag_category?.hashCode() ?: 0)
        result = 31 * result + (_tag_group_collection_id?.hashCode() ?: 0)
        result = 31 * result + (_tag_path?.hashCode() ?: 0)
        result = 31 * result + (_type?.hashCode() ?: 0)
        result = 31 * result + (_verification_code?.hashCode() ?: 0)
        result = 31 * result + (_verification_required?.hashCode() ?: 0)
        return result
    }

    /**
     * Passes the possibly null field to internalGetCount, so callers always get a plain Int, even
     * before setOrder is called.
     */
    fun getOrder(): Int = AltazoDataObject.internalGetCount(_order)

    /**
     * Set the "order" field.
     */
    fun setOrder(order: Int?) {
        _order = order
    }

    /**
     * The class token goes to internalGetCustomObj with the possibly null field, and the helper
     * returns a non-null TagCategory.
     */
    fun getTag_category(): Tags.TagCategory = AltazoDataObject.internalGetCustomObj(
        _tag_category, Tags.TagCategory::class.java
    )

    fun setTag_category(tag_category: Tags.TagCategory?) {
        _tag_category =
            tag_category
    }

    fun getTag_group_collection_id(): String = AltazoDataObject.internalGetString(_tag_group_collection_id)

    /**
     * Set the "tag_group_collection_id" field.
     */
    fun setTag_group_collection_id(tag_group_collection_id: String?) {
        _tag_group_collection_id = tag_group_collection_id
    }

    fun getTag_path(): String = AltazoDataObject.internalGetString(_tag_path)

    /**
     * Set the "tag_path" field.
     */
    fun setTag_path(tag_path: String?) {
        _tag_path = tag_path
    }

    fun getType(): String = AltazoDataObject.internalGetString(_type)

    /**
     * Set the "type" field.
     */
    fun setType(type: String?) {
        _type = type
    }

    fun getVerification_code(): String = AltazoDataObject.internalGetString(_verification_code)

    /**
     * Set the "verification_code" field.
     */
    fun setVerification_code(verification_code: String?) {
        _verification_code = verification_code
    }

    /**
     * An unset flag is not reported as null, because internalGetBoolean returns a plain Boolean.
     */
    fun getVerification_required(): Boolean = AltazoDataObject.internalGetBoolean(_verification_required)

    /**
     * Set the "verification_required" field.
     */
    fun setVerification_required(verification_required: Boolean?) {
        _verification_required = verification_required
    }

    /** {@inheritDoc}  */
    override fun describeContents(): Int {
        // Returns no special content flags; this bean carries no file descriptors.
        return 0
    }
}
