package pagination

/** One entry of a "link" response header: its url, page size and relation ("next", "last"). */
data class PaginationLink(val url: String, val perPage: String, val rel: String)
