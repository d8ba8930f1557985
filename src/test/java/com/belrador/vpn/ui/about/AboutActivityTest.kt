/*
 * Starts AboutActivity and checks that both version labels are the formatted strings built from
 * the installed package's versionName.
 */
package com.belrador.vpn.ui.about

import com.vpnproxy.flyvpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun bothLabelsShowTheVersionName() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Read back from the package manager rather than written in, so the check holds for any
        // build version. A null name would make both formats meaningless, hence the assertNotNull.
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertNotNull(versionName)

        val binding = activity.binding!!
        assertEquals(activity.getString(R.string.version_s, versionName), binding.version.text.toString())
        assertEquals(activity.getString(R.string.current_version_s, versionName), binding.currentVersion.text.toString())
    }
}
