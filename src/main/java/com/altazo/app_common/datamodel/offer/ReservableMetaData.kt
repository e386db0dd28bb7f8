/*
 * Pairs a linked audience id, defaulting to -1, with availability entries, empty by default.
 */
package com.altazo.app_common.datamodel.offer

data class ReservableMetaData(
        val linkedAudienceId: Long = -1L,
        val availability: List<AvailabilityMetaData> = emptyList()){

}
