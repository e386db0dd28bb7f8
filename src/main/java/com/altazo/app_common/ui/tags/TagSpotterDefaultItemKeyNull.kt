package com.altazo.app_common.ui.tags

// Default item key/content type provider: always yields no value.
private object TagSpotterDefaultItemKeyNull : (Any) -> Any? {
    /**
     * Null means no key, so the lazy list falls back to position-based identity.
     */
    override fun invoke(item: Any): Any? {
        return null
    }
}
