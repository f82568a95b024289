/*
 * Exposes a platform web resource error through IWebResourceError, reading its code and
 * description from the wrapped object.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.WebResourceError
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IWebResourceError

@RequiresApi(23)
class IWebResourceErrorImpl(private val origin:WebResourceError?):IWebResourceError {

    override fun getOriginEntity(): Any? = origin

    override fun getErrorCode(): Int {
        // -1 is returned when no error is wrapped.
        return origin?.errorCode?:-1
    }

    override fun getDescription(): CharSequence? {
        return origin?.description
    }
}
