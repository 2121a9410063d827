/*
 * Grid adapter that shows a car brand's name and its icon, loaded from ARequest.IMG_HOST plus
 * brand_icon, for each LogonInfoBean in MYBaseAdapter's data.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.github.obsessive.library.utils.ImageUtils;
import com.tallazo.ARequest;

public class CarBrandAdapter extends MYBaseAdapter {
    public CarBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every entry in data must be a LogonInfoBean, or this cast throws.
        LogonInfoBean logonInfoBean = (LogonInfoBean) data.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_car_brand, null);
        }
        TextView tv_brand = $(convertView, R.id.tv_brand);
        ImageView img_brand = $(convertView, R.id.img_brand);
        tv_brand.setText(logonInfoBean.brand);
        // There is no empty check here, so a missing brand_icon still issues a request for the
        // bare host path.
        ImageUtils.displayImgByNet(img_brand, ARequest.IMG_HOST + logonInfoBean.brand_icon, true);
        return convertView;
    }
}
