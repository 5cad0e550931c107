package app.support

import app.net.NetworkClient

class SupportRemoteDataSource(private val networkClient: NetworkClient<SupportApi>)
