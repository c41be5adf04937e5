/*
 * When invoked, checks the shared difficulty rating and star index. It then either shows an error
 * through the view model or builds a MarkFeatureRequest and passes it to getMarkDocument. Both
 * states are read at call time, so the latest selections are used.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SubmitRatingAction(
    private val markDoneViewModel: MarkFeatureViewModel,
    private val itemID: String?,
    private val type: String?,
    private val rateingInfo: MutableState<String>,
    private val startSelected: MutableState<Int>,
) : () -> Unit by({
    val checkResponseSuppliedCorrectly: (String) -> Boolean = (::checkUserInput)
    val ratingNotFilled = checkResponseSuppliedCorrectly(rateingInfo.value)
    val userCheckRating = -1
    /**
     * The error is shown when no star is selected (-1) or the rating check returns true.
     */
    if (ratingNotFilled || startSelected.value == userCheckRating) {
        markDoneViewModel.showError("Please Select the Difficulty Level")
    } else {
        // A null itemID becomes -1 and a null type becomes an empty string, but a non-numeric
        // itemID makes toInt throw NumberFormatException.
        val deviceID = itemID?.toInt() ?: -1
        val checkEntity = type ?: ""
        // The star index is zero-based, so index 0 is sent as 1 and index 4 as 5.
        val eachStar = startSelected.value + 1
        // For example, "Easy" is sent as "EASY".
        val userRating = rateingInfo.value.uppercase()
        val markDonePayload = MarkFeatureRequest(checkEntity, userRating, deviceID, eachStar)
         markDoneViewModel.getMarkDocument(markDonePayload)
    }
}){
}
