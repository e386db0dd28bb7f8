/*
 * Contract for items exposing a non-null active flag.
 */
package com.altazo.app_common.datamodel.appconfig

interface
HardcodedActiveItem {
    val active: Boolean
}
