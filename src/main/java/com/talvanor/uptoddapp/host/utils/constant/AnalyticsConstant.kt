/*
 * Mixpanel extension functions that each build a JSONObject of properties. Two of them identify
 * the user by id and write profile properties, and trackEvent sends a named event with screen and
 * program properties.
 */
package com.talvanor.uptoddapp.host.utils.constant

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

fun MixpanelAPI.setUserProperty(id:String,programType:String,email:String){
    val props = JSONObject().apply {
        put("id", id)
        put("programType", programType)
        put("email", email)
    }
    this.identify(id,true)
    this.people.set(props)
}
fun MixpanelAPI.trackEvent(ctaTrack:String,screenType:String,programType: String){
    val prop = JSONObject().apply {
        put("screenType",screenType)
        put("program_type",programType)
    }
    this.track(ctaTrack,prop)
}

fun MixpanelAPI.updateMixpanelUser(id:String,data:Map<String,String?>,pair:Pair<String, String?>?){
    val jsonDataAdd=JSONObject().apply {
        for (item in data){
            // Null values are skipped, so only non-null map entries reach setOnce, which leaves
            // properties already on the profile unchanged.
            if(item.value!=null){
                put(item.key,item.value)
            }
        }
    }
    this.identify(id,true)
    this.people.setOnce(jsonDataAdd)
    pair?.apply {
        people.remove(this.first, this.second)
    }
}
