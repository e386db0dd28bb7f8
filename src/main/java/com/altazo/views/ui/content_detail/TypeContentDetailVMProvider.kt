package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM

/**
 * Default registry of type-specific content detail view models: one composable factory per
 * content type string. Registering a type again replaces its factory; a type with no factory
 * gives null.
 */
open class TypeContentDetailVMProvider : ITypeContentDetailVMProvider {

    protected val vmCreatorsByType: MutableMap<String, @Composable () -> ITypeContentDetailVM> = mutableMapOf()

    override fun addTypeContentDetailVmByType(
        contentType: String,
        vmCreator: @Composable () -> ITypeContentDetailVM
    ): ITypeContentDetailVMProvider {
        vmCreatorsByType[contentType] = vmCreator
        return this
    }

    @Composable
    override fun getTypeContentDetailVmByType(contentType: String): ITypeContentDetailVM? =
        vmCreatorsByType[contentType]?.invoke()
}
