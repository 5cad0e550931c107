package i8

/** The SDK core that owns the features. */
interface Controller
