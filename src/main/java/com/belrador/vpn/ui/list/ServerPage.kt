package com.belrador.vpn.ui.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BestServerBinding
import app.ui.binding.ServerPageBinding
import com.library.network.model.Server

/**
 * One page of the server list: the page's current server on top, then its servers grouped by
 * location. Pulling down asks [onRefreshListener] for a reload.
 */
class ServerPage(container: ViewGroup, inflater: LayoutInflater, val type: ServerType) {
    val binding = ServerPageBinding.inflate(inflater, container, false)
    val adapter = ServerAdapter()
    var onRefreshListener: (() -> Unit)? = null
    private var currentServer: Server? = null

    init {
        binding.serverList.layoutManager = LinearLayoutManager(container.context)
        binding.serverList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { onRefreshListener?.invoke() }
        binding.bestServer.root.isVisible = false
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOriginalServerList(groups: List<ServerGroup>) {
        binding.swipeRefresh.isRefreshing = false
        adapter.items = groups.flatMap { listOf(it) + it.nodeList }
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConnectState(connected: Boolean) {
        adapter.connected = connected
        adapter.notifyDataSetChanged()
        updateLastServer(currentServer)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedServer(server: Server?) {
        adapter.selectedServer = server
        adapter.notifyDataSetChanged()
    }

    /**
     * The top row shows the given server only when it belongs to this page.
     */
    fun updateLastServer(server: Server?) {
        currentServer = server
        binding.bestServer.root.isVisible = server != null && server.serverType == type
        if (server != null) binding.bestServer.showServer(server, type, true, adapter.connected)
    }
}

/**
 * Rows of a page: each ServerGroup is a location row followed by its ServerNode rows. A tap on a
 * server row hands the server to [onSelectServerListener].
 */
class ServerAdapter : RecyclerView.Adapter<ServerAdapter.Holder>() {
    var onSelectServerListener: ((Server) -> Unit)? = null
    var items: List<Any> = emptyList()
    var selectedServer: Server? = null
    var connected = false

    class Holder(val binding: BestServerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(BestServerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        when (val item = items[position]) {
            is ServerGroup -> {
                binding.alias.text = item.nodeList.first().server.countryName
                binding.infoText.text = item.nodeList.size.toString()
                binding.serverTypeText.isVisible = false
                binding.checkedIcon.isVisible = false
                binding.root.setOnClickListener(null)
            }
            is ServerNode -> {
                binding.showServer(item.server, item.serverType, item.server == selectedServer, connected)
                binding.root.setOnClickListener { onSelectServerListener?.invoke(item.server) }
            }
        }
    }
}

private fun BestServerBinding.showServer(server: Server, type: ServerType, checked: Boolean, connected: Boolean) {
    alias.text = server.alisaName
    infoText.text = server.city
    serverTypeText.isVisible = true
    serverTypeText.text = type.name
    checkedIcon.isVisible = checked
    // A connected VPN shows the check mark in its activated state.
    checkedIcon.isActivated = connected
}
