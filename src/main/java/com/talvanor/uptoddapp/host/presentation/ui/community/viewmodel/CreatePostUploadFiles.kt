/*
 * Uploads one local file to its signed URL and, on success, records the resulting storage keys in
 * allUploadMedia. The file is picked from files by matching signedUrl.fileName. A webp image not
 * named as a thumbnail is uploaded alone with an empty thumbnail key. Every non-webp file is
 * uploaded together with a thumbnail generated from it, whose signed URL is looked up in
 * signedUrlArray by the thumbnail's file name. Missing data and failed uploads end the call
 * silently and leave allUploadMedia unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.MediaFiles
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.SignedUrl
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FileData
import com.talvanor.uptoddapp.host.utils.setLogCat

suspend fun CommunityProfileViewModel.createPostUploadFiles(
    files: List<FileData>,
    signedUrl: SignedUrl,
    context: Context,
    signedUrlArray: List<SignedUrl>,
    allUploadMedia: MutableList<MediaFiles>
) {

    // Only the first file with a matching name is used; with no match the function returns without
    // adding anything.
    files.filter { it.fileName == signedUrl.fileName }.let { mediaData ->
        val data = mediaData.firstOrNull() ?: return
        // A webp whose name contains _thumbnail, or has no name, matches neither branch and is
        // skipped.
        if (data.fileType?.contentEquals("image/webp") == true && data.fileName?.contains("_thumbnail") == false) {
            val videoFile = communityRepository.retrieveFile(context, data.uri, data.fileName ?: "", data.fileType ?: "")
            videoFile?.let { file ->
                setLogCat("TAG_IMTEM_COLLECTION", "ITEM FILE " + file)
                val uploadResponse =
                        communityRepository.uploadFilesVideo(signedUrl.url ?: "", file, data.fileType ?: ""
                        )
                if (uploadResponse?.isSuccessful == true) {
                    allUploadMedia.add(MediaFiles(key = signedUrl.key ?: "", thumbnailKey = ""))
                }

            } ?: return
        } else if (data.fileType != "image/webp") {
            // Non-image media: upload the file together with its generated thumbnail
            communityRepository.getVideoBitmapAndSaveToFile(data.uri, context).let { listFile ->
                val videoFile = communityRepository.retrieveFile(context, data.uri, data.fileName ?: "", data.fileType ?: "")
                val filterThumbnil =
                    signedUrlArray.filter { thumnail -> thumnail.fileName == listFile?.first }
                        .firstOrNull()
                // Without a generated thumbnail file or a retrieved source file, nothing is
                // uploaded for this entry.
                if (listFile?.second == null || videoFile == null) return@let
                // If no signed URL matches the thumbnail's name, neither upload happens.
                filterThumbnil?.url?.let { urlStamp ->
                    val uploadResponse =
                        communityRepository.uploadFilesVideo(signedUrl.url ?: "", videoFile, data.fileType ?: "")
                    val uploadResponseThumnail =
                        communityRepository.uploadFilesVideo(urlStamp, listFile.second!!, "image/webp")

                    // The entry is recorded only when both uploads succeed, so a failed thumbnail
                    // upload drops it even after the main file was uploaded.
                    if (uploadResponse?.isSuccessful == true && uploadResponseThumnail?.isSuccessful == true) {
                        allUploadMedia.add(
                            MediaFiles(
                                key = signedUrl.key ?: "", thumbnailKey = filterThumbnil.key ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}
