/*
 * Immutable pair of a variant id and its CartProduct, built by CartService and kept as a line's
 * merchandise.
 */
package q4;

/**
 * The variant a cart line holds, with its product.
 */
public final class CartVariant {
    private final CartId id;
    private final CartProduct product;

    public CartVariant(CartId id, CartProduct product) {
        this.id = id;
        this.product = product;
    }

    public CartId getId() {
        return id;
    }

    public CartProduct getProduct() {
        return product;
    }
}
