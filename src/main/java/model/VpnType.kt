package model

/** The kind of VPN an engine runs; each engine's companion object is its type. */
abstract class VpnType(private val name: String) {
    override fun toString() = name
}
