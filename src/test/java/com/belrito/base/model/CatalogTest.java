/*
 * Robolectric tests for catalog model objects held in Realm: sort options, showcase targets,
 * favourites, prices, stock-based variant choice, key/value entry readers, and the identity rules
 * behind equals and hashCode. Helpers build unsaved Item, ItemImage, ItemVariant and
 * LocalizedString objects. Tests that need stored data put them with Store.put, and Store is
 * cleared before each test. Lookups that go to the database open the default Realm themselves, so
 * one test checks both their results and that those instances are closed again.
 */
package com.belrito.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrito.BelritoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import database.RealmHelper;
import io.realm.Realm;
import io.realm.RealmList;
import sorting.CollectionSortKeys;
import sorting.SearchSortKeys;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Before
    public void setUp() throws Exception {
        Store.clear();
    }

    private static Item item(String id, Integer recentlyViewedCount) {
        Item item = new Item();
        item.setId(id);
        item.setName("Item " + id);
        item.setRecentlyViewedCount(recentlyViewedCount);
        return item;
    }

    private static ItemImage image(String url) {
        ItemImage image = new ItemImage();
        image.setUrl(url);
        return image;
    }

    /**
     * A null amount leaves the variant with no StockStatus at all, which the cheapest-variant test
     * treats differently from a status with no amount.
     */
    private static ItemVariant variant(String id, String amount) {
        ItemVariant variant = new ItemVariant();
        variant.setId(id);
        if (amount != null) {
            StockStatus status = new StockStatus();
            status.setAmount(amount);
            variant.setStockStatus(status);
        }
        return variant;
    }

    private static LocalizedString entry(String key, String value) {
        LocalizedString entry = new LocalizedString();
        entry.setKey(key);
        entry.setValue(value);
        return entry;
    }

    @Test
    public void sortOptionsGiveKeysAndLabelsInTheArraysOrder() {
        String[] productLabels = BelritoApplication.instance.getResources().getStringArray(R.array.product_sort_list);
        String[] collectionLabels = BelritoApplication.instance.getResources().getStringArray(R.array.product_collection_sort_list);
        ProductSortOption option = new ProductSortOption();
        // Each of the eight indices gives the label at the same position: from the product array
        // in product mode and from the collection array otherwise.
        for (int i = 0; i < 8; i++) {
            option.applySortOption(i, true, false);
            option.updateLabel(true);
            assertEquals(productLabels[i], option.label);
            option.applySortOption(i, false, false);
            option.updateLabel(false);
            assertEquals(collectionLabels[i], option.label);
        }
        // After the loop the option holds index 7 in collection mode, a title sort in ascending
        // order.
        assertEquals(CollectionSortKeys.TITLE, option.sortKey);
        assertTrue(option.ascending);

        // With the third flag set, indices 0 to 2 map to search keys; index 1 sorts by price in
        // descending order and index 2 in ascending order.
        option.applySortOption(0, false, true);
        assertEquals(SearchSortKeys.RELEVANCE, option.sortKey);
        option.applySortOption(1, false, true);
        assertEquals(SearchSortKeys.PRICE, option.sortKey);
        assertFalse(option.ascending);
        option.applySortOption(2, false, true);
        assertTrue(option.ascending);
        option.applySortOption(3, false, true);
        // Index 3 still gives a collection key, even in search mode.
        assertEquals(CollectionSortKeys.BEST_SELLING, option.sortKey);

        // an index past the arrays and a pair with no label change nothing
        option.applySortOption(8, true, false);
        assertEquals(CollectionSortKeys.BEST_SELLING, option.sortKey);
        option.applySortOption(0, true, false);
        // Setting ascending after the index was applied gives a key and order pair that is not in
        // the arrays.
        option.ascending = true;
        option.label = "kept";
        option.updateLabel(true);
        assertEquals("kept", option.label);
    }

    @Test
    public void showcaseTargetsResolveThroughTheirStoredCollectionOrItem() {
        Collection collection = new Collection();
        collection.setId("c1");
        collection.setName("Shoes");
        collection.setCategory(image("https://cdn/shoes.png"));
        Item withThumbnail = item("p1", null);
        withThumbnail.setThumbnailImageUrl("https://cdn/p1-thumb.png");
        withThumbnail.setImages(Store.list(image("https://cdn/p1.png")));
        Item withImages = item("p2", null);
        withImages.setImages(Store.list(image("https://cdn/p2.png")));
        Store.put(collection, withThumbnail, withImages);
        // This instance stays open across the lookups, so the close below can show whether the
        // lookups closed their own instances.
        Realm realm = Realm.getDefaultInstance();

        ShowcaseTarget target = new ShowcaseTarget();
        target.setTargetType("CATEGORY");
        target.setTargetId("c1");
        // For CATEGORY, the stored collection's category image and name are used.
        assertEquals("https://cdn/shoes.png", target.resolveItem().getUrl());
        assertEquals("Shoes", target.resolveName());

        target.setTargetType("PRODUCT");
        target.setTargetId("p1");
        // For PRODUCT, the thumbnail URL is preferred over the images and comes back as an image
        // with that URL.
        assertEquals("https://cdn/p1-thumb.png", target.resolveItem().getUrl());
        assertEquals("Item p1", target.resolveName());
        target.setTargetId("p2");
        // Without a thumbnail, the first image is used.
        assertEquals("https://cdn/p2.png", target.resolveItem().getUrl());
        target.setTargetId("missing");
        // An id with no stored object gives null for both calls, and the same holds for CATEGORY
        // below.
        assertNull(target.resolveItem());
        assertNull(target.resolveName());

        target.setTargetType("CATEGORY");
        assertNull(target.resolveItem());
        assertNull(target.resolveName());
        // every lookup closes the realm instance it opened
        realm.close();
        // Realm instances on one thread are reference-counted, so this single close ends the
        // instance only if each lookup closed what it opened.
        assertTrue(realm.isClosed());

        target.setTargetType("LINK");
        target.setLabel("Sale");
        target.setName("not this");
        // For other target types, the label is preferred over the name, and the target's own item
        // is returned as it is, with no lookup.
        assertEquals("Sale", target.resolveName());
        ItemImage own = image("https://cdn/own.png");
        target.setItem(own);
        assertSame(own, target.resolveItem());
    }

    @Test
    public void favouriteTakesOnePastTheHighestStoredCount() {
        Item item = item("p3", null);
        item.updateFavourite(true);
        // With no stored counts, the first favourite gets 0.
        assertEquals(Integer.valueOf(0), item.getRecentlyViewedCount());

        Store.put(item("p1", 4), item("p2", 2), item("p4", null));
        item.updateFavourite(true);
        assertTrue(item.isFavourite());
        // The stored counts 4, 2 and null give a highest value of 4, so the favourite gets 5; p3
        // itself was never put.
        assertEquals(Integer.valueOf(5), item.getRecentlyViewedCount());

        // Inside a transaction, the stored p2 goes from 2 to 5, one past p1's 4.
        Realm.getDefaultInstance().executeTransaction(realm -> RealmHelper.findItem(realm, "p2").updateFavourite(true));
        assertEquals(Integer.valueOf(5), RealmHelper.findItem(Realm.getDefaultInstance(), "p2").getRecentlyViewedCount());

        item.updateFavourite(false);
        assertFalse(item.isFavourite());
        // Clearing the favourite sets the count back to null.
        assertNull(item.getRecentlyViewedCount());
    }

    @Test
    public void itemPricesAndValidFields() {
        Item item = item("p1", null);
        item.setThumbnailImageUrl("https://cdn/p1.png");
        item.setCurrencyCode("EUR");
        assertEquals("Item p1", item.getNameIfValid());
        assertEquals("p1", item.getIdIfValid());
        assertEquals("https://cdn/p1.png", item.getThumbnailUrlIfValid());

        // With no price set, the formatted price is empty and the price reads as 0; a negative
        // price also reads as 0.
        assertEquals("", item.getFormattedPrice());
        assertEquals(0.0, item.getPriceOrZero(), 0);
        item.setPrice(-3.0);
        assertEquals(0.0, item.getPriceOrZero(), 0);
        item.setPrice(15.0);
        // The currency code EUR gives the euro sign and two decimals.
        assertEquals("€15.00", item.getFormattedPrice());
        assertEquals(15.0, item.getPriceOrZero(), 0);
        item.setOriginalPrice(15.0);
        // A range is given only when the original price differs from the price, and it then holds
        // the original price, formatted.
        assertNull(item.getPriceRange());
        item.setOriginalPrice(20.0);
        assertEquals("€20.00", item.getPriceRange());
    }

    @Test
    public void cheapestVariantHasTheLowestStockAmount() {
        Item item = item("p1", null);
        ItemVariant five = variant("v5", "5");
        ItemVariant two = variant("v2", "2");
        ItemVariant none = variant("v0", null);
        item.setVariants(Store.list(none, five, two));
        // The lowest amount wins: 2 is below 5, and the variant without a status is passed over.
        assertSame(two, item.getCheapestVariant());

        // a held candidate without an amount gives way to the next variant with a status
        item.setVariants(Store.list(variant("vn", null), variant("vx", null)));
        item.getVariants().get(0).setStockStatus(new StockStatus());
        item.getVariants().add(five);
        // vn is held first, vx is skipped for having no status, and five takes over from vn
        // because it has an amount.
        assertSame(five, item.getCheapestVariant());

        item.setVariants(Store.list(none, variant("v9", null)));
        // When no variant has a status, the first one is returned.
        assertSame(none, item.getCheapestVariant());

        // a variant whose status has no amount never replaces one with an amount
        ItemVariant noAmount = variant("vq", null);
        noAmount.setStockStatus(new StockStatus());
        item.setVariants(Store.list(five, noAmount));
        assertSame(five, item.getCheapestVariant());

        item.setVariants(new RealmList<>());
        // An empty or null variant list gives null.
        assertNull(item.getCheapestVariant());
        item.setVariants(null);
        assertNull(item.getCheapestVariant());
    }

    @Test
    public void variantPricesAndOptionSummary() {
        ItemVariant variant = variant("v1", null);
        variant.setRegularPrice(0.0);
        variant.setSalePrice(0.0);
        // A zero price reads as null, and with neither price set there is no strikethrough.
        assertNull(variant.getRegularPriceOrNull());
        assertNull(variant.getSalePriceOrNull());
        assertNull(variant.getStrikethroughPrice());
        variant.setRegularPrice(30.0);
        // The strikethrough is the regular price whenever the sale price is zero or differs from
        // it; equal prices give none.
        assertEquals(30.0, variant.getStrikethroughPrice(), 0);
        variant.setSalePrice(30.0);
        assertNull(variant.getStrikethroughPrice());
        variant.setSalePrice(25.0);
        assertEquals(30.0, variant.getStrikethroughPrice(), 0);
        assertEquals(30.0, variant.getRegularPriceOrNull(), 0);
        assertEquals(25.0, variant.getSalePriceOrNull(), 0);

        variant.setVariantInfos(new RealmList<>());
        assertEquals("", variant.getOptionSummary());
        ItemVariantInfo colour = new ItemVariantInfo();
        colour.setValue("Red");
        ItemVariantInfo size = new ItemVariantInfo();
        size.setValue("M");
        variant.setVariantInfos(Store.list(colour, size));
        // Option values are joined with " / " in list order, and an empty list gives an empty
        // string.
        assertEquals("Red / M", variant.getOptionSummary());
    }

    @Test
    public void kotlinModelsReadTheirEntries() {
        InstalmentPlan plan = new InstalmentPlan();
        assertNull(plan.getFrequency());
        plan.setRules(Store.list(entry("frequency", "2"), entry("frequency", "4")));
        plan.setEntries(Store.list(entry("period", "month"), entry("period", "week")));
        // Of two frequency rules the last one counts, giving 4.0; entries likewise give the last
        // period, week.
        assertEquals(4.0, plan.getFrequency(), 0);
        assertEquals("week", plan.getValueByKey("period"));
        // A missing key reads as an empty string, while an empty frequency reads as null.
        assertEquals("", plan.getValueByKey("missing"));
        plan.setRules(Store.list(entry("frequency", "")));
        assertNull(plan.getFrequency());

        ProductDetails details = new ProductDetails();
        assertNull(details.getInstalments());
        details.setEntries(Store.list(entry("instalment", "3.9"), entry("minOrder", "12.5")));
        // The instalment value 3.9 is truncated to 3, while minOrder keeps its fraction; an empty
        // minOrder reads as null.
        assertEquals(Integer.valueOf(3), details.getInstalments());
        assertEquals(12.5, details.getMinOrder(), 0);
        details.setEntries(Store.list(entry("minOrder", "")));
        assertNull(details.getMinOrder());

        ProductField field = new ProductField();
        assertFalse(field.isOptionalOrDisabled());
        field.setMode("OPTIONAL");
        // Only the exact upper-case modes OPTIONAL and DISABLED count; a null mode and a
        // lower-case optional do not.
        assertTrue(field.isOptionalOrDisabled());
        field.setMode("DISABLED");
        assertTrue(field.isOptionalOrDisabled());
        field.setMode("optional");
        assertFalse(field.isOptionalOrDisabled());
    }

    @Test
    public void modelsAreEqualByTheirStatedIdentity() {
        Item a = item("p1", 1);
        Item b = item("p1", 2);
        b.setName("other");
        // Items compare by id alone, so differing names and counts still give equal items with
        // equal hash codes.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, item("p2", 1));

        // Variants compare by id, two null ids are equal, and a null id hashes to 0.
        assertEquals(variant(null, "1"), variant(null, "2"));
        assertNotEquals(variant(null, null), variant("v1", null));
        assertEquals(0, variant(null, null).hashCode());

        ContactItem first = new ContactItem();
        ContactItem second = new ContactItem();
        second.setFirst(new ContactDetail());
        // ContactItem ignores its first detail but compares by position, and its hash code is the
        // position itself, 2 here.
        assertEquals(first, second);
        second.setPosition(2);
        assertNotEquals(first, second);
        assertEquals(2, second.hashCode());

        // Configs compare by plugin key only.
        assertEquals(Store.config("fb", "one"), Store.config("fb", "two"));
        assertNotEquals(Store.config("fb", "one"), Store.config("ga", "one"));

        ItemVariantInfo red = new ItemVariantInfo();
        red.setKey("colour");
        red.setValue("Red");
        ItemVariantInfo selectedRed = new ItemVariantInfo();
        selectedRed.setKey("colour");
        selectedRed.setValue("Red");
        selectedRed.setSelected(true);
        // The selected flag is left out of equality and hashing for variant infos, and the same
        // holds for options below.
        assertEquals(red, selectedRed);
        assertEquals(red.hashCode(), selectedRed.hashCode());

        Product product = new Product();
        Product other = new Product();
        other.setName("x");
        // Products compare by productId, so a different name alone does not make them unequal.
        assertEquals(product, other);
        other.setProductId("p1");
        assertNotEquals(product, other);

        Option option = new Option();
        option.setCode("S");
        Option selected = new Option();
        selected.setCode("S");
        selected.setSelected(true);
        assertEquals(option, selected);
        Choice choice = new Choice();
        choice.setKey("k");
        Choice labelled = new Choice();
        labelled.setKey("k");
        labelled.setLabel("l");
        // A choice's label, a section's description and a link's name are all ignored; choices
        // compare by key and links by id.
        assertEquals(choice, labelled);

        ShowcaseSection section = new ShowcaseSection();
        ShowcaseSection described = new ShowcaseSection();
        described.setDescription("d");
        assertEquals(section, described);
        ShowcaseLink link = new ShowcaseLink();
        link.setId("l1");
        ShowcaseLink named = new ShowcaseLink();
        named.setId("l1");
        named.setName("n");
        assertEquals(link, named);
    }
}
