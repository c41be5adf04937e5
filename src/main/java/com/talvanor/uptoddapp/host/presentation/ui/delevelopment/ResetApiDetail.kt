/*
 * Clears apiDetail, a flag reached through the PlayTimeViewModel class, not through an instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel

private suspend fun resetApiDetail() {

    PlayTimeViewModel.apiDetail = false

}
