/*
 * Stores four composable lambdas as top-level values, so each is built once and the same instance
 * is reused wherever it is passed.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val paymentMethodsLambda1: @Composable () -> Unit = @Composable { PaymentMethodsViewLambda1() }
/**
 * The LazyItemScope receiver lets these lambdas fill lazy-list item slots, though their bodies do
 * not use it.
 */
internal val paymentMethodsLambda2: @Composable LazyItemScope.() -> Unit =
  @Composable { PaymentMethodsViewLambda2() }
internal val paymentMethodsLambda3: @Composable LazyItemScope.() -> Unit =
  @Composable { PaymentMethodsViewLambda3() }
internal val paymentMethodsLambda4: @Composable LazyItemScope.() -> Unit =
  @Composable { PaymentMethodsViewLambda4() }
