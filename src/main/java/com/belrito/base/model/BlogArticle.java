/*
 * Realm-persisted record of one blog article, holding text content, author, link, menu and
 * application identifiers, creation and update dates, a list of string tags and a linked
 * ItemImage. It is plain data: every field is public and also reached through a matching getter
 * and setter. The constructor clears the fields through the setters, and toString prints them
 * through the getters. Realm treats id as the primary key, so stored articles cannot share an id.
 */
package com.belrito.base.model;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored blog post keyed by id. Tags are plain strings, and image links to an ItemImage object.
 */
public class BlogArticle extends RealmObject {
    /**
     * Realm requires this value to be unique among stored BlogArticle rows.
     */
    @PrimaryKey
    public String id;

    /**
     * Boxed Boolean, so the flag can be null as well as true or false, and callers must check
     * before unboxing it.
     */
    public Boolean active;

    public String applicationId;

    public String author;

    public String bodyHtml;

    public Date createDate;

    /**
     * Link to a separate ItemImage object rather than copied values; null means the article has no
     * image.
     */
    public ItemImage image;

    public String link;

    public String menuId;

    /**
     * Realm list of plain strings, and the only field the constructor does not touch.
     */
    public RealmList<String> tags;

    public String title;

    public Date updateDate;

    public String applicationVersionId;

    /**
     * Passes null to every setter except setTags, so each scalar and link field starts empty while
     * tags keeps its default.
     */
    public BlogArticle() {
        setId(null);
        setActive(null);
        setApplicationId(null);
        setApplicationVersionId(null);
        setAuthor(null);
        setBodyHtml(null);
        setCreateDate(null);
        setImage(null);
        setLink(null);
        setMenuId(null);
        setTitle(null);
        setUpdateDate(null);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationVersionId() {
        return applicationVersionId;
    }

    public void setApplicationVersionId(String applicationVersionId) {
        this.applicationVersionId = applicationVersionId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public void setBodyHtml(String bodyHtml) {
        this.bodyHtml = bodyHtml;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public ItemImage getImage() {
        return image;
    }

    public void setImage(ItemImage image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Reads every value through the getters rather than the fields. String fields are wrapped in
     * single quotes, except applicationId and applicationVersionId. Image and tags are printed
     * with their own toString.
     */
    @Override
    public final String toString() {
        return "BlogArticle{" +
                "id='" + getId() + '\'' +
                ", active=" + getActive() +
                ", applicationId=" + getApplicationId() +
                ", applicationVersionId=" + getApplicationVersionId() +
                ", author='" + getAuthor() + '\'' +
                ", bodyHtml='" + getBodyHtml() + '\'' +
                ", createDate=" + getCreateDate() +
                ", image=" + getImage() +
                ", link='" + getLink() + '\'' +
                ", menuId='" + getMenuId() + '\'' +
                ", tags=" + getTags() +
                ", title='" + getTitle() + '\'' +
                ", updateDate=" + getUpdateDate() +
                '}';
    }
}
