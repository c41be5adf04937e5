/*
 * Reports share actions to the backend and builds a shareable image Uri from the first media item
 * of a feed post. Both paths use a bearer token that is read lazily from shared preferences once
 * and then cached for the life of the repository. getPostScreen chooses how to render by media
 * type. The loaded drawable is turned into a bitmap and passed to convertBitmapTuUrl. Any loading
 * failure gives null instead of throwing.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import android.net.Uri
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.videoFrameMicros
import coil.size.Size
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.sharefeature.ShareFeature
import com.talvanor.uptoddapp.host.domain.network.api.sharefeature.ShareFeatureApi
import com.talvanor.uptoddapp.host.presentation.common.community.getMediaType
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.convertBitmapTuUrl
import com.talvanor.uptoddapp.host.utils.drawableToBitmap
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage

class ShareFeatureRepository(
    private val application: Application,
    private val api: ShareFeatureApi
) {

    private val sharedPreferences by lazy { TalvanorSharedPreferences.getInstance(application) }
    private val accessToken by lazy { sharedPreferences.apiToken }

    /**
     * Sends the feature name and item id. A failure is logged with the user id and token and then
     * swallowed, so the caller gets no signal that it failed.
     */
    suspend fun setSharedApi(feature: String, itemId: String) {
        try {
            api.shareFeatureType(
                "Bearer $accessToken", ShareFeature(
                    feature, itemId
                )
            )
        } catch (exception: Exception) {
            logCustomErrorMessage(
                sharedPreferences.userId,
                exception,
                "users/app-content/grandmaa-tips",
                accessToken
            )
        }
    }

    // Grabs the frame one second into the video and stores it as an image
    private suspend fun saveVideoFrame(url: String): Uri? {
        return try {
            val loader = ImageLoader(application)
            val req = ImageRequest.Builder(application)
                .data(url)
                .videoFrameMicros(1000 * 1000)
                .decoderFactory { result, options, _ ->
                    VideoFrameDecoder(result.source, options)
                }.build()
            // A failed load returns a result that is not a SuccessResult, so this cast throws and
            // the catch turns the failure into a null Uri.
            val data = (loader.execute(req) as SuccessResult).drawable
            convertBitmapTuUrl(drawableToBitmap(data), application)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun saveImageFrame(url: String): Uri? {
        return try {
            val loader = ImageLoader(application)
            val req = ImageRequest.Builder(application)
                .data(url).size(Size.ORIGINAL).build()
            val data = (loader.execute(req) as SuccessResult).drawable
            convertBitmapTuUrl(drawableToBitmap(data), application)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getPostScreen(feedData: FeedData): Uri? {
        // Only the first media entry is used. An empty or null list, a null first entry or a null
        // mediaUrl all return null.
        if (feedData.mediaUrlDetail.isNullOrEmpty()) return null
        val mediaUrlInfo = feedData.mediaUrlDetail.first() ?: return null
        val mediaUrl = mediaUrlInfo.mediaUrl ?: return null
        return if (getMediaType(mediaUrl) == "IMAGE") {
            saveImageFrame(mediaUrl)
        } else if (getMediaType(mediaUrl) == "VIDEO") {
            // When checkUserInput is true for the thumbnail, the frame is taken from the video
            // itself. Otherwise the thumbnail URL is loaded as an ordinary image.
            if (mediaUrlInfo.thumbnail.checkUserInput()) {
                saveVideoFrame(mediaUrl)
            } else {
                saveImageFrame(mediaUrlInfo.thumbnail!!)
            }
        } else {
            null
        }
    }
}
