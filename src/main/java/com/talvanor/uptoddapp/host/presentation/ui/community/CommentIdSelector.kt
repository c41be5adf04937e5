/*
 * Turns a comment into its id as a String, giving an empty string when the id is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

private object CommentIdSelector : (FirstComment) -> String {
    override fun invoke(comment: FirstComment): String {
        return comment.id ?: ""
    }
}
