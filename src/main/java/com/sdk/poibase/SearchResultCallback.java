/*
 * Single-method callback that hands a SearchResult to its implementer.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

/**
 *
 *    搜索地点后回调
 */
public interface SearchResultCallback
{

    public void onSearchResult(SearchResult searchResult);
}
