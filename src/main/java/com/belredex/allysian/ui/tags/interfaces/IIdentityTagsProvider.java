package com.belredex.allysian.ui.tags.interfaces;

/**
 * The legacy screens' name for the shared tag contract of the common part; the Dagger modules of
 * program (b) provide it under this name.
 */
public interface IIdentityTagsProvider extends com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider {
}
