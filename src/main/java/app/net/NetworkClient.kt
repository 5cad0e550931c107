/*
 * Builds a typed Retrofit service eagerly, at construction.
 */
package app.net

import retrofit2.Retrofit

/** A Retrofit service of type [T], built on the app's shared Retrofit builder. */
class NetworkClient<T>(serviceClass: Class<T>, retrofitBuilder: Retrofit.Builder) {
    /**
     * Each client calls build(), so it gets its own Retrofit instance from the shared builder.
     */
    val service: T = retrofitBuilder.build().create(serviceClass)
}
