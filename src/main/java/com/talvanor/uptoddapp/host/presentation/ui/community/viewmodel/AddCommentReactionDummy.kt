/*
 * Forwards the comment and flag straight to the view model's addCommentReaction, adding nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

fun CommentViewModel.addCommentReactionDummy(comments: FirstComment, flg: Boolean){
        addCommentReaction(comments, flg)

}
