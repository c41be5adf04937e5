/*
 * Function object that returns true only for a FirstComment whose id equals the stored commentId.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

class DeleteReplyFilter(private val commentId: String) : (FirstComment) -> Boolean {
    override fun invoke(it: FirstComment): Boolean {
        return it.id == commentId
    }
}
