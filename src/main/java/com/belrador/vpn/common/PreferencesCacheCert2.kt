package com.belrador.vpn.common

/** 缓存的证书*/
internal var Preferences.cacheCert by ObjectPreferenceValue(Preferences.KeyCacheCert) { null }

/** cache VPS 数据 */
internal var Preferences.cacheVpsData by ObjectPreferenceValue(Preferences.KeyCacheVpsData) { null }

/** cert version*/
internal var Preferences.certVersion by ObjectPreferenceValue(Preferences.KeyCertVersion) { -1 }

/** connect mode*/
internal var Preferences.connectMode by ObjectPreferenceValue(Preferences.KeyConnectMode) { 0 }

/** extra feature back ad*/
internal val Preferences.extraFeatureBackAd by ObjectPreferenceValue(Preferences.KeyExtraFeatureBackAd) {
    // The default follows the remote config. Without config it is true, so the back ad stays on.
    Preferences.config?.extraFeatureBackAd ?: true
}

/** fb close size*/
internal var Preferences.fbCloseSize by ObjectPreferenceValue(Preferences.KeyFbCloseSize) { 80 }

/** fetch interval*/
internal val Preferences.fetchInterval by ObjectPreferenceValue(Preferences.KeyFetchInterval) {
    // Without config the default interval is 60.
    Preferences.config?.vgfInterval ?: 60
}

/** 是否显示过splash*/
internal var Preferences.hasShowSplash by ObjectPreferenceValue(Preferences.KeyHasShowSplash) { false }

/** 是否展示过vpn指引*/
internal var Preferences.hasShowVpnGuide by ObjectPreferenceValue(Preferences.KeyHasShowVpnGuide) { false }
