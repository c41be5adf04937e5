/*
 * Relays each logout result, wrapping a string, into the view model's _logoutResponse flow,
 * suspending until emit completes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class LogoutResponseCollector(private val model: AccountViewModel) {
    suspend operator fun invoke(value: ApiResponseWrapper<String>) {
        model._logoutResponse.emit(value)
    }
}
