package com.talvanor.uptoddapp.host.domain.model.countries

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One country of the list; phonecode is the dialling code without the leading plus.
 */
@Entity(tableName = "country_data")
data class CountryListItem(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = "countryCode")
    @SerializedName("iso2")
    val iso2: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phonecode")
    val phonecode: String
)
