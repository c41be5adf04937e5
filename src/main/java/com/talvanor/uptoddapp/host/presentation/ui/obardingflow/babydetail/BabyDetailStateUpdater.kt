/*
 * Feeds baby-detail request states into the Compose states of the baby-detail form. Loading sets
 * babyLoadingResponse, and error or success clears it. A success also copies the fetched babies
 * into the form fields. Fields for the main baby read the first entry in the list, and fields for
 * the twin read the last entry, so with a single baby both sets hold the same baby.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyData
import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyDetailResponse
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.BabyDetailViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.flow.FlowCollector

internal class BabyDetailStateUpdater<T>(
    private val babyDetailViewModel: BabyDetailViewModel,
    private val babyLoadingResponse: MutableState<String>,
    private val babyDetailResponse: MutableState<BabyData?>,
    private val firstBabyID: MutableState<String?>,
    private val secondBabyID: MutableState<String?>,
    private val nameText: MutableState<String>,
    private val babyGender: MutableState<String>,
    private val babyGenderTwin: MutableState<String>,
    private val isNewTwin: MutableState<Boolean>,
    private val foodType: MutableState<String>,
    private val babyAgeInMonth: MutableState<String>,
    private val babyNameText: MutableState<String>,
    private val dataOfBirthText: MutableLongState,
    private val prematureDays: MutableState<String>,
    private val medicalConditions: MutableState<String>,
    private val medicalConditionsTwin: MutableState<String>,
) : FlowCollector<ApiResponseWrapper<*>> {
    override suspend fun emit(value: ApiResponseWrapper<*>) {
        // Errors are only logged and clear the loading text. No field changes, so the form keeps
        // its earlier values.
        if (value is ApiResponseWrapper.Error) {
            setLogCat(title = "TAG_BABY", msg = "${value.data}  and ${value.exception}")
            babyLoadingResponse.value = ""
        } else if (value is ApiResponseWrapper.Loading) {
            setLogCat(title = "TAG_BABY", msg = "Loading .. ${value.data}  and ${value.data}")
            babyLoadingResponse.value = value.data.toString()

        } else if (value is ApiResponseWrapper.Success) {
            babyLoadingResponse.value = ""
            setLogCat(title = "TAG_BABY", msg = "${value.data}")
            // The parsed data is stored first because every following line reads it back from
            // babyDetailResponse. A payload that is not a BabyDetailResponse throws
            // ClassCastException.
            babyDetailResponse.value = (value.data as BabyDetailResponse).data
            // With two babies the two ids differ. With one baby, firstOrNull and lastOrNull return
            // the same entry, so secondBabyID equals firstBabyID. An empty or null list leaves
            // both ids null and the text fields empty.
            firstBabyID.value = babyDetailResponse.value?.babies?.firstOrNull()?.id
            secondBabyID.value = babyDetailResponse.value?.babies?.lastOrNull()?.id
            nameText.value = babyDetailResponse.value?.babies?.firstOrNull()?.name ?: ""
            babyGender.value = babyDetailResponse.value?.babies?.firstOrNull()?.gender ?: ""
            babyGenderTwin.value = babyDetailResponse.value?.babies?.lastOrNull()?.gender ?: ""
            // Twin mode is on only for more than one baby: a size of 2 gives true, while a size of
            // 1 or a missing list (counted as 0) gives false.
            isNewTwin.value = (babyDetailResponse.value?.babies?.size ?: 0) > 1
            foodType.value = babyDetailResponse.value?.babies?.firstOrNull()?.foodType ?: ""
            // The date of birth is parsed as yyyy-MM-dd into epoch milliseconds. When parsing
            // yields null, -1 is passed on, and the same value is stored in dataOfBirthText below.
            babyAgeInMonth.value = babyDetailViewModel.getAgeInMonth(
                DateClass().convertToDateFromString(
                    babyDetailResponse.value?.babies?.firstOrNull()?.dob ?: "", "yyyy-MM-dd"
                )?.time ?: -1
            )
            babyNameText.value = babyDetailResponse.value?.babies?.lastOrNull()?.name ?: ""
            dataOfBirthText.longValue = DateClass().convertToDateFromString(
                babyDetailResponse.value?.babies?.firstOrNull()?.dob ?: "", "yyyy-MM-dd"
            )?.time ?: -1
            // prematureDays is turned into text, and the field gets empty text when the value is
            // absent.
            prematureDays.value = babyDetailResponse.value?.babies?.firstOrNull()?.prematureDays?.toString() ?: ""
            medicalConditions.value = babyDetailResponse.value?.babies?.firstOrNull()?.medicalCondition ?: ""
            medicalConditionsTwin.value = babyDetailResponse.value?.babies?.lastOrNull()?.medicalCondition ?: ""
        }
    }


}
