package com.talvanor.uptoddapp.development

/** The user of this area's tests: Asha, whose baby Kabir is 8 months old in the stand-in's seed. */
internal val ASHA = "asha.verma@example.com" to "Sunrise#2024"
