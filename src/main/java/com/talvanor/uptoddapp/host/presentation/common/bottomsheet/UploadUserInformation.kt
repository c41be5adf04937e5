/*
 * Submit callback that reads the friend's email, name, WhatsApp number and chosen country from
 * shared state when invoked, then passes them to AccountUpdateViewModel.uploadUserInformation.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.AccountUpdateViewModel

class UploadUserInformation(
    private val accountViewModel: AccountUpdateViewModel,
    private val friendEmail: MutableState<String>,
    private val friendName: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val friendWhatsApp: MutableState<String>
) : ()->Unit {

    override fun invoke() {
        val email = friendEmail.value
        val name  = friendName.value
        // Both country values are null until a country has been picked, and they are passed on as
        // null.
        val countryCode = countryDetail.value?.iso2
        val phone = friendWhatsApp.value
        val fullPhone = countryDetail.value?.phonecode

        // The argument order is email, name, phone code, typed number, iso2.
        accountViewModel.uploadUserInformation(
            email,
            name,
            fullPhone,
            phone,
            countryCode)
    }
}
