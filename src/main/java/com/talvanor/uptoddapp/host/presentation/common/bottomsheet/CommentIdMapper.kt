/*
 * Maps a comment to its id, giving an empty string when the id is null.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

internal object CommentIdMapper : (FirstComment) -> String {
    override fun invoke(it: FirstComment) = it.id ?: ""
}
