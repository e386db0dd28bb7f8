/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplayCustomList {
}
