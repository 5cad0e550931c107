package app.supportdata

import app.support.SupportRemoteDataSource

/** Support data. */
class SupportRepository(private val remoteDataSource: SupportRemoteDataSource)
