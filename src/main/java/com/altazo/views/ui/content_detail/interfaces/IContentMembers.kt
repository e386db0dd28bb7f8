/*
 * Exposes member count text, a reassignable click handler and two visibility flags.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentMembers{
    val membersCount: String
    var onClickMembersCount: () -> Unit
    val showMembersCount: Boolean
    val showMemberButtonContent: Boolean
}
