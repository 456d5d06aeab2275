/*
 * Read-only Gson holder; AppConfig.findPreOrder gives the first entry whose rules match the item
 * and variant.
 */
package plugins;

import java.util.ArrayList;

import rules.Rule;

/**
 * A pre-order offer of the pre-order plugin, parsed by Gson, with the rules a product must match.
 */
public class PreOrder {
    private ArrayList<Rule> rules;
    private String condition;

    public ArrayList<Rule> getRules() {
        return rules;
    }

    public String getCondition() {
        return condition;
    }
}
