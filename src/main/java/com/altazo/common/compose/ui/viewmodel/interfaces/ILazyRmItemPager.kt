/*
 * Fixes ILazyItemPager's first type argument to Int, leaving the item type T open.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

interface ILazyRmItemPager<T : Any>: ILazyItemPager<Int, T>
