/*
 * Pushes each address API result into the account view model's _addressResponse flow, suspending
 * until emit returns.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class AddressResponseCollector(private val model: AccountViewModel) {
    suspend operator fun invoke(value: ApiResponseWrapper<Any>) {
        model._addressResponse.emit(value)
    }
}
