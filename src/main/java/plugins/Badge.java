/*
 * Gson fills the private fields by name. With no setters, a Badge comes only from parsing, and an
 * absent rules or condition key stays null.
 */
package plugins;

import java.util.ArrayList;

import rules.Rule;

/**
 * A product badge of the badges plugin, parsed by Gson: its option and the rules an item must
 * match, joined by condition ("ALL" or any one).
 */
public class Badge {
    private BadgeOption option;
    private ArrayList<Rule> rules;
    private String condition;

    public BadgeOption getOption() {
        return option;
    }

    public ArrayList<Rule> getRules() {
        return rules;
    }

    public String getCondition() {
        return condition;
    }
}
