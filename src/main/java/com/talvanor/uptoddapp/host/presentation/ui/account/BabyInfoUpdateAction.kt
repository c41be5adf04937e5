/*
 * Sends the edited baby profile to AccountViewModel.updateBabyInformation when a call finds any
 * sign of change, and otherwise does nothing. Every input is a MutableState holder read when the
 * call runs, so the request carries current screen values rather than those present at
 * construction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class BabyInfoUpdateAction(private val accountProfileViewModel: AccountViewModel, private val itemID: String, private val context: Context, private val babyNameIsEditable: MutableState<Boolean>, private val babyWeightEditable: MutableState<Boolean>, private val babyHeightEditable: MutableState<Boolean>, private val medicalConditionEditable: MutableState<Boolean>, private val selectedImageUri: MutableState<Uri?>, private val changeGender: MutableState<String>, private val gender: MutableState<String>, private val isDobChanged: MutableState<Boolean>, private val babyName: MutableState<String>, private val babyNameDob: MutableState<String>, private val babyAgeWeightText: MutableState<String>, private val babyAgeHeightText: MutableState<String>, private val medicalReport: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // A change counts if any edit flag is set, an image Uri is chosen, the chosen gender
        // differs from the stored one, or the date flag is set; an open edit flag alone is enough
        // even when no text changed.
        if (babyNameIsEditable.value || babyWeightEditable.value || babyHeightEditable.value || medicalConditionEditable.value || selectedImageUri.value != null || changeGender.value != gender.value || isDobChanged.value
        ) {
            accountProfileViewModel.updateBabyInformation(
                updateBabyInformationRequest = UpdateBabyInformationRequest(
                    name = babyName.value,
                    dob = babyNameDob.value,
                    weight = babyAgeWeightText.value.toDoubleOrNull() ?: 0.0,
                    height = babyAgeHeightText.value.toDoubleOrNull() ?: 0.0,
                    gender = changeGender.value,
                    medicalCondition = medicalReport.value
                ),
                babyId = itemID,
                context = context,
                url = selectedImageUri.value
            )
        }
    }
}
