/*
 * Chooses the onboarding route to open before and after the terms-of-service screen.
 * beforeToSTargetRoute lets log-in skip terms of service and go straight to afterToSTargetRoute,
 * while sign-up goes to the ToS route carrying both arguments. afterToSTargetRoute maps each entry
 * method to its next screen.
 */
package com.altazo.views.navigation.navgraph

import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.navigation.Screen

fun beforeToSTargetRoute(isLogIn: Boolean, entryMethod: EntryMethod): String {
  // Only sign-up (isLogIn false) passes through the ToS screen; log-in resolves its target
  // directly.
  return if (isLogIn) afterToSTargetRoute(true, entryMethod) else Screen.ToS.createRoute(
    isLogIn,
    entryMethod
  )
}

fun afterToSTargetRoute(isLogIn: Boolean, entryMethod: EntryMethod): String {
  return when (entryMethod) {
    EntryMethod.PHONE -> Screen.PhoneEntry.createRoute(isLogIn)
    EntryMethod.EMAIL -> Screen.EmailEntry.createRoute(isLogIn)
    EntryMethod.XIFY -> Screen.XiFYEntry.createRoute(isLogIn)
    // Facebook and Google pass false to Welcome whatever isLogIn is.
    EntryMethod.FACEBOOK -> Screen.Welcome.createRoute(false)
    EntryMethod.GOOGLE -> Screen.Welcome.createRoute(false)
    EntryMethod.MIXED -> Screen.Welcome.createRoute(isLogIn)
    // Both guest variants and EMAIL_AND_PHONE go to WhoAreYou, which takes no log-in flag.
    EntryMethod.GUEST -> Screen.WhoAreYou.createRoute()
    EntryMethod.GUEST_NO_ONBOARDING -> Screen.WhoAreYou.createRoute()
    EntryMethod.EMAIL_AND_PHONE -> Screen.WhoAreYou.createRoute()
    EntryMethod.SIGN_UP -> Screen.Welcome.createRoute(isLogIn)

    EntryMethod.LOG_IN -> Screen.Welcome.createRoute(isLogIn)

    EntryMethod.MULTI_USER -> Screen.Welcome.createRoute(isLogIn)

    EntryMethod.CUSTOM -> Screen.Welcome.createRoute(isLogIn)
  }
}
