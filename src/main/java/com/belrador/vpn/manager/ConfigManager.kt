/*
 * Fetches the remote config from the API, publishes it through a StateFlow and copies its fields
 * into Preferences, the ad config manager and the no-VPN package list. Each fetchConfig pass
 * raises the fetching flag, requests, checks the status, publishes and then saves, and lowers the
 * flag whether or not the pass succeeded. startLoopFetch repeats that pass, waiting between passes
 * for an interval that each saved config can change.
 */
package com.belrador.vpn.manager

import android.content.Context

import com.library.ad.AdConfigManager
import apps.updateNoVpnPackages

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.library.network.model.ConfigModel
import com.library.network.model.createCommonRequest
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.common.fbCloseSize
import com.belrador.vpn.common.fetchInterval
import com.belrador.vpn.common.ipBackAd
import com.belrador.vpn.common.locationAdSwitch
import com.belrador.vpn.common.navAdClickLimit
import com.belrador.vpn.common.phoneBoostAd
import com.belrador.vpn.common.priorityCountry
import com.belrador.vpn.common.reportBackAd
import com.belrador.vpn.common.speedTestAd
import com.belrador.vpn.common.startTime
import com.belrador.vpn.common.vgfConnOpAd
import com.belrador.vpn.common.vpConTimeMax
import com.belrador.vpn.common.vpsListBackAdSwitch
import com.belrador.vpn.common.wifiAd
import com.belrador.vpn.ext.toAdConfigList

import dagger.hilt.android.qualifiers.ApplicationContext

import network.ApiService

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

import kotlin.collections.emptySet

@Singleton
class ConfigManager @Inject constructor(
    private val api: ApiService,
    @ApplicationContext private val context: Context
) {

    // 对外可见状态
    private val mutableFetching = MutableStateFlow(false)
    /**
     * True from the start to the end of each fetchConfig pass, failed passes included.
     */
    val fetching: StateFlow<Boolean> = mutableFetching

    private val mutableConfig = MutableStateFlow<ConfigModel?>(null)
    /**
     * Stays null until the first successful fetch and keeps the last good config after later
     * failures.
     */
    val configChanges: StateFlow<ConfigModel?> = mutableConfig

    /** 拉取配置 */
    suspend fun fetchConfig() {
        mutableFetching.value = true
        // Any exception, a non-200 status and the rethrown error below included, is swallowed
        // here, so a failed pass leaves configChanges and the saved preferences unchanged.
        runCatching {
            Firebase.analytics.logEvent("Obtain_set_request", null)

            val config = try {
                val commonRequest = createCommonRequest(context)
                val config = api.getConfig(commonRequest)
                // A response that parses but carries any status other than 200 becomes a failure,
                // so it logs the failed event and is not saved.
                if (config.status != 200)
                    throw RuntimeException("fetchConfig, status = ${config.status}")

                Firebase.analytics.logEvent("Obtain_set_success", null)
                config
            } catch (e: Exception) {
                // The message parameter is attached only when the exception has a non-null
                // message.
                Firebase.analytics.logEvent("Obtain_set_failed") {
                    e.message?.let {
                        param("message", it)
                    }
                }
                // Rethrown so the outer runCatching ends the pass before the config is published
                // or saved.
                throw e
            }

            mutableConfig.value = config

            /* 将需要的配置更新到本地缓存 */
            saveConfig(config)
        }
        mutableFetching.value = false
    }

    private fun saveConfig(config: ConfigModel) {
        Preferences.fetchInterval = config.vgfInterval
        Preferences.startTime = config.vgfOpTime
        Preferences.locationAdSwitch = config.ipAdSwitch
        Preferences.vpsListBackAdSwitch = config.listAdSwitch
        Preferences.navAdClickLimit = config.vgfCkLimit
        Preferences.priorityCountry = config.vgfCountryConn
        Preferences.vpConTimeMax = config.vpConTimeMax
        Preferences.adCfgs = config.adCfgs
        Preferences.reportBackAd = config.reportBackAd
        Preferences.connectModes = config.connectModes
        Preferences.fbCloseSize = config.fbCloseSize
        Preferences.vgfConnOpAd = config.vgfConnOpAd
        Preferences.wifiAd = config.wifiAd
        Preferences.phoneBoostAd = config.phoneBoostAd
        Preferences.speedTestAd = config.speedTestAd
        Preferences.ipBackAd = config.ipBackAd
        Preferences.backAdEnabled = config.extraFeatureBackAd

        // 更新广告展现策略
        AdConfigManager.update(config.adCfgs.toAdConfigList())

        val noVpnPackage = config.noVpnPackage
        // Null or empty clears the list by passing an empty set.
        if (noVpnPackage.isNullOrEmpty()) {
            context.updateNoVpnPackages(emptySet())
        } else {
            // Entries are split on commas without trimming, and blank ones are dropped; for "a,,b,
            // ,a" the set is {"a","b"}.
            context.updateNoVpnPackages(
                noVpnPackage.split(",").filter { !it.isBlank() }.toSet()
            )
        }
    }

    suspend fun startLoopFetch() {
        if (!coroutineContext.isActive) return

        fetchConfig()
        while (true) {
            // The interval is read from Preferences in minutes on each pass, so the value saved by
            // the latest fetch sets the next wait; 30 gives 1,800,000 ms.
            delay(TimeUnit.MINUTES.toMillis(Preferences.fetchInterval.toLong()))
            if (!coroutineContext.isActive) break

            fetchConfig()
        }
    }
}
