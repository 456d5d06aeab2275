/*
 * Realm-stored variant of an item, keyed by id, carrying its own prices, stock status, price rule,
 * images, options, attributes and a list of ItemVariantInfo pairs. Beyond plain accessors, it
 * derives display prices that treat null and non-positive values as absent, joins the info values
 * into a summary string, and compares variants by id. The selected flag is marked @Ignore, so it
 * lives only on the Java object and is never persisted.
 */
package com.belrito.base.model;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ItemVariant extends RealmObject {

    public String title;

    /**
     * Realm primary key; equals and hashCode use it and nothing else.
     */
    @PrimaryKey
    public String id;

    public String name;

    public String shortDescription;

    public String fullDescription;

    public String sku;

    /**
     * Boxed prices that may be null; getSalePriceOrNull, getRegularPriceOrNull and
     * getStrikethroughPrice filter them.
     */
    public Double salePrice;

    public Double regularPrice;

    /**
     * Primitive flags like this one default to false on a new variant, while the boxed fields
     * start null.
     */
    public boolean active;

    public String imageUrl;

    public Integer position;

    public String itemId;

    /**
     * Linked objects rather than copied values; Item.getCheapestVariant reads the amount string
     * from stockStatus.
     */
    public PriceRule priceRule;

    public StockStatus stockStatus;


    /**
     * Source of getOptionSummary, where each entry contributes its value to the joined text.
     */
    public RealmList<ItemVariantInfo> variantInfos;

    public String variantName;

    public String colorLabel;

    public String sizeLabel;

    public String barcode;

    public String thumbnailUrl;

    public Integer quantity;

    /**
     * Plain longs that default to 0; no method in this class reads them.
     */
    public long startTime;

    public long endTime;

    public RealmList<FileStorage> images;

    public boolean shippable;

    public boolean taxable;

    public boolean visible;

    public boolean available;

    public long minQuantity;

    public long maxQuantity;

    public String dimensions;

    public boolean published;

    public RealmList<ItemOption> options;

    public RealmList<ItemOption> attributes;

    @Ignore
    public boolean selected;

    public ItemVariant() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public Double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(Double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public StockStatus getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(StockStatus stockStatus) {
        this.stockStatus = stockStatus;
    }

    public PriceRule getPriceRule() {
        return priceRule;
    }

    public void setPriceRule(PriceRule priceRule) {
        this.priceRule = priceRule;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public void setSizeLabel(String sizeLabel) {
        this.sizeLabel = sizeLabel;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public RealmList<ItemVariantInfo> getVariantInfos() {
        return variantInfos;
    }

    public void setVariantInfos(RealmList<ItemVariantInfo> variantInfos) {
        this.variantInfos = variantInfos;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }


    public boolean isShippable() {
        return shippable;
    }

    public void setShippable(boolean shippable) {
        this.shippable = shippable;
    }

    public long getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(long minQuantity) {
        this.minQuantity = minQuantity;
    }

    public long getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(long maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }
    public RealmList<FileStorage> getImages() {
        return images;
    }

    public void setImages(RealmList<FileStorage> images) {
        this.images = images;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public RealmList<ItemOption> getOptions() {
        return options;
    }

    public void setOptions(RealmList<ItemOption> options) {
        this.options = options;
    }

    public RealmList<ItemOption> getAttributes() {
        return attributes;
    }

    public void setAttributes(RealmList<ItemOption> attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns the regular price only when it is above zero, so 0.0 and negative values come back
     * as null, the same as a missing price.
     */
    public final Double getRegularPriceOrNull() {
        if (getRegularPrice() != null && getRegularPrice() > 0) {
            return getRegularPrice();
        } else {
            return null;
        }
    }

    /**
     * Returns the regular price when it is positive, the sale price is set, and the regular price
     * is strictly higher; for example, regular 30.0 with sale 25.0 gives 30.0. The sale price need
     * not be positive, so sale 0.0 with regular 30.0 also gives 30.0, while equal prices give
     * null.
     */
    public final Double getStrikethroughPrice() {
        if (getRegularPrice() != null && getRegularPrice() > 0 && getSalePrice() != null && Double.compare(getRegularPrice(), getSalePrice()) > 0) {
            return getRegularPrice();
        } else {
            return null;
        }
    }

    /**
     * Same filter as getRegularPriceOrNull, applied to salePrice.
     */
    public final Double getSalePriceOrNull() {
        if (getSalePrice() != null && getSalePrice() > 0) {
            return getSalePrice();
        } else {
            return null;
        }
    }

    /**
     * Joins the values of variantInfos with " / " and then cuts the trailing separator; for
     * example, "Red" and "L" give "Red / L", and an empty list gives "".
     */
    public final String getOptionSummary() {
        StringBuilder builder = new StringBuilder();
        RealmList<ItemVariantInfo> infoList = getVariantInfos();
        // A null variantInfos list makes this for-each throw NullPointerException, so the list
        // must be set first.
        for (ItemVariantInfo info : infoList) {
            // A null value is appended as the text "null", as StringBuilder does for null strings.
            builder.append(info.getValue());
            builder.append(" / ");
        }

        if (!TextUtils.isEmpty(builder)) {
            // Removes exactly the last three characters, the trailing " / ". The builder is
            // non-empty only after at least one entry has appended its value and separator, so
            // this never cuts into an empty builder.
            builder = builder.delete(builder.length() - 3, builder.length());
        }

        return builder.toString();
    }

    /**
     * Variants are equal when both ids are null or the ids are equal strings, so two distinct
     * variants that both lack an id count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ItemVariant that = (ItemVariant) o;
        boolean equal = true;
        if (getId() != null) {
            equal = getId().equals(that.getId());
        } else {
            if (that.getId() != null)
                equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Uses 0 for a null id, which matches equals, since equals treats all id-less variants as
        // equal.
        return getId() != null ? getId().hashCode() : 0;
    }
}
