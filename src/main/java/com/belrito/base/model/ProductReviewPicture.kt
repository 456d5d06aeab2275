/*
 * An immutable pair of a base64-encoded review picture and its original file name.
 */
package com.belrito.base.model

data class ProductReviewPicture(val base64Picture: String?, val originalFileName: String?) {
}
