/*
 * Sends the user's star rating for one item through the mark-feature view model. The request shape
 * is picked from the feature type string, and the rating is read from the shared selection state
 * when the action runs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureRequest
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.mark.MarkSuperRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

internal class SubmitRatingAction(
    private val type: String,
    private val markDoneViewModel: MarkFeatureViewModel,
    private val itemId: Int,
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Only the exact type "SUPER_DAILY_PROGRAM" uses the super daily endpoint; every other
        // type uses the generic mark request, with the type as its feature.
        if (type != "SUPER_DAILY_PROGRAM") {
            markDoneViewModel.getMarkDocument(
                MarkFeatureRequest(
                    feature = type,
                    activityDifficulty = null,
                    itemId = itemId,
                    rating = startSelectedState.intValue + 1
                )
            )
        } else {
            // Here the item id is sent as the day-wise plan id, and no feature name or difficulty
            // is included.
            markDoneViewModel.setMarkSuperDailyProgramApi(
                MarkSuperRequest(
                    dayWisePlanId = itemId,
                    rating = startSelectedState.intValue + 1
                )
            )
        }
    }
}
