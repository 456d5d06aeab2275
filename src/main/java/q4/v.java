package q4;

/**
 * A line of the cart: its id, the merchandise it holds (a w2_2 variant) and how many.
 */
public final class v {
    private final s id;
    private final Object merchandise;
    public final int quantity;

    public v(s id, Object merchandise, int quantity) {
        this.id = id;
        this.merchandise = merchandise;
        this.quantity = quantity;
    }

    public s getId() {
        return id;
    }

    public Object i() {
        return merchandise;
    }
}
