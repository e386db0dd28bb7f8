/*
 * Adapts a two-argument key function into an index-only key lookup over items.
 */
package com.altazo.app.ui.schedule

class GameScheduleRowKeyLambda<T>(private val key: (index: Int, item: T) -> Any, private val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
