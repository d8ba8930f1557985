/*
 * Runs ConfigManager and LocationManager against a local ApiServer on a free port and checks what
 * each fetch writes. setUp initialises the app's startup state, builds the ApiService, then starts
 * the server and points Preferences.apiBaseUrl at it. The tests rely on the service picking up
 * that setting per call, so this order matters. Each test runs one suspend fetch inside
 * runBlocking, then reads the stored preferences, the ad config and the managers' state values.
 * tearDown stops the server.
 */
package com.belrador.vpn.manager

import android.app.Application
import android.content.Context
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.fetchInterval
import com.belrador.vpn.common.priorityCountry
import com.belrador.vpn.startup.AppInitializer
import com.library.ad.AdConfigManager
import kotlinx.coroutines.runBlocking
import network.ApiModule
import network.ApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.ApiServer
import util.PackageFilter
import java.util.Locale

// A plain Application: the app's own fetch loop (App.onCreate) would race these fetches.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        // Done by hand because the plain Application configured above does not run the app's own
        // startup.
        AppInitializer().create(context)
        // Built first, as the app graph is: the calls follow the setting changed afterwards.
        api = ApiModule.provideApiService()
        // Port 0 lets the system pick a free port, so runs cannot clash. baseUrl() then reports
        // the address actually bound.
        server = ApiServer.start(0)
        Preferences.apiBaseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun fetchConfigCopiesTheConfigIntoPreferencesAndTheAdConfig() = runBlocking {
        val manager = ConfigManager(api, context)
        manager.fetchConfig()

        assertEquals(30, Preferences.fetchInterval)
        assertEquals("US", Preferences.priorityCountry)
        assertEquals(listOf(1194, 443), Preferences.connectModes[0].configs.map { it.port })
        // The ad configs stored in Preferences must equal those in the config the manager has just
        // published.
        assertEquals(manager.configChanges.value!!.adCfgs, Preferences.adCfgs)
        // The switched-off "back" place is left out.
        assertEquals(listOf("start", "home", "report"), AdConfigManager.adConfigs.map { it.place })
        // The package list from the config is saved where PackageFilter.load reads it. It is
        // compared as a set, so order does not matter.
        assertEquals(setOf("com.android.vending", "com.google.android.gms"), PackageFilter.load(context).toSet())
    }

    @Test
    fun aNon200StatusKeepsTheOldConfig() = runBlocking {
        // A known value is set first, so the test can see that a refused fetch leaves it
        // untouched.
        Preferences.fetchInterval = 5
        val manager = ConfigManager(api, context)
        val locale = Locale.getDefault()
        // The server answers status 403 to a country its data blocks.
        Locale.setDefault(Locale.CHINA)
        try {
            manager.fetchConfig()
        } finally {
            // Restored in finally so that a failing fetch cannot leave the default locale changed
            // for later tests.
            Locale.setDefault(locale)
        }

        assertEquals(5, Preferences.fetchInterval)
        // A null config together with fetching back at false shows that the refused call published
        // nothing and still ended its loading state.
        assertNull(manager.configChanges.value)
        assertFalse(manager.fetching.value)
    }

    @Test
    fun fetchLocationReadsTheCallersLocationOverHttp() = runBlocking {
        val manager = LocationManager(api, context)
        manager.fetchLocation()

        val location = manager.location.value!!
        // The query field is the caller's address as the server sees it. Here that is loopback,
        // since the request comes from this machine.
        assertEquals("127.0.0.1", location.query)
        assertEquals("DE", location.countryCode)
        assertFalse(manager.loading.value)
    }
}
