/*
 * Keeps the app's settings in MMKV, one key per setting, each stored as a JSON string through the
 * ObjectPreferenceValue delegate. A read looks up the key and, if it is absent, evaluates the
 * default lambda at that moment, so many defaults follow whatever bundled config sits under
 * local_cfg. A read that finds the key decodes it with a Moshi adapter for the property's declared
 * type, and a write encodes the value and overwrites the key. MmkvHolder.mmkv must already be open
 * before any property is touched.
 */
package com.belrador.vpn.common

import com.library.network.model.AdCfg
import com.library.network.model.CertModel
import com.library.network.model.ConfigModel
import com.library.network.model.ConnectMode
import com.library.network.model.Server
import com.squareup.moshi.JsonAdapter
import json.JsonHelper
import storage.MmkvHolder
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The app's settings, kept in MMKV (MmkvHolder.mmkv). More settings are declared as extensions
 * below the object.
 */
object Preferences {
    /**
     * These strings are the storage keys themselves, so renaming one leaves the value saved under
     * the old key unreachable and the setting falls back to its default.
     */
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

    /**
     * While the key is unset, every read rebuilds this from config, so it tracks the bundled
     * config. After the first write, the stored list wins even if config later changes. With no
     * config at all it reads as an empty list.
     */
    var adCfgs: List<AdCfg> by ObjectPreferenceValue(KeyAdCfgs) { config?.adCfgs ?: emptyList() }

    /**
     * Works like adCfgs: it follows config until it is written once, and it reads as an empty list
     * while both the key and config are missing.
     */
    var connectModes: List<ConnectMode> by ObjectPreferenceValue(KeyConnectModes) { config?.connectModes ?: emptyList() }

    /** Set once the first start ad has been asked for. */
    var firstStartAdLaunch by ObjectPreferenceValue(KeyFirstStartAdLaunch) { false }

    var lastServerType by ObjectPreferenceValue(KeyLastServerType) { 0 }

    /** The API server. */
    var apiBaseUrl by ObjectPreferenceValue(KeyApiBaseUrl) { "http://127.0.0.1:8080/" }

    /** Pro only while a purchase is recorded. */
    fun isPro() = purchaseSku != null

    /**
     * Ad-free is the same as pro, so it depends only on whether purchaseSku is non-null.
     */
    fun isAdFree() = isPro()

    /**
     * Example: purchaseSku set to any string makes isPro true, isAdFree true and isAdEnabled
     * false; with purchaseSku null, ads are enabled.
     */
    fun isAdEnabled() = !isAdFree()
}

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
    // With config null, or a null extraFeatureBackAd, this reads true until the key is written.
    Preferences.config?.extraFeatureBackAd ?: true
}

/** fb close size*/
internal var Preferences.fbCloseSize by ObjectPreferenceValue(Preferences.KeyFbCloseSize) { 80 }

/** fetch interval*/
internal var Preferences.fetchInterval by ObjectPreferenceValue(Preferences.KeyFetchInterval) {
    // Falls back to 60 when config or its vgfInterval is null; the value read is whatever number
    // is stored, with no range check.
    Preferences.config?.vgfInterval ?: 60
}

/** 是否显示过splash*/
internal var Preferences.hasShowSplash by ObjectPreferenceValue(Preferences.KeyHasShowSplash) { false }

/** 是否展示过vpn指引*/
internal var Preferences.firstRunDone by ObjectPreferenceValue(Preferences.KeyHasShowVpnGuide) { false }

/** ip back ad */
internal var Preferences.ipBackAd by ObjectPreferenceValue(Preferences.KeyIpBackAd) { Preferences.config?.ipBackAd ?: true }

/** is agree to agreement of privacy policy*/
internal var Preferences.privacyAccepted by ObjectPreferenceValue(Preferences.KeyIsAgreePrivacy) { false }

/** is rating */
internal var Preferences.hasRated by ObjectPreferenceValue(Preferences.KeyIsRating) { false }

/** 定位广告开关 */
internal var Preferences.locationAdSwitch by ObjectPreferenceValue(Preferences.KeyIpAdSwitch) { Preferences.config?.ipAdSwitch ?: true }

/** nav ad click count*/
internal var Preferences.navAdClickCount by ObjectPreferenceValue(Preferences.KeyNavAdClickCount) { 0 }

/** nav ad click count date*/
internal var Preferences.navAdClickCountDate by ObjectPreferenceValue<String?>(Preferences.KeyNavAdClickCountDate) { null }

/** nav ad click limit*/
internal var Preferences.navAdClickLimit by ObjectPreferenceValue(Preferences.KeyNavAdClickLimit) { Preferences.config?.vgfCkLimit ?: 0 }

/** phone boost ad*/
internal var Preferences.phoneBoostAd by ObjectPreferenceValue(Preferences.KeyPhoneBoostAd) { Preferences.config?.phoneBoostAd ?: true }

/** 优先国家*/
internal var Preferences.priorityCountry by ObjectPreferenceValue(Preferences.KeyPriorityCountry) {
    // There is no literal fallback here, so the type is taken from config's vgfCountryConn, and
    // the value reads as null whenever config is null and the key is unset.
    Preferences.config?.vgfCountryConn
}

/** purchase sku*/
internal var Preferences.purchaseSku by ObjectPreferenceValue<String?>(Preferences.KeyPurchaseSku) { null }

/** purchase time*/
internal var Preferences.purchaseTime by ObjectPreferenceValue(Preferences.KeyPurchaseTime) { 0L }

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

/** A setting stored as JSON of its declared type under [key]; [default] while it was never set. */
class ObjectPreferenceValue<T>(
    private val key: String,
    type: Type,
    private val default: () -> T
) : ReadWriteProperty<Preferences, T> {

    /**
     * Built on first access rather than at construction, so declaring a property costs nothing.
     * Any problem building an adapter for the captured type shows up on the first read or write.
     */
    private val adapter: JsonAdapter<T> by lazy { JsonHelper.moshi.adapter(type) }

    /**
     * thisRef and property are unused; the key alone identifies the setting.
     */
    override fun getValue(thisRef: Preferences, property: KProperty<*>): T {
        // The default is not cached or written back, so it is re-evaluated on every read while the
        // key is absent.
        val json = MmkvHolder.mmkv.decodeString(key) ?: return default()
        // fromJson returns a nullable result, and the cast hands it back as T. Malformed stored
        // JSON makes fromJson throw here instead of falling back to the default.
        @Suppress("UNCHECKED_CAST")
        return adapter.fromJson(json) as T
    }

    /**
     * Each write replaces the whole stored JSON for the key; nothing is merged with the previous
     * value.
     */
    override fun setValue(thisRef: Preferences, property: KProperty<*>, value: T) {
        MmkvHolder.mmkv.encode(key, adapter.toJson(value))
    }
}

/**
 * The reified factory captures the full declared type, including type arguments. For example,
 * List<Server>? becomes a parameterized Java Type, so Moshi builds a list adapter instead of a raw
 * one. Calling javaType needs the ExperimentalStdlibApi opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> ObjectPreferenceValue(key: String, noinline default: () -> T) =
    ObjectPreferenceValue(key, typeOf<T>().javaType, default)
