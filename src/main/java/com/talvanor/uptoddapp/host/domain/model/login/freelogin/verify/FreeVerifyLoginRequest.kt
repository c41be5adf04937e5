/*
 * Builds the JSON body for verifying a free login by OTP. It combines the caller's mobile code,
 * phone and OTP with device fields read from DeviceDetail. Gson maps each property to its
 * SerializedName key.
 */
package com.talvanor.uptoddapp.host.domain.model.login.freelogin.verify

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail

/**
 * The property imeiNumber goes into JSON as uniqueDeviceId, so renaming the Kotlin property leaves
 * the wire key unchanged.
 */
data class FreeVerifyLoginRequest(
    @SerializedName("mobileCode")
    val mobileCode: String,
    @SerializedName("otp")
    val otp: Long,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("uniqueDeviceId")
    val imeiNumber: String,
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
    val fcmToken: String
) {
    companion object {
        fun getFreeLoginRequest(
            context: Context,
            mobileCode: String,
            phone: String,
            otp: Long
        ): FreeVerifyLoginRequest {

            // All device fields come from this single DeviceDetail result, so they describe the
            // same snapshot of the device.
            val device = DeviceDetail.getDeviceDetail(context)
            val imeiNumber = device.imeiNumber
            val deviceName = device.deviceName
            // Platform is a fixed value, not read from the device.
            val platform = "ANDROID"
            val appVersion = device.appVersion
            val ipAddress = device.ipAddress
            val osVersion = device.osVersion
            val fcmToken = device.fcmToken
            return FreeVerifyLoginRequest(
                mobileCode,
                otp,
                phone, imeiNumber, deviceName, platform, appVersion, ipAddress, osVersion, fcmToken
            )
        }
    }
}
