/*
 * Gson decodes the single-post JSON envelope into this class; any absent key leaves its property
 * null.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

import com.google.gson.annotations.SerializedName

data class FetchSinglePostResponse(
    @SerializedName("data")
    val data: FetchSinglePost?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?)
