package com.altazo.common.compose.datamodel.tag.interfaces

/**
 * Colors are held as strings for active and inactive states.
 */
interface ITagColorable {
    val activeColorString: String
    val activeColorForTextString: String
    val inactiveColorString: String
    val inactiveColorForTextString: String
}
