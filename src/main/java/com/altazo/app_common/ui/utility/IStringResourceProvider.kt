/*
 * Resolves strings by resource id, optionally filled with format arguments.
 */
package com.altazo.app_common.ui.utility

interface IStringResourceProvider : IUsesApplicationContext {
    fun getString(id: Int): String
    fun getString(id: Int, vararg formatArgs: Any?): String
}
