/*
 * Robolectric starts the application named in the manifest before the test, so onCreate has
 * already run. The test checks the state onCreate leaves and that strings, arrays and drawables
 * resolve.
 */
package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class BelritoApplicationTest {

    @Test
    public void appStartsFromTheManifestAndLoadsItsResources() {
        BelritoApplication app = (BelritoApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BelritoApplication.instance);
        assertNotNull(app.preferences);
        // The cart starts empty, since the list lives only in memory.
        assertEquals(0, app.getCartLines().size());
        assertEquals("Call", app.getString(R.string.quick_action_button_title_call));
        assertEquals(8, app.getResources().getStringArray(R.array.product_sort_list).length);
        assertNotNull(app.getResources().getDrawable(R.drawable.call_icon, null));
    }
}
