/*
 * Gson-mapped wrapper for the notification list under the JSON key "notifiactions".
 */
package com.talvanor.uptoddapp.host.domain.model.notfication

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("notifiactions")
    val notifiactions: List<Notifiaction>
)
