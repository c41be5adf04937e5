/*
 * Installs tap handling on a pointer input scope. A double tap marks the like as done and flips
 * the local liked flag. A single tap on a post whose type is VIDEO passes its media URLs to
 * onClick.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.talvanor.uptoddapp.host.domain.model.community.ViewPost
import com.talvanor.uptoddapp.host.utils.setLogCat

suspend fun PointerInputScope.communityFeedTapGestures(
    isLikedDone: MutableState<Boolean>,
    isLikedLocal: MutableState<Boolean>,
    data: ViewPost,
    onClick: (String, String) -> Unit
) {
    // Null media URLs reach onClick as empty strings. Taps on posts of other types do nothing.
    detectTapGestures(
        onDoubleTap = {
            isLikedDone.value = true
            setLogCat("tag_isLiked_changed", "part 1 tag is Liked ${isLikedLocal.value}")
            isLikedLocal.value = !isLikedLocal.value
        },
        onTap = {
            if(data.type == "VIDEO")
                onClick( data.mediaUrl.mediaUrl ?: "", data.mediaUrl.compressedMediaUrl ?: "")
        },
    )
}
