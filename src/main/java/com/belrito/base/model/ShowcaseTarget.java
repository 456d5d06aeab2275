/*
 * Persisted target that points at another record through targetType and targetId, plus display
 * strings and Boolean flags. resolveItem and resolveName derive an image and a name. They use data
 * on this object where they can; otherwise they open the default Realm, look up the linked
 * collection or item through RealmHelper, and close the Realm before returning. Each call reads
 * the database again, so results are not cached.
 */
package com.belrito.base.model;

import database.RealmHelper;

import io.realm.Realm;
import io.realm.RealmObject;

public class ShowcaseTarget extends RealmObject {

    /**
     * Resets eleven fields to null. tooltip, footer and every flag except visible keep their Java
     * defaults, which are null for these types.
     */
    public ShowcaseTarget() {
        setId(null);
        setItem(null);
        setName(null);
        setSubtitle(null);
        setTargetId(null);
        setTargetType(null);
        setImageUrl(null);
        setVisible(null);
        setLabel(null);
        setLinkUrl(null);
        setHeading(null);
    }

    public String id;
    /**
     * Compared with the exact strings "CATEGORY" and "PRODUCT" in the resolve methods. The
     * comparisons call equals on the constant, so a null targetType causes no exception.
     */
    public String targetType;
    public String targetId;
    public String label;
    public String heading;
    public String subtitle;
    public String tooltip;
    public String footer;
    public String linkUrl;
    /**
     * resolveItem does not consult imageUrl; it uses only item and the linked records.
     */
    public String imageUrl;
    public ItemImage item;
    public String name;

    public Boolean visible;
    public Boolean selected;
    public Boolean loaded;
    public Boolean enabled;
    public Boolean pinned;
    public Boolean hidden;
    public Boolean locked;



    public void setLoaded(Boolean loaded) {
        this.loaded = loaded;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public ItemImage getItem() {
        return item;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setItem(ItemImage item) {
        this.item = item;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }


    // Uses the own image if set, otherwise the linked category's or product's image
    public final ItemImage resolveItem() {
        // A stored item is returned as is, and no Realm is opened.
        if(getItem() != null) {
            return getItem();
        }
        else {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only "CATEGORY" takes this branch. Every other targetType, whether "PRODUCT",
                // null or anything else, is looked up as an item below.
                if("CATEGORY".equals(getTargetType())) {

                    Collection c = RealmHelper.findCollection(realm, getTargetId());
                    if(c != null) {

                        if(c.getCategory() != null) {
                            // Returns a copy of the collection's category media, which outlives
                            // the closed realm. Null when the collection has none or is not found.
                            return realm.copyFromRealm(c.getCategory());
                        } else {
                            return null;
                        }
                    }
                    else {
                        return null;
                    }

                }
                else {
                    Item i = RealmHelper.findItem(realm, getTargetId());
                    // A valid thumbnail URL takes precedence over stored images. It is wrapped in a
                    // new unmanaged ItemImage that carries only url.
                    if(i != null && i.getThumbnailUrlIfValid() != null) {
                        ItemImage m = new ItemImage();
                        m.url = i.getThumbnailUrlIfValid();
                        return m;
                    }
                    else if(i != null && i.getImages() != null && i.getImages().size() > 0) {
                        // Falls back to a copy of the first stored image. A missing or empty image
                        // list, or an unknown targetId, gives null.
                        return realm.copyFromRealm(i.getImages().get(0));
                    }
                    else {
                        return null;
                    }
                }
            }
        }
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Unlike resolveItem, this checks "PRODUCT" explicitly, so a null or unrecognised targetType
     * returns the label field without querying items, and the name field is never read. Example:
     * "CATEGORY" with a found collection whose name is set returns that name, while a missing
     * collection or a null name returns null with no fallback to the label.
     */
    public final String resolveName() {
        if("CATEGORY".equals(getTargetType())) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Collection c = RealmHelper.findCollection(realm, getTargetId());
                if(c != null && c.getName() != null) {
                    return c.getName();
                }
                else {
                    return null;
                }
            }
        }
        else if("PRODUCT".equals(getTargetType())) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Item i = RealmHelper.findItem(realm, getTargetId());
                // getNameIfValid is checked for null and then called again for the value. A null
                // result gives null, not the label.
                if(i != null && i.getNameIfValid() != null) {
                    return i.getNameIfValid();
                }
                else {
                    return null;
                }
            }
        }
        else {
            // The label is returned as stored, so a null label gives null, and this path opens no
            // Realm.
            return getLabel();
        }
    }

    public Boolean getPinned() {
        return pinned;
    }

    public String getFooter() {
        return footer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getTargetType() {
        return targetType;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * A null targetType gives ""; any other value is returned unchanged, so callers can compare it
     * without a null check.
     */
    public final String targetTypeOrEmpty() {
        return getTargetType() == null ? "" : getTargetType();
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public Boolean getLoaded() {
        return loaded;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public String getHeading() {
        return heading;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getId() {
        return id;
    }


    public Boolean getLocked() {
        return locked;
    }


}
