package com.belrador.vpn.common

/** report back ad*/
internal val Preferences.reportBackAd by ObjectPreferenceValue(Preferences.KeyReportBackAd) { Preferences.config?.reportBackAd ?: true }

/** save selected server*/
internal var Preferences.selectedServer by ObjectPreferenceValue(Preferences.KeySelectedServer) { null }

/** speed test ad*/
internal val Preferences.speedTestAd by ObjectPreferenceValue(Preferences.KeySpeedTestAd) { Preferences.config?.speedTestAd ?: true }

/** start time*/
internal val Preferences.startTime by ObjectPreferenceValue(Preferences.KeyStartTime) { Preferences.config?.vgfOpTime ?: 10 }

/** vgf connect op ad*/
internal val Preferences.vgfConnOpAd by ObjectPreferenceValue(Preferences.KeyVgfConnOpAd) { true }

/** vp连接最大时长*/
internal val Preferences.vpConTimeMax by ObjectPreferenceValue(Preferences.KeyVpConTimeMax) { Preferences.config?.vpConTimeMax ?: -1 }

/** vps list 广告开关 */
internal val Preferences.vpsListBackAdSwitch by ObjectPreferenceValue(Preferences.KeyVpsListBackAdSwitch) { Preferences.config?.listAdSwitch ?: true }

/** wifi 广告开关 */
internal val Preferences.wifiAd by ObjectPreferenceValue(Preferences.KeyWifiAd) { Preferences.config?.wifiAd ?: true }
