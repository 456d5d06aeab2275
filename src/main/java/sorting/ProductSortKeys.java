/*
 * Plain constants; their declared order fixes ordinal and values().
 */
package sorting;

/**
 * Sort keys of a product list.
 */
public enum ProductSortKeys {
    RELEVANCE,
    CREATED_AT,
    BEST_SELLING,
    PRICE,
    TITLE
}
