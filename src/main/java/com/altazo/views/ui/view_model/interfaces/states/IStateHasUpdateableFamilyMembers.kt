/*
 * Joins the family members property and its setter into one type.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IStateHasUpdateableFamilyMembers : IHasFamilyMembers, ICanUpdateFamilyMembers
