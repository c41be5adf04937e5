/*
 * Holds a media URL and its thumbnail, each paired with a compressed counterpart.
 */
package com.talvanor.uptoddapp.host.domain.model.community.post

data class MediaUrlDetail(val mediaUrl:String?,val thumbnail:String?,val compressedMediaUrl:String?,val compressedThumbnail:String?)
