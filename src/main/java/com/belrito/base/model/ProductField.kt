/*
 * A Realm-persisted description of a form field, holding its options, its choices, and its current
 * and default values.
 */
package com.belrito.base.model

import io.realm.RealmList
import io.realm.RealmObject

open class ProductField constructor() : RealmObject() {
    var name: String? = null
    var label: String? = null
    var hint: String? = null
    var options: RealmList<LocalizedString>? = null
    var enabled: Boolean? = null
    var mode: String? = null
    var type: String? = null
    var value: String? = null
    var summary: String? = null
    var choices: RealmList<LocalizedString>? = null
    var defaultValue: String? = null
    var extra: String? = null

    /**
     * True only for the exact uppercase modes OPTIONAL or DISABLED. A null mode or any other value
     * gives false.
     */
    fun isOptionalOrDisabled() = "OPTIONAL" == mode || "DISABLED" == mode
}
