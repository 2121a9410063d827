/*
 * Runs an asynchronous keyword POI search within one city and pushes the results into a
 * RecomandAdapter. search builds the query and registers this object as its listener. Later,
 * onPoiSearched converts each returned PoiItem into a PositionEntity, replaces the adapter's list
 * and tells the adapter to refresh.
 */
package com.driver.yiouchuxing.gaodemap;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字查询相关信息
 */
public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {

    private Context mContext;
    private RecomandAdapter mRecommandAdapter;

    public PoiSearchTask(Context context, RecomandAdapter recommandAdapter) {
        mContext = context;
        mRecommandAdapter = recommandAdapter;
    }

    /**
     * Each call creates a fresh PoiSearch and asks only for the first page, which holds at most
     * ten results.
     */
    public void search(String keyWord, String cityCode) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Result codes 1000 and 0 count as success here. Any other code, a null result or a null item
        // list leaves the adapter unchanged.
        if ((rCode == 1000 || rCode == 0) && poiResult != null) {
            ArrayList<PoiItem> poiitems = poiResult.getPois();
            if (poiitems == null)
                return;
            // Each PoiItem's title goes into the entity's address field and its city name into
            // city.
            List<PositionEntity> positionEntities = new ArrayList<>();
            for (PoiItem poiItem : poiitems) {
                positionEntities.add(new PositionEntity(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getTitle(), poiItem.getCityName()));
            }
            // The adapter's list is replaced as a whole, then notifyDataSetChanged is called so
            // the adapter picks up the new entries.
            mRecommandAdapter.setPositionEntities(positionEntities);
            mRecommandAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
