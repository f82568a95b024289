/*
 * Declares seven singletons that hold no state and no behaviour. Each has a private constructor
 * and a companion getInstance that returns the one instance made when the companion is
 * initialized. Code that receives one can hold it but has nothing on it to call.
 */
package com.didi.sdk.business.api

/*
 * Services that the foundation's lazy getters (the ServiceProvider files in foundation/push) hand out; those
 * getters are private to their files, so no member of these services is called yet.
 */

/** The service for the pages that are open. */
class ActivityService private constructor() {
    /**
     * The instance is created eagerly when the companion loads, so getInstance needs no locking
     * and always returns the same object.
     */
    companion object {
        private val INSTANCE = ActivityService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for whether the app is in front. */
class AppStateService private constructor() {
    companion object {
        private val INSTANCE = AppStateService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for the app's remote configuration. */
class ConfigService private constructor() {
    companion object {
        private val INSTANCE = ConfigService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for the signed-in driver. */
class DriverInfoService private constructor() {
    companion object {
        private val INSTANCE = DriverInfoService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for the driver's location. */
class LocationService private constructor() {
    companion object {
        private val INSTANCE = LocationService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for opening pages by route. */
class PageJumpService private constructor() {
    companion object {
        private val INSTANCE = PageJumpService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The service for opening web pages. */
class WebService private constructor() {
    companion object {
        private val INSTANCE = WebService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
