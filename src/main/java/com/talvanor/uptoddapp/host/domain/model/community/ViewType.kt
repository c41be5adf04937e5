/*
 * Names the two media kinds, image and video; their ordinals follow declaration order.
 */
package com.talvanor.uptoddapp.host.domain.model.community

enum class ViewType {
    IMAGE,
    VIDEO
}
