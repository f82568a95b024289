/*
 * Checks the ScreenKeeper singleton on Robolectric. It holds one wake lock while at least one
 * reason is acquired and releases it with the last reason. When the screen is off it disables the
 * keyguard, and the next activity resume enables the keyguard again.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.KeyguardManager
import android.os.PowerManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class ScreenKeeperTest {
    @Test
    fun wakeLockHeldUntilEveryReasonReleasedAndLockScreenBypassedUntilNextResume() {
        val app = RuntimeEnvironment.getApplication()
        val keeper = ScreenKeeper.getInstance()
        keeper.acquire(ScreenKeeper.REASON_DEFAULT)
        keeper.acquire(ScreenKeeper.REASON_CHARGING)
        // Both reasons share the one wake lock, the most recently created.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        keeper.release(ScreenKeeper.REASON_DEFAULT)
        // One reason is still held, so the lock stays on.
        assertTrue(wakeLock.isHeld)
        keeper.release(ScreenKeeper.REASON_CHARGING)
        assertFalse(wakeLock.isHeld)

        // The extra lock is made only to read the keyguard state that the shadow reports.
        val keyguard = app.getSystemService(KeyguardManager::class.java).newKeyguardLock("probe")
        // A non-interactive screen is the condition under which the keeper disables the keyguard.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        keeper.disableKeyguardIfScreenOff()
        assertFalse(shadowOf(keyguard).isEnabled)
        // setup runs the activity through onResume, and resuming restores the keyguard.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(shadowOf(keyguard).isEnabled)
    }
}
