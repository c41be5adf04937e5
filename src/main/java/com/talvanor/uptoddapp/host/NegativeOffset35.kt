/*
 * Maps an Int to its negation, for example 720 becomes -720.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset35: (Int) -> Int = { -it }
