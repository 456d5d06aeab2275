/*
 * Robolectric tests for how AppConfig handles the single route line in the cart, driven through
 * CartService and read back from the application's cart lines. setUp stores a shirt variant, two
 * variants of the item route, and a config whose productId names that item; matching that item is
 * how a cart line is recognised as the route line. Each ServiceCallback result is recorded as
 * success:count, so a test can compare the exact sequence of reports.
 */
package com.belrito.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrito.BelritoApplication;
import com.belrito.base.service.CartService;
import com.belrito.base.service.ServiceCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import q4.CartLine;
import q4.CartVariant;

@RunWith(RobolectricTestRunner.class)
public class CartRouteTest {

    /** Each result a callback got, as its success flag and object count. */
    private final List<String> results = new ArrayList<>();
    private final ServiceCallback callback = (objects, success) -> results.add(success + ":" + objects.length);

    @Before
    public void setUp() throws Exception {
        Store.clear();
        // route-1 and route-2 share the item id route, which matches the config's productId.
        Store.put(variant("shirt-m", "shirt"), variant("route-1", "route"), variant("route-2", "route"),
                Store.config("route", "Route", "productId", "route"));
    }

    private static ItemVariant variant(String id, String itemId) {
        ItemVariant variant = new ItemVariant();
        variant.setId(id);
        variant.setItemId(itemId);
        return variant;
    }

    private static List<String> cartVariantIds() {
        List<String> ids = new ArrayList<>();
        for (CartLine line : BelritoApplication.instance.getCartLines()) {
            ids.add(((CartVariant) line.getMerchandise()).getId().value);
        }
        return ids;
    }

    private void add(String variantId) {
        CartService.addToCart(callback, variantId, 1);
    }

    @Test
    public void replacingAnotherRouteVariantSwapsItsLine() {
        add("shirt-m");
        add("route-1");
        // Results from building the cart are dropped, so only the call under test is checked.
        results.clear();

        AppConfig.replaceCartProduct("route-2", callback);

        // The shirt line stays first and route-2 takes the place of route-1 at the end, reported
        // as one success with one object.
        assertEquals(List.of("shirt-m", "route-2"), cartVariantIds());
        assertEquals(List.of("true:1"), results);
    }

    @Test
    public void theSameRouteVariantIsLeftAlone() {
        add("route-1");
        results.clear();

        AppConfig.replaceCartProduct("route-1", callback);

        assertEquals(List.of("route-1"), cartVariantIds());
        // Replacing a variant with itself changes nothing and reports false with no objects.
        assertEquals(List.of("false:0"), results);
    }

    @Test
    public void withoutARouteLineTheVariantIsAdded() {
        add("shirt-m");
        results.clear();

        AppConfig.replaceCartProduct("route-1", callback);

        assertEquals(List.of("shirt-m", "route-1"), cartVariantIds());
        assertEquals(List.of("true:1"), results);
        // the new line's product is the stored variant's item
        assertEquals("route", ((CartVariant) BelritoApplication.instance.getCartLines().get(1).getMerchandise()).getProduct().getId().value);
    }

    @Test
    public void addVariantToCartRemovesTheLineHoldingThatVariant() {
        add("shirt-m");
        add("route-1");
        results.clear();

        // This variant is already in the cart, so the call removes its line instead of adding
        // another.
        AppConfig.addVariantToCart("route-1", callback);
        assertEquals(List.of("shirt-m"), cartVariantIds());
        assertEquals(List.of("true:1"), results);

        AppConfig.addVariantToCart("route-1", callback);
        // With no line holding route-1 any more, the second call adds no result at all.
        assertEquals(1, results.size());
    }

    @Test
    public void currentProductIsTheStoredVariantOfTheRouteLine() {
        // An empty cart has no route line, so both are null.
        assertNull(AppConfig.getCurrentProduct());
        assertNull(AppConfig.getCurrentProductVariantId());
        add("shirt-m");
        add("route-2");

        // The result is the stored ItemVariant, not the cart line, which is why its item id can be
        // read.
        assertEquals("route-2", AppConfig.getCurrentProduct().getId());
        assertEquals("route", AppConfig.getCurrentProduct().getItemId());
        assertEquals("route-2", AppConfig.getCurrentProductVariantId());
    }

    @Test
    public void cartServiceRefusesAnUnknownVariantOrLine() {
        add("missing");
        CartService.removeCartLine(callback, "no-such-line", null);

        assertTrue(BelritoApplication.instance.getCartLines().isEmpty());
        // An unknown variant and an unknown line id each report false with no objects and leave
        // the cart empty.
        assertEquals(List.of("false:0", "false:0"), results);
    }
}
