/*
 * Fieldless Realm model, open as Realm requires for Kotlin classes.
 */
package com.belrito.base.model

import io.realm.RealmObject

open class ReviewSummary constructor() : RealmObject()
