package parsing

/** Parses date and time texts. */
interface DateTimeParser
