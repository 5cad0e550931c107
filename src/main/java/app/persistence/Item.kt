package app.persistence

/** One persisted element. */
internal interface Item
