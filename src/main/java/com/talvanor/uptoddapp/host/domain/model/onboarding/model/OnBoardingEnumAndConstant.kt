/*
 * Groups the string constants for onboarding baby details: name, date of birth, premature date,
 * gender, twins and medical condition. Several keys also have a second variant.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

object OnBoardingEnumAndConstant {
    const val BABY_NAME_First = "BabyName"
    const val BABY_NAME_FIRST_2 = "BabyName2"
    const val BABY_DATE_OF_BIRTH = "BABY_DATE_OF_BIRTH"
    const val BABY_PREMATURE_DATE = "BABY_PREMATURE_DATE"
    const val BABY_PREMATURE_DATE2 = "BABY_PREMATURE_DATE_2"
    const val gender = "Gender"
    const val ARE_THEY_TWINS = "ARE_THEY_TWINS"
    /**
     * Values differ from constant names in case, spacing and suffix, so compare against the value.
     */
    const val BABY_MEDICAL_CONDITION = "BABY MEDICAL CONDITION"
    const val BABY_MEDICAL_CONDITION2 = "BABY MEDICAL CONDITION2"
    const val gender2 = "Gender2"
    const val OLD_BABY_ID = "OLD BABY IDS"
}
