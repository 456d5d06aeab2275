/*
 * Realm-stored named pairing of two OptionItem links, primary and secondary; either link and the
 * name stay null until set, and the same OptionItem may fill both slots.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

public class OptionPair extends RealmObject {

    public OptionItem primaryOption;
    public OptionItem secondaryOption;
    public String name;
    public OptionItem getSecondaryOption() { return secondaryOption; }
    public OptionItem getPrimaryOption() { return primaryOption; }

    public void setSecondaryOption(OptionItem secondaryOption) { this.secondaryOption = secondaryOption; }
    public void setPrimaryOption(OptionItem primaryOption) { this.primaryOption = primaryOption; }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
