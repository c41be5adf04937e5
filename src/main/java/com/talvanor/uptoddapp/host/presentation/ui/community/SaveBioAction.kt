/*
 * Sends the bio and Instagram handle to AccountViewModel.updateBio, but only after one of them has
 * been edited.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class SaveBioAction(
    private val viewModel: AccountViewModel,
    private val isBioEditing: MutableState<Boolean>,
    private val instaEditing: MutableState<Boolean>,
    private val bio: MutableState<String>,
    private val instHandle: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Both values are sent together even if only one flag is set; with neither flag set, the
        // tap does nothing.
        if (getIsBioEditing(isBioEditing) || getInstaEditing(instaEditing)) {
            viewModel.updateBio(getBio(bio), getInstHandle(instHandle))
        }
    }
}
