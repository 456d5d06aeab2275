// Stand-in for Realm Java's RealmObject (Realm's native library does not load on a host JVM):
// the base of every stored model, with only the member that this project calls.
package io.realm;

public abstract class RealmObject {

    /**
     * True while the object can be used: an unmanaged object always can, and the one in-memory
     * realm deletes nothing, even when closed, so every stored object stays usable too.
     */
    public static boolean isValid(RealmObject object) {
        return object != null;
    }
}
