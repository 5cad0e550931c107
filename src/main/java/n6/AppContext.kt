package n6

/** The SDK's application context handed to its features. */
interface AppContext
