/*
 * Shows a how-to-use screen whose only navigation leads to the voice calculator. Both the back
 * icon and the system back button start KakaVoiceCalculatorActivity and then finish this activity,
 * so it does not stay in the back stack. On each resume it requests a banner ad into
 * adViewNEWkaka, using the banner ID from the injected preference manager. If that load fails, it
 * hides the whole banner area. Hilt injects the preference manager during onCreate, so the manager
 * is ready before onResume uses it.
 */
package com.albetec.voicetranslator.activity_kaka

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.albetec.voicetranslator.R
import com.albetec.voicetranslator.other_kaka.KakaAppUtils
import com.albetec.voicetranslator.stpnfncmakads_kaka.inspinterfaces_kaka.kakaadmobCloseEvent
import com.albetec.voicetranslator.stpnfncmakads_kaka.inspmain_kaka.kakaAdsGlobalClassEveryTime
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaCommon
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class KakaHowToUseActivity : Hilt_KakaHowToUseActivity() {

    @Inject
    lateinit var prefenrencMyPreferenceManagerkaka: KakaMyPreferenceManager

    var sharedpreferenceskaka: SharedPreferences? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_use_kaka)
        KakaAppUtils.backGroundColorkaka(this)
        sharedpreferenceskaka = getSharedPreferences("appinfo", MODE_PRIVATE)

        val ivBack = findViewById<ImageView>(R.id.ivBackkaka)
        ivBack.setOnClickListener {
            val intent = Intent(this@KakaHowToUseActivity, KakaVoiceCalculatorActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Does not call super, so back never just pops this screen; it always starts a new calculator
     * activity.
     */
    override fun onBackPressed() {
        val intent = Intent(this@KakaHowToUseActivity, KakaVoiceCalculatorActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Runs on every return to this screen, so a new banner request is made each time, not just
     * once.
     */
    override fun onResume() {
        super.onResume()
        //banner ads
        kakaAdsGlobalClassEveryTime().showBannerAdkaka(
            this,
            object : kakaadmobCloseEvent {
                override fun setAdmobCloseEvent() {
                }

                override fun setFailed() {
                    super.setFailed()
                    // Hides the parent mainBannerkaka layout rather than only the ad container, so
                    // no empty strip is left where the banner would have been.
                    findViewById<RelativeLayout>(R.id.mainBannerkaka).visibility = View.GONE
                }

                override fun setSuccess() {
                }
            }, prefenrencMyPreferenceManagerkaka.getGBannerIDkaka(), findViewById<LinearLayout>(
                R.id.adViewNEWkaka
            )
        )
        KakaCommon.setUpadDialog(this)

    }
}
