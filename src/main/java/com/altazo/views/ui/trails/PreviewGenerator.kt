package com.altazo.views.ui.trails

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview annotation: a composable marked with it is shown as a plain preview.
 */
@Preview
annotation class PreviewGenerator
