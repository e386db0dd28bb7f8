/*
 * Declares a setter that takes a list of Long audience ids.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdateAudiences {
    fun updateAudiences(audiences: List<Long>)
}
