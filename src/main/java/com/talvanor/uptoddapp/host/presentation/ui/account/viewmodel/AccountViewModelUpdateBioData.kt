/*
 * Sends the bio and Instagram handle to the repository, turning each value that checkUserInput
 * flags into null, and returns the wrapped result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal suspend fun AccountViewModel.updateBioData(bio: String, insta: String): ApiResponseWrapper<*> {
    return repository.updateDescription(
        if (checkUserInput(bio)) null else bio,
        if (checkUserInput(insta)) null else insta
    )
}
