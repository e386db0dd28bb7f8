/*
 * Models a world with mutable fields whose defaults, -1 and an empty name, mark an unfilled
 * instance. It can be built from a stored WorldEntity row, and it turns the rating code into a
 * label or a Compose color.
 */
package com.altazo.app_common.datamodel.activeworlds

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.R

data class World(
    var id : Long = -1,
    var name: String = "",
    var state: Int = -1,
    var rating: Int = -1,
    var users: Int = -1
) {

    /**
     * Copies the row's generated id too, so the World keeps its database key.
     */
    constructor(worldEntity: WorldEntity): this(
        worldEntity.id,
        worldEntity.name,
        worldEntity.state,
        worldEntity.rating,
        worldEntity.users,
    )

    fun isValid() : Boolean {
        return name != ""
    }
    /**
     * With no context the fixed English label is used, and any code outside 0 to 3, such as the
     * default -1, falls to X.
     */
    fun ratingString(context: Context? = null) : String {
        return when(rating) {
            0 -> context?.getString(R.string.rating_0_G) ?: "G"
            1 -> context?.getString(R.string.rating_1_PG) ?: "PG"
            2 -> context?.getString(R.string.rating_2_PG13) ?: "PG-13"
            3 -> context?.getString(R.string.rating_3_R) ?: "R"
            else -> context?.getString(R.string.rating_4_X) ?: "X"
        }
    }
    fun ratingColor() : androidx.compose.ui.graphics.Color {
        // Rating colors are extensions on Color.Companion declared in the theme's Color object
        return with(com.altazo.common.compose.ui.theme.Color) {
            when(rating) {
                0 -> Color.RatingG
                1 -> Color.RatingPG
                2 -> Color.RatingPG13
                3 -> Color.RatingR
                else -> Color.RatingX
            }
        }
    }
    fun isPublic() : Boolean {
        return state == 1
    }
}
