/*
 * Suspends while collecting the view model's baby detail flow, handing every emitted value to a
 * BabyDetailStateUpdater that holds the view model and all the state holders passed in. The
 * function returns only when that flow completes or the calling coroutine is cancelled, so it
 * needs a coroutine that lives as long as the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyData
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.BabyDetailViewModel

/**
 * Plain collect processes emissions in order, and each one waits until the updater finishes the
 * previous one, unlike the collectLatest used for logout. The state holders are shared by
 * reference, so any write the updater makes is seen directly by the caller.
 */
internal suspend fun collectBabyDetailResponse(
    babyDetailViewModel: BabyDetailViewModel,
    babyLoadingResponse: MutableState<String>,
    babyDetailResponse: MutableState<BabyData?>,
    firstBabyID: MutableState<String?>,
    secondBabyID: MutableState<String?>,
    nameText: MutableState<String>,
    babyGender: MutableState<String>,
    babyGenderTwin: MutableState<String>,
    isNewTwin: MutableState<Boolean>,
    foodType: MutableState<String>,
    babyAgeInMonth: MutableState<String>,
    babyNameText: MutableState<String>,
    dataOfBirthText: MutableLongState,
    prematureDays: MutableState<String>,
    medicalConditions: MutableState<String>,
    medicalConditionsTwin: MutableState<String>,
) {(babyDetailViewModel.getBabyDetailResponse.collect(
    BabyDetailStateUpdater<Any>(
        babyDetailViewModel = babyDetailViewModel,
        babyLoadingResponse = babyLoadingResponse,
        babyDetailResponse = babyDetailResponse,
        firstBabyID = firstBabyID,
        secondBabyID = secondBabyID,
        nameText = nameText,
        babyGender = babyGender,
        babyGenderTwin = babyGenderTwin,
        isNewTwin = isNewTwin,
        foodType = foodType,
        babyAgeInMonth = babyAgeInMonth,
        babyNameText = babyNameText,
        dataOfBirthText = dataOfBirthText,
        prematureDays = prematureDays,
        medicalConditions = medicalConditions,
        medicalConditionsTwin = medicalConditionsTwin
    )
))}
