package datetime

/** The current date and time. */
interface DateTimeProvider
