/*
 * Builds the login request body by combining the caller's email, name and password with details
 * read from DeviceDetail; Gson then serializes it under the annotated keys.
 */
package com.talvanor.uptoddapp.host.domain.model.login.applogin

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail

/**
 * imeiNumber is serialized under the uniqueDeviceId key, so the JSON name differs from the
 * property name.
 */
data class LoginCredentials(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("uniqueDeviceId")
    val imeiNumber: String, //uniqueDeviceId

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("platform")
    val platform: String,
    @SerializedName("appVersion")
    val appVersion: String,

    @SerializedName("ipAddress")
    val ipAddress: String,

    @SerializedName("osVersion")
    val osVersion: String,

    @SerializedName("fcmToken")
    val fcmToken: String) {

    companion object {

        fun getLoginRequestBody(email: String, password: String?, name: String?,context: Context): LoginCredentials {

            // Needs a Context to read device details; the six fields are copied into locals and
            // passed by position below.
            val deviceDetail = DeviceDetail.getDeviceDetail(context)
            val imei =  deviceDetail.imeiNumber
            val deviceName = deviceDetail.deviceName
            val appV = deviceDetail.appVersion
            val ipAddress = deviceDetail.ipAddress
            val osV = deviceDetail.osVersion
            val fcm = deviceDetail.fcmToken



            // Arguments are positional, so they must follow the constructor order, with imei
            // before deviceName and platform always ANDROID.
            return LoginCredentials(email, name, password,imei,deviceName,"ANDROID",
                appV,ipAddress,osV,fcm)
        }
    }

}
