package com.talvanor.uptoddapp.host.domain.model.community

import android.os.Bundle
import androidx.core.os.bundleOf
import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail

/**
 * The post the Q&A screen hands to the create screen through the back stack entry, under the
 * name and fields it is built with there; held as a Bundle, which a SavedStateHandle can keep.
 */
fun ViewPost(
    image: String,
    text: String,
    firstName: String,
    lastName: String,
    isLiked: Boolean,
    likes: Int,
    postId: Int,
    userId: Int,
    createdAt: String,
    mediaUrlDetail: List<MediaUrlDetail>,
    isOwnPost: Boolean
): Bundle = bundleOf(
    "image" to image, "text" to text, "firstName" to firstName, "lastName" to lastName,
    "isLiked" to isLiked, "likes" to likes, "postId" to postId, "userId" to userId,
    "createdAt" to createdAt, "isOwnPost" to isOwnPost,
    "mediaUrlDetail" to mediaUrlDetail.map {
        bundleOf("mediaUrl" to it.mediaUrl, "thumbnail" to it.thumbnail,
            "compressedMediaUrl" to it.compressedMediaUrl, "compressedThumbnail" to it.compressedThumbnail)
    }.toTypedArray()
)
