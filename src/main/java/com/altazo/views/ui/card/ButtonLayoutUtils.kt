/*
 * Static helpers for button lists: dropping items whose type already appears in another list,
 * deciding from search filters whether a section is adminable, and passing a button type through
 * an optional override.
 */
package com.altazo.views.ui.card

import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType

class ButtonLayoutUtils {
    companion object {
        /**
         * Never assigned, so validateButtonType returns its argument unchanged.
         */
        private val testValidatedButtonType: ButtonType? = null

        fun removeDuplicateEntries(possibleDuplicates: MutableList<ButtonItem>, from: List<ButtonItem>) {
            // Loops over a copy so removeIf can change possibleDuplicates without disturbing the
            // iteration. For example, possibleDuplicates [A, B, B] and from [B] leave [A].
            val localPossibleDuplicates = possibleDuplicates.toList()
            localPossibleDuplicates.forEach(){localTargetFor ->
                if(from.any { it.type == localTargetFor.type }){
                    possibleDuplicates.removeIf {
                        it.type == localTargetFor.type
                    }
                }
            }

        }

        fun isSectionAdminable(searchFilters: List<String>): Boolean {
            // Sorting runs after trimming and uppercasing.
            val computedSearchFilter = searchFilters.map{it.trim().uppercase()}.sorted().joinToString(",")
            // For example, [" shared", "mine"] normalizes to "MINE,SHARED" and returns true, while
            // ["mine", "mine"] becomes "MINE,MINE" and returns false.
            return (computedSearchFilter == "MINE" ||
                    computedSearchFilter == "SHARED" ||
                    computedSearchFilter == "MINE,SHARED")
        }

        fun validateButtonType(type: ButtonType):ButtonType {
            return testValidatedButtonType ?: type
        }
    }
}
