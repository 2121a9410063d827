/*
 * Turns keyword searches into lists of ChooseAddressBean and hands them to an
 * OnInputTipCompleteLisener. search stores the city code in the shared field code, then starts an
 * asynchronous POI search with the caller's page size and page number. onPoiSearched maps every
 * returned PoiItem to a bean. onGetInputtips keeps only tips that have a point and whose adcode
 * equals code, so search must have run first; while code is null, no tip matches. Both paths
 * report only on result code 1000, and they call the listener without a null check, so it must be
 * set beforehand.
 */
package com.driver.yiouchuxing.gaodemap;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字查询相关信息
 */
public class PoiSearchTask1 implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    private Context mContext;
    private OnInputTipCompleteLisener mOnInputTipCompleteLisener;

    /**
     * A result code other than 1000, a null list or an empty list reports nothing. A non-empty
     * list with no matching tip reports an empty list.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if(rCode == 1000&&tipList!=null){
            if (tipList.size()==0){
                return;
            }
            ArrayList<ChooseAddressBean> mSearchTips = new ArrayList<>();
            for (Tip tip:tipList){
                TLog.e("search","getAdcode = "+tip.getAdcode()+"----getAddress = "+tip.getAddress()+"----getDistrict = "+
                tip.getDistrict()+"---getName = "+tip.getName()+"---getPoiID = "+tip.getPoiID()+"----getTypeCode = "+
                tip.getTypeCode()+"----Point = "+tip.getPoint());

                // Drops tips outside the city last passed to search, and tips without coordinates.
                if (tip.getAdcode().equals(code) && tip.getPoint() != null){
                    ChooseAddressBean bean = new ChooseAddressBean();
                    bean.setName(tip.getName());
                    bean.setAddress(tip.getAddress());
                    // Coordinates are stored as strings produced by StringUtil.formatPointNum.
                    bean.setLat(StringUtil.formatPointNum(tip.getPoint().getLatitude()));
                    bean.setLon(StringUtil.formatPointNum(tip.getPoint().getLongitude()));
                    bean.setCityCode(tip.getAdcode());
                    if (!TextUtils.isEmpty(tip.getAdcode())){
                        String adCode = tip.getAdcode();
                        // The region code replaces the last two characters of the adcode with 00,
                        // so 110105 becomes 110100. An adcode of two or fewer characters leaves
                        // adCode unset.
                        if (adCode.length()>2){
                            String region = adCode.substring(0, adCode.length() - 2) + "00";
                            bean.setAdCode(region);
                        }
                    }
                    bean.isTuijian = false;
                    mSearchTips.add(bean);
                }
            }
            mOnInputTipCompleteLisener.onInputSuccess(mSearchTips);
        }
    }

    public void setOnInputTipCompleteLisener(OnInputTipCompleteLisener lisener){
        mOnInputTipCompleteLisener = lisener;
    }

    public PoiSearchTask1(Context context,OnInputTipCompleteLisener lisener) {
        mContext = context;
        mOnInputTipCompleteLisener = lisener;
    }

    /**
     * Holds the city code from the most recent search. onGetInputtips filters against it, and each
     * later search overwrites it.
     */
    private String code;

    /**
     * pageSize and pageNum go straight into the query, and the search runs asynchronously with
     * this object as its listener.
     */
    public void search(String keyWord, String cityCode,int pageSize,int pageNum,boolean isCityLimit) {
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        code = cityCode;
        TLog.e("search","code = "+code);
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 1000 && poiResult != null) {
            ArrayList<PoiItem> poiitems = poiResult.getPois();
            if (poiitems == null)
                return;
            if (!poiitems.isEmpty())
                TLog.d("poiSearch","poitem_0"+poiitems.get(0).getSnippet());
            // Unlike the tip path, this path keeps every POI without checking code. The address
            // comes from the snippet and the district from the area name.
            ArrayList<ChooseAddressBean> beans = new ArrayList<>();
            for (PoiItem p:poiitems){
                TLog.e("poi",p.toString()+"p.getAdCode = "+p.getAdCode()+"\ncode = "+code);
                ChooseAddressBean bean = new ChooseAddressBean();
                bean.setAddress(p.getSnippet());
                bean.setName(p.getTitle());
                bean.setLat(StringUtil.formatPointNum(p.getLatLonPoint().getLatitude()));
                bean.setLon(StringUtil.formatPointNum(p.getLatLonPoint().getLongitude()));
                bean.setCityCode(p.getCityCode());
                bean.setAdCode(p.getAdCode());
                bean.isTuijian = false;
                bean.setDistrict(p.getAdName());
                beans.add(bean);
            }

            // The listener receives the list even when it is empty.
            mOnInputTipCompleteLisener.onInputSuccess(beans);

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Receives the bean list from either search path, and only on result code 1000.
     */
    public  interface OnInputTipCompleteLisener{
            void onInputSuccess(ArrayList<ChooseAddressBean> tips);
    }
}
