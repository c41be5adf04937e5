// Backend stand-in (tests only) for CountryApi (ApiService.getCountryApis(), base /country/): the
// country-data service (countrystatecity.in v1), answered from the "countries", "states" and
// "cities" tables of the seed. States name their country by "country_code" (its iso2), cities
// name theirs by "country_code" and "state_code". Each call must carry an X-CSCAPI-KEY header;
// the stand-in cannot know which keys the service issued, so any non-blank key is accepted.
package stubs.backend

import com.google.gson.JsonObject

/**
 * Every route runs keyed first, so a missing key gives 401 before any lookup; the per-country
 * routes resolve the path code through country, so an unknown code gives 404, not an empty list.
 */
internal object CountryEndpoints : Endpoints {

    /** The fields of a country in the list; a single country's detail has all of them. */
    private val listFields = arrayOf("id", "name", "iso2", "iso3", "phonecode", "capital", "currency", "native", "emoji")

    override fun register(routes: Routes) {
        routes.get(Base.COUNTRY, "v1/countries") { call ->
            keyed(call)
            Reply(200, arr(call.store.table("countries").map { it.pick(*listFields) }))
        }

        routes.get(Base.COUNTRY, "v1/countries/{country_iso}") { call ->
            keyed(call)
            Reply(200, country(call).deepCopy())
        }

        routes.get(Base.COUNTRY, "v1/countries/{country_iso}/states") { call ->
            keyed(call)
            val iso = country(call).str("iso2")
            Reply(200, arr(call.store.table("states").filter { it.str("country_code") == iso }.map { it.pick("id", "name", "iso2") }))
        }

        routes.get(Base.COUNTRY, "v1/countries/{country_iso}/states/{state_iso}/cities") { call ->
            keyed(call)
            val iso = country(call).str("iso2")
            val state = call.param("state_iso")
            Reply(
                200,
                arr(
                    call.store.table("cities")
                        .filter { it.str("country_code") == iso && it.str("state_code").equals(state, ignoreCase = true) }
                        .map { it.pick("id", "name") }
                )
            )
        }
    }

    private fun keyed(call: Call) {
        if (call.header("X-CSCAPI-KEY").isNullOrBlank()) fail(401, "Unauthorized. You shouldn't be here.")
    }

    /** The country named by its iso2 (or iso3) code in the path. */
    private fun country(call: Call): JsonObject {
        val iso = call.param("country_iso")
        return call.store.table("countries").firstOrNull {
            it.str("iso2").equals(iso, ignoreCase = true) || it.str("iso3").equals(iso, ignoreCase = true)
        } ?: fail(404, "Country not found.")
    }
}
