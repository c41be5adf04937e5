package com.talvanor.uptoddapp.host.domain.model.countries

/**
 * The country list comes back as a bare JSON array; subclassing ArrayList gives Gson a concrete
 * type for it.
 */
class CountryList : ArrayList<CountryListItem>()
