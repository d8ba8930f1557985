/*
 * Builds a picker from the shared view model's server lists and writes the choice to its
 * locationFilter.
 */
package com.belrador.vpn.ui.list

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.vpnproxy.flyvpn.R

/**
 * Lets the user show the servers of one location only, or of every location again.
 */
class ServerFilterDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to the activity, so the dialog shares the view model instance with everything
        // else scoped to it.
        val viewModel = ViewModelProvider(requireActivity())[ServerListViewModel::class.java]
        val vpsManager = viewModel.vpsManager
        // Free servers come first and distinct keeps first occurrences, so locations keep list
        // order without repeats.
        val locations = (vpsManager.freeServers.value + vpsManager.proServers.value).map { it.countryName }.distinct()
        val items = listOf(getString(R.string.server_filter_all)) + locations
        // Row 0 is the "all" entry: which - 1 gives -1, getOrNull returns null and the filter is
        // cleared; row 2 maps to locations[1].
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.server_filter_title)
            .setItems(items.toTypedArray()) { _, which ->
                viewModel.locationFilter.value = locations.getOrNull(which - 1)
            }
            .create()
    }
}
