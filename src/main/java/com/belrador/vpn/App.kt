package com.belrador.vpn

import android.app.Application
import com.belrador.vpn.manager.ConfigManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var configManager: ConfigManager

    override fun onCreate() {
        // The startup initializers must have run before injection (the settings store is opened there). On a
        // device the manifest's InitializationProvider has already run them and these calls return at once;
        // Robolectric starts no content provider before onCreate.
        val startup = androidx.startup.AppInitializer.getInstance(this)
        startup.initializeComponent(com.belrador.vpn.startup.AppInitializer::class.java)
        startup.initializeComponent(com.module.vpncore.startup.VpnInitializer::class.java)
        super.onCreate()
        // The remote config is fetched for as long as the process lives.
        CoroutineScope(Dispatchers.IO).launch { configManager.startLoopFetch() }
    }
}
