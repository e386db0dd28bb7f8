/*
 * Decides whether an item is shown for a user from its visibilityShow flag and from how the user
 * matches its visibility tag ids, in the same steps as the access lock check. Untagged items
 * return the flag as is. Otherwise the match result is inverted when the flag is true and passed
 * through when it is false.
 */
package com.altazo.app_common.datamodel.appconfig

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.altazo.app_common.datamodel.user.User

@Keep
@Stable
interface IVisibilityLocked {
    val visibilityShow: Boolean
    val visibilityTagIds: List<Long>?
    val visibilityFilterOperator: String?

    companion object {
        /**
         * Admins always get false, regardless of the item's visibility tags.
         */
        fun isVisibilityShowForUser(user: User, item: IVisibilityLocked): Boolean {
            if (user.isAdmin) {
                return false
            }
            if (item.visibilityTagIds.isNullOrEmpty()) {
                return item.visibilityShow
            }
            val isVisibilityShowMatchedResult =
                isVisibilityShowMatched(
                    user = user,
                    visibilityTagIds = item.visibilityTagIds,
                    operator = item.visibilityFilterOperator
                )
            return when {
                item.visibilityShow -> !isVisibilityShowMatchedResult
                else -> isVisibilityShowMatchedResult
            }
        }

        fun isVisibilityShowMatched(
            user: User,
            visibilityTagIds: List<Long>?,
            operator: String?
        ): Boolean {
            val isOperatorAnd =
                when {
                    TextUtils.isEmpty(operator) -> false
                    "and" == operator -> true
                    else -> false
                }

            if (visibilityTagIds.isNullOrEmpty()) return false

            // With "and", the loop returns false at the first id for which hasAudience is false.
            // Otherwise it returns true at the first id for which hasAudience is true. An empty
            // list has already returned false above.
            for (id in visibilityTagIds) when {
                isOperatorAnd -> if (!user.hasAudience(id)) return false
                else -> if (user.hasAudience(id)) return true
            }

            return isOperatorAnd
        }
    }
}
