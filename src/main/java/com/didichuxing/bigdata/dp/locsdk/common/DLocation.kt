/*
 * Mutable fix whose extras map lets producers attach typed data without this class knowing their
 * types.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import java.util.concurrent.ConcurrentHashMap

/**
 * A location fix of the location SDK; [source] names what produced it (gps, nlp, vdr...), and
 * producers attach extra data keyed by the extra's class name.
 */
class DLocation(
    var latitude: Double,
    var longitude: Double,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f,
    var time: Long = System.currentTimeMillis(),
    var source: String = ""
) {
    val dLocationExtraMap: MutableMap<String, DLocationExtra> = ConcurrentHashMap()

    fun putDLocationExtra(extra: DLocationExtra) {
        // The key is the extra's runtime class name, so a second extra of the same class replaces
        // the first.
        dLocationExtraMap[extra.javaClass.name] = extra
    }

    fun <T : DLocationExtra> getDLocationExtra(clazz: Class<T>): T? {
        val extra = dLocationExtraMap[clazz.name]
        // Returns null when nothing is stored under that name. An extra of a subclass is stored
        // under the subclass's own name, so a lookup by its parent class finds nothing.
        return if (clazz.isInstance(extra)) clazz.cast(extra) else null
    }

    override fun toString(): String = "DLocation($source $latitude,$longitude acc=$accuracy t=$time)"
}
