/*
 * Bundles device and app details into one record, built by the companion factory.
 */
package com.talvanor.uptoddapp.host.domain.model.deviecdetail

import android.content.Context
import android.os.Build
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.utils.getDeviceID
import com.talvanor.uptoddapp.host.utils.getDeviceName
import com.talvanor.uptoddapp.host.utils.getIPAddress

data class DeviceDetail(
    val fcmToken:String,
    val appVersion:String,
    val osVersion:String,
    val deviceName:String,
    val imeiNumber:String,
    val ipAddress:String
){
    companion object{
        /**
         * OS version reads like "API Level 34"; app version is a fixed string, and a null device
         * ID becomes an empty string.
         */
        fun getDeviceDetail(context: Context) = DeviceDetail(
            TalvaNorActivityClass.fcmToken,
            "12.8",
            "API Level ${Build.VERSION.SDK_INT}",
            getDeviceName(),
            context.getDeviceID()?:"",
            getIPAddress(context)
        )
    }
}
