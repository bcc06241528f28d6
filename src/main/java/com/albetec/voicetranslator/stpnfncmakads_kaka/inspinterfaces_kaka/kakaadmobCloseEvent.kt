/*
 * Callbacks a banner load reports to; only setFailed defaults to doing nothing.
 */
package com.albetec.voicetranslator.stpnfncmakads_kaka.inspinterfaces_kaka

interface kakaadmobCloseEvent {
    fun setAdmobCloseEvent()

    fun setFailed() {
    }

    fun setSuccess()
}
