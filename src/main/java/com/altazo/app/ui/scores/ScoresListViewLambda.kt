/*
 * Wraps the arguments of scoresListViewLambda in an object that implements (LazyListScope) ->
 * Unit. The object can then be passed wherever a lazy list content block is expected. Each time it
 * is invoked, it forwards the captured values to that extension on the given scope.
 */
package com.altazo.app.ui.scores

import androidx.compose.foundation.lazy.LazyListScope
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

private class ScoresListViewLambda(
    private val items: ILazyPagingItems,
    private val rowContent: ContentDetailRowContent,
    private val index: Int,
    private val lists: IDisplayVerticalListOfContentLists,
    private val displayContent: IDisplayContent
): (LazyListScope) -> Unit {
    /**
     * The same captured arguments are forwarded on every call, so repeated invocations add the
     * same content again.
     */
    override fun invoke(p1: LazyListScope) {
        p1.scoresListViewLambda(
            items = items,
            rowContent = rowContent,
            index = index,
            lists = lists,
            displayContent = displayContent
        )
    }
}
