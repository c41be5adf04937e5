/*
 * Room access to the country_data table: a bulk insert that overwrites rows with the same primary
 * key, a lookup by code and a full read.
 */
package com.talvanor.uptoddapp.host.data.db.dao.country

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem

@Dao
interface CountryDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountryData(countryData: List<CountryListItem>): List<Long>

    /**
     * LIKE without % still matches the whole code, but ignores case for ASCII letters.
     */
    @Query("SELECT * FROM country_data WHERE countryCode LIKE :code")
    suspend fun getCountryDetail(code: String): CountryListItem

    @Query("select * from country_data")
    suspend fun getCountryData(): List<CountryListItem>

}
