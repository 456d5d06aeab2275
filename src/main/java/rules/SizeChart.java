/*
 * Read-only Gson holder; AppConfig.findSizeChart gives the first chart whose rules match the item.
 */
package rules;

import java.util.ArrayList;

/**
 * A size chart of the size chart plugin, parsed by Gson, with the rules a product must match.
 */
public class SizeChart {
    private ArrayList<Rule> rules;
    private String condition;

    public ArrayList<Rule> getRules() {
        return rules;
    }

    public String getCondition() {
        return condition;
    }
}
