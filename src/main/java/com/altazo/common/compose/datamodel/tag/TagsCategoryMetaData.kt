/*
 * Holds the settings of a tag category as nullable fields: an order, a hash key, a tab string, a
 * set of boolean flags and two id strings. Setters store values as given, including null. Getters
 * pass the fields through AltazoDataObject.internalGet* helpers, so readers get non-null Ints,
 * Strings and Booleans. equals, hashCode and toString first use the superclass result and then
 * compare, hash or print the raw fields. The two id strings are also exposed as lists of Longs,
 * which are parsed again on each read and so follow the latest setter call.
 */
package com.altazo.common.compose.datamodel.tag

import com.altazo.sdk.data.AltazoDataObject
import com.altazo.sdk.helpers.StringHelper

/**
 * Tag Category Meta Data Bean
 */
class TagsCategoryMetaData : AltazoDataObject {
    /**
     * This is an instance val, so Kotlin requires each constructor to assign it; both constructors
     * do, with the same constant.
     */
    private val serialVersionUID: Long

    private var _order: Int? = null
    private var _hashKey: String? = null
    private var _is_multiple: Boolean? = null
    private var _is_required: Boolean? = null
    private var _is_published: Boolean? = null
    private var _shown_in_tab: String? = null
    private var _self_tagging: Boolean? = null
    private var _show_on_profile: Boolean? = null
    private var _limit_by_language: Boolean? = null
    private var _show_on_onboarding: Boolean? = null
    private var _is_ecosystem_group: Boolean? = null
    private var _is_sorted: Boolean? = null

    /**
     * Kept as a single string; audienceIdsLongs turns it into Longs through
     * StringHelper.extractCommaSeparatedLongs each time it is read.
     */
    private var _audience_ids: String? = null

    /**
     * Kept as a single string and turned into Longs by achievementIdsLongs on each read.
     */
    private var _achievement_ids: String? = null

    /**
     * Creates a new TagsCategoryMetaData instance.
     */
    constructor() {
        // Sets only the constant; every data field stays null.
        serialVersionUID = 540304773046700472L
    }

    /**
     * super(other) copies the superclass state first, and then the fourteen data fields are copied
     * one by one; a field added to the class must also be added here, as well as to equals,
     * hashCode and toString, or copies and comparisons will miss it.
     */
    constructor(other: TagsCategoryMetaData) : super(other) {
        serialVersionUID = 540304773046700472L
        _order = other._order
        _hashKey = other._hashKey
        _is_multiple = other._is_multiple
        _is_required = other._is_required
        _is_published = other._is_published
        _shown_in_tab = other._shown_in_tab
        _self_tagging = other._self_tagging
        _show_on_profile = other._show_on_profile
        _limit_by_language = other._limit_by_language
        _show_on_onboarding = other._show_on_onboarding
        _is_ecosystem_group = other._is_ecosystem_group
        _is_sorted = other._is_sorted
        _audience_ids = other._audience_ids
        _achievement_ids = other._achievement_ids
    }

