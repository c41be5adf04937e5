/*
 * Feeds baby-profile results from AccountViewModel into Compose MutableState holders for the
 * account screen. loadBabyInformation asks the view model to fetch one record by id.
 * collectBabyInformation collects the babyInformation flow and passes each emission to
 * handleBabyInformation, which maps Loading, Error and Success onto loading text, error text and
 * the displayed fields. handleBabyUpdate applies the result of an update call and, on success,
 * makes every edited field read-only again. The loading and error states are shared by both paths,
 * so the latest emission decides what is shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.account.baby.BabyInformationResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadBabyInformation(accountProfileViewModel: AccountViewModel, itemID: String) {
    accountProfileViewModel.getBabyInformation(itemID)
}


internal suspend fun collectBabyInformation(
    accountProfileViewModel: AccountViewModel,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    gender: MutableState<String>,
    changeGender: MutableState<String>,
    babyName: MutableState<String>,
    babyNameDob: MutableState<String>,
    prematureDate: MutableState<String>,
    babyAgeHeightText: MutableState<String>,
    babyAgeWeightText: MutableState<String>,
    imageUrl: MutableState<String?>,
    mainBaby: MutableState<String>,
    medicalReport: MutableState<String>
) {
    // collectLatest cancels any unfinished handling of an older emission as soon as a newer one
    // arrives.
    accountProfileViewModel.babyInformation.collectLatest { wrapper ->
        handleBabyInformation(
            wrapper,
            showLoading,
            error,
            gender,
            changeGender,
            babyName,
            babyNameDob,
            prematureDate,
            babyAgeHeightText,
            babyAgeWeightText,
            imageUrl,
            mainBaby,
            medicalReport
        )
    }
}

private suspend fun handleBabyInformation(
    wrapper: ApiResponseWrapper<*>,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    gender: MutableState<String>,
    changeGender: MutableState<String>,
    babyName: MutableState<String>,
    babyNameDob: MutableState<String>,
    prematureDate: MutableState<String>,
    babyAgeHeightText: MutableState<String>,
    babyAgeWeightText: MutableState<String>,
    imageUrl: MutableState<String?>,
    mainBaby: MutableState<String>,
    medicalReport: MutableState<String>
) {
    // After Loading or Error, at most one of the loading and error states is non-empty, because
    // each branch empties the other.
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            error.value = getErrorText(wrapper.data, wrapper.exception)
        }
        is ApiResponseWrapper.Loading -> {
            showLoading.value = wrapper.data.toString()
            error.value = ""
        }
        is ApiResponseWrapper.Success -> {
            showLoading.value = ""
            error.value = ""
            // This cast throws ClassCastException if a Success wraps anything other than a
            // BabyInformationResponse.
            val response = wrapper.data as BabyInformationResponse
            setLogCat("TAG_BABY_INFO", "${response.data}")
            gender.value = response.data.gender
            // changeGender starts equal to the fetched gender, so the gender editor opens on the
            // stored value.
            changeGender.value = gender.value
            babyName.value = response.data.name ?: ""
            babyNameDob.value = response.data.dob
            prematureDate.value = response.data.prematureDays.toString()
            // A null height becomes an empty string rather than the text "null"; the weight line
            // below does the same.
            babyAgeHeightText.value = (response.data.height ?: "").toString()
            babyAgeWeightText.value = (response.data.weight ?: "").toString()
            imageUrl.value = response.data.image?.toString()
            // mainBaby keeps the saved name apart from babyName, which the user may edit;
            // handleBabyUpdate copies babyName into it only after a successful save.
            mainBaby.value = response.data.name ?: ""
            medicalReport.value = response.data.medicalCondition ?: ""
        }
    }
}

internal suspend fun handleBabyUpdate(
    wrapper: ApiResponseWrapper<*>,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    babyName: MutableState<String>,
    mainBaby: MutableState<String>,
    babyHeightEditable: MutableState<Boolean>,
    babyWeightEditable: MutableState<Boolean>,
    babyNameIsEditable: MutableState<Boolean>,
    medicalConditionEditable: MutableState<Boolean>
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            error.value = getErrorText(wrapper.data, wrapper.exception)
        }
        is ApiResponseWrapper.Loading -> {
            // Unlike the fetch handler, this branch leaves the error text as it is, so an earlier
            // error stays visible while a retry is loading.
            showLoading.value = wrapper.data.toString()
        }
        is ApiResponseWrapper.Success -> {
            // Sets the shared flag on AccountViewModel's companion to record that an account
            // update succeeded.
            AccountViewModel.isAccountUpdated = true
            showLoading.value = ""
            error.value = ""
            // The edited name becomes the saved name only on success; after an Error, mainBaby
            // keeps the last saved value.
            mainBaby.value = babyName.value
            // Turning all four edit toggles off returns height, weight, name and medical condition
            // to read-only once the save has gone through.
            babyHeightEditable.value = false
            babyWeightEditable.value = false
            babyNameIsEditable.value = false
            medicalConditionEditable.value = false
        }
    }
}
