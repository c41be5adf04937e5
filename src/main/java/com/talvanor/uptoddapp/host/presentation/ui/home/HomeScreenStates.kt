/*
 * The readers return the state's current value unchanged, nulls included. The writers replace the
 * value, which recomposes every composable that reads that state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.dailycheck.InstaHandleData
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse

/*
 * Reads and writes of the home screens' remembered states, for the handlers and collectors that
 * are handed those states: each one changes or reads only the state it is given.
 */

internal fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

internal fun setShowLoading(showLoading: MutableState<String>, value: String) {
    showLoading.value = value
}

internal fun setShowJwtLogoutScreen(showJWTlogoutScreen: MutableState<Boolean>, value: Boolean) {
    showJWTlogoutScreen.value = value
}

/**
 * null is a valid value for this state, unlike the Boolean states above.
 */
internal fun setIsExpired(isExpired: MutableState<Boolean?>, value: Boolean?) {
    isExpired.value = value
}

internal fun setInstagramHandle(instagramHandle: MutableState<InstaHandleData?>, value: InstaHandleData?) {
    instagramHandle.value = value
}

/**
 * Returns null unchanged, so callers must tell null apart from false.
 */
internal fun animationDoneValue(isAnimationDone: State<Boolean?>): Boolean? = isAnimationDone.value

/**
 * dailyCheckResponseValue reads the postnatal DailyCheckResponse, and readDailyCheckResponse the
 * prenatal PrentalDailyCheckResponse; the two differ only in the state type they accept.
 */
internal fun dailyCheckResponseValue(dailyCheckResponse: State<DailyCheckResponse?>): DailyCheckResponse? =
    dailyCheckResponse.value

internal fun readDailyCheckResponse(dailyCheckResponse: State<PrentalDailyCheckResponse?>): PrentalDailyCheckResponse? =
    dailyCheckResponse.value

/**
 * The read and write pair of the today's-plan expand flag, for handlers that are given the state
 * rather than a lambda.
 */
internal fun readExpandTheAnimation(expandTheAnimation: MutableState<Boolean>): Boolean = expandTheAnimation.value

internal fun writeExpandTheAnimation(expandTheAnimation: MutableState<Boolean>, value: Boolean) {
    expandTheAnimation.value = value
}
