/*
 * Forwards address searches to the address data source and adds the language of the device's
 * default locale.
 */
package address2

import addressapi.AddressDataSource
import addressclient.AddressDataSourceImpl
import com.belronex.core.domain.model.address.DomainAddress
import on.Result as Result2
import java.util.Locale

class AddressSearchRepositoryImpl(
    api: AddressDataSourceImpl
) : AddressSearchRepository {

    private val addressApi: AddressDataSource = api

    override suspend fun searchAddress(query: String): Result2<DomainAddress> {
        // The language code, such as en, is read on every call, so a locale change applies to the
        // next search.
        val language = Locale.getDefault().language
        return addressApi.searchAddress(query, language)
    }

}
