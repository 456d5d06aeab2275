/*
 * A Realm-persisted option identified by code alone. Equals and hashCode ignore label, hint,
 * description and selected, so toggling selected never changes equality.
 */
package com.belrito.base.model

import io.realm.RealmObject

open class Option constructor() : RealmObject() {
    var code: String? = null
    var label: String? = null
    var hint: String? = null
    var description: String? = null
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Option

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }


}
