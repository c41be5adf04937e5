/*
 * Requests a free-program OTP. It first logs a free_program_phone event to Firebase Analytics, and
 * to Facebook when a logger is available. It then sends the selected country's dial code, its ISO
 * code and the typed number to the login view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel

import kotlin.Unit

internal class SendFreeProgramOtpAction(private val loginViewModel: LoginViewModel,
                                        private val countryDetail: MutableState<CountryDetail?>,
                                        private val phoneNumber: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        val firebase: FirebaseAnalytics = Firebase.analytics
        firebase.logEvent("free_program_phone", null)
        // The logger is nullable, so the Facebook event is skipped when it is absent.
        val fbLogger: AppEventsLogger? = TalvaNorActivityClass.fbLogger
        fbLogger?.logEvent("free_program_phone")
        // Strip any '+' from the dial code so exactly one is prefixed below
        val replace = countryDetail.value?.phonecode?.replace("+", "")
        // For phonecode "91" or "+91" the dial code sent is "+91". With no country selected, the
        // ISO argument falls back to an empty string.
        loginViewModel.getFreePhoneOtp("+" + replace, countryDetail.value?.iso2 ?: "", phoneNumber.value)
    }
}
