/*
 * Declares a bare marker annotation with no parameters or retention settings.
 */
package com.altazo.common.compose.ui.preview

annotation class PreviewPortraitAndLandscape
