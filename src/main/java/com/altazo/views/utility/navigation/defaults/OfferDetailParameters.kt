/*
 * Carries the offer id for IOfferDetailParameters; it has no default value.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IOfferDetailParameters

class OfferDetailParameters(override val offerId: Long): IOfferDetailParameters
