package com.altazo.app_common.network

import com.altazo.common.api.IClient
import com.google.gson.Gson

/**
 * The Gson of the SDK instance a client calls through, for the clients that turn request bodies
 * (carts, lists) into JSON or read JSON answers.
 */
val IClient.gson: Gson
    get() = altazo.gson
