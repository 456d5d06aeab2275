/*
 * Persisted showcase entry carrying ids, timestamps, display strings, Boolean flags, a sequence
 * and a list of images, all reached through accessors. The constructor, equals, hashCode and
 * toString all work on the same eleven fields: the constructor resets them, equals and hashCode
 * compare them, and toString prints them. The remaining fields never affect equality. Three
 * OrEmpty helpers turn null strings into "" so callers can compare them without null checks.
 */
package com.belrito.base.model;

import java.util.Date;
import java.util.Objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ShowcaseItem extends RealmObject {
    /**
     * Every field reset here is set to null except items, which starts as an empty RealmList. So
     * getItems() on a new object is non-null, and that empty list is part of what equals compares.
     * Fields outside these eleven, such as subtitle or showTitle, keep the Java default, which for
     * these wrapper and reference types is also null.
     */
    public ShowcaseItem() {
        setId(null);
        setActive(null);
        setApplicationId(null);
        setApplicationVersionId(null);
        setCreateDate(null);
        setItems(new RealmList<ItemImage>());
        setMenuId(null);
        setSequence(null);
        setTitle(null);
        setType(null);
        setUpdateDate(null);
    }

    public String id;
    public Date createDate;
    public Date updateDate;
    public String menuId;
    public String applicationId;
    public String applicationVersionId;

    /**
     * Free-form string with no fixed set of values in this class; typeOrEmpty returns "" when it
     * is null.
     */
    public String type;
    public Boolean showTitle;
    public String title;
    public String subtitle;
    public String linkUrl;
    public String linkLabel;
    public String header;
    public String footer;
    public String note;
    public String description;
    public String color;
    public String badge;
    public String icon;

    public String hint;
    public String tag;
    public ItemImage page;
    public String caption;
    public String template;

    /**
     * Each flag is a Boolean wrapper with three states (true, false, null), and unboxing a null
     * one throws NullPointerException.
     */
    public Boolean active;
    public Boolean selected;
    public Boolean enabled;
    public Boolean hidden;
    public Integer columns;
    public Boolean loaded;
    public Boolean expanded;
    public Boolean visible;
    public Boolean pinned;
    public Boolean archived;
    public Boolean editable;

    /**
     * Nullable Integer that takes part in equals: two items with null sequences match on it, while
     * one with null and one with 0 do not.
     */
    public Integer sequence;

    public RealmList<ItemImage> items;

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public String getDescription() {
        return description;
    }

    public void setTemplate(String template) {
        this.template = template;
    }


    public String getTemplate() {
        return template;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public RealmList<ItemImage> getItems() {
        return items;
    }

    public String getCaption() {
        return caption;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setLinkLabel(String linkLabel) {
        this.linkLabel = linkLabel;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setItems(RealmList<ItemImage> items) {
        this.items = items;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public ItemImage getPage() {
        return page;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    /**
     * A null template gives ""; any other value, including "", is returned unchanged.
     */
    public final String templateOrEmpty() {
        return getTemplate() == null ? "" : getTemplate();
    }

    /**
     * Same null-to-"" rule as templateOrEmpty, applied to type.
     */
    public final String typeOrEmpty() {
        return getType() == null ? "" : getType();
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Same null-to-"" rule, applied to footer.
     */
    public final String footerOrEmpty() {
        return getFooter() == null ? "" : getFooter();
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTag() {
        return tag;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public String getId() {
        return id;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getLinkLabel() {
        return linkLabel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public Boolean getActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setApplicationVersionId(String applicationVersionId) {
        this.applicationVersionId = applicationVersionId;
    }

    public String getHeader() {
        return header;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getApplicationVersionId() {
        return applicationVersionId;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNote() {
        return note;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setPage(ItemImage page) {
        this.page = page;
    }

    public Boolean getEditable() {
        return editable;
    }

    public Boolean getLoaded() {
        return loaded;
    }

    public Integer getColumns() {
        return columns;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFooter() {
        return footer;
    }

    public void setLoaded(Boolean loaded) {
        this.loaded = loaded;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getColor() {
        return color;
    }

    public String getBadge() {
        return badge;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass() must match exactly, so an instance of a subclass never equals a plain
        // ShowcaseItem.
        if (obj == null || getClass() != obj.getClass()) return false;
        ShowcaseItem that = (ShowcaseItem) obj;
        // Compares the eleven fields null-safely with Objects.equals, and Date values compare by
        // their instant. Two items with the same id but different titles are unequal, while two
        // that differ only in color or description are equal.
        return Objects.equals(getId(), that.getId()) && Objects.equals(getActive(), that.getActive()) && Objects.equals(getApplicationId(), that.getApplicationId()) && Objects.equals(getApplicationVersionId(), that.getApplicationVersionId()) && Objects.equals(getCreateDate(), that.getCreateDate()) && Objects.equals(getItems(), that.getItems()) && Objects.equals(getMenuId(), that.getMenuId()) && Objects.equals(getSequence(), that.getSequence()) && Objects.equals(getTitle(), that.getTitle()) && Objects.equals(getType(), that.getType()) && Objects.equals(getUpdateDate(), that.getUpdateDate());
    }

    @Override
    public final int hashCode() {
        // Hashes the same eleven fields as equals, so equal items give equal hash codes. Changing
        // any of these fields changes the hash, so an item should not be changed while it is
        // stored in a hash-based collection.
        return Objects.hash(getId(), getActive(), getApplicationId(), getApplicationVersionId(), getCreateDate(), getItems(), getMenuId(), getSequence(), getTitle(), getType(), getUpdateDate());
    }

    @Override
    public final String toString() {
        // Prints the same eleven fields. Among the string fields, all except applicationId and
        // applicationVersionId are wrapped in single quotes, and a null value prints as null.
        return "ShowcaseItem{" +
                "id='" + getId() + '\'' +
                ", active=" + getActive() +
                ", applicationId=" + getApplicationId() +
                ", applicationVersionId=" + getApplicationVersionId() +
                ", createDate=" + getCreateDate() +
                ", items=" + getItems() +
                ", menuId='" + getMenuId() + '\'' +
                ", sequence=" + getSequence() +
                ", title='" + getTitle() + '\'' +
                ", type='" + getType() + '\'' +
                ", updateDate=" + getUpdateDate() +
                '}';
    }
}
