package apps

import android.content.Context
import util.PackageFilter

/** Replaces the set of apps kept outside the VPN and saves it. */
fun Context.updateNoVpnPackages(packages: Set<String>) {
    PackageFilter.prefs(this).edit().putStringSet("no_vpn_packages", packages).apply()
    PackageFilter.packages.retainAll(packages)
    PackageFilter.packages.addAll(packages)
}
