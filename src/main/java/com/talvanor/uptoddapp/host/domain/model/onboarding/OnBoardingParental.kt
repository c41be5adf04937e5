/*
 * Two onboarding stages, prenatal or postnatal, as plain enum constants.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding

enum class OnBoardingParental {
    PRENATAL,POSTNATAL
}
