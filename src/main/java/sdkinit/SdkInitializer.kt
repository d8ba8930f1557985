package sdkinit

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/** Listens for the ad SDK's initialisation; adReady turns true once it is done. */
object SdkInitializer : AppLovinSdk.SdkInitializationListener {

    val adReady = MutableStateFlow(false)

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        adReady.value = true
    }
}