    /**
     * The exact-class check means a subclass instance never equals a TagsCategoryMetaData. Fields
     * are compared raw, so a field left null is unequal to the same field set to any non-null
     * value, even one its getter would also return.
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
        val that: TagsCategoryMetaData = other as TagsCategoryMetaData

        if (_order != that._order) {
            return false
        }
        if (_hashKey != that._hashKey) {
            return false
        }
        if (_is_multiple != that._is_multiple) {
            return false
        }
        if (_is_required != that._is_required) {
            return false
        }
        if (_is_published != that._is_published) {
            return false
        }
        if (_shown_in_tab != that._shown_in_tab) {
            return false
        }
        if (_self_tagging != that._self_tagging) {
            return false
        }
        if (_show_on_profile != that._show_on_profile) {
            return false
        }
        if (_limit_by_language != that._limit_by_language) {
            return false
        }
        if (_show_on_onboarding != that._show_on_onboarding) {
            return false
        }
        if (_is_ecosystem_group != that._is_ecosystem_group) {
            return false
        }
        if (_is_sorted != that._is_sorted) {
            return false
        }
        // The id strings are compared as text, not as parsed lists, so "1,2" and "2,1" are
        // unequal.
        if (_audience_ids != that._audience_ids) {
            return false
        }
        return _achievement_ids == that._achievement_ids
    }

    /**
     * Prints the raw fields, with strings in single quotes and numbers and flags bare; a null
     * field prints as null, not as the value its getter would return.
     */
    override fun toString(): String {
        return "TagsCategoryMetaData{" +
                "order=" + _order +
                ", hashKey='" + _hashKey + '\'' +
                ", is_multiple=" + _is_multiple +
                ", is_required=" + _is_required +
                ", is_published=" + _is_published +
                ", shown_in_tab='" + _shown_in_tab + '\'' +
                ", self_tagging=" + _self_tagging +
                ", show_on_profile=" + _show_on_profile +
                ", limit_by_language=" + _limit_by_language +
                ", show_on_onboarding=" + _show_on_onboarding +
                ", is_ecosystem_group=" + _is_ecosystem_group +
                ", is_sorted=" + _is_sorted +
                ", audience_ids='" + _audience_ids + '\'' +
                ", achievement_ids='" + _achievement_ids + '\'' +
                '}' +
                " " + super.toString()
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects hash alike. With only
     * _order set to 1 and superclass hash h, the first step gives 31h + 1, and thirteen more steps
     * of times 31 plus 0 give h times 31^14 plus 31^13, in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        result = 31 * result + (_order?.hashCode() ?: 0)
        result = 31 * result + (_hashKey?.hashCode() ?: 0)
        result = 31 * result + (_is_multiple?.hashCode() ?: 0)
        result = 31 * result + (_is_required?.hashCode() ?: 0)
        result = 31 * result + (_is_published?.hashCode() ?: 0)
        result = 31 * result + (_shown_in_tab?.hashCode() ?: 0)
        result = 31 * result + (_self_tagging?.hashCode() ?: 0)
        result = 31 * result + (_show_on_profile?.hashCode() ?: 0)
        result = 31 * result + (_limit_by_language?.hashCode() ?: 0)
        result = 31 * result + (_show_on_onboarding?.hashCode() ?: 0)
        result = 31 * result + (_is_ecosystem_group?.hashCode() ?: 0)
        result = 31 * result + (_is_sorted?.hashCode() ?: 0)
        result = 31 * result + (_audience_ids?.hashCode() ?: 0)
        result = 31 * result + (_achievement_ids?.hashCode() ?: 0)
        return result
    }

    /**
     * internalGetCount returns a plain Int even when _order was never set.
     */
    fun getOrder(): Int = AltazoDataObject.internalGetCount(_order)

    /**
     * Set the "order" field.
     */
    fun setOrder(order: Int?) {
        _order = order
    }

    /**
     * The key comes back through internalGetString as a non-null String, so an unset key is never
     * seen as null by callers.
     */
    fun getHashKey(): String = AltazoDataObject.internalGetString(_hashKey)

    /**
     * Set the "hashKey" field.
     */
    fun setHashKey(hashKey: String?) {
        _hashKey = hashKey
    }

    /**
     * Like the other flag getters below, this one passes the nullable field to internalGetBoolean
     * and returns a plain Boolean, so an unset flag is never reported as null.
     */
    fun getIs_multiple(): Boolean = AltazoDataObject.internalGetBoolean(_is_multiple)

    /**
     * Set the "is_multiple" field.
     */
    fun setIs_multiple(is_multiple: Boolean?) {
        _is_multiple = is_multiple
    }

    fun getIs_required(): Boolean = AltazoDataObject.internalGetBoolean(_is_required)

    /**
     * Set the "is_required" field.
     */
    fun setIs_required(is_required: Boolean?) {
        _is_required = is_required
    }

