/*
 * Uploads a baby profile image through uploadBabyProfileFile with the type "image". A null babyId
 * is sent as an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import android.content.Context
import android.net.Uri

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse

import retrofit2.Response

private suspend fun AccountViewModel.uploadBabyProfileImage(
    uri: Uri,
    context: Context,
    babyId: String?
): Response<DeliveryOrderResponse> {
    return uploadBabyProfileFile(uri, context, "image", babyId ?: "")
}
