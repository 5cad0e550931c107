/*
 * Keeps a one-shot flag beside the value; peekContent bypasses it, so reading what is on screen
 * never consumes the event.
 */
package event

/**
 * Wraps a value posted through LiveData so that it is handled once: the content is handed out the
 * first time it is asked for and null afterwards.
 */
class Event<out T>(private val value: T) {
    private var handled = false

    /** The value whether handled or not, for reading what is on screen. */
    @get:JvmName("peekContent")
    val content: T get() = value

    /**
     * A null value looks the same as one already handled.
     */
    fun getContent(): T? {
        if (handled) return null
        handled = true
        return value
    }

    /**
     * Shares getContent's flag, so calling either one consumes the value for both.
     */
    fun getContentIfNotHandled(): T? = getContent()
}
