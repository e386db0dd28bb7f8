/*
 * Declares handleCase, which takes a tag and reports whether the handler recorded it.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import android.location.Location;

interface ISpecialAnalyticHandler {

    boolean handleCase(Long accountId, String string, Long id, Location location);
}
