/*
 * Names the four screens a super-navigation string can select.
 */
package com.talvanor.uptoddapp.host.navigation

enum class SuperNavigationScreen {
    COMMUNITY,
    MASTERCLASS,
    INSTAGRAM,
    BOOK_SLOT
}
