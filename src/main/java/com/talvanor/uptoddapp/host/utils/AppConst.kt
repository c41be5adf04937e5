/*
 * Holds fixed string constants beside a generator whose every call returns a new random UUID
 * string.
 */
package com.talvanor.uptoddapp.host.utils

import java.util.UUID

/**
 * Chat screen kinds, the same values the "Start a New Chat" button matches on, and a fresh key for
 * each previous-chat row.
 */
object AppConst {
    const val chatWithExprtTypeDiary = "DIARY"
    const val addRecipe = "NEW_RECIPE"
    const val chatWithGrandmaTips = "TIPS"

    fun generateUniqueChatSessionId(): String = UUID.randomUUID().toString()
}
