/*
 * Tests AppConfig's rule matching and its plugin lookups under Robolectric, with fixtures rebuilt
 * before each test. setUp gives item p1 two tags, a product type, a vendor set through setWooSku
 * and one product field, and gives variant v1 two variant fields. matchesRules is checked operator
 * by operator. findBadge, findPreOrder, findSizeChart and the widget getters then read configs
 * stored through Store.put.
 */
package com.belrito.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import database.RealmHelper;
import io.realm.Realm;
import plugins.Badge;
import plugins.PreOrder;
import rules.Rule;
import rules.SizeChart;

@RunWith(RobolectricTestRunner.class)
public class AppConfigRulesTest {

    /**
     * Template for a variant-owned rule on the material field; String.format fills in the operator
     * and the value.
     */
    private static final String VARIANT_MATERIAL = "{\"field\":\"metafield\",\"operator\":\"%s\",\"value\":\"%s\","
            + "\"metafield\":{\"ownerType\":\"PRODUCTVARIANT\",\"description\":\"custom\",\"label\":\"material\"}}";
    /**
     * Same shape for a product-owned rule on the care field, which only the item holds.
     */
    private static final String PRODUCT_CARE = "{\"field\":\"metafield\",\"operator\":\"%s\",\"value\":\"%s\","
            + "\"metafield\":{\"ownerType\":\"PRODUCT\",\"description\":\"custom\",\"label\":\"care\"}}";

    private Item item;
    private ItemVariant variant;

    @Before
    public void setUp() throws Exception {
        Store.clear();
        item = new Item();
        item.setId("p1");
        // Two tags, "Summer" and a lowercase one ending in digits; the asserts below depend on
        // their exact case.
        item.setAddons(Store.list("Summer", "sale-2024"));
        item.setShopifyProductType("Shirts");
        // Vendor rules read this value.
        item.setWooSku("Acme");
        item.setPromoted(false);
        // The item's own fields, which PRODUCT rules test.
        item.setAttachments(Store.list(field("custom", "care", "Hand wash")));
        variant = new ItemVariant();
        variant.setId("v1");
        // The variant's fields; material sits at index 1, which a later test removes.
        variant.setImages(Store.list(field("custom", "size", "M"), field("custom", "material", "Cotton")));
    }

    /**
     * description and label name the field, and value is what the operators test.
     */
    private static FileStorage field(String description, String label, String value) {
        FileStorage field = new FileStorage();
        field.setDescription(description);
        field.setLabel(label);
        field.setDisplayValue(value);
        return field;
    }

    /**
     * Wraps the rule JSON in brackets so Gson parses one list. The TypeToken keeps Rule as the
     * element type, which a plain class literal would lose to erasure.
     */
    private static ArrayList<Rule> rules(String... json) {
        return new Gson().fromJson("[" + String.join(",", json) + "]", new TypeToken<ArrayList<Rule>>() { }.getType());
    }

    private static String rule(String field, String operator, String value) {
        // Builds a rule with no metafield key, suited to tag, type and vendor rules.
        return "{\"field\":\"" + field + "\",\"operator\":\"" + operator + "\",\"value\":\"" + value + "\"}";
    }

    private boolean matches(String field, String operator, String value) {
        // A null condition is not "ALL", so one true entry is enough; with a single rule, that
        // rule's own outcome decides.
        return AppConfig.matchesRules(item, variant, rules(rule(field, operator, value)), null);
    }

