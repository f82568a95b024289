// Stand-in for React Native's native-module annotation (React Native is not served).
package com.facebook.react.module.annotations

/**
 * React Native's annotation also has needsEagerInit, isCxxModule and isTurboModule, which this one
 * lacks.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ReactModule(val name: String, val canOverrideExistingModule: Boolean = false)
