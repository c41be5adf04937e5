/*
 * Reads and writes of the baby detail screens' Compose state holders. Each function takes the
 * holder it works on, so the action and collector classes can change the screen's fields without
 * owning them. Some setters are generic and accept a holder of any value type. The getters return
 * the held value unchanged, with no defaults, trimming or null handling.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail

// Reads and writes of the baby detail screens' states, in the forms their action and collector
// classes call them: each takes the state it reads or writes.

internal fun <T> setError(error: MutableState<T>, value: T) {
    // Generic, so one setter serves error states of any type, such as a String or a nullable
    // value. The type is fixed by the holder passed in.
    error.value = value
}

internal fun setShowMenu(showMenu: MutableState<Boolean>, value: Boolean) {
    showMenu.value = value
}

internal fun setShowBottomSheet(showBottomSheet: MutableState<Boolean>, value: Boolean) {
    showBottomSheet.value = value
}

/**
 * Also generic, so a loading flag can be held as a String or as any other type the screen chooses.
 */
internal fun <T> setShowLoading(showLoading: MutableState<T>, value: T) {
    showLoading.value = value
}

internal fun setBabyLoadingResponse(babyLoadingResponse: MutableState<String>, value: String) {
    babyLoadingResponse.value = value
}

internal fun setIsNameTextIsFocused(isNameTextIsFocused: MutableState<Boolean>, value: Boolean) {
    isNameTextIsFocused.value = value
}

internal fun setIsPhoneNumberFocused(isPhoneNumberFocused: MutableState<Boolean>, value: Boolean) {
    isPhoneNumberFocused.value = value
}

internal fun setFoodType(foodType: MutableState<String>, value: String) {
    foodType.value = value
}

internal fun setCountryDetail(countryDetail: MutableState<CountryDetail?>, value: CountryDetail?) {
    countryDetail.value = value
}

/**
 * Generic in the value type, while the getBabyAgeInMonth read further down takes only a String
 * holder.
 */
internal fun <T> setBabyAgeInMonth(babyAgeInMonth: MutableState<T>, value: T) {
    babyAgeInMonth.value = value
}

internal fun <T> getSelectionType(selectionType: MutableState<T>): T = selectionType.value

internal fun getNameText(state: MutableState<String>): String = state.value

internal fun getBabyNameText(state: MutableState<String>): String = state.value

/**
 * The date of birth lives in a MutableLongState and is read through longValue, which keeps it a
 * primitive Long.
 */
internal fun getDataOfBirthText(state: MutableLongState): Long = state.longValue

internal fun getBabyGender(state: MutableState<String>): String = state.value

internal fun getBabyGenderTwin(state: MutableState<String>): String = state.value

internal fun getPrematureDays(state: MutableState<String>): String = state.value

/**
 * Unlike its neighbours this is an extension, so it is called as state.getMedicalConditions().
 */
internal fun MutableState<String>.getMedicalConditions(): String = value

/**
 * The baby ids are nullable, and null passes through with no empty-string fallback.
 */
internal fun getFirstBabyId(state: MutableState<String?>): String? = state.value

internal fun getSecondBabyId(state: MutableState<String?>): String? = state.value

internal fun isNewTwin(state: MutableState<Boolean>): Boolean = state.value

internal fun getFoodType(state: MutableState<String>): String = state.value

internal fun getBabyAgeInMonth(state: MutableState<String>): String = state.value
