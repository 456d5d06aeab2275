/*
 * Robolectric tests for how AppConfig reads plugin configs held in Store and values held in the
 * application's preferences. Each test builds configs with Store.config, passes them to Store.put,
 * and checks what AppConfig derives from them: setting lookups, feature flags, currencies, price
 * rounding and languages. Store.config takes a plugin key, a plugin name and then key/value
 * setting pairs. setUp clears Store and sets the application's default currency before each test,
 * so a test sees only the configs it puts itself.
 */
package com.belrito.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigSettingsTest {

    /**
     * Three currencies as JSON, each listing the countries it covers; EUR covers two, so a country
     * lookup for either one answers EUR.
     */
    private static final String CURRENCIES = "[{\"code\":\"USD\",\"countries\":[{\"code\":\"US\"}]},"
            + "{\"code\":\"EUR\",\"countries\":[{\"code\":\"DE\"},{\"code\":\"FR\"}]},"
            + "{\"code\":\"GBP\",\"countries\":[{\"code\":\"GB\"}]}]";

    private BelritoApplication app;

    @Before
    public void setUp() throws Exception {
        Store.clear();
        app = BelritoApplication.instance;
        // This is lower case, unlike the USD entry in CURRENCIES, so the currency tests can show
        // that the default is matched ignoring case.
        app.defaultCurrency = new Gson().fromJson("{\"code\":\"usd\"}", EnabledCurrency.class);
    }

    @Test
    public void settingsAreFoundByPluginKeyOrNameAndTheLastDuplicateWins() {
        // The first config repeats facebookAppId with 111 and 222, and a later config has the same
        // plugin key with 333; every lookup below expects 333, the value put last.
        Store.put(Store.config("fb", "Facebook", "facebookAppId", "111", "facebookAppId", "222"),
                Store.config("review", "review", "imageUploadLimit", "5.9"),
                Store.config("fb", "Facebook", "facebookAppId", "333"));

        assertEquals("333", AppConfig.getSettingValueByKey("fb", "facebookAppId"));
        assertEquals("333", AppConfig.getFacebookAppId());
        assertEquals("333", AppConfig.getSettingValueByName("Facebook", "facebookAppId"));
        // ByName matches only the plugin name and ByKey only the plugin key; any miss, including
        // an unknown setting, gives an empty string rather than null.
        assertEquals("", AppConfig.getSettingValueByName("fb", "facebookAppId"));
        assertEquals("", AppConfig.getSettingValueByKey("Facebook", "facebookAppId"));
        assertEquals("", AppConfig.getSettingValueByKey("fb", "missing"));
        // isPluginEnabled matches by key and isPluginInstalledByName by name, and an empty name
        // matches nothing.
        assertTrue(AppConfig.isPluginEnabled("fb"));
        assertFalse(AppConfig.isPluginEnabled("Facebook"));
        assertTrue(AppConfig.isPluginInstalledByName("Facebook"));
        assertFalse(AppConfig.isPluginInstalledByName("fb"));
        assertFalse(AppConfig.isPluginInstalledByName(""));
        // The stored 5.9 comes back as 5, so the limit is truncated, not rounded.
        assertEquals(5, AppConfig.getReviewImageUploadLimit());
    }

    @Test
    public void flagsReadTheirPluginsAndOnlyTheExactTrueCounts() {
        // Only the exact lower-case true counts: hide_product_count is on, while TRUE for the
        // sold-out flag reads as off.
        Store.put(Store.config("searchanise", "searchanise", "hide_product_count", "true", "hide_soldout_products", "TRUE"));
        assertTrue(AppConfig.isProductCountHidden());
        assertFalse(AppConfig.isSearchaniseSoldOutHidden());

        // boostsearch is read instead of searchanise once it is there
        Store.put(Store.config("boostsearch", "boostsearch", "hide_product_count", "True"));
        // The later plugin's True is not the exact string, so the flag turns off even though the
        // first plugin still holds the exact true.
        assertFalse(AppConfig.isProductCountHidden());

        assertFalse(AppConfig.isSearchSpringEnabled());
        Store.put(Store.config("searchspring", "searchspring"));
        // The plugin alone is not enough; the flag turns on only once searchSpringSiteId has a
        // value.
        assertFalse(AppConfig.isSearchSpringEnabled());
        Store.put(Store.config("searchspring", "searchspring", "searchSpringSiteId", "abc123"));
        assertTrue(AppConfig.isSearchSpringEnabled());

        assertFalse(AppConfig.hasBadges());
        // With no config for them, the upload limit reads 0 and the product id reads as an empty
        // string.
        assertEquals(0, AppConfig.getReviewImageUploadLimit());
        assertEquals("", AppConfig.getRouteProductId());
        Store.put(Store.config("badges", "badges", "badges", "[]"), Store.config("route", "route", "productId", "gid-9"));
        // The badges setting holds an empty JSON array, and that is already enough to turn the
        // flag on.
        assertTrue(AppConfig.hasBadges());
        assertEquals("gid-9", AppConfig.getRouteProductId());

        Store.put(Store.config("klaviyoApp", "klaviyo"), Store.config("branchio", "branch"));
        assertFalse(AppConfig.isKlaviyoEnabled());
        assertFalse(AppConfig.isBranchIoEnabled());
    }

    @Test
    public void facebookNeedsItsPluginAndIsOffWhileBlocked() {
        assertFalse(AppConfig.isFacebookEnabled());
        Store.put(Store.config("fb", "Facebook"));
        assertTrue(AppConfig.isFacebookEnabled());
        // commit writes synchronously, so the next check sees the flag; a blocked preference
        // overrides the installed plugin.
        app.preferences.edit().putBoolean("facebookBlocked", true).commit();
        assertFalse(AppConfig.isFacebookEnabled());
    }

    @Test
    public void enabledCurrenciesLeaveOutTheStoreDefaultIgnoringCase() {
        // With no currency config the list is null, not empty.
        assertNull(AppConfig.getEnabledCurrencies());
        Store.put(Store.config("shopneymc", "multicurrency", "enabledCurrencies", CURRENCIES));

        List<String> codes = new ArrayList<>();
        for (EnabledCurrency currency : AppConfig.getEnabledCurrencies()) {
            codes.add(currency.getCode());
        }
        // USD is dropped because it matches the lower-case usd default; EUR and GBP keep their
        // order from CURRENCIES.
        assertEquals(Arrays.asList("EUR", "GBP"), codes);
    }

    @Test
    public void countryDefaultsComeBeforeEnabledCurrencies() {
        Store.put(Store.config("shopneymc", "multicurrency", "enabledCurrencies", CURRENCIES,
                "country_specific_defaults", "[{\"countryCode\":\"fr\",\"currencyCode\":\"CHF\"}]"));

        // Country defaults are tried first and match the country code ignoring case, so FR gets
        // CHF, a code not among the enabled currencies, rather than EUR.
        assertEquals("CHF", AppConfig.getCountryDefaultCurrency("FR"));
        // de has no country default, so the enabled currencies are searched, and DE is listed
        // under EUR.
        assertEquals("EUR", AppConfig.getCountryDefaultCurrency("de"));
        // US is listed only under USD, which is left out as the store default, so nothing is
        // found; unknown and empty codes also give an empty string.
        assertEquals("", AppConfig.getCountryDefaultCurrency("US"));
        assertEquals("", AppConfig.getCountryDefaultCurrency("JP"));
        assertEquals("", AppConfig.getCountryDefaultCurrency(""));

        // unreadable country defaults are passed over
        Store.put(Store.config("shopneymc", "multicurrency", "country_specific_defaults", "{broken"));
        // The expected EUR shows that the unreadable JSON is skipped and the currency list put
        // earlier still answers.
        assertEquals("EUR", AppConfig.getCountryDefaultCurrency("FR"));
    }

    @Test
    public void selectedCurrencyFallsBackToTheStoreDefault() {
        // With no selection saved in preferences, the code comes from the default set in setUp and
        // keeps its lower case.
        assertEquals("usd", AppConfig.getSelectedCurrencyCode());
        app.preferences.edit().putString("shopneyMCSelectedCurrencyCode", "EUR").commit();
        assertEquals("EUR", AppConfig.getSelectedCurrencyCode());
    }

    @Test
    public void roundingChangesOnlyTheFractionByTheFirstRuleWhoseBoundsHoldExclusively() {
        List<EnabledCurrency.RoundingRule> rules = new Gson().fromJson(
                "[{\"min\":0.3,\"max\":0.5,\"value\":0.49,\"precision\":3},{\"min\":0.3,\"max\":0.9,\"value\":0.99}]",
                new TypeToken<List<EnabledCurrency.RoundingRule>>() { }.getType());

        // 12.37 has fraction 0.37, which lies strictly between 0.3 and 0.5, so the first rule
        // replaces it with 0.49, giving 12.49 with the rule's precision of 3.
        RoundedPrice price = AppConfig.roundPriceByRules(12.37, rules, 2);
        assertEquals(12.49, price.price, 1e-9);
        assertEquals(3, price.precision);

        // 0.5 is not below the first rule's max, so the second rule applies, with the default precision
        price = AppConfig.roundPriceByRules(12.5, rules, 2);
        assertEquals(12.99, price.price, 1e-9);
        assertEquals(2, price.precision);

        // The fraction 0.95 is not below either max, so no rule applies; the price is kept and the
        // passed precision of 1 is returned.
        price = AppConfig.roundPriceByRules(12.95, rules, 1);
        assertEquals(12.95, price.price, 1e-9);
        assertEquals(1, price.precision);

        // A whole price has fraction 0, which is not above any min, so it is left unchanged.
        assertEquals(12.0, AppConfig.roundPriceByRules(12.0, rules, 2).price, 0);
    }

    @Test
    public void languageCodeComesFromThePreferencesOrTheDefaultLocale() {
        // No language is saved, so the code falls back to the default locale, which is en under
        // this runner.
        assertEquals("en", AppConfig.getLanguageCode());
        app.preferences.edit().putString("languageCode", "de").commit();
        assertEquals("de", AppConfig.getLanguageCode());
    }

    @Test
    public void availableLanguagesNeedTranslationAndNameEachCode() throws Exception {
        app.languageCodes = new ArrayList<>(Arrays.asList("de", "pt-BR"));
        // Without a translation plugin the list is empty, even though language codes are set.
        assertTrue(AppConfig.getAvailableLanguages().isEmpty());

        Store.put(Store.config("locale", "shopifylocale"));
        List<Language> languages = AppConfig.getAvailableLanguages();
        assertEquals(2, languages.size());
        assertEquals("de", languages.get(0).getCode());
        // Each language is named in English and in its own language; for pt-BR only the language
        // is named, not the region, while the code keeps its region part.
        assertEquals("German", languages.get(0).getName());
        assertEquals("Deutsch", languages.get(0).getNativeName());
        assertEquals("pt-BR", languages.get(1).getCode());
        assertEquals("Portuguese", languages.get(1).getName());
        assertEquals("português", languages.get(1).getNativeName());

        Store.clear();
        Store.put(Store.config("weglot", "weglot"));
        // After clearing, a config under the other plugin key alone also makes both languages
        // available.
        assertEquals(2, AppConfig.getAvailableLanguages().size());
    }
}
