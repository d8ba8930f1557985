/*
 * Runs the main screen: the navigation drawer, the connect buttons, the server picker and feature
 * entrances that lead either to a subscribe screen or to a purchase dialog. VPN state from the
 * view model passes through transformLatest, which holds CONNECTING while the finish and report
 * ads load, then through distinctUntilChanged, and waits for foregroundFlow to be true before
 * onVpnStatusChange updates the button and may open the report behind a finish ad. The flag
 * shouldGotoReport is shared with serverListLauncherAction: the connect buttons set it true and a
 * connect from the server list sets it false. Entrance taps pass through an actor so purchase
 * checks run one at a time. A first-run guide overlay is added while firstRunFlow is false and
 * removed once it turns true.
 */
package com.belrador.vpn.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.binding.GuideVpnBinding
import app.ui.binding.MainBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.MainNavBinding
import app.ui.binding.NavHeaderBinding
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.AdManager
import com.library.ad.common.AdSize
import com.module.vpncore.base.VPN
import com.belrador.vpn.ad.showFinishAd
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.common.firstRunDone
import com.belrador.vpn.ext.observer
import com.belrador.vpn.ext.onClick
import com.belrador.vpn.ext.setOnClickListener
import com.belrador.vpn.ext.waitEventAt
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.ui.about.AboutActivity
import com.belrador.vpn.ui.account.AccountActivity
import com.belrador.vpn.ui.faq.FaqActivity
import com.belrador.vpn.ui.location.LocationActivity
import com.belrador.vpn.ui.protocol.SwitchProtocolActivity
import com.belrador.vpn.ui.report.ReportActivity
import com.belrador.vpn.ui.base.AppActivity
import com.belrador.vpn.ui.list.ServerListActivity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.belrador.vpn.vpn.VpnPresenter
import com.vpnproxy.flyvpn.R
import com.belrador.vpn.ad.AdKeys
import dialog.IsAlertedSubscribeDialog
import dialog.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import util.toast

@AndroidEntryPoint(AppActivity::class)
class MainActivity : Hilt_MainActivity<MainBinding>() {

    val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    @Inject
    lateinit var billingManager: BillingManager
    /**
     * Last state handed to onVpnStatusChange, kept to detect transitions; null until the first
     * state is collected.
     */
    var vpnState: VPN.VPNState? = null

    /**
     * Set in initView before any click handler can fire. The actor uses its default rendezvous
     * capacity, so trySend succeeds only while the loop is waiting: taps made while a purchase
     * check is running are dropped rather than queued.
     */
    private lateinit var entranceChannel: SendChannel<String>

