package com.altazo.views.ui.upgradeaccount

import java.lang.reflect.Proxy

/**
 * A stand-in for an interface, for previews: every call does nothing and returns the empty value
 * of its type (false, zero, an empty string or null).
 */
inline fun <reified T : Any> Mock(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        emptyValueOf(method.returnType)
    } as T

fun emptyValueOf(type: Class<*>): Any? = when (type) {
    java.lang.Boolean.TYPE -> false
    java.lang.Integer.TYPE -> 0
    java.lang.Long.TYPE -> 0L
    java.lang.Float.TYPE -> 0f
    java.lang.Double.TYPE -> 0.0
    java.lang.Short.TYPE -> 0.toShort()
    java.lang.Byte.TYPE -> 0.toByte()
    java.lang.Character.TYPE -> '\u0000'
    String::class.java -> ""
    else -> null
}
