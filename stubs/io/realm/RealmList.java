// Stand-in for Realm Java's RealmList: a plain list that models hold their to-many links in.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
