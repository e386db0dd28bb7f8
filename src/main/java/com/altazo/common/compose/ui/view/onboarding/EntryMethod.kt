package com.altazo.common.compose.ui.view.onboarding

/**
 * These are the possible methods of entry into the app that can be
 * enabled.
 */
enum class EntryMethod {
  /**
   * Go to phone number screen when launching app.
   */
  PHONE,

  /**
   * Go to email screen when launching app.
   */
  EMAIL,

  /**
   * Got to email OR phone screen when launching app.
   */
  EMAIL_AND_PHONE,

  /**
   * Go to Xify screen when launching app.
   */
  XIFY,

  /**
   * Go to Facebook screen when launching app.
   */
  FACEBOOK,

  /**
   * Go to Google screen when launching app.
   */
  GOOGLE,

  /**
   * Have all entry methods.
   */
  MIXED,

  /**
   * Guest without a name. Let them back if they are a guest.
   */
  GUEST,

  /**
   * Guest without a name. DON'T let them back if they are a guest because the first screen is the main screen.
   */
  GUEST_NO_ONBOARDING,

  /**
   * Show a sign up form when they press a button immediately after launching
   */
  SIGN_UP,

  /**
   * Show a log in form when they press a button immediately after launching
   */
  LOG_IN,

  /**
   * Show the list of previous accounts
   */
  MULTI_USER,

  /**
   * Show the log in form when the screen comes up.
   */
  CUSTOM
}
