/*
 * Holds the access and visibility gating for AI chat in-app purchases through the IAccessLocked
 * and IVisibilityLocked properties, plus an optional ticket price for each message type.
 */
package com.altazo.app_common.datamodel.appconfig

data class AiChatIapConfig(
    override val accessLocked: Boolean = false,
    override val accessFilterOperator: String? = null,
    override val accessTagIds: List<Long>? = null,
    override val visibilityShow: Boolean = false,
    override val visibilityFilterOperator: String? = null,
    override val visibilityTagIds: List<Long>? = null,
    // ── Per-type Ticket pricing ──────────────────────────────────────────────
    val textMessageTicketPrice: Int? = null,
    val videoMessageTicketPrice: Int? = null,
    val realtimeVideoMessageTicketPrice: Int? = null,
    val audioMessageTicketPrice: Int? = null,
) : IAccessLocked, IVisibilityLocked
