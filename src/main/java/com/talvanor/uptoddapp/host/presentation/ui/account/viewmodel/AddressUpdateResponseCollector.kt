/*
 * Hands each address-update result on to the view model's _addressUpdateResponse flow, so callers
 * suspend until emit returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class AddressUpdateResponseCollector(private val model: AccountViewModel) {
    suspend operator fun invoke(value: ApiResponseWrapper<Any>) {
        model._addressUpdateResponse.emit(value)
    }
}
