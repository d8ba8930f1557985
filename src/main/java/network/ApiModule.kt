/*
 * Provides the app's single ApiService: Retrofit with JsonHelper's Moshi, and an OkHttp client
 * whose interceptor rewrites every request.
 */
package network

import com.belrador.vpn.common.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import json.JsonHelper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideApiService(): ApiService = Retrofit.Builder()
        .baseUrl(Preferences.apiBaseUrl)
        // The base URL is a setting: each call goes to the server it names at that moment.
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val base = HttpUrl.get(Preferences.apiBaseUrl)
            // Only scheme, host and port are replaced; the path still comes from the base URL read
            // when this was built. For example, if the setting moves to another host on port 8443,
            // api/servers goes to that host on 8443. An unparsable setting makes HttpUrl.get
            // throw, and that call fails.
            val url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .build()
        .create(ApiService::class.java)
}