    @Test
    public void tagRulesReadTheItemsTagsWithTheirOperators() {
        // equal ignores case, so "summer" finds "Summer".
        assertTrue(matches("product_tag", "equal", "summer"));
        assertFalse(matches("product_tag", "equal", "winter"));
        // not_equal holds only when no tag equals the value ignoring case, so "SUMMER" fails.
        assertFalse(matches("product_tag", "not_equal", "SUMMER"));
        assertTrue(matches("product_tag", "not_equal", "winter"));
        // starts_with and ends_with keep case: "Sum" matches and "sum" does not.
        assertTrue(matches("product_tag", "starts_with", "Sum"));
        assertFalse(matches("product_tag", "starts_with", "sum"));
        assertTrue(matches("product_tag", "ends_with", "2024"));
        assertFalse(matches("product_tag", "ends_with", "SUMMER"));
        // contains ignores case, so "SALE" is found in the second tag.
        assertTrue(matches("product_tag", "contains", "SALE"));
        assertFalse(matches("product_tag", "does_not_contain", "sale"));
        assertTrue(matches("product_tag", "does_not_contain", "winter"));
        // "s" occurs in the second tag, so does_not_contain fails.
        assertFalse(matches("product_tag", "does_not_contain", "s"));
        // has_any_value ignores its value and needs at least one tag.
        assertTrue(matches("product_tag", "has_any_value", ""));
        // is_unknown fails while every tag has text, and holds once an empty tag joins the list.
        assertFalse(matches("product_tag", "is_unknown", ""));
        item.getAddons().add("");
        assertTrue(matches("product_tag", "is_unknown", ""));

        // With no tag list, not_equal holds while equal and has_any_value fail.
        item.setAddons(null);
        assertTrue(matches("product_tag", "not_equal", "summer"));
        assertFalse(matches("product_tag", "equal", "summer"));
        assertFalse(matches("product_tag", "has_any_value", ""));
    }

    @Test
    public void typeAndVendorRulesReadTheProductTypeAndTheVendor() {
        // Type and vendor use the same operators on one string: equal and contains ignore case,
        // but starts_with keeps it, so "shi" misses "Shirts".
        assertTrue(matches("product_type", "equal", "shirts"));
        assertFalse(matches("product_type", "not_equal", "SHIRTS"));
        assertFalse(matches("product_type", "starts_with", "shi"));
        assertTrue(matches("product_type", "ends_with", "rts"));
        assertTrue(matches("product_type", "contains", "IRT"));
        assertFalse(matches("product_type", "does_not_contain", "irt"));
        assertTrue(matches("product_type", "has_any_value", ""));
        assertTrue(matches("vendor", "equal", "ACME"));
        assertTrue(matches("vendor", "starts_with", "Ac"));
        // A vendor rule does not read the type, so "shirts" is not found.
        assertFalse(matches("vendor", "contains", "shirts"));

        // A null type and an empty vendor both count as unknown.
        item.setShopifyProductType(null);
        item.setWooSku("");
        assertTrue(matches("product_type", "is_unknown", ""));
        // With no value, does_not_contain and not_equal hold, and has_any_value fails.
        assertTrue(matches("product_type", "does_not_contain", "irt"));
        assertFalse(matches("product_type", "has_any_value", ""));
        assertTrue(matches("vendor", "is_unknown", ""));
        assertTrue(matches("vendor", "not_equal", "Acme"));
    }

