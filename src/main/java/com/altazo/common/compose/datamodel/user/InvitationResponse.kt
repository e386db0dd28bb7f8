/*
 * Holds invitation details read from JSON: a title, the main contact's name, phone and email,
 * room, attendee and guest counts, notes, and account and audience ids. Every field is declared
 * non-nullable, and data-class equality compares all thirteen fields.
 */
package com.altazo.common.compose.datamodel.user

data class InvitationResponse(val title: String,
                              val mainPhone: String,
                              val mainEmail: String,
                              val mainName: String,
                              val rooms: Int,
                              val attendees: Int,
                              val notes: String,
                              val mainAccountId: Long,
                              val griplyLink: String,
                              val mainAudienceId: Long,
                              val familyAudienceId: Long,
                              val familyAudienceName: String,
                              val primaryGuests: Int
)
