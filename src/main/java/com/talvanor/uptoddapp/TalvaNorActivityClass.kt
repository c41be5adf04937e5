package com.talvanor.uptoddapp

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.FirebaseApp
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK

/**
 * The app's Application. Its companion holds what the whole app shares: the Mixpanel instance
 * (set up in onCreate), the Facebook events logger and the FCM token of this device. Callers
 * reach the loggers with `?.`, so while one is null its events are simply not sent.
 */
class TalvaNorActivityClass : Application() {

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider does this first on a device; a host that starts no providers
        // (Robolectric) needs it here. It returns the app already made when there is one.
        FirebaseApp.initializeApp(this)
        mixPannelInstace = MixpanelAPI.getInstance(this, BuildConfig.MIX_PANNEL_PROJECT_TOKEN, false)
        apiProvider = ZohoDeskPortalSDK.getInstance(this)
    }

    companion object {
        /** The FCM token, fetched at login and sent with the device details. */
        var fcmToken: String = ""
        var mixPannelInstace: MixpanelAPI? = null
        var fbLogger: AppEventsLogger? = null
        /** The help desk (Zoho Desk) SDK instance; logout signs the user out of it too. */
        var apiProvider: ZohoDeskPortalSDK? = null
    }
}
