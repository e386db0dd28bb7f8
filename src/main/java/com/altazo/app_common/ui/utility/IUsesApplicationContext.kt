/*
 * Exposes a read-only Context; the string provider interface extends this.
 */
package com.altazo.app_common.ui.utility

import android.content.Context

interface IUsesApplicationContext {
    val context : Context
}
