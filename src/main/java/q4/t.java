package q4;

/**
 * The product that a cart line's variant belongs to.
 */
public final class t {
    private final s id;

    public t(s id) {
        this.id = id;
    }

    public s getId() {
        return id;
    }
}
