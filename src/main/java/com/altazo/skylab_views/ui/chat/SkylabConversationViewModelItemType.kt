/*
 * Captures List<Long> at runtime so Gson can parse user ids.
 */
package com.altazo.skylab_views.ui.chat

import com.google.gson.reflect.TypeToken

class SkylabConversationViewModelItemType : TypeToken<List<Long>>()
