/*
 * Declares six onboarding source constants, with no fields or behavior of their own.
 */
package com.talvanor.uptoddapp.host.domain.model.onboarding.model.motherstage

enum class OnBoardingSrc {
    BABY_DETAIL,
    MILESTONE,
    MOTHER_STAGE,
    TOY,
    DELIVERY,
    BOOKING_LINK
}
