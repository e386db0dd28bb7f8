/*
 * Defines a registry that maps content type strings to composable factories for type-specific view
 * models. Registration returns the provider so calls can be chained. The companion's writable
 * factory, which defaults to TypeContentDetailVMProvider, can be replaced to supply another
 * implementation.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.Composable

import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM

interface ITypeContentDetailVMProvider {
    fun addTypeContentDetailVmByType(
        contentType: String,
        vmCreator: @Composable () -> ITypeContentDetailVM
    ): ITypeContentDetailVMProvider

    @Composable
    fun getTypeContentDetailVmByType(contentType: String): ITypeContentDetailVM?


    companion object {
        var createTypeContentDetailVMProvider : () -> ITypeContentDetailVMProvider = {
            TypeContentDetailVMProvider()
        }
    }
}
