/*
 * Requires implementers to expose a nullable Android Application.
 */
package com.altazo.views.ui.utility

import android.app.Application

interface IUsesApplication {
    val application: Application?
}
