/*
 * Empty marker interface that IProfileTabInfoProvider extends, with no members of its own.
 */
package com.altazo.views.ui.profile.interfaces

interface IProfileTabAboutInfoProvider
