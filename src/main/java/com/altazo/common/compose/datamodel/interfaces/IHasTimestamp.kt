/*
 * Gives timestamped items default helpers: a relative-time string built by TimeHelp and a validity
 * check.
 */
package com.altazo.common.compose.datamodel.interfaces

import android.content.Context
import com.altazo.common.help.TimeHelp

interface IHasTimestamp{
    val timestamp: Long
    fun timeAgo(context: Context): String{
        return TimeHelp.getTimeAgo(context, timestamp)
    }
    /**
     * Zero or negative counts as unset, so a timestamp of 0 returns false.
     */
    fun isTimestampValid(): Boolean{
        return timestamp > 0
    }
}
