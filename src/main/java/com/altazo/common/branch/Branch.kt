package com.altazo.common.branch

import android.app.Activity
import android.app.Application
import io.branch.referral.Branch

/**
 * Deep-link attribution through Branch: loadBranch sets the SDK up when the application starts,
 * initializeBranch opens the session when the launcher activity starts (reading the link it was
 * opened with), and reInitializeBranch does it again when the activity gets a new link.
 */
fun loadBranch(application: Application, enableLogging: Boolean = false) {
    if (enableLogging) {
        Branch.enableLogging()
    }
    Branch.getAutoInstance(application)
}

fun initializeBranch(activity: Activity) {
    Branch.sessionBuilder(activity)
        .withData(activity.intent?.data)
        .init()
}

fun reInitializeBranch(activity: Activity) {
    Branch.sessionBuilder(activity)
        .withData(activity.intent?.data)
        .reInit()
}
