/*
 * Warms up web views while the main thread is idle and recycles them through a shared pool.
 * preInitWebView queues a one-shot idle task that either builds and destroys a throwaway view, or,
 * when pooling is allowed and low-memory mode is off, builds a view, hands it to release, and
 * registers a GC callback that shrinks the pool. release resets a view's settings, clients and
 * content before passing it to the base pool. poolAllowed is set by preInitWebView and read by
 * release and isAllowPool.
 */
package com.didi.onehybrid.android.webpool

import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.webkit.WebViewClient
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.util.LowMemoryMode
import com.didi.onehybrid.util.ViewUtils
import com.didi.onehybrid.util.gc.GcTaskHelper
import com.didi.onehybrid.util.log.HybridLogger
import com.didi.onehybrid.util.pool.FusionPool
import kotlin.jvm.JvmStatic

object FusionWebViewPool : FusionPool<FusionBaseWebView>(4) {

    @JvmStatic
    fun preInitWebView(allowPool: Boolean) {
        poolAllowed = allowPool
        // The handler is built only once, so it keeps the allowPool value from the first call,
        // while poolAllowed follows every call.
        if (idleHandler == null) {
            val warmUpTask : MessageQueue.IdleHandler = MessageQueue.IdleHandler {
                run{
                    try {
                        // Without pooling, a view is still created and destroyed at once, so it
                        // warms up the engine but nothing is kept.
                        if(!allowPool){
                            val context = FusionEngine.getApplication()
                            if (context != null) {
                                val baseWebView = FusionBaseWebView(context)
                                baseWebView.destroy()
                            }
                        }
                        if (!LowMemoryMode.isEnabled() && allowPool) {
                            val context = FusionEngine.getApplication()
                            if (context != null) {
                                // The MutableContextWrapper lets the pooled view's base context be
                                // swapped later for the screen that takes it.
                                val baseWebView = FusionBaseWebView(MutableContextWrapper(context))
                                baseWebView.loadUrl("<!DOCTYPE html>\n" + "<html>\n" + "    <head>\n" + "        <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">\n" + "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" + "        <title>default</title>\n" + "    </head>\n" + "    <body>\n" + "\n" + "    </body>\n" + "</html>")
                                release(baseWebView)
                            }

                            // Shrink the pool by half whenever a GC is observed
                            GcTaskHelper.addTask{
                                run{
                                    HybridLogger.log(TAG,"GC happened, webView pool size "+ size())
                                    if (LowMemoryMode.isEnabled()) {
                                        // Integer division: a size of 5 trims to 2, and a size of
                                        // 1 trims to 0.
                                        trimTo(size()/2)
                                        HybridLogger.log(TAG,"webView pool destroy ,size ${size()}")
                                    }
                                }
                            }
                            HybridLogger.log(TAG,"webView pool init finish ,size ${size()}")

                        }
                    }catch(exception:Exception){
                        // Failures are only printed; the handler still returns false below.
                        exception.printStackTrace()
                    }
                    // Returning false tells the MessageQueue to drop this handler after one run.
                    false
                }

            }
            idleHandler = warmUpTask
        }
        idleHandler?.let{
            // Registers on the calling thread's queue, so this must run on a thread that has a
            // Looper.
            Looper.myQueue().addIdleHandler(it)
        }
    }
   @JvmStatic
    fun cancelPreInitWebView() {
        // Only has an effect while the handler is still pending, because it removes itself after
        // running once.
        idleHandler?.let{
            Looper.myQueue().removeIdleHandler(it)
        }
    }

    private var idleHandler : MessageQueue.IdleHandler?=null
    private  var poolAllowed = false
    private  var TAG="FusionWebViewPool"
    @JvmStatic fun isAllowPool():Boolean{
        return poolAllowed;
    }

    override fun release(instance: FusionBaseWebView): Boolean {
        HybridLogger.log(TAG, "recycle webView $poolAllowed...")
        try {
            instance.let {
                // Reset the web view's state before handing it back to the pool
                if(ViewUtils.isAttached(instance) && poolAllowed) {
                    val settings = it.webSettings
                    settings.userAgentString = android.webkit.WebSettings.getDefaultUserAgent(it.context)
                    settings.javaScriptEnabled = false
                    settings.blockNetworkImage = false
                    it.stopLoading()
                    it.loadUrl("")
                    it.webViewClient= WebViewClient()
                    it.webChromeClient = null
                    // History is cleared 100 ms later, after the stop and reload above.
                    it.postDelayed({ instance.clearHistory() }, 100)
                    it.removeAllViews()
                    val success = super.release(instance)
                    HybridLogger.log(TAG, "recycle webView  suc ...")
                    return success
                }

            }
        }catch(throwable: Throwable){
            // Any Throwable during the reset is printed and the call falls through to return
            // false.
            throwable.printStackTrace()
        }
        return false
    }

}
