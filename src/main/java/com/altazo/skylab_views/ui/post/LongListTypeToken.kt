/*
 * Gson type token for List<Long>, since generic erasure hides it at runtime.
 */
package com.altazo.skylab_views.ui.post

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>()
