package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class BabyInfoUpdateAction(private val accountProfileViewModel: AccountViewModel, private val itemID: String, private val context: Context, private val babyNameIsEditable: MutableState<Boolean>, private val babyWeightEditable: MutableState<Boolean>, private val babyHeightEditable: MutableState<Boolean>, private val medicalConditionEditable: MutableState<Boolean>, private val selectedImageUri: MutableState<Uri?>, private val changeGender: MutableState<String>, private val gender: MutableState<String>, private val isDobChanged: MutableState<Boolean>, private val babyName: MutableState<String>, private val babyNameDob: MutableState<String>, private val babyAgeWeightText: MutableState<String>, private val babyAgeHeightText: MutableState<String>, private val medicalReport: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // A request is sent only if some field is being edited, an image was picked, the gender
        // changed, or the date of birth changed. Otherwise nothing happens.
        if (getBabyNameIsEditable(babyNameIsEditable) || getBabyWeightEditable(
                babyWeightEditable
            ) || getBabyHeightEditable(babyHeightEditable) || getMedicalConditionEditable(
                medicalConditionEditable
            ) || getSelectedImageUri(selectedImageUri) != null || getChangeGender(
                changeGender
            ) != getGender(gender) || getIsDobChanged(isDobChanged)
        ) {
            // Every field is sent, not just the ones that changed. Weight or height text that does
            // not parse, such as "" or "12a", is sent as 0.0, while "7.5" is sent as 7.5. The uri
            // may be null when no new image was picked.
            accountProfileViewModel.updateBabyInformation(
                request = UpdateBabyInformationRequest(
                    name = getBabyName(babyName),
                    dob = getBabyNameDob(babyNameDob),
                    weight = getBabyAgeWeightText(babyAgeWeightText).toDoubleOrNull() ?: 0.0,
                    height = getBabyAgeHeightText(babyAgeHeightText).toDoubleOrNull() ?: 0.0,
                    gender = getChangeGender(changeGender),
                    medicalReports = getMedicalReport(medicalReport)
                ),
                id = itemID,
                requiredContext = context,
                uri = getSelectedImageUri(selectedImageUri)
            )
        }
    }
}
