/*
 * Joins the name getter and setter into one type.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IStateHasUpdateableName : IHasName, ICanUpdateName
