/*
 * Asks the view model for the profile while the screen's loaded flag is still false. It asks again
 * when that flag is true and the view model's shared isAccountUpdated flag is set, then clears
 * that shared flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal fun accountScreenLoadEffect(
    accountViewModel: AccountViewModel,
    accountScreenApiLoaded: MutableState<Boolean>
) {
    // This is the same state object under a second name, so both names read one value.
    val sendActionLoadEffect: MutableState<Boolean> = accountScreenApiLoaded
    run {
        if (accountScreenApiLoaded.value.not()) {
            accountViewModel.getProfileResponse()
        }
    }
    setLogCat("tag_image_resposne", "ITEM_ITEM_RESPONSE, ${AccountViewModel.isAccountUpdated}" + "  Account ")
    // Reload the profile once after it was edited elsewhere
    if (sendActionLoadEffect.value && AccountViewModel.isAccountUpdated) {
        accountViewModel.getProfileResponse()
        // Clearing the shared flag after the request stops later runs of this effect from
        // reloading again.
        AccountViewModel.isAccountUpdated = false
    }

}
