/*
 * Declares one mutable flag controlling whether statistic counts are hidden.
 */
package com.altazo.views.ui.view_model.interfaces

interface ICanHideStatCounts {
    var hideStatCounts: Boolean
}
