/*
 * Couples names as a mutable string property that implementers must back.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasCouplesNames {
    var couplesNames: String
}
