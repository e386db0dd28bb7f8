/*
 * Supplies the retailer location card template colored by the current Material3 scheme, using
 * secondary as background and its matching onSecondary for content.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.contentcard.RetailerLocationCardTemplate

@Composable
fun createThemeRetailerLocationCardTemplate(): RetailerLocationCardTemplate {

    return RetailerLocationCardTemplate.generate(
        backgroundColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    )
}
