/*
 * The other wrapper interfaces here extend it to expose what they wrap.
 */
package com.didi.onehybrid.api.wrapper

/** A kernel-neutral wrapper; [getOriginEntity] is the wrapped kernel object (null when none). */
interface IOriginEntity {
    fun getOriginEntity(): Any?
}
