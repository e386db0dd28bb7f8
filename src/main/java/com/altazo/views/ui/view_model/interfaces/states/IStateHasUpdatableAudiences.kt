/*
 * Joins reading the audience ids and replacing them in one type.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IStateHasUpdatableAudiences : IHasAudiences, ICanUpdateAudiences
