/*
 * Declares an activity with no members of its own beyond Activity.
 */
package com.albetec.voicetranslator.activity_kaka

import android.app.Activity

class KakaMainActivity : Activity()
