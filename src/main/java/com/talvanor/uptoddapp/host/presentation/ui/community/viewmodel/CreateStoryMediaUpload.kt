/*
 * Uploads one picked media file to its signed URL and, if the upload succeeds, appends a Story
 * holding the returned key to the shared allUploadMedia list. The FileData is matched to the
 * signed URL by file name. A "image/webp" file is uploaded directly; any other type also gets a
 * thumbnail generated and uploaded to a second signed URL taken from signedUrlArray. Every failure
 * simply returns and leaves the list unchanged, so each signed URL needs its own run before
 * CreateStoryPost reads the list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.content.Context
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.MediaFiles
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.SignedUrl
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FileData
import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.Story
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class CreateStoryMediaUpload(private val files: MutableList<FileData>,private val signedUrl: SignedUrl,private val viewModel: CommunityProfileViewModel,private val context: Context,private val signedUrlArray: ArrayList<SignedUrl>,private val allUploadMedia: ArrayList<Story>,
private val text: String) {

    suspend operator fun invoke(){
        val fileData = files.find { it.fileName == signedUrl.fileName }?:return
        val repository = viewModel.communityRepository
        if (fileData.fileType == "image/webp") {
            // Handle image upload
            if (fileData.fileName?.contains("_thumbnail") != false) return

            val file = repository.retrieveFile(
                context,
                fileData.uri,
                fileData.fileName ?: "",
                fileData.fileType?:""
            )?:return
            setLogCat("TAG_IMTEM_COLLECTION", "ITEM FILE ${file}")
            val uploadVideo = repository.uploadFilesVideo(
                signedUrl.url?:"", file, fileData.fileType?:""
            )
            if (uploadVideo?.isSuccessful == true && uploadVideo.isSuccessful) {
                allUploadMedia.add(Story(text,
                    MediaFiles(signedUrl.key?:"",""),
                    viewModel.authRepository.subscriptionType))
            }
        }
        else {
            // Handle video upload
            val videoBitmap = repository.getVideoBitmapAndSaveToFile(fileData.uri, context)
            val video = repository.retrieveFile(
                context,
                fileData.uri,
                fileData.fileName ?: "",
                fileData.fileType ?: ""
            )
            // The thumbnail's signed URL is found by matching the generated bitmap file's name,
            // which is the first element of the returned pair.
            val thumbUrl = signedUrlArray.find { it.fileName == videoBitmap?.first }
            val bimtap = videoBitmap?.second
            if (bimtap == null || video == null|| thumbUrl==null || thumbUrl.url == null)return
            val uploadVideo = repository.uploadFilesVideo(
                signedUrl.url?:"", video, fileData.fileType?:""
            )
            val uploadImage = repository.uploadFilesVideo(
                thumbUrl.url?:return, bimtap, fileData.fileType?:""
            )
            // A story is recorded only when both the video and the thumbnail uploads succeed, and
            // it stores the video key together with the thumbnail key.
            if (uploadVideo?.isSuccessful == true && uploadImage?.isSuccessful == true) {

                allUploadMedia.add(Story(text,
                    MediaFiles(signedUrl.key?:"",thumbUrl.key?:""),
                    viewModel.authRepository.subscriptionType
                    ))
            }
        }
    }
}
