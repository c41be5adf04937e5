/*
 * Maps each payment-verification result from the view model onto UI state and navigation: Loading
 * raises the progress flag, Error clears it and sets the error text, and Success clears it, pops
 * the current screen, stores credentials and product labels in the saved state of the entry left
 * on top, then navigates to purchaseCongoScreen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.purchase.Product
import com.talvanor.uptoddapp.host.domain.model.purchase.verfiyorder.VerifyPaymentResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun collectVerifyPaymentResponse(
    viewModel: PurchaseViewModel,
    navController: NavController?,
    isLoadingPb: MutableState<Boolean>,
    error: MutableState<String>,
    product: MutableState<Product?>
) {
    viewModel.verifyPaymentResponse.collectLatest { responseWrapper ->
        when (responseWrapper) {
            is ApiResponseWrapper.Success -> {
                isLoadingPb.value = false
                // Cast to nullable so a missing body yields null email and password rather than a
                // cast failure.
                val response = responseWrapper.data as VerifyPaymentResponse?
                navController?.popBackStack()
                // Runs after the pop, so these keys land on whichever entry is now current; with a
                // null controller every step is skipped.
                navController?.currentBackStackEntry?.savedStateHandle?.set("TAG_DATA_RESPONSE_EMAIL",response?.data?.credentials?.email)
                navController?.currentBackStackEntry?.savedStateHandle?.set("TAG_DATA_RESPONSE_EMAIL_PASSWORD",response?.data?.credentials?.password)
                // Null product fields are stored as empty strings.
                navController?.currentBackStackEntry?.savedStateHandle?.set("PRODUCT_NAME",product.value?.name?:"")
                navController?.currentBackStackEntry?.savedStateHandle?.set("PRODUCT_NAME_DESC",product.value?.subText?:"")
                navController?.safeNavigation(NavigationList.purchaseCongoScreen)
            }

            is ApiResponseWrapper.Error -> {
                isLoadingPb.value = false
                error.value = getErrorText(responseWrapper.data, responseWrapper.exception)
            }

            is ApiResponseWrapper.Loading -> {
                isLoadingPb.value = true
            }
        }
    }
}
