/*
 * Fetches a baby's account data through the view model's repository and relays each result to its
 * _babyInformation flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.flow.collectLatest

class BabyInformationLoader(
    private val babyId: String?,
    private val model: AccountViewModel,
) {
    suspend operator fun invoke() {
        // When checkUserInput flags the ID, an Error result is emitted and the repository is not
        // called.
        if (checkUserInput(babyId)) {
            model._babyInformation.emit(ApiResponseWrapper.Error("Missing Baby ID", null))
            return
        }

        // collectLatest cancels the emit of an older value if a newer one arrives first.
        model.repository.getBabyAccountApi(babyId!!).collectLatest {
            model._babyInformation.emit(it)
        }
    }
}
