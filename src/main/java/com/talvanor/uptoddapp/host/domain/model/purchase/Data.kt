/*
 * Holds the optional products array found under the reply's data key.
 */
package com.talvanor.uptoddapp.host.domain.model.purchase

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("products")
	val products: List<Product>?
)
