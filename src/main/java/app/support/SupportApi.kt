package app.support

/** Retrofit service of the support endpoints (the code calls none yet). */
interface SupportApi
