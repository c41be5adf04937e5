/*
 * Reports the free-program login screen view to Firebase Analytics and the Facebook app-events
 * logger under the same event name.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.TalvaNorActivityClass

internal fun logFreeProgramLoginScreenEvent() {
    Firebase.analytics.logEvent("free_program_login_screen", null)
    // When fbLogger is null, only the Firebase event is sent.
    TalvaNorActivityClass.fbLogger?.logEvent("free_program_login_screen")
}
