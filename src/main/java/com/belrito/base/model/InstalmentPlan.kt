/*
 * A Realm-persisted plan whose key-value lists are read by scanning for matching keys. Frequency
 * parses the last rules entry keyed "frequency" as a Double.
 */
package com.belrito.base.model

import io.realm.RealmList
import io.realm.RealmObject

open class InstalmentPlan constructor() : RealmObject() {
    var period: String? = null
    var mode: String? = "DISABLE"
    var name: String? = null

    var note: String? = null
    var status: String? = null
    var label: String? = null
    val frequency: Double?
        get() = if (rules != null) rules?.let {
            var result: String? = ""
            rules?.any{fr->
                if ("frequency" == fr.key) result = fr.value
                return@any false
            }
            if (result.isNullOrEmpty()) null else result?.toDouble()
        } else null
    var rules: RealmList<LocalizedString>? = null
    var entries: RealmList<LocalizedString>? = null

    // Scans every entry; the last one with a matching key wins.
    fun getValueByKey(key: String): String? {
        // Returns an empty string, not null, when no key matches. It returns null only when the
        // matching entry's value is null.
        var result: String? = ""
        entries?.any {
            if (key == it.key) result = it.value
            return@any false
        }
        return result
    }

}
