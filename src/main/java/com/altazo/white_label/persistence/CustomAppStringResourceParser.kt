/*
 * Makes an injectable string resource parser that hands every call to a CustomStringResourceParser
 * built with the application.
 */
package com.altazo.white_label.persistence

import android.app.Application

import javax.inject.Inject

class CustomAppStringResourceParser @Inject constructor(val application: Application) :
    ICustomStringResourceParser by CustomStringResourceParser(application)
