/*
 * Produces an Any-typed key from a comment's id, using an empty string when the id is null.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

internal object CommentIdSelector : (FirstComment) -> Any {
    override fun invoke(it: FirstComment): Any {
        return it.id ?: ""
    }
}
