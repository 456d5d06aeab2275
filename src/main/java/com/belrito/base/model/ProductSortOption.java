/*
 * Serializable holder of one sort choice: a display label, a sort key object and a direction flag.
 * applySortOption turns a menu index from 0 to 7 plus page-type flags into a key and direction,
 * and updateLabel later reads those two fields back to pick the matching entry from a string-array
 * resource. sortKey is typed Object because it holds keys from three separate key types, and
 * updateLabel compares them by their toString text.
 */
package com.belrito.base.model;

import com.belrito.BelritoApplication;

import java.io.Serializable;

import app.R;
import sorting.CollectionSortKeys;
import sorting.ProductSortKeys;
import sorting.SearchSortKeys;

public final class ProductSortOption implements Serializable {
    public String label;
    /**
     * Holds a ProductSortKeys, SearchSortKeys or CollectionSortKeys constant depending on which
     * flags applySortOption received.
     */
    public Object sortKey;
    public boolean ascending;

    /**
     * isProduct is checked before isSearchPage, so when both are true the product keys win.
     * Search-page keys are only chosen for indexes 0 to 2; for 3 to 7 any non-product page gets
     * collection keys. An index outside 0 to 7 matches no case and leaves all fields unchanged.
     */
    public final void applySortOption(int sortIndex, boolean isProduct, boolean isSearchPage) {
        switch (sortIndex) {
            case 0:
                if (isProduct) {
                    sortKey = ProductSortKeys.RELEVANCE;
                } else if (isSearchPage) {
                    sortKey = SearchSortKeys.RELEVANCE;
                } else
                    sortKey = CollectionSortKeys.COLLECTION_DEFAULT;
                ascending = false;
                break;
            // For a search page the direction is flipped after the shared assignment: index 1
            // gives PRICE descending and index 2 gives PRICE ascending, while products and
            // collections use created date ascending for 1 and descending for 2.
            case 1:
                ascending = true;
                if (isProduct) {
                    sortKey = ProductSortKeys.CREATED_AT;
                } else if (isSearchPage) {
                    sortKey = SearchSortKeys.PRICE;
                    ascending = false;
                }
                else {
                    sortKey = CollectionSortKeys.CREATED;
                }
                break;
            case 2:
                ascending = false;
                if (isProduct) {
                    sortKey = ProductSortKeys.CREATED_AT;
                } else if (isSearchPage) {
                    sortKey = SearchSortKeys.PRICE;
                    ascending = true;
                } else
                    sortKey = CollectionSortKeys.CREATED;
                break;
            case 3:
                if (isProduct) {
                    sortKey = ProductSortKeys.BEST_SELLING;
                } else
                    sortKey = CollectionSortKeys.BEST_SELLING;
                ascending = false;
                break;
            // Indexes 4 and 5 share a key and differ only in direction: 4 sorts price descending,
            // 5 ascending; 6 and 7 do the same for title.
            case 4:
                if (isProduct) {
                    sortKey = ProductSortKeys.PRICE;
                } else
                    sortKey = CollectionSortKeys.PRICE;
                ascending = false;
                break;
            case 5:
                if (isProduct) {
                    sortKey = ProductSortKeys.PRICE;
                } else
                    sortKey = CollectionSortKeys.PRICE;
                ascending = true;
                break;
            case 6:
                if (isProduct) {
                    sortKey = ProductSortKeys.TITLE;
                } else
                    sortKey = CollectionSortKeys.TITLE;
                ascending = false;
                break;
            case 7:
                if (isProduct) {
                    sortKey = ProductSortKeys.TITLE;
                } else
                    sortKey = CollectionSortKeys.TITLE;
                ascending = true;
                break;
        }
    }

    /**
     * Requires sortKey to be set first, since it calls toString on it. Both arrays are loaded on
     * every call, and each matched branch reads an index from 0 to 7, so the resource arrays need
     * at least eight entries. The label index mirrors applySortOption: for example PRICE with
     * ascending true selects entry 5, the same index that produced it. A key and direction pair
     * with no branch, such as RELEVANCE ascending, leaves label as it was.
     */
    public final void updateLabel(boolean isProduct) {
        String[] productSortOptions = BelritoApplication.instance.getResources().getStringArray(R.array.product_sort_list);
        String[] collectionSortOptions = BelritoApplication.instance.getResources().getStringArray(R.array.product_collection_sort_list);

        if (isProduct) {
            if (sortKey.toString().equals(ProductSortKeys.RELEVANCE.toString()) && !this.ascending) {
                label = productSortOptions[0];
            } else if (sortKey.toString().equals(ProductSortKeys.CREATED_AT.toString()) && this.ascending) {
                label = productSortOptions[1];
            } else if (sortKey.toString().equals(ProductSortKeys.CREATED_AT.toString()) && !this.ascending) {
                label = productSortOptions[2];
            } else if (sortKey.toString().equals(ProductSortKeys.BEST_SELLING.toString()) && !this.ascending) {
                label = productSortOptions[3];
            } else if (sortKey.toString().equals(ProductSortKeys.PRICE.toString()) && !this.ascending) {
                label = productSortOptions[4];
            } else if (sortKey.toString().equals(ProductSortKeys.PRICE.toString()) && this.ascending) {
                label = productSortOptions[5];
            } else if (sortKey.toString().equals(ProductSortKeys.TITLE.toString()) && !this.ascending) {
                label = productSortOptions[6];
            } else if (sortKey.toString().equals(ProductSortKeys.TITLE.toString()) && this.ascending) {
                label = productSortOptions[7];
            }
        } else {
            if (sortKey.toString().equals(CollectionSortKeys.COLLECTION_DEFAULT.toString()) && !this.ascending) {
                label = collectionSortOptions[0];
            } else if (sortKey.toString().equals(CollectionSortKeys.CREATED.toString()) && this.ascending) {
                label = collectionSortOptions[1];
            } else if (sortKey.toString().equals(CollectionSortKeys.CREATED.toString()) && !this.ascending) {
                label = collectionSortOptions[2];
            } else if (sortKey.toString().equals(CollectionSortKeys.BEST_SELLING.toString()) && !this.ascending) {
                label = collectionSortOptions[3];
            } else if (sortKey.toString().equals(CollectionSortKeys.PRICE.toString()) && !this.ascending) {
                label = collectionSortOptions[4];
            } else if (sortKey.toString().equals(CollectionSortKeys.PRICE.toString()) && this.ascending) {
                label = collectionSortOptions[5];
            } else if (sortKey.toString().equals(CollectionSortKeys.TITLE.toString()) && !this.ascending) {
                label = collectionSortOptions[6];
            } else if (sortKey.toString().equals(CollectionSortKeys.TITLE.toString()) && this.ascending) {
                label = collectionSortOptions[7];
            }
        }
    }
}
