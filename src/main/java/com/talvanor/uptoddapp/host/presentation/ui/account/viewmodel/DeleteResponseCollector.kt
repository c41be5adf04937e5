/*
 * Relays each delete result, wrapping a string, into the view model's _deleteResponse flow,
 * suspending until emit completes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class DeleteResponseCollector(private val model: AccountViewModel) {
    suspend operator fun invoke(value: ApiResponseWrapper<String>) {
        model._deleteResponse.emit(value)
    }
}
