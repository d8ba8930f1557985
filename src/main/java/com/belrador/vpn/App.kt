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
        // The settings store must be open before injection (Robolectric runs no content provider before onCreate).
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(com.belrador.vpn.startup.AppInitializer::class.java)
        super.onCreate()
        // The remote config is fetched for as long as the process lives.
        CoroutineScope(Dispatchers.IO).launch { configManager.startLoopFetch() }
    }
}
