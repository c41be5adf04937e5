package com.talvanor.uptoddapp.login

/** A phone-sized screen: Robolectric's default (320 x 470 dp) cuts off the buttons at the foot of these screens. */
const val PHONE = "w411dp-h891dp"
