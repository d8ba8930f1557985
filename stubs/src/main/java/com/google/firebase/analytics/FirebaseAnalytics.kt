// Stand-in for Firebase Analytics: records the logged events in memory.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {

    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }
}
