/*
 * Supplies the retailer location detail template directly from generate, passing no arguments at
 * all.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.retailer.RetailerLocationDetailTemplate

@Composable
fun createThemeRetailerLocationDetailTemplate(): RetailerLocationDetailTemplate {
    return RetailerLocationDetailTemplate.generate()
}
