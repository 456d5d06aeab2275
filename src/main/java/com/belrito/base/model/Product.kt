/*
 * A Realm-persisted product record holding catalogue, pricing, stock and display fields. Most
 * fields are nullable, so an absent value stays distinct from false or zero. Equality and hashing
 * use productId only. Two products whose productId is null compare equal and both hash to 0.
 */
package com.belrito.base.model

import io.realm.RealmList
import io.realm.RealmObject

open class Product() : RealmObject() {
    var productId: String? = null
    var name: String? = null
    var stock: ItemList? = null
    var reviews: ReviewSummary? = null
    var attributes: RealmList<LocalizedString>? = null
    var slug: String? = null
    var gallery: RealmList<LocalizedString>? = null
    var description: String? = null
    var shippable: Boolean? = null
    var virtual: Boolean? = null
    var barcode: String? = null
    var manufacturer: String? = null
    var createdAt: Long? = null
    var preorder: Boolean? = null
    var favorite: Boolean? = null
    var thumbnail: String? = null
    var currency: String? = null
    var rating: Int? = null
    var available: Boolean? = null
    /**
     * Non-nullable with a default of 0L, unlike createdAt, so an unset timestamp reads as zero
     * rather than null.
     */
    var timestamp: Long = 0L
    var giftable: Boolean? = null
    var variantLabel: String? = null
    var restricted: Boolean? = null
    var vendor: String? = null
    var subtitle: String? = null
    var visible: Boolean? = null
    var featured: Boolean? = null
    var taxable: Boolean? = null
    var trackStock: Boolean? = null
    var backorders: Boolean? = null
    var pricing: ShowcaseHeader? = null
    var onSale: Boolean? = null
    var newArrival: Boolean? = null
    var quantity: Int? = null
    var reviewable: Boolean? = null
    var maxQuantity: Int? = null
    var sku: String? = null
    var weight: String? = null
    var hidden: Boolean? = null
    var images: RealmList<String>? = null
    var variants: RealmList<ProductVariant>? = null
    var category: ItemStatus? = null
    var brand: ProductDetails? = null
    /**
     * Expanded starts false while collapsed starts true. They are separate fields, and nothing
     * here keeps them consistent with each other.
     */
    var expanded: Boolean = false
    var wishlisted: Boolean? = null
    var returnable: Boolean? = null
    var digital: Boolean? = null
    var discounted: Boolean? = null
    var collapsed: Boolean = true
    var shipping: Section? = null
    var promotion: Meta? = null
    /**
     * Published, inCart and draft default to false rather than null.
     */
    var published: Boolean = false
    var tags: RealmList<ItemStatus>? = null
    var inCart: Boolean = false
    var draft: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Product

        if (productId != other.productId) return false
        return true
    }

    /**
     * Matches equals: a null productId hashes to 0, so products without an ID still keep the
     * equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }
}
