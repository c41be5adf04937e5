/*
 * Builds a booking request from the current form states and passes it to the view model's
 * submitBookACall, together with the country's ISO2 code.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.bookacall.submit.BookACallSubmitRequest
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.BookACallViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

class SubmitBookAction(
    private val viewModel: BookACallViewModel,
    private val email: MutableState<String>,
    private val name: MutableState<String>,
    private val phoneNumber: MutableState<String>,
    private val selectedButton: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>
) : () -> Unit {
    override fun invoke() {
        // Values are read when the action runs, so the request reflects the form as it is at that
        // moment.
        val email = email.value
        val name = name.value
        val phoneNumber = phoneNumber.value
        val selectedButton = selectedButton.value
        // Gives the dial code exactly one leading plus: "91" and "+91" both become "+91". With no
        // country or no phonecode, it is empty.
        val countryCode = countryDetail.value?.phonecode?.replace("+", "")?.let { "+$it" }.orEmpty()

        val request = BookACallSubmitRequest(email, name, phoneNumber, selectedButton, countryCode)

        setLogCat("TAG_BOOK_A", request.toString())

        // If no country is selected, an empty ISO2 code is sent.
        viewModel.submitBookACall(
            request,
            countryDetail.value?.iso2.orEmpty()
        )
    }
}
