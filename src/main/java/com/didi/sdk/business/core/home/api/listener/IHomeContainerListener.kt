/*
 * Callback through which the container reports a new height for its title bar.
 */
package com.didi.sdk.business.core.home.api.listener

interface IHomeContainerListener {

    /**
     * 容器上面的titlebar高度改变
     */
    fun onTitleBarHeightChanged(height: Int)
}
