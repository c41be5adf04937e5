/*
 * Holds fixed string keys as compile-time constants in one object, so every caller uses identical
 * text; const values are inlined wherever they are read.
 */
package com.talvanor.uptoddapp.host.utils.constant

object OnceInDayOpeningSection {

    const val ratingScreenKey = "RATING_POP_UP_OPENING_KEYS"
    const val ratingScreenKey2 = "RATING_POP_UP_OPENING_KEYS_FREE_ICONS"
    const val ratingScreenKey3 = "RATING_POP_UP_OPENING_KEYS_FREE_ICONS_SUPER_DAILY"
    const val getting5AppStarOnce = "SUBMITING_FIVE_STAR_1"
    const val getting5AppStarOnceFree = "SUBMITING_FIVE_STAR_2"

    const val MusicLvl = "Music_Rewards"
    const val MemoryBoosterLvl = "Memory_Rewards"

}
