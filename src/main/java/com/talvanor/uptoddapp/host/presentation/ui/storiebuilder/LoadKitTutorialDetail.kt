/*
 * Suspending helper that passes the given id straight to the view model's
 * getKitTutorialActvityDetailsResponse.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel

//region loading detail
internal suspend fun loadKitTutorialDetail(
    viewModel: KitTutorialViewModel,
    id: String
) {
    viewModel.getKitTutorialActvityDetailsResponse(id)
}
//endregion
