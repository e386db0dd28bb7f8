/*
 * Decides whether an item is access locked for a user from the item's lock flag and from how the
 * user matches its tag ids. Admins and untagged items are settled first. Otherwise the match
 * result is returned as is for an unlocked item and inverted for a locked one.
 */
package com.altazo.app_common.datamodel.appconfig

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.altazo.app_common.datamodel.user.User

@Keep
@Stable
interface IAccessLocked {
    val accessLocked: Boolean
    val accessTagIds: List<Long>?
    val accessFilterOperator: String?

    companion object {
        /**
         * Admins are never access locked.
         */
        fun isAccessLockedForUser(user: User, item: IAccessLocked): Boolean {
            if (user.isAdmin) {
                return false
            }
            if (item.accessTagIds.isNullOrEmpty()) {
                return item.accessLocked
            }
            val isAccessLockedMatchedResult =
                isAccessLockedMatched(
                    user = user,
                    accessTagIds = item.accessTagIds,
                    operator = item.accessFilterOperator
                )
            // Example: tags [1, 2], operator "and", and a user for whom hasAudience is true only
            // for 1 gives a match of false, so a locked item returns true.
            return when (item.accessLocked) {
                true -> !isAccessLockedMatchedResult
                false -> isAccessLockedMatchedResult
            }
        }

        fun isAccessLockedMatched(
            user: User,
            accessTagIds: List<Long>?,
            operator: String?
        ): Boolean {
            val isOperatorAnd =
                when {
                    // Only the exact lowercase "and" selects all-match; null, empty or any other
                    // text means any-match.
                    TextUtils.isEmpty(operator) -> false
                    "and" == operator -> true
                    else -> false
                }

            if (accessTagIds.isNullOrEmpty()) return false

            for (id in accessTagIds) when {
                isOperatorAnd -> if (!user.hasAudience(id)) return false
                else -> if (user.hasAudience(id)) return true
            }

            return isOperatorAnd
        }
    }
}
