/*
 * Implements IFamilyFetcher with an empty body, so all of its behavior comes from the interface.
 */
package com.altazo.app.di.family

import com.altazo.app_common.di.IFamilyFetcher

class AppSpecificFamilyFetcher: IFamilyFetcher {
}
