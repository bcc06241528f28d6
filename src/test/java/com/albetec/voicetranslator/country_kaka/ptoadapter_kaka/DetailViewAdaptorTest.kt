/*
 * Checks how DetailViewAdaptor fills a country row: plain fields as text, the currency as name and
 * symbol, calling codes with a plus, the coordinates split into two views, and the flag decoded
 * from its uri. Missing or short values fall back to fixed texts, and a list of several values
 * gets one bullet per line.
 */
package com.albetec.voicetranslator.country_kaka.ptoadapter_kaka

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albetec.voicetranslator.activity_kaka.KakaMainActivity
import com.albetec.voicetranslator.country_kaka.Country
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailViewAdaptorTest {
    /**
     * Every JSON gets this translations object appended, so the Translations field is filled.
     */
    private val translations = """"translations":{"it":"a","br":"b","de":"c","es":"d","fa":"e","fr":"f","hr":"g","ja":"h","nl":"i","pt":"j"}"""

    // Binds the country of this JSON in a RecyclerView on an activity and gives its row.
    private fun bind(json: String): DetailViewAdaptor.ViewHolder {
        val activity = Robolectric.buildActivity(KakaMainActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(list)
        // The JSON fragment and the translations are wrapped into one object; the third argument
        // is shown as the row's native name.
        list.adapter = DetailViewAdaptor(activity, listOf(Gson().fromJson("{$json,$translations}", Country::class.java)), "Testland")
        // Runs the pending layout so that row 0 is created and bound.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(0) as DetailViewAdaptor.ViewHolder
    }

    private fun DetailViewAdaptor.ViewHolder.texts() = listOf(
        nativeNamerrb, capitalrrb, regionrrb, subregionrrb, populationrrb, arearrb, timezonesrrb,
        currencyrrb, callingCodesrrb, latrrb, lngrrb, langNamerrb
    ).map { it.text.toString() }

    @Test
    fun countryRowShowsItsDetailsAndFlag() {
        val flag = File(RuntimeEnvironment.getApplication().cacheDir, "flag.png")
        flag.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val row = bind(
            """"capital":"Alpha City","region":"Europe","subregion":"Western Europe","population":1000,"area":50.5,
            "timezones":["UTC+01:00"],"currencies":[{"name":"Euro","symbol":"E"}],"callingCodes":["31"],
            "latlng":[52.5,5.75],"languages":[{"name":"Dutch"}],"flag":"${Uri.fromFile(flag)}""""
        )
        // A list with one value shows it bare, without a bullet; a currency reads as name(symbol),
        // and a calling code gets a plus.
        assertEquals(
            listOf("Testland", "Alpha City", "Europe", "Western Europe", "1000", "50.5", "UTC+01:00", "Euro(E)", "+31", "52.5", "5.75", "Dutch"),
            row.texts()
        )
        // The flag is a 30×20 PNG, so an intrinsic width of 30 shows it was decoded from the file
        // uri.
        assertEquals(30, row.imagerrb.drawable.intrinsicWidth)
    }

    @Test
    fun missingAndSeveralValuesFallBackOrGetBullets() {
        val row = bind(
            """"region":"Americas","subregion":"North America","population":5,"area":1.0,
            "timezones":["UTC-05:00","UTC-06:00"],"currencies":[{"name":"Dollar","symbol":"D"},{"name":"Peso","symbol":"P"}],
            "callingCodes":[],"latlng":[10.0],"languages":[{"name":"English"},{"name":"Spanish"}],"flag":"file:///none.png""""
        )
        // A missing capital key gives Not Available, and several timezones, currencies or
        // languages become bulleted lines. An empty calling code list has its own text, and a
        // latlng with one value leaves both lat and lng Not Available.
        assertEquals(
            listOf("Testland", "Not Available", "Americas", "North America", "5", "1.0", "• UTC-05:00\n• UTC-06:00",
                "• Dollar(D)\n• Peso(P)", "Calling Codes Not Available", "Not Available", "Not Available", "• English\n• Spanish"),
            row.texts()
        )
    }
}
