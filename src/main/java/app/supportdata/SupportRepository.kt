package app.supportdata

import app.support.SupportRemoteDataSource

class SupportRepository(private val remoteDataSource: SupportRemoteDataSource)
