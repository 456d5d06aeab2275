/*
 * A plain data holder for a placeId and its primary and secondary text.
 */
package com.belrito.base.model

data class PlaceDataModel(
        var placeId: String? = null,
        var primaryText: String? = null,
        var secondaryText: String = ""
) {

}
