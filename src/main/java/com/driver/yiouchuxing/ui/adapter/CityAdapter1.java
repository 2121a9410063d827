/*
 * Lists CityCommonBean items by short name, one per row, with no letter headers and 10dp padding
 * on every side. The SectionIndexer methods group rows the same way as the string city list, but
 * read each bean's short name. A section is the char code of the first letter of the spelling, and
 * a section maps back to the earliest row carrying it, or -1 if none does. getView itself does not
 * use them.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.utils.CharacterParser;
import com.github.obsessive.library.utils.DensityUtils;

/**
 * @describe 城市列表适配器
 */
public class CityAdapter1 extends MYBaseAdapter implements SectionIndexer {

    public CityAdapter1(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_city, null);
        }
        TextView tv_city = $(convertView, R.id.tv_city);
        TextView tv_zimo = $(convertView, R.id.tv_zimo);
        // The header view in the shared row layout is hidden on every bind, so recycled rows never
        // show one.
        tv_zimo.setVisibility(View.GONE);
        tv_city.setText(((CityCommonBean)data.get(position)).getShort_name());
        tv_city.setPadding(DensityUtils.dip2px(context,10),DensityUtils.dip2px(context,10),DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10));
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
        // Short names starting with "重" go to section 'c'. Any other short name needs a non-empty
        // spelling, or charAt(0) throws.
        if (((CityCommonBean) data.get(position)).getShort_name().startsWith("重")) {
            return "c".charAt(0);
        } else {
            return CharacterParser.getInstance().getSpelling(((CityCommonBean) data.get(position)).getShort_name()).charAt(0);
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int sectionIndex) {
        // The scan runs from row 0, so the result is the earliest matching row even when rows of
        // one section are not adjacent.
        for (int i = 0; i < getCount(); i++) {
            String l;
            if ((((CityCommonBean) data.get(i)).getShort_name().startsWith("重"))) {
                l = "c";
            } else {
                l = CharacterParser.getInstance().getSpelling(((CityCommonBean) data.get(i)).getShort_name());
            }
            char firstChar = l.charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }


}
