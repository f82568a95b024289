/*
 * Adapts the platform file chooser parameters to IFileChooserParams by forwarding each query to
 * the wrapped object, and falls back to -1, false or null when nothing is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IFileChooserParams

@RequiresApi(21)
class FileChooserParamsImpl(val origin: WebChromeClient.FileChooserParams?) : IFileChooserParams {

    override fun getOriginEntity(): Any? = origin
    /**
     * Calls the static platform parser, which does not use origin, so this works even when origin
     * is null.
     */
    override fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>? {
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data)
    }

    override fun getMode(): Int {
        // -1 is returned when nothing is wrapped.
        return origin?.mode ?: -1
    }

    override fun getAcceptTypes(): Array<String?>? {
        return origin?.acceptTypes
    }

    override fun isCaptureEnabled(): Boolean {
        return origin?.isCaptureEnabled ?: false
    }

    override fun getTitle(): CharSequence? {
        return origin?.title
    }

    override fun getFilenameHint(): String? {
        return origin?.filenameHint
    }

    override fun createIntent(): Intent? {
        return origin?.createIntent()
    }

}
