/*
 * Shows free and pro servers on two pages of one pager, with a tab indicator bound to it, and
 * keeps both pages in sync with the view model's connection, selection, list and last-server
 * LiveData. Picking a server or pulling to refresh goes through vpnPresenter: if a tunnel is up, a
 * DisconnectDialog must be confirmed, then the VPN is stopped and NOT_CONNECTED awaited first. A
 * pick is written to the VPS manager and Preferences, and the activity finishes with RESULT_OK.
 * Coming to the foreground logs an analytics event and may load a banner, and back presses may
 * first show a fullscreen ad.
 */
package com.belrador.vpn.ui.list

import android.app.Activity
import android.content.Context
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belrador.vpn.ad.AdKeys
import com.belrador.vpn.ad.AdUnitIds
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.AdManager
import com.library.ad.AdUtils
import com.library.ad.bean.AdRequest
import com.library.ad.common.AdSize
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.backAdEnabled
import com.belrador.vpn.ui.base.AppActivity
import com.belrador.vpn.vpn.VpnPresenter
import com.vpnproxy.flyvpn.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityServerListBinding
import dialog.DisconnectDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import timber.log.Timber

@AndroidEntryPoint(AppActivity::class)
class ServerListActivity : Hilt_ServerListActivity<ActivityServerListBinding>() {

    /**
     * The view model is created lazily on first read of viewModel and kept across configuration
     * changes by the delegate.
     */
    private val viewModelDelegate = viewModels<ServerListViewModel>()
    val viewModel: ServerListViewModel get() = viewModelDelegate.value

    /**
     * Set by Hilt; its connection state decides whether selecting or refreshing must first go
     * through a disconnect.
     */
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    override fun ActivityServerListBinding.initView() {
        // The indicator starts hidden; the navigator below is still built and bound, so its tabs
        // follow the pager if it is shown.
        indicator.isVisible = false
        toolbar.setNavigationOnClickListener {
            // Routed through the override below, so the toolbar arrow can also trigger the back
            // fullscreen ad.
            onBackPressed()
        }
        toolbar.setOnMenuItemClickListener {
            ServerFilterDialog().show(supportFragmentManager, "ServerFilterDialog")
            // Returning true marks the menu click as handled.
            true
        }
        val freePage = ServerPage(serverContainer, layoutInflater, ServerType.Free)
        val proPage = ServerPage(serverContainer, layoutInflater, ServerType.Pro)

        // Switching servers while connected first stops the VPN and waits for NOT_CONNECTED, so
        // the new server is set only after the old tunnel is down. If the dialog is
        // dismissed without continuing, nothing is selected.
        val selectedListener: (Server) -> Unit = { server ->
            if (vpnPresenter.isConnected()) {
                DisconnectDialog()
                    .apply {
                        onClickContinue = {
                            this@ServerListActivity.lifecycleScope.launch {
                                vpnPresenter.disconnect(true)
                                // The coroutine runs in lifecycleScope, so if the activity is
                                // destroyed before NOT_CONNECTED arrives it is cancelled and no
                                // server is selected.
                                vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
                                selectServer(server)
                            }
                        }
                    }
                    .show(supportFragmentManager, "DisconnectDialog")
            } else {
                selectServer(server)
            }
        }
        freePage.adapter.onSelectServerListener = selectedListener
        // The pro page wraps the same listener, so both pages share one disconnect-then-select
        // path.
        proPage.adapter.onSelectServerListener = { server ->
            selectedListener(server)
        }

        listOf(freePage, proPage)
            .forEach {
                // Each page passes itself so onRefresh can stop that page's spinner when a dialog
                // is needed.
                it.onRefreshListener = { onRefresh(it) }
            }

        // Set before the navigator is built, because getCount and getTitleView read this adapter.
        serverContainer.adapter = ServerPageAdapter(freePage, proPage)

        // Observers are tied to this activity's lifecycle, so updates reach the pages only while
        // it is at least started.
        viewModel.isConnected.observe(this@ServerListActivity) {
            freePage.updateConnectState(it)
            proPage.updateConnectState(it)
        }
        viewModel.selectedServer.observe(this@ServerListActivity) {
            freePage.updateSelectedServer(it)
            proPage.updateSelectedServer(it)
        }
        // Each page has its own source: the free page reads freeServers and the pro page reads
        // proServers. The lastFreeServer and lastProServer observers below each feed only one
        // page.
        viewModel.freeServers.observe(this@ServerListActivity) {
            // The flat list is grouped by country before it reaches the page; an empty list gives
            // the page no groups.
            freePage.setOriginalServerList(
                toNodeList(
                    it,
                    ServerType.Free,
                )
            )
        }
        viewModel.proServers.observe(this@ServerListActivity) {
            proPage.setOriginalServerList(
                toNodeList(
                    it,
                    ServerType.Pro,
                )
            )
        }
        viewModel.lastFreeServer.observe(this@ServerListActivity) {
            freePage.updateLastServer(it)
        }
        viewModel.lastProServer.observe(this@ServerListActivity) {
            proPage.updateLastServer(it)
        }

        indicator.apply {
            setBackgroundResource(R.drawable.round_indicator_bg)

            val commonNavigator = CommonNavigator(this@ServerListActivity)
                .apply {
                    setAdapter(object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            // Falls back to 0 tabs if the pager has no adapter yet.
                            return serverContainer.adapter?.count ?: 0
                        }

                        override fun getTitleView(
                            context: Context,
                            index: Int,
                        ): IPagerTitleView {
                            // The title comes from the pager adapter and may be null, which leaves
                            // the tab text empty.
                            val data = serverContainer.adapter?.getPageTitle(index)

                            return HomeNavigatorTitleView(context)
                                .apply {
                                    text = data
                                    setOnClickListener {
                                        // Tapping a tab jumps the pager to that page.
                                        serverContainer.currentItem = index
                                    }
                                }
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            return MeibenIndicator(context)
                        }
                    })
                }

