package q4;

/**
 * The variant a cart line holds, with its product.
 */
public final class w2_2 {
    private final s id;
    private final t product;

    public w2_2(s id, t product) {
        this.id = id;
        this.product = product;
    }

    public s getId() {
        return id;
    }

    public t u() {
        return product;
    }
}
