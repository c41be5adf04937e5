package com.talvanor.uptoddapp.host.domain.model.countries.city

/**
 * The cities of one state, sent as a bare JSON array.
 */
class City : ArrayList<CityItem>()
