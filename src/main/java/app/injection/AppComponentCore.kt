package app.injection

import app.di.DiModule
import com.belronex.unitedtaxis.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's server, a setting (res/values/settings.xml) that a run points at this machine. */
val AppComponent.baseUrl: String get() = appContext.getString(R.string.server_base_url)

val AppComponent.retrofitBuilderProvider: DiModule<Retrofit.Builder>
    get() = scoped("retrofitBuilder") { Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()) }
