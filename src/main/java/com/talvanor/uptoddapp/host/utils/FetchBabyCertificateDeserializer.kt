/*
 * Gson calls deserialize for BabyCertificateResponse wherever this adapter is registered. message
 * and status go through the context as plain strings, and each categories element uses Category's
 * own mapping. Every key of categorizedCertificates becomes a CategoryCertificate named by that
 * key, with items mapped from the key's array, in the object's key order. A null element or
 * context makes the method throw instead of returning a value.
 */
package com.talvanor.uptoddapp.host.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.BabyCertificateResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CategorizedCertificates
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.Category
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CategoryCertificate
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.Data
import java.lang.reflect.Type

/**
 * Gson adapter that builds a BabyCertificateResponse by hand, turning the keyed
 * "categorizedCertificates" object into a list of groups, one per key.
 */
class FetchBabyCertificateDeserializer :
    JsonDeserializer<BabyCertificateResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BabyCertificateResponse {
        return if (json != null && context != null) {
            val jsonObject = json.asJsonObject
            // A missing "message" or "status" key makes get return null, which the context
            // deserializes to null.
            val message = context.deserialize<String>(jsonObject.get("message"), String::class.java)
            val status = context.deserialize<String>(jsonObject.get("status"), String::class.java)
            // Unlike message and status, data is required: if it is missing or is not an object,
            // this line throws.
            val dataJsonObject = jsonObject.get("data").asJsonObject

            val categories = mutableListOf<Category>()
            // getAsJsonArray returns null for a missing key, which skips the loop and leaves the
            // list empty. A value that is not an array throws ClassCastException.
            dataJsonObject.getAsJsonArray("categories")?.forEach { item ->
                categories.add(context.deserialize<Category>(item, Category::class.java))
            }

            val groups = mutableListOf<CategoryCertificate>()
            // entrySet keeps the order in which the keys appear in the JSON, so the groups come
            // out in the order the server wrote them.
            dataJsonObject.getAsJsonObject("categorizedCertificates")?.entrySet()?.forEach { entry ->
                val certificates = mutableListOf<CertificateItem>()
                // Every value under a key must be an array; asJsonArray throws for anything else.
                entry.value.asJsonArray.forEach { item ->
                    certificates.add(context.deserialize<CertificateItem>(item, CertificateItem::class.java))
                }
                groups.add(CategoryCertificate(entry.key, certificates))
            }

            BabyCertificateResponse(
                data = Data(categories, CategorizedCertificates(groups)),
                message = message,
                status = status
            )
        } else {
            // Reached when either argument is null; the exception propagates out of the Gson call.
            throw Exception("deserialize Error")
        }
    }
}
