/*
 * Performs one install of the held record by passing it to SoInstaller from a suspending call.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.model.InstallRecord

internal class InstallBootCoroutine(private val installRecord: InstallRecord) {

    suspend fun run() {
        SoInstaller.install(installRecord)
    }
}
