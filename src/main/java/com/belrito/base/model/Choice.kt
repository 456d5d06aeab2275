/*
 * A Realm-persisted choice whose equals and hashCode use only key, so two choices with the same
 * key but different value or label count as equal.
 */
package com.belrito.base.model

import io.realm.RealmObject
import java.util.Objects

open class Choice constructor() : RealmObject() {
    var key: String? = null
    var value: String? = null
    var label: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Choice

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(key)
    }
}
