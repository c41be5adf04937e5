/*
 * Gson wrapper for the kitToys object inside KitToysItemResponse's data field.
 */
package com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("kitToys")
    val kitToys: KitToys
)
