/*
 * Lists analytics sub-section labels, each emitted through toString as its own string. It has an
 * exact, case-sensitive reverse lookup that falls back to Undefined, and a membership test over
 * several constants.
 */
package com.altazo.common.compose.datamodel.analytics

enum class SubSection(private val stringRepresentation: String) {
    Undefined("Undefined"),
    Episode("Episode"),
    Category("Category"),
    Star("Star"),
    Series("Series"),
    Brand("Brand"),
    Charity("Charity"),
    Season("Season"),
    Comment("Comment"),
    CommentList("Comment_List"),
    About("About"),
    Related("Related"),
    Feed("Feed"),
    CustomList("Custom_List"),
    Quiz("Quiz"),
    PaymentMethod("Payment_Method"),
    Cart("Cart"),
    TopicCategory("Topic_Category"),
    Topic("Topic"),
    TopicPost("Topic_Post"),
    Textpost("Textpost");

    override fun toString(): String {
        return stringRepresentation
    }

    companion object {
        fun fromStringRepresentation(value: String): SubSection {
            for (section in SubSection.values()) {
                if (section.stringRepresentation.equals(value)) {
                    return section
                }
            }
            return Undefined
        }
    }

    /**
     * Returns true as soon as one argument equals this constant; with no arguments it returns
     * false.
     */
    fun isTypeOf(vararg types: SubSection): Boolean {
        for (section in types) {
            if (this.equals(section)) {
                return true
            }
        }
        return false
    }

}
