package app.support

/** The backend's support service. */
interface SupportApi
