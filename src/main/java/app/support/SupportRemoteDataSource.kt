package app.support

import app.net.NetworkClient

/** Support data from the backend. */
class SupportRemoteDataSource(private val networkClient: NetworkClient<SupportApi>)
