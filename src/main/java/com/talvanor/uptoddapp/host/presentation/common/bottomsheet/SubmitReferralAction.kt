/*
 * Builds a referral request from the shared name, email, country and WhatsApp states and hands it
 * to the view model's submit check. Values are read when invoke runs, so the latest input is sent,
 * and nothing is validated here.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel

/**
 * Object type that implements the submit action for the referral bottom sheet.
 */
internal class SubmitReferralAction(
    private val referAndEarnViewModel: ReferAndEarnViewModel,
    private val friendNameState: MutableState<String>,
    private val friendEmailState: MutableState<String>,
    private val countryDetailState: MutableState<CountryDetail?>,
    private val friendWhatsAppState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // With no country chosen, mobileCode and isoCode are empty strings; otherwise every '+' is
        // dropped from the phone code, so "+91" is sent as "91".
        referAndEarnViewModel.checkSubmitRequest(
            ReferAndEarnRequest(
                email = friendEmailState.value,
                mobileCode = countryDetailState.value?.phonecode
                    ?.replace("+", "") ?: "",
                name = friendNameState.value,
                isoCode = countryDetailState.value?.iso2 ?: "",
                phone = friendWhatsAppState.value
            )
        )
    }
}
