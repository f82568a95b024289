/*
 * Registered as the AssistantWindowApi provider. It fetches the window manager singleton and
 * registers its listeners when the service object is built, then forwards every API call to that
 * manager.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** AssistantWindowApi over the window manager, which starts listening when this is first made. */
@ServiceProvider(AssistantWindowApi::class)
class AssistantWindowService : AssistantWindowApi() {

    private val manager = AssistantWindowManager.getInstance().also { it.registerListeners() }

    override val isNoticeEnabled: Boolean
        get() = manager.isSwitcherOn

    override fun refresh() {
        manager.updateWindowState()
        manager.refreshWindow()
    }
}
