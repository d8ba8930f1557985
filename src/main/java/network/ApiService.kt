/*
 * Suspend functions return bodies decoded by Moshi. The paths are relative, so ApiModule's base
 * URL and interceptor decide which server is called. Config and VPS status are sent as JSON
 * request bodies.
 */
package network

import com.library.network.model.CommonRequest
import com.library.network.model.ConfigModel
import com.library.network.model.LocationModel
import com.library.network.model.ResultModel
import com.library.network.model.Server
import com.library.network.model.VpStatusModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's HTTP API, at Preferences.apiBaseUrl. */
interface ApiService {

    @POST("api/config")
    suspend fun getConfig(@Body request: CommonRequest): ConfigModel

    /** The caller's location, as the server sees its address. */
    @GET("api/location")
    suspend fun getLocation(): LocationModel

    @GET("api/servers")
    suspend fun getServers(): List<Server>

    @POST("api/vps/status")
    suspend fun uploadVpsStatus(@Body status: VpStatusModel): ResultModel
}
