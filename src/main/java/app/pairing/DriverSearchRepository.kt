package app.pairing

/** Server search for hailed taxis whose plate or driver matches the query. */
interface DriverSearchRepository {
    suspend fun search(query: String): List<DriverListItem>
}
