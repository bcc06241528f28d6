/*
 * Declares an Activity subclass with no body, so it behaves exactly like a plain Activity.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.stpnactivity_kaka

import android.app.Activity

class KakaSplashActivity : Activity()
