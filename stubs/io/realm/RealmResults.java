// Stand-in for Realm Java's RealmResults: the rows a query found, in the order they were stored.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    /**
     * A fixed copy, unlike Realm's live results, which track later writes.
     */
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
