/*
 * Supplies a content type for each comment row, looked up by index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

internal class CommentItemContentType(private val items: List<FirstComment>) {
    /**
     * The result is null both when the item is null and when it is not, so every row reports the
     * same type; an index outside the list throws.
     */
    operator fun invoke(index: Int): Any? = items[index]?.let { null }
}
