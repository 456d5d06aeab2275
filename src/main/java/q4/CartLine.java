/*
 * Immutable line: id and merchandise have getters, and quantity is a public final field.
 * merchandise is typed Object, so it must be cast to CartVariant to reach the variant.
 */
package q4;

/**
 * A line of the cart: its id, the merchandise it holds (a CartVariant) and how many.
 */
public final class CartLine {
    private final CartId id;
    private final Object merchandise;
    public final int quantity;

    public CartLine(CartId id, Object merchandise, int quantity) {
        this.id = id;
        this.merchandise = merchandise;
        this.quantity = quantity;
    }

    public CartId getId() {
        return id;
    }

    public Object getMerchandise() {
        return merchandise;
    }
}
