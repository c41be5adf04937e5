/*
 * Works as a callback that takes a referral request, hands it to the view model's
 * submitReferralCode, and then hides the bottom sheet through the shared visibility state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.referandearn.request.ReferAndEarnRequest
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel

class SubmitReferralCode(private val viewModel: ReferAndEarnViewModel, private val showBottomSheet: MutableState<Boolean>) : (ReferAndEarnRequest) -> Unit {
    override fun invoke(request: ReferAndEarnRequest) {
        viewModel.submitReferralCode(request)

        // Closing runs after the submit call returns, whatever that call did.
        showBottomSheet.value = false
    }
}
