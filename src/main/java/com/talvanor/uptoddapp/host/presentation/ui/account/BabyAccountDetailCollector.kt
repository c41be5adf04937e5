/*
 * Feeds each value of the account view model's babyUpdateInformation flow into handleBabyUpdate.
 * It passes along the screen's loading, error, name, main-baby and four editability holders. It
 * hands over the MutableState objects themselves, not their current values.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import kotlinx.coroutines.flow.collectLatest

internal class BabyAccountDetailCollector(
    private val accountProfileViewModel: AccountViewModel,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
    private val babyName: MutableState<String>,
    private val mainBaby: MutableState<String>,
    private val babyHeightEditable: MutableState<Boolean>,
    private val babyWeightEditable: MutableState<Boolean>,
    private val babyNameIsEditable: MutableState<Boolean>,
    private val medicalConditionEditable: MutableState<Boolean>
) {
    suspend fun collect() {
        // collectLatest cancels a handler still running when a newer update arrives, so only the
        // latest update finishes; collect() suspends its caller while the flow emits.
        accountProfileViewModel.babyUpdateInformation.collectLatest {
            handleBabyUpdate(it, showLoading,error,babyName,mainBaby,babyHeightEditable,babyWeightEditable,babyNameIsEditable,medicalConditionEditable)
        }
    }
}
