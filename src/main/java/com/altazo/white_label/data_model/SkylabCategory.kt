/*
 * Converts SDK achievement responses into a mutable category model whose subtitle, order, group,
 * asset name and overlay colors come from the achievement's parsed metadata. The short-response
 * conversion fills those fields and starts the category with no tasks and zero completions. The
 * full-response conversion reuses it and then adds one task per tier, by default only the
 * published ones. An id of -1, the default, marks a category as not valid.
 */
package com.altazo.white_label.data_model

import com.altazo.common.help.TextHelp
import com.altazo.sdk.responses.AchievementResponse
import com.altazo.sdk.responses.AchievementShortResponse
import com.altazo.white_label.data_model.SkylabCategoryTask.Companion.toSkylabCategoryTask

data class SkylabCategory(
        var title:String?=null,
        var subtitle:String?=null,
        var tasks: MutableList<SkylabCategoryTask> = mutableListOf(),
        var order:Int?=null,
        var group:String?=null,
        var image_path:String?=null,
        var id:Long?=-1,
        var image_name:String?=null,
        var description:String?=null,
        var completions:Completions?=null,
        var overlay_bg_color:String?=null,
        var overlay_button_color:String?=null,
        private var overlay_bg_color_with_alpha:String?=null,
        private var overlay_bg_color_alpha:String?=null,
        var count_circle_color:String?=null,
        var max_completions:Int?=null,
        var icon_activity_circle_bg_color: String? = null,
        var icon_activity_circle_fg_color: String? = null,
        var icon_web_modal_count_bg_color: String? = null,
        var icon_web_modal_count_fg_color: String? = null
) {
    companion object {
        fun AchievementShortResponse.toSkylabCategory(): SkylabCategory {
            // A null metaData is parsed as an empty string, so the parser always receives a
            // string.
            val metaData = with(AchievementMetaData) { (this@toSkylabCategory.metaData ?: "").toAchievementMetaData() }

            return SkylabCategory(
                title = title,
                subtitle = metaData.actionGroupDescription,
                tasks = mutableListOf(),
                order = metaData.order,
                group = metaData.group,
                image_path = null,
                image_name = metaData.assetId.toString(),
                id = achievementId,
                description = description,
                completions = Completions(0),
                overlay_bg_color = metaData.overlay_bg_color,
                overlay_button_color = metaData.overlay_button_color,
                overlay_bg_color_with_alpha = (if ((metaData.overlay_bg_color?.length ?: 0) > 0) "#" + metaData.overlay_bg_color_alpha + metaData.overlay_bg_color?.substring(1) else ""),
                overlay_bg_color_alpha = metaData.overlay_bg_color_alpha,
                count_circle_color = metaData.count_circle_color,
                max_completions = null,
                icon_activity_circle_bg_color = metaData.icon_activity_circle_bg_color,
                icon_activity_circle_fg_color = metaData.icon_activity_circle_fg_color,
                icon_web_modal_count_bg_color = metaData.icon_web_modal_count_bg_color,
                icon_web_modal_count_fg_color = metaData.icon_web_modal_count_fg_color,
            )
        }
        fun AchievementResponse.toSkylabCategory(omitUnpublished: Boolean = true): SkylabCategory {
            // The cast selects the short-response extension, so this call does not recurse into
            // itself.
            val category = (this as AchievementShortResponse).toSkylabCategory()
            // The task list is replaced with a new empty list before the tiers are added.
            category.tasks = mutableListOf()

            tiers.forEach {
                // Each tier is converted with this achievement's title and rankType.
                val task = it.toSkylabCategoryTask(this.title, this.rankType)
                // When omitUnpublished is false, every tier is added. When it is true, a task is
                // added only if is_published is exactly true, so a null value counts as
                // unpublished.
                if (!omitUnpublished || (omitUnpublished && task.is_published == true)) {
                    category.tasks.add(task)
                }
            }

            return category
        }
    }

    fun isValid(): Boolean {
        // Only the -1 value is compared, so a null id still counts as valid.
        return id != -1L
    }
    fun getTitleForAnalytics(): String {
        return TextHelp.toCapsCase(title, false)
    }


    /**
     * The result is rebuilt from the current color and alpha fields rather than read from the
     * stored private value, so later changes to those fields show up here. A null or blank color
     * returns the fixed fallback.
     */
    fun getOverlayBgColorWithAlpha(): String {
        return if(overlay_bg_color.isNullOrBlank()){
            "#cc205380"
        }else{
            "#" + overlay_bg_color_alpha + overlay_bg_color?.substring(1)
        }
    }
}
