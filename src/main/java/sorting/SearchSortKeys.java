/*
 * Two constants, in declared order for ordinal and values().
 */
package sorting;

/**
 * Sort keys of search results.
 */
public enum SearchSortKeys {
    RELEVANCE,
    PRICE
}
