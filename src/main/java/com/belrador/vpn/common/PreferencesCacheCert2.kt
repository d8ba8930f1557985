package com.belrador.vpn.common

import com.library.network.model.CertModel
import com.library.network.model.Server

/** 缓存的证书*/
internal var Preferences.cacheCert by ObjectPreferenceValue<CertModel?>(Preferences.KeyCacheCert) { null }

/** cache VPS 数据 */
internal var Preferences.cacheVpsData by ObjectPreferenceValue<List<Server>?>(Preferences.KeyCacheVpsData) { null }

/** cert version*/
internal var Preferences.certVersion by ObjectPreferenceValue(Preferences.KeyCertVersion) { -1 }

/** connect mode*/
internal var Preferences.connectMode by ObjectPreferenceValue(Preferences.KeyConnectMode) { 0 }

/** extra feature back ad*/
internal var Preferences.backAdEnabled by ObjectPreferenceValue(Preferences.KeyExtraFeatureBackAd) {
    // The default follows the remote config. Without config it is true, so the back ad stays on.
    Preferences.config?.extraFeatureBackAd ?: true
}

/** fb close size*/
internal var Preferences.fbCloseSize by ObjectPreferenceValue(Preferences.KeyFbCloseSize) { 80 }

/** fetch interval*/
internal var Preferences.fetchInterval by ObjectPreferenceValue(Preferences.KeyFetchInterval) {
    // Without config the default interval is 60.
    Preferences.config?.vgfInterval ?: 60
}

/** 是否显示过splash*/
internal var Preferences.hasShowSplash by ObjectPreferenceValue(Preferences.KeyHasShowSplash) { false }

/** 是否展示过vpn指引*/
internal var Preferences.firstRunDone by ObjectPreferenceValue(Preferences.KeyHasShowVpnGuide) { false }
