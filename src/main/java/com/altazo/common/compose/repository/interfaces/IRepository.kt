package com.altazo.common.compose.repository.interfaces

import kotlin.math.min

interface IRepository {

    /**
     * Appends up to limit cached items for key, starting at start. Nothing is added when the key
     * is absent.
     */
    fun <T> addFromCache(cache: Map<String, ArrayList<T>>, key: String, start: Int, limit: Int, items: MutableList<T>) {
        cache[key]?.let {
            cacheItems ->
            val totalEndIndex: Int = min(cacheItems.size, start + limit)

            // A start past the cached rows (the cache cleared while a later page loads) adds nothing.
            if (start < totalEndIndex) cache[key]?.subList(start,totalEndIndex)?.let { items.addAll(it) }
        }
    }


    //TODO: Implement method in children for clearing cache of items
    fun clearCache() {}
}
