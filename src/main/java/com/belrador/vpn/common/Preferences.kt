package com.belrador.vpn.common

import com.library.network.model.AdCfg
import com.library.network.model.ConfigModel
import com.library.network.model.ConnectMode
import com.squareup.moshi.JsonAdapter
import json.JsonHelper
import storage.MmkvHolder
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The app's settings, kept in MMKV (MmkvHolder.mmkv). More settings are declared as extensions in
 * PreferencesCache*2.kt.
 */
object Preferences {
    const val KeyCacheCert = "cache_cert"
    const val KeyCacheVpsData = "cache_vps_data"
    const val KeyCertVersion = "cert_version"
    const val KeyConnectMode = "connect_mode"
    const val KeyExtraFeatureBackAd = "extra_feature_back_ad"
    const val KeyFbCloseSize = "fb_close_size"
    const val KeyFetchInterval = "fetch_interval"
    const val KeyHasShowSplash = "has_show_splash"
    const val KeyHasShowVpnGuide = "has_show_vpn_guide"
    const val KeyIpBackAd = "ip_back_ad"
    const val KeyIsAgreePrivacy = "is_agree_privacy"
    const val KeyIsRating = "is_rating"
    const val KeyIpAdSwitch = "ip_ad_switch"
    const val KeyNavAdClickCount = "nav_ad_click_count"
    const val KeyNavAdClickCountDate = "nav_ad_click_count_date"
    const val KeyNavAdClickLimit = "nav_ad_click_limit"
    const val KeyPhoneBoostAd = "phone_boost_ad"
    const val KeyPriorityCountry = "priority_country"
    const val KeyPurchaseSku = "purchase_sku"
    const val KeyPurchaseTime = "purchase_time"
    const val KeyReportBackAd = "report_back_ad"
    const val KeySelectedServer = "selected_server"
    const val KeySpeedTestAd = "speed_test_ad"
    const val KeyStartTime = "start_time"
    const val KeyVgfConnOpAd = "vgf_conn_op_ad"
    const val KeyVpConTimeMax = "vp_con_time_max"
    const val KeyVpsListBackAdSwitch = "vps_list_back_ad_switch"
    const val KeyWifiAd = "wifi_ad"
    const val KeyLocalCfg = "local_cfg"
    const val KeyAdCfgs = "ad_cfgs"
    const val KeyConnectModes = "connect_modes"
    const val KeyFirstStartAdLaunch = "first_start_ad_launch"
    const val KeyLastServerType = "last_server_type"
    const val KeyApiBaseUrl = "api_base_url"

    /** The bundled config (AppInitializer); the remote switches fall back to it. */
    var config: ConfigModel? by ObjectPreferenceValue(KeyLocalCfg) { null }

    var adCfgs: List<AdCfg> by ObjectPreferenceValue(KeyAdCfgs) { config?.adCfgs ?: emptyList() }

    var connectModes: List<ConnectMode> by ObjectPreferenceValue(KeyConnectModes) { config?.connectModes ?: emptyList() }

    /** Set once the first start ad has been asked for. */
    var firstStartAdLaunch by ObjectPreferenceValue(KeyFirstStartAdLaunch) { false }

    var lastServerType by ObjectPreferenceValue(KeyLastServerType) { 0 }

    /** The API server. */
    var apiBaseUrl by ObjectPreferenceValue(KeyApiBaseUrl) { "http://127.0.0.1:8080/" }

    /** Pro only while a purchase is recorded. */
    fun isPro() = purchaseSku != null

    fun isAdFree() = isPro()

    fun isAdEnabled() = !isAdFree()
}

/** A setting stored as JSON of its declared type under [key]; [default] while it was never set. */
class ObjectPreferenceValue<T>(
    private val key: String,
    type: Type,
    private val default: () -> T
) : ReadWriteProperty<Preferences, T> {

    private val adapter: JsonAdapter<T> by lazy { JsonHelper.moshi.adapter(type) }

    override fun getValue(thisRef: Preferences, property: KProperty<*>): T {
        val json = MmkvHolder.mmkv.decodeString(key) ?: return default()
        @Suppress("UNCHECKED_CAST")
        return adapter.fromJson(json) as T
    }

    override fun setValue(thisRef: Preferences, property: KProperty<*>, value: T) {
        MmkvHolder.mmkv.encode(key, adapter.toJson(value))
    }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> ObjectPreferenceValue(key: String, noinline default: () -> T) =
    ObjectPreferenceValue(key, typeOf<T>().javaType, default)
