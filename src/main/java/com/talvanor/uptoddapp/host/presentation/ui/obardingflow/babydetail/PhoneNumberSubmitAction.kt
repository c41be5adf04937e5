/*
 * Checks the entered number against the selected country and, if valid, logs an onboarding event
 * and opens the baby detail screen. It reads Compose states held by the caller and writes a
 * message to the error state when the check fails.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber

class PhoneNumberSubmitAction(
    private val navController: NavController?,
    private var countryDetailDelegate: MutableState<CountryDetail?>,
    private var phoneNumberDelegate: MutableState<String>,
    private var errorDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // With no country selected, it returns without setting an error.
        if (countryDetailDelegate.value == null) {
            return
        }
        val isValid = isValidPhoneNumber(
            phoneNumberDelegate.value,
            countryDetailDelegate.value?.iso2!!
        )
        // A failed check sets the message; success never clears it.
        if (!isValid) {
            errorDelegate.value = "Invalid Phone Number"
            return
        }

        // Logs one event name to both loggers; the first is skipped if fbLogger is null.
        TalvaNorActivityClass.fbLogger?.logEvent("free_program_onboarding_step1")
        Firebase.analytics.logEvent("free_program_onboarding_step1", null)

        // Pass the selected country code and number on to the next screen
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "mobileCode",
            countryDetailDelegate.value?.phonecode,
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "phoneNumber",
            phoneNumberDelegate.value
        )
        // A null controller means nothing is stored and no navigation happens.
        navController?.safeNavigation(NavigationList.BabyDetailScreen)
    }
}
