/*
 * Collects parent-profile upload results and mirrors each one into the account screen's state.
 * Loading shows the payload's text, an error shows a message, and success commits the edited name,
 * sets a shared flag on AccountViewModel marking the account as updated, and locks every editable
 * field. It suspends for as long as the flow emits, so it belongs in a launched coroutine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectParentUploadInformation(
    accountProfileViewModel: AccountViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    parentName: MutableState<String>,
    parentMainName: MutableState<String>,
    nameIsEditable: MutableState<Boolean>,
    emailIsEditable: MutableState<Boolean>,
    phoneNumberIsEditable: MutableState<Boolean>,
    instaHandleIsEditable: MutableState<Boolean>,
    prentalFetalLengthIsEditable: MutableState<Boolean>,
    prentalMonthIsEditable: MutableState<Boolean>,
) {
    accountProfileViewModel.parentUploadInformation.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                showLoading.value = ""
                error.value = getErrorText(it.data, it.exception)
            }

            is ApiResponseWrapper.Loading -> {
                showLoading.value = it.data.toString()
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                // Clears any error left over from an earlier failed upload.
                error.value = ""
                // The edited name becomes the saved display name only on success, so a failed
                // upload keeps the old one.
                parentMainName.value = parentName.value
                AccountViewModel.isAccountUpdated = true
                setLogCat("tag_image_resposne", "Account Profile Information ${AccountViewModel.isAccountUpdated}")
                nameIsEditable.value = false
                emailIsEditable.value = false
                phoneNumberIsEditable.value = false
                instaHandleIsEditable.value = false
                prentalFetalLengthIsEditable.value = false
                prentalMonthIsEditable.value = false
            }
        }
    }
}
