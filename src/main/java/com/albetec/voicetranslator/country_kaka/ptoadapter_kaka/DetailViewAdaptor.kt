/*
 * Shows a list of Country objects as detail cards in a RecyclerView, one inflated
 * detail_layout_new_kaka view per item. The ViewHolder caches the card's views, and
 * onBindViewHolder fills them from the Country at that position. List fields such as time zones,
 * currencies, calling codes and languages become newline-separated text, with a bullet before each
 * entry when there is more than one. Missing values fall back to "Not Available" text. The same
 * countryNamerrb appears on every card, and the flag is loaded from the Country's flag URI through
 * GlideToVectorYou.
 */
package com.albetec.voicetranslator.country_kaka.ptoadapter_kaka

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.country_kaka.Country

/**
 * contextrrb inflates the rows and is cast to Activity when the flag is loaded, so it must be an
 * Activity.
 */
class DetailViewAdaptor(
    var contextrrb: Context, var CountryListrrb: List<Country>,
    var countryNamerrb: String
) : RecyclerView.Adapter<DetailViewAdaptor.ViewHolder>() {


    /**
     * Each view is looked up once per holder. Every ID must exist in the inflated layout, because
     * a missing one puts null into a non-null field and throws when the holder is built.
     */
    class ViewHolder(viewrrb: View) : RecyclerView.ViewHolder(viewrrb) {
        var imagerrb: ImageView = viewrrb.findViewById(R.id.flagimageViewkaka)
        var nativeNamerrb: TextView = viewrrb.findViewById(R.id.tvContryNamekaka)
        var capitalrrb: TextView = viewrrb.findViewById(R.id.tvCapitalkaka)
        var regionrrb: TextView = viewrrb.findViewById(R.id.tvRegionkaka)
        var subregionrrb: TextView =
            viewrrb.findViewById(R.id.tvSubRegionkaka)
        var timezonesrrb: TextView =
            viewrrb.findViewById(R.id.tvTimeZonekaka)
        var currencyrrb: TextView = viewrrb.findViewById(R.id.tvCurrencykaka)
        var callingCodesrrb: TextView = viewrrb.findViewById(R.id.tvCallCodekaka)
        var populationrrb: TextView = viewrrb.findViewById(R.id.tvPopulationkaka)
        var arearrb: TextView = viewrrb.findViewById(R.id.tvAreakaka)
        var latrrb: TextView = viewrrb.findViewById(R.id.tvLatkaka)
        var lngrrb: TextView = viewrrb.findViewById(R.id.tvLongkaka)
        var langNamerrb: TextView = viewrrb.findViewById(R.id.tvLanguagekaka)


    }

    override fun onCreateViewHolder(parentrrb: ViewGroup, viewTyperrb: Int): ViewHolder {
        val inflaterr = LayoutInflater.from(contextrrb)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val viewrr = inflaterr.inflate(R.layout.detail_layout_new_kaka, parentrrb, false)
        return ViewHolder(viewrr)
    }

    override fun getItemCount(): Int {
        return CountryListrrb.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null capital and an empty capital both show "Not Available".
        if (CountryListrrb[position].capital.isNullOrEmpty())
            holder.capitalrrb.text = "Not Available"
        else holder.capitalrrb.text = CountryListrrb[position].capital

        holder.regionrrb.text = CountryListrrb[position].region
        holder.subregionrrb.text = CountryListrrb[position].subregion
        // Population and area are shown with plain toString, so they get no grouping or units.
        holder.populationrrb.text = CountryListrrb[position].population.toString()
        holder.arearrb.text = CountryListrrb[position].area.toString()


        //timezones

        val timezoneList: List<String> = CountryListrrb[position].timezones

        // The leading "\n" is removed by the trim when the text is set.
        var Timezones = "\n"



        if (timezoneList.isEmpty()) {
            holder.timezonesrrb.text = "Timezone Not Available".trim();
        } else {

            // One zone is shown plain, so ["UTC"] becomes "UTC". Several zones get bullets, so
            // ["UTC-05:00","UTC"] becomes "• UTC-05:00\n• UTC".
            if (timezoneList.size == 1) {
                for (type in timezoneList) {
                    Timezones = "${Timezones}$type"
                }
            } else {
                for (type in timezoneList) {
                    Timezones = "${Timezones}• $type"
                    Timezones += "\n"

                }
            }

            holder.timezonesrrb.text = Timezones.trim();
        }


        //Currency
        try {

            var currList = CountryListrrb[position].currencies

            var currency = "\n"

            // For a single currency, "\n\nEuro(€)\n" trims to "Euro(€)". For several, each one
            // gets its own bulleted line. An empty list leaves the text blank.
            if (currList.size == 1) {
                currency = "${currency}\n${currList[0].name}(${currList[0].symbol})"
                currency += "\n"
            } else {
                for (curr in currList) {
                    currency += "• ${curr.name}(${curr.symbol})"
                    currency += "\n"
                }

            }
            holder.currencyrrb.text = currency.trim()


        } catch (e: Exception) {
            // Any exception while reading or formatting the currencies shows "Not Available"
            // instead.
            holder.currencyrrb.text = "Not Available"
        }


        // calling Codes

        var ccList: List<String> = CountryListrrb[position].callingCodes

        // Each code gets a "+" prefix, so ["1","242"] becomes "+1\n+242" after the trim.
        var CC: String = ""

        if (ccList.isEmpty()) {
            holder.callingCodesrrb.text = " Calling Codes Not Available".trim();
        } else {

            for (cc in ccList) {
                CC = "${CC}+${cc}"
                CC += "\n"
            }
            holder.callingCodesrrb.text = CC.trim()
        }

        try{
        var latlnLst = CountryListrrb[position].latlng

        // Index 0 is shown as latitude and index 1 as longitude. A one-element list throws at
        // index 1, and the catch below then sets both fields to "Not Available".
        if (latlnLst.isEmpty()) {
            holder.latrrb.text = "Not Available"
            holder.lngrrb.text = "Not Available"
        } else {
            var lat = latlnLst[0].toString()
            var lng = latlnLst[1].toString()

            holder.latrrb.text = lat
            holder.lngrrb.text = lng
        }
        }catch (e:Exception){
            holder.latrrb.text = "Not Available"
            holder.lngrrb.text = "Not Available"
        }










        // language
        var langList = CountryListrrb[position].languages

        var language = ""

        // The bullet rule is the same as for time zones, but an empty list shows blank text rather
        // than a fallback.
        if (langList.size == 1) {
            language = "${language}${langList[0].name}"
        } else {
            for (langx in langList) {
                language = "${language}• ${langx.name}"
                language += "\n"

            }
        }

        holder.langNamerrb.text = language.trim()


        // This value comes from the constructor, not from the item, so every row shows the same
        // name.
        holder.nativeNamerrb.text = countryNamerrb




        //Glide Image
        GlideToVectorYou.justLoadImage(
            contextrrb as Activity?,
            Uri.parse(CountryListrrb[position].flag),
            holder.imagerrb
        );
    }


}
