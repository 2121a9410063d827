/*
 * Lists city names (plain String items) grouped by the first letter of their spelling from
 * CharacterParser, with a letter header over the first row of each group. getSectionForPosition
 * turns a row into the char code of that first letter, and getPositionForSection scans from the
 * top for the earliest row with that code. getView shows a header only when a row's section maps
 * back to the row itself. setIsZimo turns the headers on or off and, when they are off, makes
 * getView set the row padding itself.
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
import com.driver.yiouchuxing.utils.CharacterParser;
import com.github.obsessive.library.utils.DensityUtils;

/**
 * @describe 城市列表适配器 带A-Z子母
 */
public class CityAdapter extends MYBaseAdapter implements SectionIndexer {
    /**
     * True shows the header on each group's first row. False hides every header and makes getView
     * set the row padding.
     */
    private boolean isZimo = true;

    public CityAdapter(Context context) {
        super(context);
    }

    public void setIsZimo(boolean isZimo){
        this.isZimo = isZimo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_city, null);
        }
        TextView tv_city = $(convertView, R.id.tv_city);
        TextView tv_zimo = $(convertView, R.id.tv_zimo);
        // A row starts a group when the earliest row with its section code is itself. For example,
        // if rows 3 and 4 both spell with 's', row 4 maps back to 3 and gets no header. Each call
        // scans from row 0, so binding cost grows with list length.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            if(isZimo){
                tv_zimo.setVisibility(View.VISIBLE);
            }
            else {
                tv_zimo.setVisibility(View.GONE);
            }
            String catalog = CharacterParser.getInstance().getSpelling((String) data.get(position));
            // The header text is the upper-cased first letter of the spelling; an empty spelling
            // is passed through unchanged.
            catalog = !TextUtils.isEmpty(catalog) ? String.valueOf(catalog.toUpperCase().charAt(0)) : catalog;
            tv_zimo.setText(catalog);
        } else {
            tv_zimo.setVisibility(View.GONE);
        }
        tv_city.setText((String) data.get(position));
        // In the no-header mode the header was set to GONE above, so every row gets 25dp left
        // padding and 10dp on the other sides.
        if(!isZimo){
            if (tv_zimo.getVisibility() != View.VISIBLE) {
                tv_city.setPadding(DensityUtils.dip2px(context,25),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10));
            }
            else{
                tv_city.setPadding(DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10));
            }
        }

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
        // Names starting with "重" are forced into section 'c', whatever spelling CharacterParser
        // gives. Any other name needs a non-empty spelling, or charAt(0) throws.
        if (((String) data.get(position)).startsWith("重")) {
            return "c".charAt(0);
        } else {
            return CharacterParser.getInstance().getSpelling((String) data.get(position)).charAt(0);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int sectionIndex) {
        // Applies the same "重" rule as getSectionForPosition, so every row finds its own group
        // start. Returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String l;
            if ((((String) data.get(i)).startsWith("重"))) {
                l = "c";
            } else {
                l = CharacterParser.getInstance().getSpelling((String) data.get(i));
            }
            char firstChar = l.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }


}
