/*
 * Declares the single action of submitting a rating, with no arguments and no result.
 */
package com.altazo.views.ui.rating

interface IRateSubmittable {
    fun submitRating()
}
