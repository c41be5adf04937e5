/*
 * Keeps the purchase screen in step with the view model's subscription-list stream. Loading and
 * Error drive the shared loading flag, and Error also sets a message. Success resets the selection
 * to index 0, shows the first product and passes the whole response to viewModel.addSubscription.
 * invoke suspends while collecting until its coroutine is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.purchase.AllSubscriptionResponse
import com.talvanor.uptoddapp.host.domain.model.purchase.Product
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PurchaseResponseObserver(
    private val viewModel: PurchaseViewModel, private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val productState: MutableState<Product?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.purchaseResponse.collectLatest {
            if (it is ApiResponseWrapper.Error) {
                // Error clears loadingState, so a spinner started by Loading stops.
                loadingState.value = false
                errorState.value = getErrorText(it.data, it.exception)
            } else if (it is ApiResponseWrapper.Loading) {
                loadingState.value = true
            } else if (it is ApiResponseWrapper.Success) {
                loadingState.value = false
                val data = it.data as AllSubscriptionResponse?
                viewModel.setSelectedIndex(0)
                // An empty product list, a null response or a null list yields null.
                productState.value = data?.data?.products?.firstOrNull()

                // The response is passed on even when it is null.
                viewModel.addSubscription(data)
            }
        }
    }
}
