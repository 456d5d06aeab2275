/*
 * Realm-persisted details whose instalments and minOrder values are parsed from entries by key.
 * The lookup goes through getValueByKey, which scans every entry.
 */
package com.belrito.base.model

import android.text.TextUtils
import io.realm.RealmList
import io.realm.RealmObject

open class ProductDetails constructor() : RealmObject() {
    var active: Boolean? = null
    var label: String? = null
    var unit: String? = null
    var note: String? = null
    var entries: RealmList<LocalizedString>? = null
    /**
     * Null when entries is null or the instalment value is empty. Otherwise the value is parsed as
     * a Double and then truncated, so "3.9" gives 3.
     */
    val instalments: Int?
        get() = if (entries != null && !TextUtils.isEmpty(getValueByKey("instalment"))) {
            getValueByKey("instalment")?.toDouble()?.toInt()
        } else null

    // Scans every entry; the last one with a matching key wins.
    fun getValueByKey(key: String): String? {
        // Starts as an empty string, so a missing key yields "", and the properties' isEmpty
        // checks turn that into null.
        var result: String? = ""
        entries?.any {
            if (key == it.key) result = it.value
            return@any false
        }
        return result
    }

    val minOrder: Double?
        get() = if (entries != null && !TextUtils.isEmpty(getValueByKey("minOrder"))) {
            getValueByKey("minOrder")?.toDouble()
        } else null

}
