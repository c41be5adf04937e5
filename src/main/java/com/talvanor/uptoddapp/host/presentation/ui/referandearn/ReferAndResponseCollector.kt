/*
 * Applies each referral-data API result to three shared UI states: the error text, the loading
 * text and the loaded response. Observers hand it to a flow collector, so each emission overwrites
 * those states in arrival order.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class ReferAndResponseCollector(
    private val errorDelegate: MutableState<String>,
    private val loadingDelegate: MutableState<String>,
    private val dataDelegate: MutableState<ReferAndEarnResponse?>
) {

    suspend operator fun invoke(itemAnyValue: ApiResponseWrapper<*>) {
        when (itemAnyValue) {
            is ApiResponseWrapper.Error -> {
                // The data state is left untouched on error, so any previously loaded response
                // stays in place.
                errorDelegate.value = getErrorText(itemAnyValue.data, itemAnyValue.exception)

                loadingDelegate.value = ""
            }

            is ApiResponseWrapper.Loading -> {
                // The loading text is the payload's string form, so a null payload yields the text
                // "null".
                loadingDelegate.value = "${itemAnyValue.data}"
            }

            is ApiResponseWrapper.Success -> {

                errorDelegate.value = ""

                loadingDelegate.value = ""
                // The cast throws if the payload is neither null nor a ReferAndEarnResponse, and a
                // null payload clears the data.
                dataDelegate.value = (itemAnyValue.data) as ReferAndEarnResponse?

                setLogCat("item_success", "${itemAnyValue.data} and ${dataDelegate.value}")

            }
        }
    }
}
