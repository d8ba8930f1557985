package target

/** One address to try: port as given by the server, timeout in seconds. */
class ConnectTarget(val host: String, val name: String, val port: String, val udp: Boolean, val timeout: Int)
