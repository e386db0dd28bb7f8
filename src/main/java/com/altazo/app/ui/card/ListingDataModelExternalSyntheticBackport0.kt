/*
 * Declares an empty class with no members beside ListingDataModel.
 */
package com.altazo.app.ui.card

class `ListingDataModel$$ExternalSyntheticBackport0`
