/*
 * Source-only annotation holding scene codes; the dialog receiver compares a push body's type with
 * SCENE_TYPE_PICK_UP.
 */
package com.peltelin.driver.order_serving.push

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class CommonDialogShowSceneType {
    companion object {
        const val SCENE_TYPE_PICK_UP = 1
    }
}
