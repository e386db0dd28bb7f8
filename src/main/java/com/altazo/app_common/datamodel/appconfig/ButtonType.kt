package com.altazo.app_common.datamodel.appconfig

/**
 * Represents the different types of buttons available in the application.
 *
 * This enum class defines various button types. Each button type has an associated
 * string value and can be converted from a string representation.
 *
 * @property type The string representation of the button type
 */
enum class ButtonType(val type: String) {
    None("none"),
    Join("join"),
    Like("like"),
    Comment("comment"),
    Share("share"),
    Favorite("favorite"),
    /**
     * Lookup matches this string, not the constant name, so config must send "adddList" exactly
     * (case aside); "addList" falls back to None via ButtonItem.typeEnum.
     */
    AddToList("adddList"),
    CreateList("createList"),
    Flag("flag"),
    Vote("vote"),
    View("view"),
    Edit("edit"),
    BroadcastMessage("broadcastMessage"),
    BroadcastMedia("broadcastMedia");
    
    companion object {
        // Case-insensitive lookup by type string; null when nothing matches
        fun valueOfOrNull(value: String): ButtonType? {
            // Linear scan over all constants on each call; first match wins, so type strings must
            // stay unique ignoring case.
            return ButtonType.values().find { it.type.equals(value, ignoreCase = true) }
        }
    }
}
