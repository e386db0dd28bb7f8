/*
 * Holds the analytics section a screen reports, settable by implementers.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.common.compose.datamodel.analytics.Section

interface ISection {
    var section: Section
}
