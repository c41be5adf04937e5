/*
 * Draws the home popups from the states it is handed and writes back only to close them; saving,
 * submitting and logging out go to the callbacks passed in.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.AppFiveStartRatingScreenDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.HomePageRateUseScreenDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.dialog.ProgramExpired
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Popups both program homes (HomePageScreen, FreeHomeScreen) show over their page.

/**
 * The error sheet, the loading screen and, when the session's token is refused, the logout prompt;
 * its logout hands the device's IMEI to doLogoutInfo.
 */
@Composable
internal fun HomeErrorLoadingAndLogout(
    error: MutableState<String>,
    loading: MutableState<String>,
    showJWTlogoutScreen: MutableState<Boolean>,
    doLogoutInfo: (String) -> Unit,
) {
    // Captured during composition so the logout callback can read the device details later,
    // outside composition.
    val context = LocalContext.current
    // ClearErrorAction is given the same error state, so dismissing the sheet goes through that
    // state.
    if (!error.value.checkUserInput()) {
        ErrorOccurredBottomSheet(error.value, null, ClearErrorAction(error))
    }
    // The loading text itself is passed to LoadingScreenWithProgressBar as the message it shows.
    if (!loading.value.checkUserInput()) {
        LoadingScreenWithProgressBar(loading.value, true)
    }
    if (showJWTlogoutScreen.value) {
        // The prompt is hidden before doLogoutInfo is called, so it does not reappear while the
        // logout runs; the contact button is hidden, and its callback does nothing.
        ProgramExpired(
            title = "Please Logout from Application and Login Again to Continue Program",
            isContactButtonShow = false,
            onLogout = {
                showJWTlogoutScreen.value = false
                doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
            },
            onContactUs = {}
        )
    }
}

/**
 * The rating dialog and the five-star dialog. Closing either stores today under its key
 * (ratingKey, fiveStarKey) through saveOnceInDayChanges; a confirmed rating goes to submitRatingOption.
 */
@Composable
internal fun HomeRatingDialogs(
    showRatingDialog: MutableState<Boolean>,
    show5RatingDialog: MutableState<Boolean>,
    ratingKey: String,
    fiveStarKey: String,
    saveOnceInDayChanges: (String) -> Unit,
    submitRatingOption: (ProgramReviewRequest) -> Unit,
) {
    // Remembered outside the dialog's if, so a reopened dialog shows the last rating and message
    // entered. A rating that was never changed stays -1, and that is what a confirm sends.
    val rating = remember { mutableIntStateOf(-1) }
    val message = remember { mutableStateOf("") }
    if (showRatingDialog.value) {
        // Confirm and dismiss both save under ratingKey, so either way of closing records today
        // the same.
        HomePageRateUseScreenDialog(
            rating = rating.intValue,
            msg = message.value,
            onDismiss = {
                saveOnceInDayChanges(ratingKey)
                showRatingDialog.value = false
            },
            ratingChanged = { rating.intValue = it },
            msgChange = { message.value = it },
            onConfirm = {
                showRatingDialog.value = false
                saveOnceInDayChanges(ratingKey)
                submitRatingOption(
                    ProgramReviewRequest(comment = message.value, rating = rating.intValue, appVersion = "v12.8")
                )
            }
        )
    }
    // One closer shared by all four five-star callbacks: review and email close the dialog and
    // save under fiveStarKey exactly as a dismiss does.
    val closeFiveStar = {
        saveOnceInDayChanges(fiveStarKey)
        show5RatingDialog.value = false
    }
    // Always composed, with visibility passed in as showDialog, while the rating dialog above is
    // composed only when shown.
    AppFiveStartRatingScreenDialog(
        showDialog = show5RatingDialog.value,
        onDismiss = closeFiveStar,
        review = closeFiveStar,
        email = closeFiveStar,
        onClose = closeFiveStar
    )
}
