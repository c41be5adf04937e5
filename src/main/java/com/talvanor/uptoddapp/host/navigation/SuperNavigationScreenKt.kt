/*
 * Maps a screen name onto one of the given callbacks: COMMUNITY calls its callback with no
 * argument, and the other three pass true.
 */
package com.talvanor.uptoddapp.host.navigation

fun SuperNavigationScreen(
    scr: String,
    community: () -> Unit,
    isMasterClass: (Boolean) -> Unit,
    bookSlot: (Boolean) -> Unit,
    isInstagram: (Boolean) -> Unit,
): String {
    try {
        // valueOf is case-sensitive and throws on unknown names such as "community"; the catch
        // turns that into the empty result.
        when (SuperNavigationScreen.valueOf(scr)) {
            SuperNavigationScreen.COMMUNITY -> {
                community()
            }
            SuperNavigationScreen.MASTERCLASS -> {
                isMasterClass.invoke(true)
            }
            SuperNavigationScreen.INSTAGRAM -> {
                isInstagram.invoke(true)
            }
            SuperNavigationScreen.BOOK_SLOT -> {
                bookSlot.invoke(true)
            }
        }
    } catch (ex: Exception) {
        return ""
    }

    return ""
}
