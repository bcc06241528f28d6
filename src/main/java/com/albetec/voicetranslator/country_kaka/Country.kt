/*
 * Gives the shape Gson maps one country's JSON onto: each field is read from the key named in its
 * annotation, and currencies and languages are nested objects. Gson fills fields by reflection and
 * ignores Kotlin nullability, so a missing key leaves even a non-null reference field null. Only
 * capital admits that in its type.
 */
package com.albetec.voicetranslator.country_kaka

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("capital")
    val capital: String?,

    @SerializedName("region")
    val region: String,

    @SerializedName("subregion")
    val subregion: String,

    @SerializedName("population")
    val population: Long,

    @SerializedName("area")
    val area: Double,

    @SerializedName("timezones")
    val timezones: List<String>,

    @SerializedName("currencies")
    val currencies: List<Currency>,

    @SerializedName("callingCodes")
    val callingCodes: List<String>,

    @SerializedName("latlng")
    val latlng: List<Double>,

    @SerializedName("languages")
    val languages: List<Language>,

    @SerializedName("flag")
    val flag: String,

    @SerializedName("translations")
    val translations: Translations
)

data class Currency(
    @SerializedName("name")
    val name: String,

    @SerializedName("symbol")
    val symbol: String
)

data class Language(
    @SerializedName("name")
    val name: String
)
