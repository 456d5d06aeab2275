/*
 * Immutable wrapper around one id string. It has no equals override, so compare value.
 */
package q4;

/**
 * The id of a cart object (a line, a variant or a product).
 */
public final class CartId {
    public final String value;

    public CartId(String value) {
        this.value = value;
    }
}
