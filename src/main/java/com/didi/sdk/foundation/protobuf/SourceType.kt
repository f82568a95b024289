/*
 * Has one constant, so every session reports the same source.
 */
package com.didi.sdk.foundation.protobuf

/** Which app a location or map session is reported for. */
enum class SourceType {
    SourceTypeRalterix
}
