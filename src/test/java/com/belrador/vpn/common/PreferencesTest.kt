/*
 * Checks that settings written through Preferences survive a second AppInitializer.create on the
 * same context. It also checks that this startup fills AdConfigManager from the stored ad config.
 */
package com.belrador.vpn.common

import android.content.Context
import com.belrador.vpn.startup.AppInitializer
import com.library.ad.AdConfigManager
import com.library.network.model.AdCfg
import com.library.network.model.AdSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun settingsSurviveANewStoreAndStartupLoadsTheStoredAdConfig() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The first create opens the store that the writes below go into.
        AppInitializer().create(context)
        val adCfg = AdCfg("home", listOf(AdSource(placeId = "home-1", type = "native")))
        Preferences.privacyAccepted = true
        Preferences.fetchInterval = 15
        Preferences.adCfgs = listOf(adCfg)

        // Startup opens a new MMKV store on the same context.
        AppInitializer().create(context)

        assertTrue(Preferences.privacyAccepted)
        assertEquals(15, Preferences.fetchInterval)
        assertEquals(listOf(adCfg), Preferences.adCfgs)
        // Only the place names are compared, so the loaded configs need not be the stored objects.
        assertEquals(listOf("home"), AdConfigManager.adConfigs.map { it.place })
    }
}