    fun getIs_published(): Boolean = AltazoDataObject.internalGetBoolean(_is_published)

    /**
     * Set the "is_published" field
     */
    fun setIs_published(is_published: Boolean?) {
        _is_published = is_published
    }

    fun getShown_in_tab(): String = AltazoDataObject.internalGetString(_shown_in_tab)

    /**
     * Set the "shown_in_tab" field
     */
    fun setShown_in_tab(shown_in_tab: String?) {
        _shown_in_tab = shown_in_tab
    }

    fun getSelf_tagging(): Boolean = AltazoDataObject.internalGetBoolean(_self_tagging)

    /**
     * Set the "self_tagging" field.
     */
    fun setSelf_tagging(self_tagging: Boolean?) {
        _self_tagging = self_tagging
    }

    fun getShow_on_profile(): Boolean = AltazoDataObject.internalGetBoolean(_show_on_profile)

    /**
     * Set the "show_on_profile" field.
     */
    fun setShow_on_profile(show_on_profile: Boolean?) {
        _show_on_profile = show_on_profile
    }

    fun getLimit_by_language(): Boolean = AltazoDataObject.internalGetBoolean(_limit_by_language)

    /**
     * Set the "limit_by_language" field.
     */
    fun setLimit_by_language(limit_by_language: Boolean?) {
        _limit_by_language = limit_by_language
    }

    fun getShow_on_onboarding(): Boolean = AltazoDataObject.internalGetBoolean(_show_on_onboarding)

    /**
     * Set the "show_on_onboarding" field.
     */
    fun setShow_on_onboarding(show_on_onboarding: Boolean?) {
        _show_on_onboarding = show_on_onboarding
    }

    fun getIs_ecosystem_group(): Boolean = AltazoDataObject.internalGetBoolean(_is_ecosystem_group)

    /**
     * Set the "is_ecosystem_group" field.
     */
    fun setIs_ecosystem_group(is_ecosystem_group: Boolean?) {
        _is_ecosystem_group = is_ecosystem_group
    }

    fun getIs_sorted(): Boolean = AltazoDataObject.internalGetBoolean(_is_sorted)

    /**
     * Set the "is_sorted" field.
     */
    fun setIs_sorted(is_sorted: Boolean?) {
        _is_sorted = is_sorted
    }

    /**
     * Saved audience ids.
     */
    var audience_ids: String?
        get() = AltazoDataObject.internalGetString(_audience_ids)
        set(audienceIds) {
            // The setter keeps null as given, while reads still go through internalGetString even
            // though the property type is nullable.
            _audience_ids = audienceIds
        }

    /**
     * Saved achievement ids.
     */
    var achievement_ids: String?
        get() = AltazoDataObject.internalGetString(_achievement_ids)
        set(achievementIds) {
            // Stored as given; achievementIdsLongs reads it through the getter above.
            _achievement_ids = achievementIds
        }

    /**
     * Has no backing field: each read calls StringHelper.extractCommaSeparatedLongs on the current
     * audience_ids, so the list is rebuilt on every access and reflects later setter calls.
     */
    val audienceIdsLongs: MutableList<Long>
        /**
         * Gets audience ids.
         *
         * @return the audience ids
         */
        get() {
            // Reads through the audience_ids getter rather than _audience_ids, so the parser
            // receives the internalGetString result instead of the raw field.
            return StringHelper.extractCommaSeparatedLongs(
                audience_ids
            )
        }

    val achievementIdsLongs: MutableList<Long>
        /**
         * Gets achievement ids.
         *
         * @return the achievement ids
         */
        get() {
            // Same as audienceIdsLongs, but built from the achievement_ids getter on every access.
            return StringHelper.extractCommaSeparatedLongs(
                achievement_ids
            )
        }

    /** {@inheritDoc}  */
    override fun describeContents(): Int {
        // Holds no file descriptors, so no special contents are reported.
        return 0
    }
}
