/*
 * Exposes the audience ids as a read-only List of Long values.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasAudiences {
    val audienceIds: List<Long>
}