    var tipsDialog: TipsDialog? = null

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Only a RESULT_OK return triggers serverListLauncherAction.
     */
    private val serverListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                lifecycleScope.launch { serverListLauncherAction() }
            }
        }


    @OptIn(ObsoleteCoroutinesApi::class)
    override fun MainBinding.initView() {
        // Each config emission retries the home ad, because showHomeAd depends on state that can
        // change after the screen is built.
        viewModel.config.observe(this@MainActivity) {
            this@MainActivity.binding?.let { showHomeAd(it) }
        }

        // Entrances are handled one at a time
        entranceChannel =
            lifecycleScope.actor {
                // The loop finishes each entrance, including its billing query, before it takes
                // the next one. While the presenter reports connecting, the entrance is answered
                // with a toast and then discarded.
                for (entrance in channel) {
                    if (vpnPresenter.isConnecting()) {
                        toast(R.string.connecting_wait)
                    } else {
                        checkPurchases(entrance)
                    }
                }
            }

        drawer.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    // Only the main navigation panel counts, so any other drawer view that opens
                    // is not logged.
                    if (drawerView == mainNav.root) {
                        Firebase.analytics.logEvent("Setting_impression", null)
                    }
                }
            },
        )

        setupMainNav(mainNav)

        setupMainContent(mainContent)

    }

    private fun MainBinding.setupMainNav(nav: MainNavBinding) {
        nav.run {
            goPremium.isVisible = false

            // A null tint list lets each menu icon keep its own colors.
            navView.itemIconTintList = null

            navView.setNavigationItemSelectedListener {
                // Any item id not listed here, including ones added later, opens the About screen.
                val screen = when (it.itemId) {
                    R.id.nav_account -> AccountActivity::class.java
                    R.id.nav_protocol -> SwitchProtocolActivity::class.java
                    R.id.nav_location -> LocationActivity::class.java
                    R.id.nav_faq -> FaqActivity::class.java
                    else -> AboutActivity::class.java
                }
                startActivity(Intent(this@MainActivity, screen))
                drawer.closeDrawer(GravityCompat.START)
                // Returning false leaves the tapped item unmarked as selected.
                false
            }

            val headerView = NavHeaderBinding.bind(navView.getHeaderView(0))

            headerView.closeNav.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }

            goPremium.setOnClickListener {
                startActivity(Intent(this@MainActivity, SubscribeActivity::class.java))
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun MainBinding.setupMainContent(content: MainContentBinding) {
        content.run {
            // The premium item is hidden, yet its handler below stays in place.
            toolbar.menu.findItem(R.id.premium)?.isVisible = false

            toolbar.setNavigationOnClickListener { drawer.openDrawer(GravityCompat.START) }

            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.premium -> {
                        startActivity(
                            Intent(this@MainActivity, SubscribeActivity::class.java).putExtra("entrance", it.title.toString()),
                        )
                    }
                }
                false
            }

            selectServer.setOnClickListener {
                serverListLauncher.launch(Intent(this@MainActivity, ServerListActivity::class.java))
            }

            listOf(vpnButton.root, vpnButton2).onClick(lifecycleScope) {
                // Only a connect started from the server list skips the report screen.
                viewModel.shouldGotoReport = true
                vpnPresenter.toggleConnection(this@MainActivity)
            }

            listOf(buttonWifiSecurity, buttonWifiSecurity2).setOnClickListener {
                // Both buttons of a pair send the first button's tag as the entrance name.
                entranceChannel.trySend(buttonWifiSecurity.getTag() as String)
            }

            listOf(buttonPhoneBoost, buttonPhoneBoost2).setOnClickListener {
                entranceChannel.trySend(buttonPhoneBoost.getTag() as String)
            }

            listOf(buttonSpeedTest, buttonSpeedTest2).setOnClickListener {
                entranceChannel.trySend(buttonSpeedTest.getTag() as String)
            }

            viewModel.server.observe(this@MainActivity) {
                // A null server clears the label.
                currentServerAlias.text = it?.country
            }

            lifecycleScope.observer(viewModel.connectingFlag) {
                // The connected layout appears only when the flag is set and the state is
                // connected. Either condition alone keeps the connect layout.
                val showConnected = it && viewModel.vpnState.value.isConnected()

                if (showConnected) {
                    vpnConnectGroup.isVisible = false
                    vpnConnectGroup2.isVisible = true
                } else {
                    vpnConnectGroup.isVisible = true
                    vpnConnectGroup2.isVisible = false
                }
            }

            // Collection is suspended while the activity is below STARTED.
            lifecycleScope.launchWhenStarted {
                viewModel.vpnState
                    .transformLatest { state ->
                        Timber.d("onVpnStatusChange, transformLatest, $state")

                        // States other than connected go straight through.
                        if (!state.isConnected()) {
                            emit(state)
                        } else {
                            // Keep showing "connecting" until the finish and report ads are loaded
                            emit(VPN.VPNState.CONNECTING)
                            // If a newer state arrives during this wait, transformLatest cancels
                            // the block and CONNECTED is never emitted. For example, CONNECTED
                            // followed by DISCONNECTING within 10 s yields CONNECTING and then
                            // DISCONNECTING.
                            awaitFinishAndReportAd(10000L)
                            emit(VPN.VPNState.CONNECTED)
                        }
                    }.distinctUntilChanged()
                    .collectLatest { state ->
                        Timber.d("onVpnStatusChange, collectLatest, $state")
                        // Suspends until the app is in the foreground. collectLatest cancels this
                        // wait whenever a newer state arrives, so on return only the latest state
                        // is applied.
                        foregroundFlow.first { it }
                        onVpnStatusChange(content, state)
                    }
            }

            // Checked once per screen creation; if the first run was already done, no guide or
            // firstRunFlow observer is set up.
            if (!Preferences.firstRunDone) {
                // lazy means the guide is inflated and added only once, however often firstRunFlow
                // emits false.
                val guideVpnBinding =
                    lazy {
                        val binding = GuideVpnBinding.inflate(layoutInflater)
                        // The guide covers the whole window.
                        addContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        binding.guideClose.setOnClickListener { viewModel.markFirstRunDone() }

                        binding.root.onClick(lifecycleScope) {
                            viewModel.markFirstRunDone()
                            // Tapping anywhere on the guide ends the first run, retries the home
                            // ad and toggles the connection in one step.
                            this@MainActivity.binding?.let { showHomeAd(it) }
                            vpnPresenter.toggleConnection(this@MainActivity)
                        }

                        val topLeft = IntArray(2)
                        // Runs on every layout pass, so the guide point follows the VPN button if
                        // it moves. The point is centered over the button: a left edge of 100, a
                        // width of 200 and a point size of 40 give 100 + 100 − 20 = 180.
                        vpnButton.root.viewTreeObserver.addOnGlobalLayoutListener {
                            val guidePointSize = binding.guidePoint.width
                            vpnButton.root.getLocationOnScreen(topLeft)
                            binding.guidePoint.translationX = topLeft[0] + vpnButton.root.width / 2f - guidePointSize / 2f
                            binding.guidePoint.translationY = topLeft[1] + vpnButton.root.height / 2f - guidePointSize / 2f
                        }

                        binding
                    }

                // firstRunFlow holds "first run done": the guide shows until then and is taken off after.
                viewModel.firstRunFlow.asLiveData().observe(this@MainActivity) { firstRunDone ->
                    if (!firstRunDone) {
                        // Reading value is what inflates and adds the guide the first time.
                        guideVpnBinding.value
                    } else if (guideVpnBinding.isInitialized()) {
                        (guideVpnBinding.value.root.parent as ViewGroup).removeView(guideVpnBinding.value.root)
                    }
                }
            }
        }
    }

    private suspend fun onVpnStatusChange(
        binding: MainContentBinding,
        state: VPN.VPNState,
    ) {
        val oldState = vpnState
        vpnState = state
        VpnUiHandler.onVpnStatusChange(binding.vpnButton, state)
        // Reports open only on transitions. A change into CONNECTED opens the connected report;
        // DISCONNECTING followed by NOT_CONNECTED opens the disconnected one. Both require
        // shouldGotoReport, and every other change only updates the button.
        if (oldState != state) {
            if (state == VPN.VPNState.CONNECTED) {
                if (viewModel.shouldGotoReport) {
                    gotoReport(true)
                }
            } else if (oldState == VPN.VPNState.DISCONNECTING && state == VPN.VPNState.NOT_CONNECTED && viewModel.shouldGotoReport) {
                gotoReport(false)
            }
        }
    }

    /**
     * The report starts from inside showFinishAd's callback. After a connect, the next ON_STOP of
     * this activity sets connectingFlag, so the connected layout is already in place on return.
     */
    private fun gotoReport(isConnected: Boolean) {
        showFinishAd {
            startActivity(Intent(this, ReportActivity::class.java).putExtra("isConnected", isConnected))
            if (isConnected) {
                lifecycleScope.launch {
                    lifecycle.waitEventAt(Lifecycle.Event.ON_STOP)
                    viewModel.connectingFlag.value = true
                }
            }
        }
    }

    /**
     * The three places load in parallel, each bounded by the timeout. coroutineScope returns only
     * once all three finish, so the total wait is about one timeout, not three.
     */
    private suspend fun awaitFinishAndReportAd(timeout: Long) =
        coroutineScope {
            listOf("finish", "finishextra", "report").forEach { place ->
                launch {
                    AdManager.load(this@MainActivity, place).awaitTask(timeout)
                }
            }
        }

    private suspend fun checkPurchases(entrance: String) {
        withContext(Dispatchers.Main) {
            val result = billingManager.queryPurchases()
            // A failed query does nothing at all: no dialog and no navigation.
            if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@withContext
            }
            // Any existing purchase shows the dialog. With none, the subscribe screen opens,
            // tagged with the entrance.
            if (result.purchasesList.isNotEmpty()) {
                IsAlertedSubscribeDialog().show(supportFragmentManager, "IsAlertedSubscribeDialog")
            } else {
                startActivity(Intent(this@MainActivity, SubscribeActivity::class.java).putExtra("entrance", entrance))
            }
        }
    }

    /**
     * Called each time the screen comes to the foreground: it logs an impression, refreshes
     * purchases in the background and shows the home ad again.
     */
    override fun onForeground() {
        Firebase.analytics.logEvent("Home_impression", null)

        lifecycleScope.launch {
            billingManager.refreshPurchases(false)
        }

        binding?.run {
            // Returning with the drawer already open counts as another settings impression.
            if (drawer.isDrawerOpen(mainNav.root)) {
                Firebase.analytics.logEvent("Setting_impression", null)
            }

            showHomeAd(this)
        }
    }

    /**
     * Back is swallowed, so this screen cannot be left with the back button.
     */
    override fun onBackPressed() {
        // nothing
    }

    private fun showHomeAd(binding: MainBinding) {
        // The home ad appears only after the first run is done and the "home" place is available;
        // orderPlaces ranks the ad places with "home" as the reference.
        if (viewModel.firstRunFlow.value && isPlaceAvailable("home")) {
            val places = orderPlaces(AdKeys.placeKeys, "home")
            showViewAdIfExist(places, binding.mainContent.adContainer, AdSize.Small)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen while a connection is still being set up stops that attempt.
        lifecycleScope.launch {
            if (vpnPresenter.isConnecting()) {
                vpnPresenter.disconnect(false)
            }
        }
    }

}
