/*
 * Lists one day's time slots for a driver as rows built from a ListenInfoBean and records which
 * slots the user picks. newInstance stores the bean and a day number as arguments, and
 * initViewsAndEvents reads them back. initData then splits the day into slots of driver_interval
 * hours and marks each slot named in that day's settings string with its count. The adapter
 * reports picks and removals through ClassesDateListener into selectedDate, which getSelectedData
 * hands out keyed by slot position.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ListenInfoBean;
import com.driver.yiouchuxing.ui.adapter.ClassesListAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClassesListFragment extends BaseFragment {

    RecyclerView list;

    private ClassesListAdapter adapter;
    private List<String> data = new ArrayList<>();

    /**
     * The TreeMap keeps picked slots in ascending position order; each value is whatever string
     * the adapter reports for that row.
     */
    private Map<Integer, String> selectedDate = new TreeMap<>();

    ListenInfoBean listenInfoBean;

    public ClassesListFragment() {
    }

    public static ClassesListFragment newInstance(ListenInfoBean selectedItem, int day) {
        ClassesListFragment fragment = new ClassesListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListenInfoBean", selectedItem);
        bundle.putInt("day", day);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViewsAndEvents() {
        listenInfoBean = (ListenInfoBean) getArguments().getSerializable("ListenInfoBean");
        // A missing day argument falls back to 1, which selects getToday() in parseData.
        int fragment_day = getArguments().getInt("day", 1);
        TLog.d("classesList", "fragment_day = " + fragment_day);
        // Without a bean the list gets no adapter and stays empty.
        if (listenInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(listenInfoBean.getSettingTip())) {
            tip(listenInfoBean.getSettingTip());
        }
        initData(listenInfoBean, fragment_day);
        TLog.d("classesList", "data.size = " + data.size());
        for (int i = 0; i < data.size(); i++) {
            TLog.d("classesList", "data.get(" + i + ") = " + data.get(i));
        }
        adapter = new ClassesListAdapter(mContext, listenInfoBean);
        adapter.setClassesDateListener(new ClassesListAdapter.ClassesDateListener() {
            @Override
            public void classesDateUpdate(int pos, String value) {
                selectedDate.put(pos, value);
                TLog.d("classes", "selectedData=" + selectedDate.toString() + ",size=" + selectedDate.size());
            }

            @Override
            public void classesDateRemove(int pos) {
                selectedDate.remove(pos);
                TLog.d("classes", "selectedData=" + selectedDate.toString() + ",size=" + selectedDate.size());
            }
        });
        adapter.setData(data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        list.setLayoutManager(manager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
    }

    // Builds one "HH:mm-HH:mm,flag,count" entry per interval slot of the day
    private void initData(ListenInfoBean listenInfoBean, int fragment_day) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        // An interval of zero leaves data empty and also avoids dividing 24 by zero below.
        if (listenInfoBean.getDriver_interval() == 0)
            return;
        List<String> parseData = parseData(listenInfoBean, fragment_day);
        // With an interval of 2 this makes 12 slots. Slot 0 is 00:00-02:00, and slot 11 would end
        // at 24:00, which the clamp below turns into 22:00-23:59.
        for (int i = 0; i < (24 / listenInfoBean.getDriver_interval()); i++) {
            int startMinu = (int) (i * (listenInfoBean.getDriver_interval() * 60));
            int startHour = (int) (startMinu / 60);
            startMinu = (int) (startMinu % 60);

            int endMinu = (int) ((i + 1) * (listenInfoBean.getDriver_interval() * 60));
            int endHour = (int) (endMinu / 60);
            endMinu = (int) (endMinu % 60);
            if (endHour >= 24) {
                endHour = 23;
                endMinu = 59;
            }
            // Hours and minutes are zero-padded to two digits, so 6 hours and 0 minutes prints as
            // 06:00.
            String mInterval = (startHour < 10 ? "0" : "") + startHour + ":" + (startMinu < 10 ? "0" : "") + startMinu + "-" + ((endHour < 10 ? "0" : "") + endHour + ":" + (endMinu < 10 ? "0" : "") + endMinu);

            boolean isParseOk = false;
            for (String s : parseData) {
                // parseData entries have the form "slot,count". The first entry whose slot equals
                // i marks this row with flag 1 and that count: at a 2-hour interval, "3,5" gives
                // "06:00-08:00,1,5". Slots with no entry get flag 0 and count 0.
                if (Integer.parseInt(s.split(",")[0]) == i) {
                    data.add(mInterval + ",1," + s.split(",")[1]);
                    isParseOk = true;
                    break;
                }
            }
            if (!isParseOk) {
                data.add(mInterval + ",0,0");
            }
        }

    }

    public Map<Integer, String> getSelectedData() {
        // Returns the map itself, so later picks and removals in the list show up in what the
        // caller holds.
        TLog.d("classes", "selectedData=" + selectedDate.toString() + ",size=" + selectedDate.size());

        return selectedDate;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Orders keys by Integer.compareTo, the same order a TreeMap uses by default.
     */
    static class MapKeyComparator implements Comparator<Integer> {

        @Override
        public int compare(Integer key1, Integer key2) {
            return key1.compareTo(key2);
        }
    }

    private List<String> parseData(ListenInfoBean bean, int fragment_day) {
        List<String> parse = new ArrayList<>();
        // A null bean or null settings yields an empty list, so every slot stays unmarked.
        if (bean == null || bean.getSettings() == null)
            return parse;

        //Today,Tomorrow,Afterday
        switch (fragment_day) {
            case 1:
                String today = bean.getSettings().getToday();
                if (!TextUtils.isEmpty(today)) {
                    if (today.contains(";")) {
                        List<String> datas = Arrays.asList(today.split(";"));
                        for (String s : datas) {
                            // Each ';'-separated entry is split on commas and only fields 0 and 2
                            // are kept, as "slot,count". An entry with fewer than three fields
                            // throws ArrayIndexOutOfBoundsException.
                            parse.add(s.split(",")[0] + "," + s.split(",")[2]);
                        }
                    } else {
                        // A single entry with no ';' is parsed the same way.
                        parse.add(today.split(",")[0] + "," + today.split(",")[2]);
                    }
                }
                break;
            case 2:
                // Same parsing as case 1, applied to getTomor().
                String tomor = bean.getSettings().getTomor();
                if (!TextUtils.isEmpty(tomor)){
                    if (tomor.contains(";")) {
                        List<String> datas = Arrays.asList(tomor.split(";"));
                        for (String s : datas) {
                            parse.add(s.split(",")[0] + "," + s.split(",")[2]);
                        }
                    } else {
                        parse.add(tomor.split(",")[0] + "," + tomor.split(",")[2]);
                    }
                }
                break;
            case 3:
                // Same parsing as case 1, applied to getToafter().
                String toafter = bean.getSettings().getToafter();
                if (!TextUtils.isEmpty(toafter)){
                    if (toafter.contains(";")) {
                        List<String> datas = Arrays.asList(toafter.split(";"));
                        for (String s : datas) {
                            parse.add(s.split(",")[0] + "," + s.split(",")[2]);
                        }
                    } else {
                        parse.add(toafter.split(",")[0] + "," + toafter.split(",")[2]);
                    }
                }
                break;
        }

        // Days other than 1, 2 and 3 match no case and reach here with an empty list.
        return parse;

    }

    /**
     * Returns null, not an empty map, for a null or empty input; otherwise it returns a new
     * TreeMap holding the same entries in ascending key order.
     */
    public static Map<Integer, String> sortMapByKey(Map<Integer, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<Integer, String> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
