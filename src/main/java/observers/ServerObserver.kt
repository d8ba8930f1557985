package observers

import androidx.lifecycle.Observer
import app.ui.binding.ReportBinding
import com.belrador.vpn.ui.report.ReportActivity
import com.library.network.model.Server

/** Shows the selected server's country and city on the report screen. */
class ServerObserver(activity: ReportActivity, private val binding: ReportBinding) : Observer<Server?> {

    override fun onChanged(server: Server?) {
        server ?: return
        binding.countryName.text = server.countryName
        binding.cityName.text = server.city
    }
}
