package com.talvanor.uptoddapp.host.presentation.ui.account

import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import kotlinx.coroutines.delay

/**
 * Single responsibility: re-fetch the address response after a brief delay.
 */
internal class AddressResponseRefresher(private val accountViewModel: AccountViewModel) {

    /**
     * Suspends for 500 ms before requesting the address again, so cancelling the calling coroutine
     * during the wait skips the request.
     */
    suspend fun execute() {
        delay(500)
        accountViewModel.getAddressResponse()
    }
}
