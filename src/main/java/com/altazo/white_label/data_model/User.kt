package com.altazo.white_label.data_model

import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo

/**
 * Never throws, and an empty appBlob skips parsing.
 */
fun User.skylabAppBlob(): SkylabAppBlob {
    if (appBlob.isNotEmpty()) {
        try {
            // Any parse failure, malformed JSON included, is swallowed and the default blob is
            // returned.
            return Altazo.getInstance().gson.fromJson(appBlob, SkylabAppBlob::class.java)
        }
        catch (ex: Throwable){}
    }

    // Unparseable or missing blob falls back to the default one
    return SkylabAppBlob()
}
