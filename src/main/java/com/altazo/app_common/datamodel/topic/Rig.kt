package com.altazo.app_common.datamodel.topic

/**
 * A guarded block: `rig { parse() } rescue fallback` runs the block and gives its result, or the
 * fallback when the block throws.
 */
class Rig<T>(val block: () -> T)

fun <T> rig(block: () -> T): Rig<T> = Rig(block)

infix fun <T> Rig<T>.rescue(fallback: T): T = try {
    block()
} catch (e: Exception) {
    fallback
}
