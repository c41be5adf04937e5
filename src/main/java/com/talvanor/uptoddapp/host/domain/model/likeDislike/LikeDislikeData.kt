package com.talvanor.uptoddapp.host.domain.model.likeDislike

/**
 * The payload of a like or dislike reply. No caller reads any of it, so it maps no fields.
 */
class LikeDislikeData
