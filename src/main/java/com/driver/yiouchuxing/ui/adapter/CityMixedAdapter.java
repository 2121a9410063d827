/*
 * Lists CityCommonBean items, showing each city's short name and its parent region name. An
 * optional letter header can appear over the first row of each spelling group.
 * getSectionForPosition maps a row to the char code of the first letter of its short name's
 * spelling, and getPositionForSection maps that code back to the earliest row that has it.
 * setIsZimo controls the headers, and passing true hides them.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.utils.CharacterParser;

public class CityMixedAdapter extends MYBaseAdapter implements SectionIndexer {
    /**
     * Defaults to true, so headers stay hidden until setIsZimo(false) is called. Its sense is the
     * opposite of the string city list's flag: true means hidden.
     */
    private boolean isGoneZimo = true;

    public CityMixedAdapter(Context context) {
        super(context);
    }
    public void setIsZimo(boolean isGoneZimo){
        this.isGoneZimo = isGoneZimo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_mixed_city, null);
        }
        // Every item must be a CityCommonBean; any other type fails this cast.
        CityCommonBean cityCommonBean = (CityCommonBean) data.get(position);
        TextView tv_city = $(convertView, R.id.tv_mixed_city);
        TextView tv_zimo = $(convertView, R.id.tv_mixed_zimo);
        TextView tv_region = $(convertView, R.id.tv_mixed_region_city);
        // Only the row that the section round trip returns to, the first row of its group, may
        // show the header; every other row hides it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            if(isGoneZimo){
                tv_zimo.setVisibility(View.GONE);
            }
            else {
                tv_zimo.setVisibility(View.VISIBLE);
            }

            String catalog = CharacterParser.getInstance().getSpelling(cityCommonBean.getShort_name());
            // The header text is set even while the header is hidden. It is the upper-cased first
            // letter of the spelling, or the empty spelling left unchanged.
            catalog = !TextUtils.isEmpty(catalog) ? String.valueOf(catalog.toUpperCase().charAt(0)) : catalog;
            tv_zimo.setText(catalog);
        } else {
            tv_zimo.setVisibility(View.GONE);
        }
        tv_city.setText(cityCommonBean.getShort_name());
        tv_region.setText(cityCommonBean.getParent_region_name());


        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Uses the same "重" to 'c' rule as getPositionForSection, so a row always maps back to its
        // group's first row. Names not starting with "重" need a non-empty spelling.
        if (((CityCommonBean) data.get(position)).getShort_name().startsWith("重")) {
            return "c".charAt(0);
        }
        else {
            return CharacterParser.getInstance().getSpelling(((CityCommonBean) data.get(position)).getShort_name()).charAt(0);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String l;
            if ((((CityCommonBean) data.get(i)).getShort_name().startsWith("重"))) {
                l = "c";
            }
            else{
                l = CharacterParser.getInstance().getSpelling(((CityCommonBean) data.get(i)).getShort_name());
            }
            char firstChar = l.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // -1 never equals a real position, so in getView an unmatched section shows no header.
        return -1;
    }
}
