/*
 * A mutable holder for an optional audience id and start and end dates, all null until set.
 */
package com.altazo.app_common.datamodel.note

data class NoteMetadata(var noteAudienceId: Long? = null,
                   var startDate: Long? = null,
                   var endDate: Long? = null)
