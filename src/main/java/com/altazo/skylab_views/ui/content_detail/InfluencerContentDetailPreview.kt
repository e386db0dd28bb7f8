/*
 * Declares a public preview composable whose empty body draws nothing.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.Composable

@Composable
fun InfluenceContentDetailPreview(){
}
