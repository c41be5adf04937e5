/*
 * Pairs a type string with one MediaUrlDetail, with no Gson name annotations.
 */
package com.talvanor.uptoddapp.host.domain.model.community

import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail

data class ViewPost(
    val type:String,
    val mediaUrl: MediaUrlDetail
)
