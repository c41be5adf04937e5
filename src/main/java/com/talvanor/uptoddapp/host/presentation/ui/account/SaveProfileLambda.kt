/*
 * Builds the profile save callback: it checks whether anything was edited, packs the current field
 * states into a UserDetailUpdate, and passes that, together with the chosen image, to
 * AccountViewModel.uploadMainUserInformation. The states are read when the callback runs, not when
 * it is built, so each call sends the latest values. If no field is in edit mode, no image is
 * selected, and the food-type focus flag is false, a call does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal fun SaveProfileLambda(
    accountProfileViewModel: AccountViewModel,
    context: Context,
    nameIsEditable : MutableState<Boolean>,
    emailIsEditable : MutableState<Boolean>,
    phoneNumberIsEditable : MutableState<Boolean>,
    instaHandleIsEditable : MutableState<Boolean>,
    selectedImageUri: MutableState<Uri?>,
    prentalMonthIsEditable : MutableState<Boolean>,
    prentalFetalLengthIsEditable : MutableState<Boolean>,
    isFoodTypeIsFocused: MutableState<Boolean>,
    parentName: MutableState<String>,
    email: MutableState<String>,
    instaHandleText: MutableState<String>,
    phoneNumber: MutableState<String>,
    foodType: MutableState<String>,
    countryDetail: MutableState<CountryDetail?>,
    prentalFetalLengthMonth: MutableState<String>,
    prentalMonth: MutableState<String>,
): ()->Unit = {
            if (nameIsEditable.value ||
                emailIsEditable.value ||
                phoneNumberIsEditable.value ||
                instaHandleIsEditable.value ||
                selectedImageUri.value != null ||
                prentalMonthIsEditable.value ||
                prentalFetalLengthIsEditable.value ||
                isFoodTypeIsFocused.value
            ) {
                // The ninth constructor parameter is left at its default value
                val userDetailUpdate = UserDetailUpdate(
                    phoneNumber.value,
                    email.value,
                    countryDetail?.value?.phonecode ?: "",
                    instaHandleText.value,
                    foodType.value,
                    parentName.value,
                    prentalMonth.value.toIntOrNull() ?: 0,
                    prentalFetalLengthMonth.value.toDoubleOrNull() ?: 0.0,
                    countryCode = countryDetail?.value?.iso2 ?: ""
                )
                // Numeric fields fall back to zero when parsing fails: a prentalMonth of "7" gives
                // 7, but "" or "7a" gives 0, and a fetal length of "2.5" gives 2.5, while blank
                // gives 0.0. A missing country sends empty phone and country codes, and the image
                // Uri stays null when only text fields changed.
                accountProfileViewModel.uploadMainUserInformation(
                    userDetailUpdate = userDetailUpdate,
                    url = selectedImageUri.value,
                    context = context
                )
            }
        }
