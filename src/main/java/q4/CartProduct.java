/*
 * Immutable holder of one product id; CartService fills it with the variant's item id.
 */
package q4;

/**
 * The product that a cart line's variant belongs to.
 */
public final class CartProduct {
    private final CartId id;

    public CartProduct(CartId id) {
        this.id = id;
    }

    public CartId getId() {
        return id;
    }
}
