/*
 * Exposes an icon URL, a title and a numeric id for a card header.
 */
package com.altazo.common.compose.ui.utility

interface ICardCellHeaderIdentification {
    val identificationIconUrl: String
    val identificationTitle: String
    val headerIdentificationId: Long
}
