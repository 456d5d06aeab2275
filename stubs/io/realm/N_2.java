// Stand-in for a Realm list whose element type its callers do not give.
package io.realm;

public class N_2 extends RealmList<Object> {
}
