package com.belrador.vpn.ui.list

import com.library.network.model.Server

/** The two server pages; the name is the page title. */
enum class ServerType { Free, Pro }

/** The servers of one location, in list order. */
data class ServerGroup(val nodeList: List<ServerNode>)

/** One server row of a page. */
data class ServerNode(val server: Server, val serverType: ServerType)

/** The page a server is listed on. */
val Server.serverType get() = if (osType == 1) ServerType.Pro else ServerType.Free
