/*
 * Fetches address autocomplete results from the server and turns them into suggestion lines. The
 * Retrofit service issues the GET, and the source runs it through ApiClient and maps the result.
 */
package suggestions

import com.belronex.core.data.model.booking.network.NetworkAddress
import common.ApiClient
import common.ApiResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressSuggestionsService {
    /**
     * The typed text goes in the query parameter and the language code in lang.
     */
    @GET("v1/addresses/autocomplete")
    suspend fun suggestions(@Query("query") query: String, @Query("lang") lang: String): Response<List<NetworkAddress>>
}

/** The server's address lines that match a typed text; a failed lookup gives none. */
class AddressSuggestionsSource(private val api: ApiClient<AddressSuggestionsService>) {
    /**
     * Null data becomes an empty list, and addresses without a description are dropped: three
     * addresses, one lacking a description, give two suggestions. An Error result also gives an
     * empty list, the same as no matches.
     */
    suspend fun suggest(query: String, language: String): List<AddressSuggestion> =
        when (val result = api.execute { api.service.suggestions(query, language) }) {
            is ApiResult.Success -> result.data.orEmpty().mapNotNull { it.description }.map { AddressSuggestion(it) }
            is ApiResult.Error -> emptyList()
        }
}
