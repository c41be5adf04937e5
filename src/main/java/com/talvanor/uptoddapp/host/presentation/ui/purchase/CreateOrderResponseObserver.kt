/*
 * Turns the view model's create-order result stream into UI state and, on success, starts payment.
 * Loading and Error set the shared loading flag, and Error also sets a message. Success passes the
 * order's currency, id and amount, the selected product's card name and the activity to
 * viewModel.submitPayment. invoke keeps collecting until its coroutine is cancelled, so the caller
 * must launch it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.domain.model.purchase.Product
import com.talvanor.uptoddapp.host.domain.model.purchase.createorder.res.CreateOrderRsponseBody
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CreateOrderResponseObserver(
    private val viewModel: PurchaseViewModel,
    private val mainActivity: TalvanorMainActivity,
    private val isLoadingPb: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val productState: MutableState<Product?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createOrderResponse.collectLatest {
            if (it is ApiResponseWrapper.Error) {
                isLoadingPb.value = false
                errorState.value = getErrorText(it.data, it.exception)
            } else if (it is ApiResponseWrapper.Loading) {
                isLoadingPb.value = true
            } else if (it is ApiResponseWrapper.Success) {
                isLoadingPb.value = false
                // A null body or null inner data passes null currency, order id and amount to
                // submitPayment rather than failing here.
                val data = it.data as CreateOrderRsponseBody?

                val result = viewModel.submitPayment(
                    activity = mainActivity,
                    programName = productState.value?.cardName,
                    currency = data?.data?.currency,
                    orderId = data?.data?.orderId,
                    amount = data?.data?.amount?.toString()
                )

                val checkInputCode = checkUserInput(result)

                // submitPayment returns a string, and whenever checkUserInput rejects it, that
                // same string becomes the shown error.
                if (!checkInputCode) {
                    errorState.value = result
                }
            }
        }
    }
}
