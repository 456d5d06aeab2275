/*
 * Plain holder for one language. Only id is set by the constructor; code, name and nativeName stay
 * null until set.
 */
package com.belrito.base.model;

/**
 * A language the store can be shown in: its code, English name and own name.
 */
public class Language {
    /**
     * No getter; it is read directly as a field.
     */
    public int id;
    public String code;
    public String name;
    public String nativeName;

    public Language(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }
}
