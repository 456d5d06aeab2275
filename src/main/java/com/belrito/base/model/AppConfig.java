/*
 * Persists one plugin's configuration as a Realm object (its key, its name and a list of setting
 * key/value items) and exposes static helpers that read settings across every stored config
 * returned by RealmHelper.getAppConfigs(). Most helpers look up a setting by plugin key or plugin
 * name, then parse JSON strings with Gson into widgets, currencies, badges, pre-orders or size
 * charts. matchesRules and evaluateVariantRule evaluate the rule lists that findBadge,
 * findPreOrder and findSizeChart share, and they collect one Boolean per test before combining the
 * results. Cart helpers read BelritoApplication.instance.getCartLines() and call CartService,
 * matching lines against the "route" plugin's productId setting. roundPriceByRules applies
 * currency rounding rules into the shared RoundedPrice.instance.
 */
package com.belrito.base.model;

import android.text.TextUtils;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrito.BelritoApplication;
import com.belrito.base.service.CartService;
import com.belrito.base.service.ServiceCallback;
import com.belrito.base.util.CommonUtils;

import database.RealmHelper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import plugins.Badge;
import plugins.BadgeOption;
import plugins.PreOrder;
import plugins.RebuyWidget;
import q4.CartLine;
import q4.CartVariant;
import rules.Rule;
import rules.SizeChart;

/**
 * Equality and hashing use only pluginKey, so two configs with the same key but different names or
 * items compare equal; equals requires this object's pluginKey to be non-null because it calls
 * equals on it.
 */