            navigator = commonNavigator
            // Keeps the indicator's scroll and selection in step with the pager.
            ViewPagerHelper.bind(this, serverContainer)
        }
    }

    // A connected VPN has to be stopped before the server list is reloaded.
    private fun onRefresh(page: ServerPage) {
        if (vpnPresenter.isConnected()) {
            // The spinner is stopped at once; if the dialog is dismissed without continuing, no
            // reload happens.
            page.setRefreshing(false)

            DisconnectDialog()
                .apply {
                    onClickContinue = {
                        this@ServerListActivity.lifecycleScope.launch {
                            // The state is read again because the VPN may have dropped while the
                            // dialog was open. waitState still runs, so the reload always waits
                            // for NOT_CONNECTED.
                            if (vpnPresenter.isConnected()) {
                                vpnPresenter.disconnect(true)
                            }
                            vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
                            viewModel.refresh()
                        }
                    }
                }
                .show(supportFragmentManager, "DisconnectDialog")
        } else {
            // The reload runs in viewModelScope; after it ends the view model bumps its reload
            // counter, so both lists emit again.
            viewModel.refresh()
        }
    }

    override fun onForeground() {
        // Logged on each call, whether or not a banner is shown.
        Firebase.analytics.logEvent("Home_server_impression", null)

        if (isPlaceAvailable("list")) {
            // Without a binding there is no container for the banner, so nothing is loaded.
            val binding = this.binding
                ?: return

            AdManager
                .load(
                    AdRequest(
                        this,
                        orderPlaces(
                            arrayOf("report"),
                            "list",
                        ).toList(),
                        true,
                    )
                )
                .withUnitIds(*AdUnitIds.bannerIds)
                .nextTask()
                ?.ad
                ?.show(this) {
                    // Ties the banner to this activity's lifecycle.
                    lifecycle = this@ServerListActivity.lifecycle
                    container = binding.adContainer
                    size = AdSize.Small
                    onClose = {
                        if (AdUnitIds.closeIds.contains(it)) {
                            AdUtils.clearCache()
                        }
                        binding.adContainer.removeAllViews()
                    }
                }
        }
    }

    private fun selectServer(server: Server) {
        Timber.d("server selected! server = $server")
        // The chosen server also becomes the last server of its own type, e.g. a Pro server
        // updates lastProServer and leaves lastFreeServer unchanged.
        viewModel.vpsManager.selectedServer.value = server
        (if (server.serverType == ServerType.Pro) viewModel.vpsManager.lastProServer else viewModel.vpsManager.lastFreeServer).value = server
        Preferences.lastServerType = server.osType
        // A back press never reaches this line, so the caller then gets the default
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun toNodeList(
        list: List<Server>,
        type: ServerType,
    ): List<ServerGroup> {
        // mutableMapOf keeps insertion order, so groups follow each country's first appearance:
        // servers A(DE), B(US), C(DE) give groups [A, C] then [B].
        val originalServerMap = mutableMapOf<String, MutableList<Server>>()

        list.forEach {
            var serverList = originalServerMap[it.countryName]
            if (serverList == null) {
                serverList = mutableListOf()

                originalServerMap[it.countryName] = serverList
            }

            serverList.add(it)
        }

        val originalServerList = originalServerMap
            .map {
                val nodeList = it.value
                    .map { server ->
                        ServerNode(
                            server = server,
                            serverType = type,
                        )
                    }

                ServerGroup(
                    nodeList = nodeList,
                )
            }
        return originalServerList
    }

    override fun onBackPressed() {
        if (Preferences.backAdEnabled) {
            // When this returns true, finishing the back is left to the lambda, which calls
            // super.onBackPressed; otherwise, or with the setting off, back is handled at once
            // below.
            if (showFullscreenAdIfExist(
                orderPlaces(AdKeys.backPlaces),
            ) {
                    super.onBackPressed()
                }
            ) {
                return
            }
        }

        super.onBackPressed()
    }
}
