/*
 * Groups optional feature payloads that Gson maps from the DAILY_TIP, GRANDMAA_TIP, MUSIC and
 * SESSION keys, and a key missing from the JSON leaves its field null.
 */
package com.talvanor.uptoddapp.host.domain.model.dailycheck.free

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession

data class Features(
    @SerializedName("DAILY_TIP")
    val dAILYTIP: DAILYTIP?,
    @SerializedName("GRANDMAA_TIP")
    val gRANDMAATIP: GRANDMAATIP?,
    @SerializedName("MUSIC")
    val mUSIC: Music?,
    @SerializedName("SESSION")
    val sESSION: RecordedSession?
)
