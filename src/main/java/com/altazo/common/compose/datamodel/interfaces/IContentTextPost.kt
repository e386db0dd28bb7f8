/*
 * Marker type for text posts that adds nothing beyond the asset list and count from IHasAssets.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IContentTextPost: IHasAssets{}
