/*
 * Handles the sheet's submit tap: it does nothing until a slot is chosen, copies the chosen time
 * into selectedDate, then sends a SubmitMasterClassRequest with the chosen scheduleId and time
 * through the view model.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.masterclass.SubmitMasterClassRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel

internal class MasterClassPopupMissingSubmitClick(
    private val viewModel: SubmitMasterViewModel,
    private val itemSelected: MutableState<Pair<Int, String>>,
    private val selectedDate: MutableState<String>,
    private val webinarID: MutableState<Long?>

): () -> Unit {
    override fun invoke() {
        // -1 means no slot has been selected yet
        if(itemSelected.value.first == -1) return
        // selectedDate is set before either request is sent.
        selectedDate.value = itemSelected.value.second
        // A non-null webinar id routes to submitWebinarRequest and is carried in the request;
        // otherwise submitRequest is used without it.
        if(webinarID.value != null){
            viewModel.submitWebinarRequest(
                SubmitMasterClassRequest(
                    scheduleId = itemSelected.value.first,
                    scheduleTime =itemSelected.value.second,
                    webinarId = webinarID.value
                )
            )
        }else{
            viewModel.submitRequest(
                SubmitMasterClassRequest(
                    scheduleId = itemSelected.value.first,
                    scheduleTime =itemSelected.value.second
                )
            )
        }
    }
}
