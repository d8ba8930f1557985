/*
 * Connects after a server pick, skipping the report screen.
 */
package com.belrador.vpn.ui.main

suspend fun MainActivity.serverListLauncherAction() {
    viewModel.shouldGotoReport = false

    if (!vpnPresenter.isConnected()) {
        vpnPresenter.connect(this)
    }
}
