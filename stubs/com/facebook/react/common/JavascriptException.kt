// Stand-in for React Native's JS exception type (React Native is not served).
package com.facebook.react.common

class JavascriptException(message: String) : RuntimeException(message) {
    var extraDataAsJson: String? = null
        private set

    fun setExtraDataAsJson(json: String?): JavascriptException {
        extraDataAsJson = json
        return this
    }
}
