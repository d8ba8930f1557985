package com.belrador.vpn.common

import com.library.network.model.Server

/** report back ad*/
internal var Preferences.reportBackAd by ObjectPreferenceValue(Preferences.KeyReportBackAd) { Preferences.config?.reportBackAd ?: true }

/** save selected server*/
internal var Preferences.selectedServer by ObjectPreferenceValue<Server?>(Preferences.KeySelectedServer) { null }

/** speed test ad*/
internal var Preferences.speedTestAd by ObjectPreferenceValue(Preferences.KeySpeedTestAd) { Preferences.config?.speedTestAd ?: true }

/** start time*/
internal var Preferences.startTime by ObjectPreferenceValue(Preferences.KeyStartTime) { Preferences.config?.vgfOpTime ?: 10 }

/** vgf connect op ad*/
internal var Preferences.vgfConnOpAd by ObjectPreferenceValue(Preferences.KeyVgfConnOpAd) { true }

/** vp连接最大时长*/
internal var Preferences.vpConTimeMax by ObjectPreferenceValue(Preferences.KeyVpConTimeMax) { Preferences.config?.vpConTimeMax ?: -1 }

/** vps list 广告开关 */
internal var Preferences.vpsListBackAdSwitch by ObjectPreferenceValue(Preferences.KeyVpsListBackAdSwitch) { Preferences.config?.listAdSwitch ?: true }

/** wifi 广告开关 */
internal var Preferences.wifiAd by ObjectPreferenceValue(Preferences.KeyWifiAd) { Preferences.config?.wifiAd ?: true }
