package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.Composable
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM

/**
 * Default registry of type-specific content detail view models: one composable factory per
 * content type string. Registering a type again replaces its factory.
 */
class TypeContentDetailVMProvider : ITypeContentDetailVMProvider {

    private val vmCreatorsByType = mutableMapOf<String, @Composable () -> ITypeContentDetailVM>()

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
