/*
 * Keeps arbitrary objects under string keys in one map shared by all callers through the companion
 * object; adding an existing key overwrites its value.
 */
package com.altazo.app_common.utility

class TemporaryDataStore {
    companion object {
        private var stringObjectMap: MutableMap<String, Any> = mutableMapOf()
        fun addObject(key: String, item: Any) {
            stringObjectMap[key] = item
        }
        fun getObject(key: String): Any? {
            return stringObjectMap[key]
        }
        fun <T> getObjectAs(key: String, releaseAsWell: Boolean = false): T? {
            val result = stringObjectMap[key]
            // The value is read before it is removed, so it is still returned once.
            if(releaseAsWell) {
                releaseObject(key)
            }
            result?.let {
                return result as T
            }
            return null
        }
        fun releaseObject(key: String) {
            stringObjectMap.remove(key)
        }
    }
}
