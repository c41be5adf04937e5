/*
 * Suspend extension on AccountViewModel that hands an image Uri and Context to uploadFile and
 * returns its Retrofit response unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import android.content.Context
import android.net.Uri

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import retrofit2.Response

internal suspend fun AccountViewModel.uploadProfileImage(
    url: Uri,
    context: Context
) : Response<DeliveryOrderResponse> {
    // Being suspend, this must be called from a coroutine.
    return uploadFile(url,context)
}
