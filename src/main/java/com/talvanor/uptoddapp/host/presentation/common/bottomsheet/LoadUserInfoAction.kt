/*
 * Copies the account's user info into three Compose text states and turns null fields into empty
 * strings.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.AccountUpdateViewModel

internal class LoadUserInfoAction(
    private val viewModelAccount: AccountUpdateViewModel,
    private val friendName: MutableState<String>,
    private val friendEmail: MutableState<String>,
    private val friendWhatsApp: MutableState<String>
) {
    suspend operator fun invoke() {
        // Destructuring is positional, so the first three components fill email, WhatsApp and name
        // in that order.
        val (email, whatsApp, name) = viewModelAccount.getUserInfo()
        friendName.value = name ?: ""
        friendEmail.value = email ?: ""
        friendWhatsApp.value = whatsApp ?: ""
    }
}
