/*
 * Hands each profile result to _profileResponse through postValue, so invoke does not suspend;
 * several posts before the main thread runs may deliver only the latest.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class ProfileResponseCollector(private val model: AccountViewModel) {
    operator fun invoke(value: ApiResponseWrapper<Any>) {
        model._profileResponse.postValue(value)
    }
}