public class AppConfig extends RealmObject {
    /**
     * Matched with case-sensitive equals by isPluginEnabled and getSettingValueByKey, so the mere
     * presence of a config with this key counts as the plugin being enabled.
     */
    public String pluginKey;
    /**
     * Matched with case-sensitive equals by getSettingValueByName and isPluginInstalledByName,
     * which lets some settings be found by name rather than key.
     */
    public String pluginName;
    /**
     * Setting lookups iterate this list without a null check once the key or name matches, so it
     * must be non-null for matching configs; with duplicate setting keys the later item wins.
     */
    public RealmList<LocalizedString> items;

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public void setPluginKey(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public RealmList<LocalizedString> getItems() {
        return items;
    }

    public void setItems(RealmList<LocalizedString> items) {
        this.items = items;
    }


    /**
     * If the cart line whose product id equals getRouteProductId() holds a different variant, that
     * line is removed and routeVariantId is added with quantity 1. The add runs from the removal
     * callback and ignores its result. If the same variant is already there, the callback gets an
     * empty array and false. When getCartLines() is null, callBack is never invoked.
     */
    public static void replaceCartProduct(String routeVariantId, final ServiceCallback callBack) {
        // Empty defaults mean that, when no line matches, hasCartItem stays false and the direct
        // add path is taken.
        String existingVariantId = "";
        String existingLineId = "";
        boolean hasCartItem = false;
        if (BelritoApplication.instance.getCartLines() != null) {
            // The loop does not break, so if several lines hold the route product the last one
            // decides which line is removed and which variant is compared; every line's
            // merchandise is cast to CartVariant.
            for (CartLine line : BelritoApplication.instance.getCartLines()) {
                if (((CartVariant)line.getMerchandise()).getProduct().getId().value.equals(getRouteProductId())) {
                    hasCartItem = true;
                    existingLineId = line.getId().value;
                    existingVariantId = ((CartVariant)line.getMerchandise()).getId().value;
                }
            }

            if (hasCartItem) {
                if (!routeVariantId.equals(existingVariantId)) {
                    // Because addToCart runs inside the removal lambda, callBack receives the
                    // add's result rather than the removal's, and the new variant is added only
                    // after the removal call has reported back.
                    CartService.removeCartLine((objects, success) -> CartService.addToCart(callBack, routeVariantId, 1), existingLineId, null);
                } else {
                    callBack.onResult(new Object[0],false);
                }
            } else {
                // No line holds the route product, so the variant is simply added with quantity 1
                // and callBack gets that add's result.
                CartService.addToCart(callBack, routeVariantId, 1);
            }
        }
    }

    /**
     * boostsearch is checked first, so when both search plugins are enabled the searchanise
     * setting is ignored; the stored value must be exactly "true" (case-sensitive) for the count
     * to be hidden.
     */
    public static boolean isProductCountHidden() {
        if (isPluginEnabled("boostsearch")) {
            return getSettingValueByKey("boostsearch", "hide_product_count").equals("true");
        } else if (isPluginEnabled("searchanise")) {
            return getSettingValueByKey("searchanise", "hide_product_count").equals("true");
        }
        return false;
    }

    // Evaluates each rule against the product (and variant); "ALL" requires every rule to pass, otherwise one is enough.
    public static boolean matchesRules(Item item, ItemVariant variant, ArrayList<Rule> ruleList, String conditions) {
        // Holds one entry per evaluated test, not per rule: rules with an unrecognised field or
        // operator add nothing, and metafield rules may add several entries or none.
        ArrayList<Boolean> isConditionSatisfied = new ArrayList<>();
        // Stays true when ruleList is non-null but empty, so an empty rule list matches every
        // item, while a null list never matches.
        boolean finalResult = true;

        if (ruleList != null) {
            if (ruleList.size() > 0) {
                for (Rule rule : ruleList) {
                    // Tag rules read item.getAddons() as the tag list; a null list leaves each
                    // operator at its starting value of found.
                    if ("product_tag".equals(rule.getField())) {
                        // not_equal passes unless some tag equals the value ignoring case, so a
                        // null tag list or null rule value yields true.
                        if ("not_equal".equals(rule.getOperator())) {
                            boolean found = true;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(tag)) {
                                        found = false;
                                        break;
                                    }
                                }
                            }
                            isConditionSatisfied.add(found);

                        } else if ("equal".equals(rule.getOperator())) {
                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(tag)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            isConditionSatisfied.add(found);

                        } else if ("starts_with".equals(rule.getOperator())) {
                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (!TextUtils.isEmpty(tag) && rule.getValue() != null && tag.startsWith(rule.getValue())) {
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            isConditionSatisfied.add(found);

                        } else if ("ends_with".equals(rule.getOperator())) {

                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (!TextUtils.isEmpty(tag) && rule.getValue() != null && tag.endsWith(rule.getValue())) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            isConditionSatisfied.add(found);

                        } else if ("contains".equals(rule.getOperator())) {
                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (!TextUtils.isEmpty(tag) && rule.getValue() != null && tag.toLowerCase().contains(rule.getValue().toLowerCase())) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            isConditionSatisfied.add(found);

                        } else if ("does_not_contain".equals(rule.getOperator())) {
                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (!TextUtils.isEmpty(tag) && rule.getValue() != null && tag.toLowerCase().contains(rule.getValue().toLowerCase())) {
                                        found = false;
                                        break;
                                    }
                                    found = true;
                                }
                            }

                            isConditionSatisfied.add(found);

                        } else if ("is_unknown".equals(rule.getOperator())) {

                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (TextUtils.isEmpty(tag)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            isConditionSatisfied.add(found);
                        } else if ("has_any_value".equals(rule.getOperator())) {
                            boolean found = false;
                            if (item.getAddons() != null) {
                                for (String tag : item.getAddons()) {
                                    if (!TextUtils.isEmpty(tag)) {
                                        found = true;
                                        break;
                                    }
                                }
                            }

                            isConditionSatisfied.add(found);
                        }
                    } else if ("product_type".equals(rule.getField())) {
                        if ("not_equal".equals(rule.getOperator())) {
                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(item.getShopifyProductType())) {
                                isConditionSatisfied.add(false);
                            } else {
                                isConditionSatisfied.add(true);
                            }
                        } else if ("equal".equals(rule.getOperator())) {


                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(item.getShopifyProductType())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        } else if ("starts_with".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getShopifyProductType()) && rule.getValue() != null && item.getShopifyProductType().startsWith(rule.getValue())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("ends_with".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getShopifyProductType()) && rule.getValue() != null && item.getShopifyProductType().endsWith(rule.getValue())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("contains".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getShopifyProductType()) && rule.getValue() != null && item.getShopifyProductType().toLowerCase().contains(rule.getValue().toLowerCase())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("does_not_contain".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getShopifyProductType()) && rule.getValue() != null && item.getShopifyProductType().toLowerCase().contains(rule.getValue().toLowerCase())) {
                                isConditionSatisfied.add(false);
                            } else {
                                isConditionSatisfied.add(true);
                            }

                        } else if ("is_unknown".equals(rule.getOperator())) {
                            if (TextUtils.isEmpty(item.getShopifyProductType())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        } else if ("has_any_value".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getShopifyProductType())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        }
                    } else if ("vendor".equals(rule.getField())) {
                        if ("not_equal".equals(rule.getOperator())) {
                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(item.getWooSku())) {
                                isConditionSatisfied.add(false);
                            } else {
                                isConditionSatisfied.add(true);
                            }
                        } else if ("equal".equals(rule.getOperator())) {


                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(item.getWooSku())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        } else if ("starts_with".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getWooSku()) && rule.getValue() != null && item.getWooSku().startsWith(rule.getValue())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("ends_with".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getWooSku()) && rule.getValue() != null && item.getWooSku().endsWith(rule.getValue())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("contains".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getWooSku()) && rule.getValue() != null && item.getWooSku().toLowerCase().contains(rule.getValue().toLowerCase())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }

                        } else if ("does_not_contain".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getWooSku()) && rule.getValue() != null && item.getWooSku().toLowerCase().contains(rule.getValue().toLowerCase())) {
                                isConditionSatisfied.add(false);
                            } else {
                                isConditionSatisfied.add(true);
                            }

                        } else if ("is_unknown".equals(rule.getOperator())) {
                            if (TextUtils.isEmpty(item.getWooSku())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        } else if ("has_any_value".equals(rule.getOperator())) {
                            if (!TextUtils.isEmpty(item.getWooSku())) {
                                isConditionSatisfied.add(true);
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        }
                    } else if ("metafield".equals(rule.getField())) {
                        // rule.getMetafield() must be non-null for metafield rules. Owner type
                        // PRODUCTVARIANT tests the variant's getImages() fields; any other owner
                        // type tests the item's getAttachments().
                        if ("PRODUCTVARIANT".equalsIgnoreCase(rule.getMetafield().getOwnerType())) {
                            // Without a variant a PRODUCTVARIANT rule fails for every operator,
                            // including is_unknown; findBadge and findSizeChart always pass null
                            // here.
                            if (variant != null) {
                                boolean isUnknown = true;
                                // isUnknown starts true and is threaded through every field; it
                                // turns false once a field whose description and label match the
                                // rule's metafield is seen.
                                if (variant.getImages() != null && !variant.getImages().isEmpty()) {
                                    for (FileStorage field : variant.getImages()) {
                                        isUnknown = evaluateVariantRule(isConditionSatisfied, rule, isUnknown, field);
                                    }

                                    // For is_unknown exactly one entry is added after the loop,
                                    // whereas other operators add one entry per matching field.
                                    if ("is_unknown".equals(rule.getOperator())) {
                                        isConditionSatisfied.add(isUnknown);
                                    }
                                } else {
                                    // With no fields to test, is_unknown passes and every other
                                    // operator fails.
                                    if ("is_unknown".equals(rule.getOperator())) {
                                        isConditionSatisfied.add(true);
                                    } else {
                                        isConditionSatisfied.add(false);
                                    }
                                }
                            } else {
                                isConditionSatisfied.add(false);
                            }
                        } else {
                            // Product-level metafield rules follow the same scheme using the
                            // item's attachments instead of the variant's images.
                            if (item.getAttachments() != null && !item.getAttachments().isEmpty()) {
                                boolean isUnknown = true;
                                for (FileStorage field : item.getAttachments()) {
                                    isUnknown = evaluateVariantRule(isConditionSatisfied, rule, isUnknown, field);
                                }

                                if ("is_unknown".equals(rule.getOperator())) {
                                    isConditionSatisfied.add(isUnknown);
                                }
                            } else {
                                if ("is_unknown".equals(rule.getOperator())) {
                                    isConditionSatisfied.add(true);
                                } else {
                                    isConditionSatisfied.add(false);
                                }
                            }
                        }
                    }
                }

                // ALL needs at least one entry and no false entry; any other value of conditions,
                // including null, needs at least one true entry. Example: entries [true, false]
                // give false under ALL and true otherwise; an empty entry list gives false in both
                // modes.
                if ("ALL".equals(conditions)) {
                    if (isConditionSatisfied.size() > 0 && !isConditionSatisfied.contains(false)) {
                        finalResult = true;
                    } else {
                        finalResult = false;
                    }
                } else {
                    if (isConditionSatisfied.size() > 0 && isConditionSatisfied.contains(true)) {
                        finalResult = true;
                    } else {
                        finalResult = false;
                    }
                }
            }
        } else {
            // A null rule list is treated as not matching, unlike an empty one.
            finalResult = false;
        }

        return finalResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppConfig that = (AppConfig) o;

        return (this.getPluginKey().equals(that.getPluginKey()));
    }

    @Override
    public final int hashCode() {
        // Hashes only pluginKey, keeping hashCode consistent with equals.
        return Objects.hash(getPluginKey());
    }

    /**
     * Removes the last cart line whose variant id equals variantId. If none matches or the cart is
     * null, nothing runs and callBack is never invoked.
     */
    public static void addVariantToCart(String variantId, final ServiceCallback callBack) {
        // An empty lineId after the scan means no matching line, so the removal is skipped.
        String lineId = "";
        if (BelritoApplication.instance.getCartLines() != null) {
            // No break, so the last line whose variant id matches is the one removed.
            for (CartLine line : BelritoApplication.instance.getCartLines()) {
                if (((CartVariant)line.getMerchandise()).getId().value.equals(variantId)) {
                    lineId = line.getId().value;
                }
            }

            if(!TextUtils.isEmpty(lineId)){
                CartService.removeCartLine(callBack, lineId, null);
            }
        }
    }


    /**
     * Returns the stored id for the plugin keyed "fb", or the empty default when unset.
     */
    public static String getFacebookAppId() {
        return getSettingValueByKey("fb", "facebookAppId");
    }

    /**
     * The setting is looked up by plugin name and parsed as a double, then truncated, so "3.0"
     * gives 3 and "2.9" gives 2; a missing setting gives 0, and a non-numeric value throws
     * NumberFormatException out of this method.
     */
    public static int getReviewImageUploadLimit() {
        return getSettingValueByName("review", "imageUploadLimit") != null && !TextUtils.isEmpty(getSettingValueByName("review", "imageUploadLimit")) ? (int) Double.parseDouble(getSettingValueByName("review", "imageUploadLimit")) : 0;
    }

    /**
     * Scans every stored config without stopping, so a matching setting in a later config
     * overrides an earlier one; the result is the empty default when nothing matches, or null if
     * the stored item value is null. pluginKey must be non-null.
     */
    public static String getSettingValueByKey(String pluginKey, String settingKey) {
        String settingValue = "";

        // Configs with a null pluginKey never match, because equals is called on the argument.
        if (RealmHelper.getAppConfigs().size() > 0) {
            Iterator<AppConfig> iterator = RealmHelper.getAppConfigs().iterator();
            while (iterator.hasNext()) {
                AppConfig config = iterator.next();

                if (pluginKey.equals(config.getPluginKey())) {
                    for (LocalizedString item : config.getItems()) {
                        if (settingKey.equals(item.getKey())) {
                            settingValue = item.getValue();
                        }
                    }
                }
            }
        }

        return settingValue;
    }

    /**
     * Same scan as getSettingValueByKey but keyed on the plugin name, for plugins whose settings
     * are stored under a name; the later match wins, and the empty default is returned when
     * nothing matches.
     */
    public static String getSettingValueByName(String pluginName, String settingKey) {
        String settingValue = "";

        if (RealmHelper.getAppConfigs().size() > 0) {
            Iterator<AppConfig> iterator = RealmHelper.getAppConfigs().iterator();
            while (iterator.hasNext()) {
                AppConfig config = iterator.next();

                if (pluginName.equals(config.getPluginName())) {
                    for (LocalizedString item : config.getItems()) {
                        if (settingKey.equals(item.getKey())) {
                            settingValue = item.getValue();
                        }
                    }
                }
            }
        }

        return settingValue;
    }

    /**
     * Parses the rebuy "widgets" JSON; any parse exception yields an empty list, and a null parse
     * result is skipped, so both end in a null return.
     */
    public static RebuyWidget getRebuyCartWidget() {
        ArrayList<RebuyWidget> rebuyWidgets = new ArrayList<>();
        try {
            Type itemTypeWidgets = new TypeToken<List<RebuyWidget>>() {
            }.getType();
            ArrayList<RebuyWidget> widgets = new Gson().fromJson(getSettingValueByKey("rebuy", "widgets"), itemTypeWidgets);
            if (widgets != null) {
                rebuyWidgets.addAll(widgets);
            }
        } catch (Exception ex) {
            rebuyWidgets = new ArrayList<>();
        }

        if (!rebuyWidgets.isEmpty()) {
            for (RebuyWidget widget : rebuyWidgets) {
                // Returns the first enabled widget, in list order, whose placement is exactly
                // "cart"; each widget's placement must be non-null.
                if (widget.getPlacement().equals("cart") && widget.isEnabled()) {
                    return widget;
                }
            }
        }
        return null;
    }


    /**
     * Same parsing as getRebuyCartWidget, but selects the first enabled widget whose placement is
     * "pdp".
     */
    public static RebuyWidget getRebuyPdpWidget() {
        ArrayList<RebuyWidget> rebuyWidgets = new ArrayList<>();
        try {
            Type itemTypeWidgets = new TypeToken<List<RebuyWidget>>() {
            }.getType();
            ArrayList<RebuyWidget> widgets = new Gson().fromJson(getSettingValueByKey("rebuy", "widgets"), itemTypeWidgets);
            if (widgets != null) {
                rebuyWidgets.addAll(widgets);
            }
        } catch (Exception ex) {
            rebuyWidgets = new ArrayList<>();
        }

        if (!rebuyWidgets.isEmpty()) {
            for (RebuyWidget widget : rebuyWidgets) {
                if (widget.getPlacement().equals("pdp") && widget.isEnabled()) {
                    return widget;
                }
            }
        }
        return null;
    }

    public static boolean isSearchaniseSoldOutHidden() {
        // Only the exact value "true" hides sold-out products; a missing setting returns the empty
        // default and so gives false.
        return getSettingValueByKey("searchanise", "hide_soldout_products").equals("true");
    }

    public static String getLanguageCode() {
        // A stored "languageCode" preference wins; otherwise the language of
        // CommonUtils.getDefaultLocale() is used.
        return BelritoApplication.instance.preferences.getString("languageCode", CommonUtils.getDefaultLocale().getLanguage());
    }

    /**
     * Returns an empty list unless translation is enabled and the application holds at least one
     * language code, so callers never receive null.
     */
    public static ArrayList<Language> getAvailableLanguages() {
        ArrayList<Language> languages = new ArrayList<>();

        if (isTranslationEnabled() && BelritoApplication.instance.languageCodes != null && !BelritoApplication.instance.languageCodes.isEmpty()) {
            for (String languageCode : BelritoApplication.instance.languageCodes) {
                Language language = new Language(0);
                Locale locale;
                if (!TextUtils.isEmpty(languageCode) && languageCode.contains("-")) {
                    // Only the first two hyphen parts are used: "pt-BR" becomes Locale("pt", "BR")
                    // and "zh-Hant-TW" becomes Locale("zh", "Hant").
                    locale = new Locale(languageCode.split("-")[0], languageCode.split("-")[1]);
                } else {
                    locale = new Locale(languageCode);
                }

                language.setCode(languageCode);
                // Name is shown in English and nativeName in the language itself, e.g. "de" yields
                // "German" and "Deutsch".
                language.setName(locale.getDisplayLanguage(new Locale("en")));
                language.setNativeName(locale.getDisplayLanguage(locale));

                languages.add(language);
            }
        }

        return languages;
    }

    /**
     * Parses the shopneymc "enabledCurrencies" JSON without a try block, so malformed JSON throws
     * to the caller, and a null parse result is returned as null.
     */
    public static ArrayList<EnabledCurrency> getEnabledCurrencies() {
        Type itemTypeEnabledCurrencies = new TypeToken<List<EnabledCurrency>>() {
        }.getType();
        // Lower-casing with an English locale keeps currency code comparison independent of the
        // device locale.
        Locale locale = new Locale("en");
        ArrayList<EnabledCurrency> enabledCurrencies = new Gson().fromJson(getSettingValueByKey("shopneymc", "enabledCurrencies"), itemTypeEnabledCurrencies);

        // The entry matching the application's default currency is removed, so the list holds only
        // alternative currencies; if several entries match, only the last is removed.
        if (enabledCurrencies != null && !enabledCurrencies.isEmpty() && BelritoApplication.instance.defaultCurrency != null) {
            EnabledCurrency selectedCurrency = null;
            for (EnabledCurrency currency : enabledCurrencies) {
                if (currency.getCode().toLowerCase(locale).equals(BelritoApplication.instance.defaultCurrency.code.toLowerCase(locale))) {
                    selectedCurrency = currency;
                }
            }

            if (selectedCurrency != null) {
                enabledCurrencies.remove(selectedCurrency);
            }
        }

        return enabledCurrencies;
    }

    /**
     * Rounds only the fractional part: the first rule whose exclusive range (min, max) contains
     * the fraction replaces it with the rule's value and may set the precision. Example: 12.37
     * with a rule min 0.3, max 0.5, value 0.49 gives 12.49; a fraction exactly 0.3 would not
     * match.
     */
    public static RoundedPrice roundPriceByRules(double totalPrice, List<EnabledCurrency.RoundingRule> priceRules, int defaultPrecision) {
        // Every call writes into this one shared RoundedPrice instance, so a caller must read
        // price and precision before the next call overwrites them.
        if (RoundedPrice.instance == null) {
            RoundedPrice.instance = new RoundedPrice();
        }

        RoundedPrice roundedPrice = RoundedPrice.instance;
        roundedPrice.precision = defaultPrecision;

        // Casting to int truncates toward zero, so a negative total yields a negative fraction,
        // which skips the rule loop and keeps the total unchanged.
        double wholeNumber = (int) totalPrice;
        double priceDecimal = totalPrice - wholeNumber;

        if (priceDecimal > 0) {

            for (EnabledCurrency.RoundingRule rule : priceRules) {

                if ((priceDecimal > rule.getMin()) && (priceDecimal < rule.getMax())) {
                    priceDecimal = rule.getValue();
                    roundedPrice.precision =
                            rule.getPrecision() != null ? rule.getPrecision() : defaultPrecision;

                    break;
                }
            }
        }
        roundedPrice.price = wholeNumber + priceDecimal;

        return roundedPrice;
    }

    public static String getSelectedCurrencyCode() {
        // Falls back to the default currency's code when no selection is stored;
        // getDefaultCurrency() must be non-null here.
        return BelritoApplication.instance.preferences.getString("shopneyMCSelectedCurrencyCode", BelritoApplication.instance.getDefaultCurrency().code);
    }

    public static String getCountryDefaultCurrency(String countryCode) {
        // An empty or null country code short-circuits to an empty result without reading any
        // settings.
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        } else {
            Type itemTypeCountryDefaultAvailableCurrencies = new TypeToken<List<CountryCurrency>>() {
            }.getType();
            Locale locale = new Locale("en");
            ArrayList<CountryCurrency> countryDefaultCurrenciesList;

            // A parse failure of the country_specific_defaults JSON is treated as an empty list,
            // so lookup falls through to the enabled currencies.
            try {
                countryDefaultCurrenciesList = new Gson().fromJson(getSettingValueByKey("shopneymc", "country_specific_defaults"), itemTypeCountryDefaultAvailableCurrencies);
            } catch (Exception ex) {
                countryDefaultCurrenciesList = new ArrayList<>();
            }

            String currencyCode = "";

            if (countryDefaultCurrenciesList != null && countryDefaultCurrenciesList.size() > 0) {
                // The first explicit country mapping wins, compared case-insensitively, e.g. "us"
                // matches an entry with country code "US".
                for (CountryCurrency c : countryDefaultCurrenciesList) {
                    if (countryCode.toLowerCase(locale).equals(c.getCountryCode().toLowerCase(locale))) {
                        currencyCode = c.getCurrencyCode();
                        break;
                    }
                }
            }

            // Falls back to enabled currencies that list the country; since getEnabledCurrencies
            // drops the default currency, this path never returns the default currency's code.
            if (TextUtils.isEmpty(currencyCode)) {
                ArrayList<EnabledCurrency> enabledCurrencies = getEnabledCurrencies();

                if (enabledCurrencies != null) {
                    for (EnabledCurrency currency : enabledCurrencies) {
                        if (currency.getCountries() != null && currency.getCountries().size() > 0) {
                            for (EnabledCurrency.Country country : currency.getCountries()) {
                                if (countryCode.toLowerCase(locale).equals(country.getCode().toLowerCase(locale))) {
                                    currencyCode = currency.getCode();
                                    // This break leaves only the inner countries loop, so scanning
                                    // continues and the last currency listing the country wins.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            return currencyCode;
        }
    }

    public static boolean hasBadges() {
        // True only when the badges plugin has a non-empty "badges" setting.
        return !TextUtils.isEmpty(getSettingValueByKey("badges", "badges"));
    }

    public static Badge findBadge(String badgeCode, boolean ignoreCase, Item item) {
        Boolean.TRUE.equals(RealmHelper.getStoreSettings(Realm.getDefaultInstance()).getInventoryControlEnabled());

        if (!hasBadges()) {
            return null;
        } else {
            // Rewrites each empty-object label into an empty array before parsing, so such labels
            // are read as an empty list.
            String badgesString = getSettingValueByKey("badges", "badges").replace("\"label\":{}", "\"label\":[]");

            ArrayList<Badge> badges = new ArrayList<>();
            if (!TextUtils.isEmpty(badgesString)) {
                try {
                    Type itemTypeBadges = new TypeToken<List<Badge>>() {
                    }.getType();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Registers the gson-jodatime adapters so Joda-Time date fields in the badge
                    // JSON can be deserialized.
                    Converters.registerAll(gsonBuilder);
                    badges = gsonBuilder
                            .create()
                            .fromJson(badgesString, itemTypeBadges);
                } catch (Exception ex) {
                    // A badge JSON that fails to parse means no badge is shown for any code.
                    return null;
                }
            }

            if (badges != null && badges.size() != 0) {
                for (Badge badge : badges) {

                    String code;
                    if (badge.getOption() != null) {
                        BadgeOption option = badge.getOption();
                        // ignoreCase selects the option's alternative code instead of its primary
                        // code; badges without an option get an empty code.
                        code = ignoreCase ? option.getAlternativeCode() : option.getCode();
                    } else {
                        code = "";
                    }

                    // The first badge in list order whose code equals badgeCode and whose rules
                    // match is chosen; a null variant is passed, so PRODUCTVARIANT metafield rules
                    // cannot pass.
                    if (code.equals(badgeCode) && matchesRules(item, null, badge.getRules(), badge.getCondition())) {
                        // A promoted-only badge on a non-promoted item returns null immediately
                        // instead of continuing to later badges with the same code.
                        if (!item.isPromoted() && badge.getOption().isPromotedOnly()) {
                            badge = null;
                        }
                        return badge;
                    }
                }
            }

            return null;
        }
    }

    public static boolean isBranchIoEnabled() {
        return isPluginEnabled("branchio") && !TextUtils.isEmpty("");
    }


    /**
     * A null or empty name returns false without scanning; otherwise any config with that exact
     * plugin name counts as installed.
     */
    public static boolean isPluginInstalledByName(String pluginName) {
        boolean isInstalled = false;

        if (TextUtils.isEmpty(pluginName))
            return isInstalled;

        if (RealmHelper.getAppConfigs().size() > 0) {
            Iterator<AppConfig> iterator = RealmHelper.getAppConfigs().iterator();
            while (iterator.hasNext()) {
                AppConfig config = iterator.next();
                if (pluginName.equals(config.getPluginName())) {
                    isInstalled = true;
                }
            }
        }

        return isInstalled;
    }

    public static boolean isFacebookEnabled() {
        // A blocked state from CommonUtils overrides the plugin setting, so the plugin config is
        // consulted only when not blocked.
        boolean value;
        if (CommonUtils.isFacebookBlocked()) {
            value = false;
        } else {
            value = isPluginEnabled("fb");
        }
        return value;
    }

    /**
     * Enabled means only that a config with this exact key is stored; its items are not inspected.
     * pluginKey must be non-null.
     */
    public static boolean isPluginEnabled(String pluginKey) {
        boolean isEnabled = false;

        if (RealmHelper.getAppConfigs().size() > 0) {
            Iterator<AppConfig> iterator = RealmHelper.getAppConfigs().iterator();
            while (iterator.hasNext()) {
                AppConfig config = iterator.next();

                if (pluginKey.equals(config.getPluginKey())) {
                    isEnabled = true;
                }
            }
        }

        return isEnabled;
    }

    public static boolean isKlaviyoEnabled() {
        return !TextUtils.isEmpty("") && isPluginEnabled("klaviyoApp");
    }

    public static boolean isSearchSpringEnabled() {
        // The plugin also needs a non-empty site id setting, so an installed but unconfigured
        // plugin reports false.
        return isPluginEnabled("searchspring") && !TextUtils.isEmpty(getSettingValueByKey("searchspring", "searchSpringSiteId"));
    }

    public static boolean isTranslationEnabled() {
        // Either the weglot plugin by key or the shopifylocale plugin by name enables translation,
        // which gates getAvailableLanguages.
        return isPluginEnabled("weglot") || isPluginInstalledByName("shopifylocale");
    }

    public static PreOrder findPreOrder(Item item, ItemVariant variant) {
        if (item == null) {
            return null;
        }

        // Pre-order settings are read under the "pre-order" key; an empty setting leaves the list
        // empty and the method returns null.
        String preOrdersString = getSettingValueByKey("pre-order", "preOrders");
        ArrayList<PreOrder> preOrders = new ArrayList<>();
        if (!TextUtils.isEmpty(preOrdersString)) {
            try {
                Type itemTypePreOrders = new TypeToken<List<PreOrder>>() {
                }.getType();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Converters.registerAll(gsonBuilder);
                preOrders = gsonBuilder
                        .create()
                        .fromJson(preOrdersString, itemTypePreOrders);
            } catch (Exception ex) {
                // A parse failure means no pre-order applies to any item.
                return null;
            }
        }

        if (preOrders == null || preOrders.size() == 0) {
            return null;
        }

        for (PreOrder preOrder : preOrders) {
            // Unlike badges and size charts, the variant is passed through, so PRODUCTVARIANT
            // metafield rules can match; the first pre-order whose rules pass wins, and one with
            // an empty rule list matches every item.
            if (matchesRules(item, variant, preOrder.getRules(), preOrder.getCondition())) {
                return preOrder;
            }
        }

        return null;
    }

    public static SizeChart findSizeChart(Item item) {
        // Charts are considered for a non-null item unless it has exactly one variant whose first
        // variant info has an empty value; null variants or variant infos still allow the lookup.
        if (item != null && (item.getVariants() == null || item.getVariants().size() != 1 || item.getVariants().get(0).getVariantInfos() == null || item.getVariants().get(0).getVariantInfos().size() <= 0 || !TextUtils.isEmpty(item.getVariants().get(0).getVariantInfos().get(0).getValue()))) {
            // Size charts are looked up by plugin name, not by key.
            String sizeChartsString = getSettingValueByName("sizechart", "sizeCharts");

            ArrayList<SizeChart> sizeCharts = new ArrayList<>();
            if (!TextUtils.isEmpty(sizeChartsString)) {
                try {
                    Type itemTypeSizeCharts = new TypeToken<List<SizeChart>>() {
                    }.getType();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    Converters.registerAll(gsonBuilder);
                    sizeCharts = gsonBuilder
                            .create()
                            .fromJson(sizeChartsString, itemTypeSizeCharts);
                } catch (Exception ex) {
                    return null;
                }
            }

            if (sizeCharts == null || sizeCharts.size() == 0) {
                return null;
            }


            // With the kiwi plugin enabled, the first chart is returned without evaluating any
            // rules.
            if (AppConfig.isPluginEnabled("kiwi")) {
                return sizeCharts.get(0);
            }

            for (SizeChart sizeChart : sizeCharts) {
                // Otherwise the first chart in list order whose rules match the item wins; a chart
                // with an empty rule list matches every item.
                if (matchesRules(item, null, sizeChart.getRules(), sizeChart.getCondition())) {
                    return sizeChart;
                }
            }
        }

        return null;
    }

    // Adds the result of a metafield rule for one field; for "is_unknown" only the returned flag changes.
    public static boolean evaluateVariantRule(ArrayList<Boolean> isConditionSatisfied, Rule rule, boolean isUnknown, FileStorage field) {
        // A field is tested only when both its description and label equal the rule's metafield,
        // and field.getDescription() must be non-null. Fields that do not match add nothing, so if
        // no field matches, the rule adds no entry.
        if (field.getDescription().equals(rule.getMetafield().getDescription()) && field.getLabel().equals(rule.getMetafield().getLabel())) {
            // not_equal passes when the display value is null or the rule value is null, and fails
            // only on a case-insensitive match.
            if ("not_equal".equals(rule.getOperator())) {
                if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(field.getDisplayValue())) {
                    isConditionSatisfied.add(false);
                } else {
                    isConditionSatisfied.add(true);
                }
            } else if ("equal".equals(rule.getOperator())) {
                if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(field.getDisplayValue())) {
                    isConditionSatisfied.add(true);
                } else {
                    isConditionSatisfied.add(false);
                }
            } else if ("starts_with".equals(rule.getOperator())) {
                // starts_with and ends_with are case-sensitive, matching the tag and type rules.
                if (!TextUtils.isEmpty(field.getDisplayValue()) && rule.getValue() != null && field.getDisplayValue().startsWith(rule.getValue())) {
                    isConditionSatisfied.add(true);
                } else {
                    isConditionSatisfied.add(false);
                }

            } else if ("ends_with".equals(rule.getOperator())) {
                if (!TextUtils.isEmpty(field.getDisplayValue()) && rule.getValue() != null && field.getDisplayValue().endsWith(rule.getValue())) {
                    isConditionSatisfied.add(true);
                } else {
                    isConditionSatisfied.add(false);
                }

            } else if ("contains".equals(rule.getOperator())) {
                if (!TextUtils.isEmpty(field.getDisplayValue()) && rule.getValue() != null && field.getDisplayValue().toLowerCase().contains(rule.getValue().toLowerCase())) {
                    isConditionSatisfied.add(true);
                } else {
                    isConditionSatisfied.add(false);
                }

            } else if ("does_not_contain".equals(rule.getOperator())) {
                if (!TextUtils.isEmpty(field.getDisplayValue()) && (TextUtils.isEmpty(field.getDisplayValue()) || rule.getValue() == null || field.getDisplayValue().toLowerCase().contains(rule.getValue().toLowerCase()))) {
                    isConditionSatisfied.add(false);
                } else {
                    isConditionSatisfied.add(true);
                }

            } else if ("is_unknown".equals(rule.getOperator())) {
                // is_unknown adds no entry here; the caller adds the final flag once after all
                // fields are processed.
                isUnknown = false;
            } else if ("has_any_value".equals(rule.getOperator())) {
                if (!TextUtils.isEmpty(field.getDisplayValue())) {
                    isConditionSatisfied.add(true);
                } else {
                    isConditionSatisfied.add(false);
                }
            }
        }
        // Returns the flag so the caller can carry it into the next field; it is unchanged for
        // every operator except is_unknown.
        return isUnknown;
    }

    /**
     * Loads the variant of the cart line whose product id equals the route product id. Empty ids are
     * skipped; returns null when no line matches.
     */
    public static ItemVariant getCurrentProduct() {
        if (BelritoApplication.instance.getCartLines() != null) {
            for (CartLine line : BelritoApplication.instance.getCartLines()) {
                String productId = ((CartVariant)line.getMerchandise()).getProduct().getId().value;

                if (!TextUtils.isEmpty(productId) && productId.equals(getRouteProductId())) {
                    // Looks the variant up by the line's variant id in the default Realm, so it
                    // returns null-equivalent results only as RealmHelper does for unknown ids.
                    return RealmHelper.getItemVariantById(Realm.getDefaultInstance(), ((CartVariant)line.getMerchandise()).getId().value);
                }
            }
        }

        return null;
    }

    /**
     * Returns the variant id of the first cart line holding the route product, without a Realm
     * lookup; this differs from replaceCartProduct, which takes the last such line.
     */
    public static String getCurrentProductVariantId() {
        if (BelritoApplication.instance.getCartLines() != null) {
            for (CartLine line : BelritoApplication.instance.getCartLines()) {
                String productId = ((CartVariant)line.getMerchandise()).getProduct().getId().value;

                // Lines with an empty product id are skipped, so an unset route product id never
                // matches them.
                if (!TextUtils.isEmpty(productId) && productId.equals(getRouteProductId())) {
                    return ((CartVariant)line.getMerchandise()).getId().value;
                }
            }
        }

        return null;
    }

    public static String getRouteProductId() {
        // Reads the "productId" setting of the "route" plugin; the cart helpers compare each
        // line's product id against this value.
        return getSettingValueByKey("route", "productId");
    }
}
