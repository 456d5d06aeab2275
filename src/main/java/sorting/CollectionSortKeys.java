/*
 * Constants only; ordinal and values() follow the declaration order.
 */
package sorting;

/**
 * Sort keys of a collection's products.
 */
public enum CollectionSortKeys {
    COLLECTION_DEFAULT,
    CREATED,
    BEST_SELLING,
    PRICE,
    TITLE
}
