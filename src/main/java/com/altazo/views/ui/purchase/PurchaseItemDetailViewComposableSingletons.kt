/*
 * Keeps top-app-bar title lambdas as top-level values created once. Four show the logo title, and
 * one shows a localized subscription detail heading.
 */
package com.altazo.views.ui.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.views.R
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

/**
 * Lambdas 1, 2, 3 and 5 have identical bodies but remain separate instances.
 */
internal val purchaseItemDetailLambda1: @Composable () -> Unit =
  @Composable { MainTopAppBarLogoTitle() }
internal val purchaseItemDetailLambda2: @Composable () -> Unit =
  @Composable { MainTopAppBarLogoTitle() }
internal val purchaseItemDetailLambda3: @Composable () -> Unit =
  @Composable { MainTopAppBarLogoTitle() }
/**
 * stringResource is read during composition, so the title follows the current locale.
 */
internal val purchaseItemDetailLambda4: @Composable () -> Unit =
  @Composable { TopAppBarTitleText3(text = stringResource(R.string.subscription_detail)) }
internal val purchaseItemDetailLambda5: @Composable () -> Unit =
  @Composable { MainTopAppBarLogoTitle() }
