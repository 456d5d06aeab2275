/*
 * Realm-stored catalogue entry keyed by id, holding descriptive text, flags, prices, stock, a
 * location and lists of related objects such as variants, images, documents, options and
 * sub-items. Most members are plain accessors; the rest derive display values from the stored
 * fields. updateFavourite reads the highest recentlyViewedCount over all stored items through the
 * default Realm before setting this item's own count and flag. The price helpers treat a null or
 * non-positive price as absent, and getCheapestVariant ranks variants by the amount in each one's
 * StockStatus. Equality and hashing go by id alone.
 */
package com.belrito.base.model;

import com.belrito.base.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Item extends RealmObject {
    /**
     * Realm primary key; equals and hashCode compare items by this value and nothing else.
     */
    @PrimaryKey
    public String id;
    public String menuId;
    public String name;
    public String barcode;
    public String briefDesc;
    public String qrUrl;
    public String url;
    public String thumbnailImageUrl;
    public String thumbnailOriginalImageUrl;
    public Date createDate;
    public Date updateDate;
    public String itemReference;
    /**
     * Boxed Boolean, unlike favourite, online and featured, so it can be null; the same holds for
     * pinned and promoted.
     */
    public Boolean active;
    public Boolean pinned;
    /**
     * Primitive flag that defaults to false; updateFavourite sets it together with
     * recentlyViewedCount.
     */
    public boolean favourite;
    public boolean recentlyViewed;
    public String dominantColor;
    public String externalUrl;
    public GeoLocation location;
    public boolean online;
    public boolean featured;
    public Boolean promoted;
    public String sortKey;
    /**
     * Items can hold other items through this list; toString does not print it.
     */
    public RealmList<Item> subItems;
    public RealmList<Collection> categories;
    public RealmList<ItemVariant> variants;
    public RealmList<ItemVariantType> variantTypes;
    public RealmList<ItemImage> images;
    public RealmList<ItemDocument> documents;
    public RealmList<ItemAttribute> info;
    public RealmList<ItemOption> options;
    /**
     * Stored body HTML, read and written through getHtmlDescription and setHtmlDescription rather
     * than a bodyHtml accessor.
     */
    public String bodyHtml;
    /**
     * Both prices are boxed and may be null; the price helpers below treat null, zero and negative
     * values as no price.
     */
    public Double originalPrice;
    public Double price;
    public Integer stock;
    public RealmList<FileStorage> attachments;
    public String wooSku;
    public String wooType;
    public String wooProductId;
    public String externalId;
    public String shopifyProductId;
    public String shopifyProductType;
    public RealmList<String> groupedWooIds;
    public RealmList<String> relatedWooIds;
    public String variantGroupId;
    public RealmList<String> addons;
    /**
     * Counter written by updateFavourite: one above the current maximum when an item is marked,
     * and null when it is unmarked.
     */
    public Integer recentlyViewedCount;
    public String currencyCode;

    public Item(){}

    public String getId() {
        return id;
    }

    public RealmList<ItemOption> getOptions() {
        return options;
    }

    public void setOptions(RealmList<ItemOption> options) {
        this.options = options;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public String getThumbnailOriginalImageUrl() {
        return thumbnailOriginalImageUrl;
    }

    public void setThumbnailOriginalImageUrl(String thumbnailOriginalImageUrl) {
        this.thumbnailOriginalImageUrl = thumbnailOriginalImageUrl;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<Collection> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Collection> categories) {
        this.categories = categories;
    }

    public RealmList<ItemVariant> getVariants() {
        return variants;
    }

    public void setVariants(RealmList<ItemVariant> variants) {
        this.variants = variants;
    }

    public RealmList<ItemImage> getImages() {
        return images;
    }

    public void setImages(RealmList<ItemImage> images) {
        this.images = images;
    }

    public RealmList<ItemDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(RealmList<ItemDocument> documents) {
        this.documents = documents;
    }

    public RealmList<ItemAttribute> getInfo() {
        return info;
    }

    public void setInfo(RealmList<ItemAttribute> info) {
        this.info = info;
    }

    public String getItemReference() {
        return itemReference;
    }

    public void setItemReference(String itemReference) {
        this.itemReference = itemReference;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public boolean isRecentlyViewed() {
        return recentlyViewed;
    }

    public void setRecentlyViewed(boolean recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Marking a favourite sets recentlyViewedCount to one past the highest stored count, or to 0
     * when no item has one. For example, a highest count of 4 gives 5. Unmarking clears the count
     * to null. On a managed item this has to run inside a Realm write transaction.
     */
    public final void updateFavourite(boolean favourite) {
        if (favourite) {
            // Runs the max query over every stored Item twice, once to test for null and once for
            // the value. Each query goes through Realm.getDefaultInstance, not this object's own
            // Realm.
            setRecentlyViewedCount(Realm.getDefaultInstance().where(Item.class).max("recentlyViewedCount") != null
                    ? Realm.getDefaultInstance().where(Item.class).max("recentlyViewedCount").intValue() + 1 : 0);
        } else {
            // A null count is left out of the max that later calls read.
            setRecentlyViewedCount(null);
        }
        // Set last, after the count has been chosen from the other stored items.
        setFavourite(favourite);
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public RealmList<Item> getSubItems() {
        return subItems;
    }

    public void setSubItems(RealmList<Item> subItems) {
        this.subItems = subItems;
    }

    /**
     * Exposes bodyHtml under another name; toString prints it as htmlDescription.
     */
    public String getHtmlDescription() {
        return bodyHtml;
    }

    public void setHtmlDescription(String htmlDescription) {
        this.bodyHtml = htmlDescription;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Returns the boxed value, which may be null, so it needs a check before it is unboxed in a
     * condition.
     */
    public Boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(Boolean promoted) {
        this.promoted = promoted;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public RealmList<FileStorage> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<FileStorage> attachments) {
        this.attachments = attachments;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getWooSku() {
        return wooSku;
    }

    public void setWooSku(String wooSku) {
        this.wooSku = wooSku;
    }

    public String getWooType() {
        return wooType;
    }

    public void setWooType(String wooType) {
        this.wooType = wooType;
    }

    public String getWooProductId() {
        return wooProductId;
    }

    public void setWooProductId(String wooProductId) {
        this.wooProductId = wooProductId;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getShopifyProductId() {
        return shopifyProductId;
    }

    public void setShopifyProductId(String shopifyProductId) {
        this.shopifyProductId = shopifyProductId;
    }

    public String getShopifyProductType() {
        return shopifyProductType;
    }

    public void setShopifyProductType(String shopifyProductType) {
        this.shopifyProductType = shopifyProductType;
    }

    public RealmList<String> getGroupedWooIds() {
        return groupedWooIds;
    }

    public void setGroupedWooIds(RealmList<String> groupedWooIds) {
        this.groupedWooIds = groupedWooIds;
    }

    public RealmList<String> getRelatedWooIds() {
        return relatedWooIds;
    }

    public void setRelatedWooIds(RealmList<String> relatedWooIds) {
        this.relatedWooIds = relatedWooIds;
    }

    public String getVariantGroupId() {
        return variantGroupId;
    }

    public void setVariantGroupId(String variantGroupId) {
        this.variantGroupId = variantGroupId;
    }

    public RealmList<ItemVariantType> getVariantTypes() {
        return variantTypes;
    }

    public void setVariantTypes(RealmList<ItemVariantType> variantTypes) {
        this.variantTypes = variantTypes;
    }

    public RealmList<String> getAddons() {
        return addons;
    }

    public void setAddons(RealmList<String> addons) {
        this.addons = addons;
    }

    public Integer getRecentlyViewedCount() {
        return recentlyViewedCount;
    }

    public void setRecentlyViewedCount(Integer recentlyViewedCount) {
        this.recentlyViewedCount = recentlyViewedCount;
    }

    /**
     * Returns "" instead of the name whenever RealmObject.isValid is false for this item.
     */
    public final String getNameIfValid() {
        if (RealmObject.isValid(this))
            return getName();
        return "";
    }

    /**
     * Same rule as getNameIfValid: "" when RealmObject.isValid is false.
     */
    public final String getIdIfValid() {
        if (RealmObject.isValid(this))
            return getId();
        return "";
    }

    /**
     * Passes the price and currencyCode to CommonUtils.formatPrice only when the price is above
     * zero. A null, 0 or negative price gives an empty string; for example, a price of 0.0 gives
     * "".
     */
    public final String getFormattedPrice() {
        if (getPrice() != null && getPrice() > 0) {
            return CommonUtils.formatPrice(getPrice(), getCurrencyCode());
        } else {
            return "";
        }
    }

    /**
     * Returns "" instead of the thumbnail url whenever RealmObject.isValid is false.
     */
    public final String getThumbnailUrlIfValid() {
        if (RealmObject.isValid(this))
            return getThumbnailImageUrl();
        return "";
    }

    /**
     * Returns the formatted original price only when both prices are positive and the original is
     * strictly higher. For example, original 20.0 with price 15.0 gives 20.0 formatted in
     * currencyCode, while equal prices give null. Unlike getFormattedPrice, it signals absence
     * with null rather than "".
     */
    public final String getPriceRange() {
        if (getOriginalPrice() != null && getOriginalPrice() > 0 &&
                getPrice() != null && getPrice() > 0 &&
                Double.compare(getOriginalPrice(), getPrice()) > 0) {
            return CommonUtils.formatPrice(getOriginalPrice(), getCurrencyCode());
        } else {
            return null;
        }
    }

    /**
     * Never returns null: a null, zero or negative price becomes 0.0, so callers can sum or
     * compare the result directly.
     */
    public final Double getPriceOrZero() {
        if (getPrice() != null && getPrice() > 0) {
            return getPrice();
        } else {
            return 0D;
        }
    }
    /**
     * Picks the variant whose stockStatus amount, parsed as a double, is lowest. Variants without
     * a stockStatus are skipped. A held candidate with no amount is replaced by the next variant
     * that has a stockStatus, while a variant with no amount never replaces one that has an amount.
     * No variants give null. For example, amounts "5" and "2" give the "2" variant.
     */
    public final ItemVariant getCheapestVariant() {
        RealmList<ItemVariant> variants = getVariants();
        // Copies the Realm list into a plain ArrayList before scanning; a null variants list
        // leaves the copy empty, and the method then returns null.
        List<ItemVariant> allVariants = new ArrayList<>();
        if (variants != null) {
            for (ItemVariant variant : variants) {
                allVariants.add(variant);
            }
        }

        if (allVariants.size() > 0) {
            ItemVariant cheapestVariant = null;

            for (ItemVariant variant : allVariants) {
                if (variant.getStockStatus() != null) {
                    // The comparison is a strict greater-than, so on equal amounts the earlier
                    // variant in list order is kept. Double.parseDouble throws
                    // NumberFormatException on an amount that is not a number.
                    if (cheapestVariant == null || cheapestVariant.getStockStatus() == null || (cheapestVariant.getStockStatus().getAmount() == null) || (variant.getStockStatus().getAmount() != null && Double.parseDouble(cheapestVariant.getStockStatus().getAmount()) > Double.parseDouble(variant.getStockStatus().getAmount()))) {
                        cheapestVariant = variant;
                    }
                }
            }

            // Null here only when no variant had a stockStatus, in which case the first variant of
            // the original list is returned.
            if (cheapestVariant != null) {
                return cheapestVariant;
            } else {
                //fallback
                return getVariants().get(0);
            }
        } else {
            return null;
        }
    }

    /**
     * Equal only for the same class, with RealmObject.isValid true for this item and matching
     * ids. An instance is always equal to itself. Two distinct items with null ids count as equal
     * when isValid holds.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        final Item item = (Item) o;
        // Only this item is checked with RealmObject.isValid; the other item is compared by id
        // whether it is valid or not, so an invalid item equals nothing but itself.
        return RealmObject.isValid(this) && Objects.equals(getId(), item.getId());
    }

    @Override
    public final int hashCode() {
        // Hashes the id alone, which stays consistent with equals because equal items always share
        // an id; a null id hashes to 31 through Objects.hash.
        return Objects.hash(getId());
    }

    @Override
    public final String toString() {
        // Prints many fields but not all: prices, stock, options, sub-items, attachments and
        // several flags are left out, and list fields use their own toString.
        return "Item{" +
                "id='" + getId() + '\'' +
                ", menuId='" + getMenuId() + '\'' +
                ", barcode='" + getBarcode() + '\'' +
                ", qrUrl='" + getQrUrl() + '\'' +
                ", briefDesc='" + getBriefDesc() + '\'' +
                ", url='" + getUrl() + '\'' +
                ", thumbnailImageUrl='" + getThumbnailImageUrl() + '\'' +
                ", thumbnailOriginalImageUrl='" + getThumbnailOriginalImageUrl() + '\'' +
                ", createDate=" + getCreateDate() +
                ", updateDate=" + getUpdateDate() +
                ", name='" + getName() + '\'' +
                ", categories=" + getCategories() +
                ", variants=" + getVariants() +
                ", images=" + getImages() +
                ", documents=" + getDocuments() +
                ", info=" + getInfo() +
                ", itemReference='" + getItemReference() + '\'' +
                ", active=" + getActive() +
                ", dominantColor='" + getDominantColor() + '\'' +
                ", isRecentlyViewed=" + isRecentlyViewed() +
                ", isFavourite=" + isFavourite() +
                ", externalUrl='" + getExternalUrl() + '\'' +
                ", groupedWooIds=" + getGroupedWooIds() +
                ", htmlDescription='" + getHtmlDescription() + '\'' +
                ", htmlShortDescription='" + getHtmlShortDescription() + '\'' +
                ", location=" + getLocation() +
                ", online=" + isOnline() +
                ", relatedWooIds=" + getRelatedWooIds() +
                ", shopifyProductId='" + getShopifyProductId() + '\'' +
                ", shopifyProductType='" + getShopifyProductType() + '\'' +
                ", variantGroupId='" + getVariantGroupId() + '\'' +
                ", variantTypes=" + getVariantTypes() +
                ", wooProductId='" + getWooProductId() + '\'' +
                ", wooType='" + getWooType() + '\'' +
                '}';
    }

    /**
     * Declared after the methods but persisted like the other fields; it is reached through
     * getHtmlShortDescription and setHtmlShortDescription.
     */
    public String shortDescription;

    public String getHtmlShortDescription() {
        return shortDescription;
    }

    public void setHtmlShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
}
