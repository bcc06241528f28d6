/*
 * Holds ten strings keyed by two-letter codes, filled by Gson from a JSON object whose keys match
 * each @SerializedName; any other keys in that object are ignored.
 */
package com.albetec.voicetranslator.country_kaka

import com.google.gson.annotations.SerializedName

data class Translations(
    @SerializedName("it")
    val it: String,

    @SerializedName("br")
    val br: String,

    @SerializedName("de")
    val de: String,

    @SerializedName("es")
    val es: String,

    @SerializedName("fa")
    val fa: String,

    @SerializedName("fr")
    val fr: String,

    @SerializedName("hr")
    val hr: String,

    @SerializedName("ja")
    val ja: String,

    @SerializedName("nl")
    val nl: String,

    @SerializedName("pt")
    val pt: String
)
