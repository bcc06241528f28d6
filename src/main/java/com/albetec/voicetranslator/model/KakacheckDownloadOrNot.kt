/*
 * Holds an optional list of entries, each with an optional download flag.
 */
package com.albetec.voicetranslator.model

class KakacheckDownloadOrNot {
    var mdownloadkaka: List<download>? = null

    class download {
        var isDownloadkaka: Boolean? = null
    }
}
