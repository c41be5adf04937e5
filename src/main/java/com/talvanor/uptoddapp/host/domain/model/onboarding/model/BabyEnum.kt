/*
 * Same two stages as OnBoardingParental, but with POSTNATAL declared first.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model

enum class BabyEnum {
    POSTNATAL,PRENATAL
}
