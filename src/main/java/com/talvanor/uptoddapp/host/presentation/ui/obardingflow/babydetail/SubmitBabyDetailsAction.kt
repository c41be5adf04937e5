/*
 * Builds a baby-details request from Compose state holders and hands it to BabyDetailViewModel
 * when invoked as a no-argument callback. The first BabyInformation always comes from the
 * first-baby states. A second one is added only when isNewTwin reports true, and it reuses the
 * first baby's date of birth and premature days. For the intro program, an analytics event is
 * logged to Firebase, and also to fbLogger when that logger is present, before the request is
 * submitted.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.BabyDetailsRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.BabyInformation
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.BabyDetailViewModel
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.setLogCat

class SubmitBabyDetailsAction(
    val dateTime: DateClass,
    val programType: String,
    val babyDetailViewModel: BabyDetailViewModel,
    val mobileCode: String,
    val phone: String,
    /************** Baby detail parameters **************/
    val nameTextState: MutableState<String>,
    val firstBabyIdState: MutableState<String?>,
    val babyGenderState: MutableState<String>,
    val dataOfBirthTextState: MutableLongState,
    val prematureDaysState: MutableState<String>,
    val medicalConditionsState: MutableState<String>,
    /************** Baby detail parameters **************/
    val isNewTwinState: MutableState<Boolean>,
    /************** Twin Baby detail parameters **************/
    val secondBabyIdState: MutableState<String?>,
    val babyNameTextState: MutableState<String>,
    val babyGenderTwinState: MutableState<String>,
    val medicalConditionsTwinState: MutableState<String>,

    /************** twin Baby detail parameters **************/

    val foodTypeState: MutableState<String>,
    val babyAgeInMonthState: MutableState<String>,


    ) : () -> Unit {
    override fun invoke() {
        val babyInfo = ArrayList<BabyInformation>();
        // A null first-baby id is sent as an empty string, and the same holds for a null
        // second-baby id below.
        babyInfo.add(
            BabyInformation(
                name = getNameText(state = nameTextState),
                dateOfBirth = dateTime.convertTimeInMillisToString(getDataOfBirthText(state = dataOfBirthTextState)),
                gender = getBabyGender(state = babyGenderState),
                prematureDate = getPrematureDays(state = prematureDaysState),
                medicalCondition = medicalConditionsState.getMedicalConditions(),
                id = (getFirstBabyId(firstBabyIdState) ?: ""),
            )
        )
        // Twins share one birth date and one premature-days value. Only the name, gender, medical
        // conditions and id come from the twin-specific states.
        if (isNewTwin(isNewTwinState)) {
            babyInfo.add(
                BabyInformation(
                    name = getBabyNameText(state = babyNameTextState),
                    dateOfBirth = dateTime.convertTimeInMillisToString(getDataOfBirthText(state = dataOfBirthTextState)),
                    gender = getBabyGenderTwin(state = babyGenderTwinState),
                    prematureDate =getPrematureDays(state = prematureDaysState),
                    medicalCondition = medicalConditionsTwinState.getMedicalConditions(),
                    id = (getSecondBabyId(secondBabyIdState) ?: ""),
                )
            )
        }

        setLogCat("TAG_GAT_ID", "$babyInfo")
        // log event for free program onboarding step_2
        if (programType == "INTRO_PROGRAM") {
            // The event goes to both Firebase and fbLogger. The safe call skips fbLogger when it
            // is null.
            Firebase.analytics.logEvent(
                "free_program_onboarding_step2",
                null
            )
            TalvaNorActivityClass.fbLogger?.logEvent("free_program_onboarding_step2")
        }
        // The raw birth-date millis and the parsed age are passed alongside the request. Age text
        // that is not an integer, such as "" or "6m", becomes -1.
        babyDetailViewModel.getBabyDetailResponse(
            BabyDetailsRequest(
                babyInfo, getFoodType(state = foodTypeState), mobileCode, phone
            ),
            dataOfBirthText =  getDataOfBirthText(state = dataOfBirthTextState),
            babyAgeInMonth = getBabyAgeInMonth(state = babyAgeInMonthState).toIntOrNull() ?: -1
        )
    }
}
