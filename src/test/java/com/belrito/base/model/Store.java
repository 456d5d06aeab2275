package com.belrito.base.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.util.Map;

/** Test data: empties the in-memory realm, closing its instances, and stores rows the way the app does. */
final class Store {

    private Store() {
    }

    static void clear() throws ReflectiveOperationException {
        Field tables = Realm.class.getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(Realm.getDefaultInstance())).clear();
        // The two getDefaultInstance calls above each raise the open count, so the count is set to
        // zero last, which also undoes them.
        Field openCount = Realm.class.getDeclaredField("openCount");
        openCount.setAccessible(true);
        openCount.set(Realm.getDefaultInstance(), 0);
    }

    static void put(RealmObject... rows) {
        // try-with-resources closes the instance it opened, so the open count stays balanced.
        try (Realm instance = Realm.getDefaultInstance()) {
            instance.executeTransaction(realm -> {
                for (RealmObject row : rows) {
                    // A row with the same class and primary key as a stored one replaces it.
                    realm.copyToRealmOrUpdate(row);
                }
            });
        }
    }

    @SafeVarargs
    static <E> RealmList<E> list(E... elements) {
        RealmList<E> list = new RealmList<>();
        for (E element : elements) {
            list.add(element);
        }
        return list;
    }

    /** A plugin config with settings given as key, value, key, value... */
    static AppConfig config(String pluginKey, String pluginName, String... settings) {
        AppConfig config = new AppConfig();
        config.setPluginKey(pluginKey);
        config.setPluginName(pluginName);
        config.setItems(new RealmList<>());
        // Settings are read in pairs, so an odd count such as ("a", "1", "b") throws
        // ArrayIndexOutOfBoundsException at i = 2.
        for (int i = 0; i < settings.length; i += 2) {
            LocalizedString setting = new LocalizedString();
            setting.setKey(settings[i]);
            setting.setValue(settings[i + 1]);
            config.getItems().add(setting);
        }
        return config;
    }
}
