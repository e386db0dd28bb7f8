/*
 * An immutable pair of an active flag and an audience id.
 */
package com.altazo.app_common.datamodel.note

data class NoteConfig(val active: Boolean, val audienceId: Long)
