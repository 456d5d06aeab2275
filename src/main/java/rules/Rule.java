/*
 * Read-only Gson holder for one rule; AppConfig.matchesRules turns rules into entries and joins
 * them by a condition. equal and contains ignore case, while starts_with and ends_with do not. An
 * unknown field or operator adds no entry.
 */
package rules;

/**
 * One product rule, parsed by Gson: the field tested (product_tag, product_type, vendor or
 * metafield), the operator and the value. A metafield rule names its field in metafield.
 */
public class Rule {
    private String field;
    private String operator;
    private String value;
    private Metafield metafield;

    public String getField() {
        return field;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public Metafield getMetafield() {
        return metafield;
    }

    /**
     * The custom field a metafield rule tests: whose it is (PRODUCTVARIANT or the product) and
     * its description and label.
     */
    public static class Metafield {
        /**
         * PRODUCTVARIANT selects the variant's fields, and PRODUCT selects the item's.
         */
        private String ownerType;
        private String description;
        private String label;

        public String getOwnerType() {
            return ownerType;
        }

        public String getDescription() {
            return description;
        }

        public String getLabel() {
            return label;
        }
    }
}
