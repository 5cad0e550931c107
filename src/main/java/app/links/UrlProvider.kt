package app.links

import app.version.VersionProvider

/** A URL provider is read like a version provider: getVersion() gives the URL. */
typealias UrlProvider = VersionProvider
