/*
 * Applies each referral-submission API result to the shared error and loading text states. On
 * success it clears both, shows a toast and asks the view model to fetch the referral data again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class SubmitResponseCollector(
    private val context: Context,
    private val viewModel: ReferAndEarnViewModel,
    private val errorDelegate: MutableState<String>,
    private val loadingDelegate: MutableState<String>
) {

    suspend operator fun invoke(itemAnyValue: ApiResponseWrapper<*>) {
        when (itemAnyValue) {
            is ApiResponseWrapper.Error -> {
                // Only the error and loading states change here; no toast is shown and no refetch
                // is requested.
                errorDelegate.value = getErrorText(itemAnyValue.data, itemAnyValue.exception)

                loadingDelegate.value = ""
            }

            is ApiResponseWrapper.Loading -> {
                // String interpolation turns a null payload into the text "null".
                loadingDelegate.value = "${itemAnyValue.data}"
            }

            is ApiResponseWrapper.Success -> {

                // Clearing the error first keeps a stale message from an earlier failed submission
                // from lingering after a success.
                errorDelegate.value = ""

                loadingDelegate.value = ""

                context.toastMsg("Success referred")

                // Reload the referral data after a successful submission
                viewModel.getReferAndEarn()

            }
        }
    }


}
