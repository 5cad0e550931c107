/*
 * Network graph extensions: every server call goes through one Retrofit builder and one OkHttp
 * client, both cached in the component's scoped map.
 */
package app.injection

import app.di.DiModule
import com.belronex.unitedtaxis.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's server, a setting (res/values/settings.xml) that a run points at this machine. */
val AppComponent.baseUrl: String get() = appContext.getString(R.string.server_base_url)

val AppComponent.retrofitBuilderProvider: DiModule<Retrofit.Builder>
    get() = scoped("retrofitBuilder") {
        Retrofit.Builder().baseUrl(baseUrl).client(okHttpClientProvider.get()).addConverterFactory(GsonConverterFactory.create())
    }

/** One HTTP client for every server call; it signs requests with the signed-in user's access token. */
val AppComponent.okHttpClientProvider: DiModule<OkHttpClient>
    get() = scoped("okHttpClient") {
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = preferenceStoreProvider.get().get("ACCESS_TOKEN")
            // The token is read on each request, so signing in or out takes effect without
            // rebuilding the client; with no token, the request goes out unchanged.
            chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }
