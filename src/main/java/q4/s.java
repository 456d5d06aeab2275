package q4;

/**
 * The id of a cart object (a line, a variant or a product).
 */
public final class s {
    public final String a;

    public s(String a) {
        this.a = a;
    }
}
