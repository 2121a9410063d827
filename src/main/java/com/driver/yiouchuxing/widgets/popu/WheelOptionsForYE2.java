/*
 * Drives three WheelView columns found in a supplied view: setPicker fills them from up to three
 * option lists and, in linkage mode, wires listeners that rewrite columns two and three. When
 * column one moves off index 0, column two becomes the hours "00" to "23" and column three becomes
 * five-minute steps from "00" to "55". Moving back to 0 restores the supplied lists. After
 * updating the columns, the listeners report the three current texts to SelectedListener.
 * setPicker is the only place the wheels are looked up, so it must run before setLabels,
 * setCyclic, showLine or the getters and setters of current items.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.driver.yiouchuxing.R;

import java.util.ArrayList;
import java.util.List;

public class WheelOptionsForYE2<T> {
    private View view;
    private WheelView wv_option1;
    private WheelView wv_option2;
    private WheelView wv_option3;
    private SelectedListener selectedListener;
    private ArrayList<T> mOptions1Items;
    private ArrayList<T> mOptions2Items;
    private ArrayList<T> mOptions3Items;
    private OnItemSelectedListener wheelListener_option1;
    private OnItemSelectedListener wheelListener_option2;
    private OnItemSelectedListener wheelListener_option3;
    private int index;
    int hour;
    private boolean linkage = false;
    /**
     * When true, the minute column shrinks to six steps whenever columns one and two both sit on
     * their last items; see wheelListener_option2.
     */
    private boolean flag;

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    //弹出时间分钟选择器
    public WheelOptionsForYE2(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setflag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that column's label unchanged, and the wheels must already have been
        // found by setPicker.
        if (label1 != null)
            wv_option1.setLabel(label1);
        if (label2 != null)
            wv_option2.setLabel(label2);
        if (label3 != null)
            wv_option3.setLabel(label3);
    }


    public interface SelectedListener {
        void selected(String option1, String option2, String option3);
    }

    /**
     * The lists are kept by reference and read again later by the listeners and by
     * getCurrentTexts. Their elements are cast to String when reported, so T is expected to be
     * String.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<T> options2Items, ArrayList<T> options3Items, boolean linkage) {
        this.linkage = linkage;
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;

        // 设置picker1的宽度
        int len1 = this.mOptions3Items == null ? 8 : 4;
        // The second adapter argument for column one depends on which lists exist. All three lists
        // give 4, a missing third list gives 8, and a missing second list gives 12 whatever the
        // third is.
        if (this.mOptions2Items == null)
            len1 = 12;

        // 选项1
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option1.setAdapter(new ArrayWheelAdapter<T>(mOptions1Items, len1));// 设置显示数据
        wv_option1.setCurrentItem(0);// 初始化时显示的数据


        // 选项2
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        if (mOptions2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));// 设置显示数据
        }
        // Column one was just set to 0, so column two also starts at 0.
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());// 初始化时显示的数据


        // 选项3
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        if (mOptions3Items != null) {
            wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));// 设置显示数据
        }
        wv_option3.setCurrentItem(wv_option3.getCurrentItem());// 初始化时显示的数据


        // Created once per setPicker call and captured by both linked listeners, which clear and
        // refill it before handing it to column three's adapter.
        List<String> minutes = new ArrayList<>();
        wv_option1.setTextSize(25);
        wv_option2.setTextSize(25);
        wv_option3.setTextSize(25);
        // A missing list hides its column, and getCurrentTexts then reports an empty string for
        // that column.
        if (this.mOptions2Items == null) {
            wv_option2.setVisibility(View.GONE);
        }
        if (this.mOptions3Items == null) {
            wv_option3.setVisibility(View.GONE);
        }

        final List<String> hours = new ArrayList<String>();

        // Attached only when a second list exists and linkage is on. Index 0 brings back the
        // supplied lists. Any other index switches columns two and three to clock values and
        // resets both to their first entry.
        wheelListener_option1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hours.clear();
                minutes.clear();
                if (index == 0) {

                    int option2 = 0;
                    if (mOptions2Items != null) {
                        option2 = wv_option2.getCurrentItem();
                        // Clamps column two's position to its last valid index before rebuilding
                        // the column. For example, position 7 over a five-item list becomes 4.
                        if (option2 >= mOptions2Items.size() - 1) {
                            option2 = mOptions2Items.size() - 1;
                        }
                        wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));
                        wv_option2.setCurrentItem(option2);
                    }
                    int option3 = 0;

                    if (mOptions3Items != null) {
                        // Reuses column two's listener to refresh column three. When option2 is 0
                        // the supplied third list is restored; any other value loads the minute
                        // steps instead.
                        wheelListener_option2.onItemSelected(option2);
                    }
                    // Column two's text is read straight from the list at the clamped position,
                    // not from the wheel, and cast to String.
                    if (selectedListener != null)
                        selectedListener.selected(getCurrentTexts()[0],
                                mOptions2Items != null ? (String) mOptions2Items.get(option2) : "",
                                mOptions3Items != null ? getCurrentTexts()[2] : "");
                } else {
                    // Zero-pads single digits, so 7 becomes "07" and the list runs from "00" to
                    // "23".
                    for (int i = 0; i < 24; i++) {//循环添加小时
                        if (i < 10) {
                            hours.add("0" + i);
                        } else {
                            hours.add(String.valueOf(i));
                        }
                    }

                    wv_option2.setAdapter(new ArrayWheelAdapter<String>(hours));
                    wv_option2.setCurrentItem(0);

                    minutes.clear();
                    // Builds twelve steps of five minutes. Only 0 and 5 need a leading zero,
                    // giving "00", "05", "10" through "55".
                    for (int j = 0; j < 12; j++) {//循环添加分钟
                        String min = j * 5 + "";
                        if (min.length() == 1) {
                            min = "0" + min;
                        }
                        minutes.add(min);
                    }
                    wv_option3.setAdapter(new ArrayWheelAdapter<String>(minutes));
                    wv_option3.setCurrentItem(0);
                    // Reports column one's text together with "00" and "00" for the two freshly
                    // reset columns.
                    if (selectedListener != null)
                        selectedListener.selected(getCurrentTexts()[0],
                                hours.get(0),
                                minutes.get(0));

                }

            }
        };

        // Attached only when a third list exists and linkage is on. Only index 0, with column one
        // also at 0, restores the supplied third list. Every other combination rebuilds the minute
        // column and resets it to "00".
        wheelListener_option2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0 && wv_option1.getCurrentItem() == 0) {
                    if (mOptions3Items != null) {
                        if (wv_option1.getCurrentItem() >= mOptions3Items.size() - 1) {
                            mOptions3Items.size();
                        }
                        if (index >= mOptions2Items.size() - 1) {
                            mOptions2Items.size();
                        }
                        // Keeps column three's current position across the adapter swap, clamped
                        // to the list's last index.
                        int n_option3 = wv_option3.getCurrentItem();
                        if (n_option3 >= mOptions3Items.size() - 1) {
                            n_option3 = mOptions3Items.size() - 1;
                        }
                        wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));
                        wv_option3.setCurrentItem(n_option3);
                        if (selectedListener != null)
                            selectedListener.selected(getCurrentTexts()[0],
                                    getCurrentTexts()[1],
                                    (String) mOptions3Items.get(n_option3));

                    }
                } else {
                    minutes.clear();
                    // Suppose column one has 3 items and sits on index 2, and column two is at
                    // hour index 23. With flag set, only the six steps "00" to "25" are offered;
                    // in every other case all twelve are.
                    if (flag) {
                        if (getCurrentItems()[0] == wv_option1.getItemsCount() - 1 && index == wv_option2.getItemsCount() - 1) {
                            for (int x = 0; x < 6; x++) {
                                String y = x * 5 + "";
                                if (y.length() == 1) {
                                    y = "0" + y;
                                }
                                minutes.add(y);
                            }
                        } else {
                            for (int x = 0; x < 12; x++) {
                                String y = x * 5 + "";
                                if (y.length() == 1) {
                                    y = "0" + y;
                                }
                                minutes.add(y);
                            }
                        }
                    } else {
                        for (int x = 0; x < 12; x++) {
                            String y = x * 5 + "";
                            if (y.length() == 1) {
                                y = "0" + y;
                            }
                            minutes.add(y);
                        }
                    }

                    wv_option3.setAdapter(new ArrayWheelAdapter<String>(minutes));
                    wv_option3.setCurrentItem(0);
                    if (selectedListener != null)
                        selectedListener.selected(getCurrentTexts()[0],
                                getCurrentTexts()[1],
                                minutes.get(0));

                }
            }
        };

        // Only reports the current texts; it changes no other column.
        wheelListener_option3 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (selectedListener != null)
                    selectedListener.selected(getCurrentTexts()[0],
                            getCurrentTexts()[1],
                            getCurrentTexts()[2]);
            }
        };

        // 添加联动监听
        if (mOptions2Items != null && linkage)
            wv_option1.setOnItemSelectedListener(wheelListener_option1);
        if (mOptions3Items != null && linkage)
            wv_option2.setOnItemSelectedListener(wheelListener_option2);
        // Column three's listener is attached even without linkage, so its moves are reported in
        // every mode.
        wv_option3.setOnItemSelectedListener(wheelListener_option3);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        // Applies to all three columns, hidden ones included.
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1,cyclic2,cyclic3 是否循环
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }


    /**
     * 设置第二级是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setOption2Cyclic(boolean cyclic) {
        wv_option2.setCyclic(cyclic);
    }

    /**
     * 设置第三级是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setOption3Cyclic(boolean cyclic) {
        wv_option3.setCyclic(cyclic);
    }

    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wv_option1.getCurrentItem();
        currentItems[1] = wv_option2.getCurrentItem();
        currentItems[2] = wv_option3.getCurrentItem();
        return currentItems;
    }

    /**
     * Returns an empty string for any column whose list was not supplied. Other columns take the
     * wheel's current text cast to String.
     */
    public String[] getCurrentTexts() {
        String[] currentItems = new String[3];
        currentItems[0] = mOptions1Items == null ? "" : (String) wv_option1.getText();
        currentItems[1] = mOptions2Items == null ? "" : (String) wv_option2.getText();
        currentItems[2] = mOptions3Items == null ? "" : (String) wv_option3.getText();
        return currentItems;
    }

    /**
     * In linkage mode this first reinstalls the supplied second and third lists, replacing any
     * hour or minute content. It then moves all three columns to the given positions.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage)
            itemSelected(option1, option2, option3);
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    /**
     * Only the second and third positions are used here; column one keeps its adapter and is
     * positioned by the caller.
     */
    private void itemSelected(int opt1Select, int opt2Select, int opt3Select) {
        if (mOptions2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));
            wv_option2.setCurrentItem(opt2Select);
        }

        if (mOptions3Items != null) {
            wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));
            wv_option3.setCurrentItem(opt3Select);
        }

    }

    /**
     * Turns the divider line on or off for all three columns together.
     */
    public void showLine(boolean showLine) {
        if (showLine) {//显示分割线
            wv_option1.setNeedShowLine(true);
            wv_option2.setNeedShowLine(true);
            wv_option3.setNeedShowLine(true);
        } else {
            wv_option1.setNeedShowLine(false);
            wv_option2.setNeedShowLine(false);
            wv_option3.setNeedShowLine(false);

        }
    }
}
