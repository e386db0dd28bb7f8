/*
 * Empty cart helper whose behavior comes wholly from interface defaults.
 */
package com.altazo.app.di.purchase

import com.altazo.views.di.purchase.IShoppingCartHelper

class AppSpecificShoppingCartHelper : IShoppingCartHelper {}
