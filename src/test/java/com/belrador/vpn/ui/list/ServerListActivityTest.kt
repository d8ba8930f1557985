/*
 * Drives ServerListActivity against a local ApiServer. launch() opens the screen and waits until
 * every page's adapter holds items. Rows are compared by country name for location groups and by
 * alisaName for server nodes. The tests cover listing, refetching on pull-to-refresh, picking a
 * server with and without a live connection, the last pick remembered per page, and the location
 * filter. setUp points Preferences.apiBaseUrl at the server before any activity starts. tearDown
 * resets the shared VPN state to not connected and stops the server.
 */
package com.belrador.vpn.ui.list

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.belrador.vpn.common.Preferences
import com.module.vpncore.base.VPN
import com.vpnproxy.flyvpn.R
import dialog.DisconnectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import state.VpnStateManager
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class ServerListActivityTest {
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        Preferences.apiBaseUrl = server.baseUrl()
    }

    @After
    fun tearDown() {
        VpnStateManager.update(VPN.VPNState.NOT_CONNECTED)
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // A ten second real-time limit. Each round moves the main looper 10 ms and sleeps 10 ms,
        // so background loading can finish.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun launch(): Pair<ServerListActivity, List<ServerPage>> {
        val activity = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        // The pages are read from the pager's adapter, and toList copies the list as it stands at
        // launch.
        val pages = (activity.binding!!.serverContainer.adapter as ServerPageAdapter).pages.toList()
        idleUntil { pages.all { it.adapter.items.isNotEmpty() } }
        return activity to pages
    }

    /** Location rows by country name, server rows by alias. */
    private fun ServerPage.rows() = adapter.items.map {
        // first() throws on an empty nodeList, so every group row must hold at least one node.
        if (it is ServerGroup) it.nodeList.first().server.countryName else (it as ServerNode).server.alisaName
    }

    private fun ServerPage.clickRow(position: Int) {
        // Scrolled and idled first because a RecyclerView only has view holders for laid-out rows.
        // Otherwise findViewHolderForAdapterPosition returns null.
        binding.serverList.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        binding.serverList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun showsFreeAndProServersByLocationRefreshesAndPicksOne() {
        val (activity, pages) = launch()
        val (free, pro) = pages
        assertEquals(listOf("United States", "US-NY-01", "Germany", "DE-FRA-01", "Japan", "JP-TYO-01"), free.rows())
        assertEquals(listOf("United States", "US-LA-01", "United Kingdom", "GB-LON-01", "Singapore", "SG-SIN-01"), pro.rows())

        // The spinner is switched on and the refresh listener called directly, as a swipe would
        // do, so the test can wait for the spinner to stop.
        free.setRefreshing(true)
        free.onRefreshListener!!()
        idleUntil { !free.binding.swipeRefresh.isRefreshing }
        // Two hits on the servers endpoint: one at launch and one from the refresh.
        assertEquals(2, server.requestCount("/api/servers"))

        // Row 3 of the pro page is the server under United Kingdom, GB-LON-01, going by the rows
        // checked above.
        pro.clickRow(3)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("GB-LON-01", activity.viewModel.vpsManager.selectedServer.value!!.alisaName)
        // A pick from the pro page stores 1 as the last server type.
        assertEquals(1, Preferences.lastServerType)

        // After a free server is picked, each page's top row shows the server last picked on it.
        val (second, secondPages) = launch()
        // Row 1 of the free page is US-NY-01, the first free server.
        secondPages[0].clickRow(1)
        assertTrue(second.isFinishing)
        // A third launch reads what the two earlier picks stored.
        val (free2, pro2) = launch().second
        assertEquals("US-NY-01", free2.binding.bestServer.alias.text)
        assertTrue(pro2.binding.bestServer.root.isVisible)
        assertEquals("GB-LON-01", pro2.binding.bestServer.alias.text)
    }

    @Test
    fun pickingWhileConnectedDisconnectsFirst() {
        VpnStateManager.update(VPN.VPNState.CONNECTED)
        val (activity, pages) = launch()

        // Row 3 of the free page is DE-FRA-01. With a connection up, the pick must first ask to
        // disconnect, so the activity stays open.
        pages[0].clickRow(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.findFragmentByTag("DisconnectDialog") as DisconnectDialog
        // Confirming the dialog disconnects and completes the pick, after which the activity
        // finishes.
        dialog.onClickContinue!!()
        idleUntil { activity.isFinishing }

        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnStateManager.state)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("DE-FRA-01", activity.viewModel.vpsManager.selectedServer.value!!.alisaName)
    }

    @Test
    fun filterDialogKeepsOneLocation() {
        val (activity, pages) = launch()
        // Opens the filter dialog through the toolbar menu item, as a tap would.
        activity.binding!!.toolbar.menu.performIdentifierAction(R.id.filter, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ServerFilterDialog") as ServerFilterDialog
        val list = (dialog.dialog as AlertDialog).listView
        // Item 0 is "All locations", then the locations in list order: United States, Germany, ...
        list.performItemClick(list, 2, 2)
        // Waits until the free page shrinks to one group and its server.
        idleUntil { pages[0].rows().size == 2 }

        assertEquals(listOf("Germany", "DE-FRA-01"), pages[0].rows())
        // Germany has no pro server, so the filtered pro page is empty.
        assertEquals(emptyList<String>(), pages[1].rows())
    }
}
