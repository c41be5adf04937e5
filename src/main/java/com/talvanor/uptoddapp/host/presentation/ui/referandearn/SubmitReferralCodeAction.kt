/*
 * Callable that forwards a referral request to the view model and then closes the bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel

internal class SubmitReferralCodeAction(
    private val viewModel: ReferAndEarnViewModel,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : (ReferAndEarnRequest) -> Unit {

    override fun invoke(it: ReferAndEarnRequest) {
        viewModel.submitReferralCode(it)

        // The sheet is hidden as soon as the call returns, and the outcome is not checked here.
        showBottomSheetDelegate.value = false
    }
}
