/*
 * Static Realm queries. getAppConfigs opens the default instance itself, while the other lookups
 * take the Realm to query and must run on that Realm's thread. Results are live managed objects.
 */
package database;

import com.belrito.base.model.AppConfig;
import com.belrito.base.model.Collection;
import com.belrito.base.model.Item;
import com.belrito.base.model.ItemVariant;
import com.belrito.base.model.StoreSettings;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads the app's stored rows. Each lookup by id gives null when no row has that id.
 */
public final class RealmHelper {

    private RealmHelper() {
    }

    public static RealmResults<AppConfig> getAppConfigs() {
        // findAll gives an empty result, never null, when no row is stored.
        return Realm.getDefaultInstance().where(AppConfig.class).findAll();
    }

    public static StoreSettings getStoreSettings(Realm realm) {
        // Null when no settings row is stored.
        return realm.where(StoreSettings.class).findFirst();
    }

    public static ItemVariant getItemVariantById(Realm realm, String id) {
        return realm.where(ItemVariant.class).equalTo("id", id).findFirst();
    }

    public static Collection findCollection(Realm realm, String id) {
        return realm.where(Collection.class).equalTo("id", id).findFirst();
    }

    public static Item findItem(Realm realm, String id) {
        return realm.where(Item.class).equalTo("id", id).findFirst();
    }
}