    @Test
    public void metafieldRulesTestTheNamedFieldOfTheVariantOrTheProduct() {
        // Under "ALL" with one rule, that rule decides; equal finds "Cotton" ignoring case.
        assertTrue(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "equal", "cotton")), "ALL"));
        assertTrue(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "contains", "OTT")), "ALL"));
        assertFalse(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "does_not_contain", "cot")), "ALL"));
        // is_unknown fails while the variant still holds a material field.
        assertFalse(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "is_unknown", "")), "ALL"));
        // PRODUCT rules read the item's attachments, where "Hand wash" starts with "Hand".
        assertTrue(AppConfig.matchesRules(item, variant, rules(String.format(PRODUCT_CARE, "starts_with", "Hand")), "ALL"));

        // without a variant a variant rule fails, is_unknown too
        assertFalse(AppConfig.matchesRules(item, null, rules(String.format(VARIANT_MATERIAL, "is_unknown", "")), null));
        // a field named otherwise adds nothing: is_unknown holds, other operators have no entry
        variant.getImages().remove(1);
        assertTrue(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "is_unknown", "")), "ALL"));
        // A rule that adds no entry fails even under a null condition; compare the empty list that
        // passes "ALL" further down.
        assertFalse(AppConfig.matchesRules(item, variant, rules(String.format(VARIANT_MATERIAL, "not_equal", "x")), null));
        // with no fields at all only is_unknown holds
        item.setAttachments(null);
        assertTrue(AppConfig.matchesRules(item, variant, rules(String.format(PRODUCT_CARE, "is_unknown", "")), null));
        assertFalse(AppConfig.matchesRules(item, variant, rules(String.format(PRODUCT_CARE, "not_equal", "x")), null));
    }

    @Test
    public void allNeedsEveryEntryAndAnyOtherConditionOne() {
        ArrayList<Rule> mixed = rules(rule("product_tag", "equal", "summer"), rule("vendor", "equal", "Other"));
        // The entries are true for the tag and false for vendor "Other": "ALL" needs both and
        // fails, while "ANY" needs one and passes.
        assertFalse(AppConfig.matchesRules(item, null, mixed, "ALL"));
        assertTrue(AppConfig.matchesRules(item, null, mixed, "ANY"));
        // The condition check keeps case: "all" is not "ALL", so one true entry is enough.
        assertTrue(AppConfig.matchesRules(item, null, mixed, "all"));
        // A null rule list fails even under "ANY".
        assertFalse(AppConfig.matchesRules(item, null, null, "ANY"));
        // An empty list passes "ALL", yet a list whose rules add no entry fails, as the next
        // asserts show.
        assertTrue(AppConfig.matchesRules(item, null, new ArrayList<>(), "ALL"));
        // unknown operators and fields add no entry, which fails both ways
        ArrayList<Rule> unknown = rules(rule("product_tag", "matches", "x"), rule("colour", "equal", "red"));
        assertFalse(AppConfig.matchesRules(item, null, unknown, "ALL"));
        assertFalse(AppConfig.matchesRules(item, null, unknown, null));
    }

    @Test
    public void evaluateVariantRuleOnlyClearsTheFlagForIsUnknown() {
        ArrayList<Boolean> entries = new ArrayList<>();
        Rule isUnknown = rules(String.format(VARIANT_MATERIAL, "is_unknown", "")).get(0);
        // The boolean argument is the flag returned. is_unknown clears it only when the field is
        // the rule's own, material here, and the size field leaves it true.
        assertFalse(AppConfig.evaluateVariantRule(entries, isUnknown, true, field("custom", "material", "Cotton")));
        assertTrue(AppConfig.evaluateVariantRule(entries, isUnknown, true, field("custom", "size", "M")));
        // is_unknown records no entry either way; it only changes the flag.
        assertTrue(entries.isEmpty());

        Rule notEqual = rules(String.format(VARIANT_MATERIAL, "not_equal", "wool")).get(0);
        // Other operators keep the flag and add one entry; "Cotton" is not "wool", so the entry is
        // true.
        assertTrue(AppConfig.evaluateVariantRule(entries, notEqual, true, field("custom", "material", "Cotton")));
        assertEquals(1, entries.size());
        assertTrue(entries.get(0));
    }

    @Test
    public void findBadgeGivesTheFirstBadgeWhoseCodeAndRulesMatch() {
        StoreSettings settings = new StoreSettings();
        settings.setInventoryControlEnabled(true);
        // Three badges: sale with a tag rule, sale again with no rules, and new for promoted items
        // only. Gson ignores the extra label key.
        Store.put(settings, item, Store.config("badges", "badges", "badges", "["
                + "{\"option\":{\"code\":\"sale\",\"alternativeCode\":\"SALE\",\"label\":{}},"
                + "\"rules\":[" + rule("product_tag", "equal", "summer") + "],\"condition\":\"ALL\"},"
                + "{\"option\":{\"code\":\"sale\",\"alternativeCode\":\"SALE\"},\"rules\":[],\"condition\":\"ALL\"},"
                + "{\"option\":{\"code\":\"new\",\"promotedOnly\":true},\"rules\":[]}]"));
        // Looks p1 up through RealmHelper; the later setters change this object.
        Item stored = RealmHelper.findItem(Realm.getDefaultInstance(), "p1");

        // Code "sale" without the flag: the first sale badge matches because its tag rule holds.
        Badge badge = AppConfig.findBadge("sale", false, stored);
        assertEquals("summer", badge.getRules().get(0).getValue());
        // With the flag true, "SALE" is found through alternativeCode. Without the flag, code is
        // compared exactly and nothing matches.
        assertEquals("SALE", AppConfig.findBadge("SALE", true, stored).getOption().getAlternativeCode());
        assertNull(AppConfig.findBadge("SALE", false, stored));
        // A promotedOnly badge gives null until the item is promoted, and then it is found.
        assertNull(AppConfig.findBadge("new", false, stored));
        stored.setPromoted(true);
        assertEquals("new", AppConfig.findBadge("new", false, stored).getOption().getCode());

        // without the tag the second, rule-less sale badge is the first to match
        stored.setAddons(null);
        assertTrue(AppConfig.findBadge("sale", false, stored).getRules().isEmpty());

        Store.put(Store.config("badges", "badges", "badges", "[{\"option\":"));
        // Cut-off JSON gives null rather than an exception.
        assertNull(AppConfig.findBadge("sale", false, stored));
    }

    @Test
    public void findPreOrderPassesTheVariantToItsRules() {
        Store.put(Store.config("pre-order", "Pre-order", "preOrders", "["
                + "{\"rules\":[" + String.format(VARIANT_MATERIAL, "equal", "Cotton") + "],\"condition\":\"ALL\"},"
                + "{\"rules\":[" + rule("vendor", "equal", "Acme") + "],\"condition\":\"ALL\"}]"));

        // With the variant, the first entry's material rule holds, so that entry is returned.
        PreOrder preOrder = AppConfig.findPreOrder(item, variant);
        assertEquals("metafield", preOrder.getRules().get(0).getField());
        // Without a variant, the material rule fails and the vendor entry comes next.
        assertEquals("vendor", AppConfig.findPreOrder(item, null).getRules().get(0).getField());
        item.setWooSku("Other");
        // Once the vendor is "Other", no entry matches; a null item gives null as well.
        assertNull(AppConfig.findPreOrder(item, null));
        assertNull(AppConfig.findPreOrder(null, variant));

        Store.put(Store.config("pre-order", "Pre-order", "preOrders", "not json"));
        // Text that is not JSON gives null.
        assertNull(AppConfig.findPreOrder(item, variant));
    }

    @Test
    public void findSizeChartMatchesByRulesOrGivesKiwisFirstChart() {
        Store.put(Store.config("sizes", "sizechart", "sizeCharts", "["
                + "{\"rules\":[" + rule("product_type", "equal", "Shoes") + "]},"
                + "{\"rules\":[" + rule("product_type", "equal", "Shirts") + "]}]"));

        // Neither chart has a condition key. Shoes fails and Shirts matches, so the second chart
        // is returned.
        SizeChart chart = AppConfig.findSizeChart(item);
        assertEquals("Shirts", chart.getRules().get(0).getValue());
        assertNull(AppConfig.findSizeChart(null));

        // one variant whose first option value is empty has no size chart
        ItemVariantInfo info = new ItemVariantInfo();
        info.setValue("");
        variant.setVariantInfos(Store.list(info));
        item.setVariants(Store.list(variant));
        assertNull(AppConfig.findSizeChart(item));
        info.setValue("M");
        // Giving the option a value restores the match, so the Shirts chart returns.
        assertEquals("Shirts", AppConfig.findSizeChart(item).getRules().get(0).getValue());

        Store.put(Store.config("kiwi", "kiwi"));
        // After this two-argument config is stored, the first chart, Shoes, returns although the
        // item is Shirts.
        assertEquals("Shoes", AppConfig.findSizeChart(item).getRules().get(0).getValue());
    }

    @Test
    public void rebuyWidgetsAreTheFirstEnabledOneOfTheirPlacement() {
        // With no widget config stored, the getter gives null.
        assertNull(AppConfig.getRebuyCartWidget());
        Store.put(Store.config("rebuy", "Rebuy", "widgets", "[{\"placement\":\"pdp\",\"enabled\":false},"
                + "{\"placement\":\"cart\",\"enabled\":true,\"id\":1},{\"placement\":\"pdp\",\"enabled\":true}]"));

        // The first pdp widget is disabled, so the pdp getter returns the third one; Gson ignores
        // the unknown id key.
        assertEquals("cart", AppConfig.getRebuyCartWidget().getPlacement());
        assertTrue(AppConfig.getRebuyPdpWidget().isEnabled());

        Store.put(Store.config("rebuy", "Rebuy", "widgets", "[{\"placement\":\"cart\",\"enabled\":false}]"));
        // A cart widget that is disabled is never returned.
        assertNull(AppConfig.getRebuyCartWidget());
        Store.put(Store.config("rebuy", "Rebuy", "widgets", "{oops"));
        // Malformed JSON gives null.
        assertNull(AppConfig.getRebuyPdpWidget());
    }
}
