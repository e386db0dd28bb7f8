/*
 * Registry contract mapping content-type strings to composable factories for type-specific detail
 * view models; the companion holds a replaceable factory defaulting to
 * TypeContentDetailVMProvider, and add returns the provider for chaining.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.runtime.Composable

import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM

interface ITypeContentDetailVMProvider {

	// This can be called from app parent to use custom provider
	companion object {
		var createTypeContentDetailVMProvider: () -> ITypeContentDetailVMProvider = { TypeContentDetailVMProvider() }
	}

	fun addTypeContentDetailVmByType(contentType : String, vmCreator: @Composable () -> ITypeContentDetailVM) : ITypeContentDetailVMProvider


	@Composable
	fun getTypeContentDetailVmByType(contentType: String) : ITypeContentDetailVM?
}
