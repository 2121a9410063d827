/*
 * Shows the driver's uploaded document and vehicle photos, read-only. initViewsAndEvents sets the
 * title, shows or hides next_btn from the activity intent's isNeedButton extra, and then calls
 * getMyCarInfo. That method asks MainBiz for the vehicle record of the current driver's plate
 * number, using request id 100. MainBiz answers through onSuccess, onFail or onError. onSuccess
 * casts the result to CarBean and loads each present photo URL into its own ImageView, and any
 * image without a URL keeps what the layout gives it. The view field, returned by
 * getLoadingTargetView, is what the base class gets for its loading and error states.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CarBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.NetWorkUtil;

public class MyCarPicMessageFragment extends BaseFragment {


    Button next_btn;
    ImageView imgOne;
    FrameLayout picOne;
    ImageView imgTwo;
    FrameLayout picTwo;
    ImageView imgThree;
    FrameLayout picThree;
    ImageView imgFour;
    FrameLayout picFour;
    ImageView imgFive;
    FrameLayout picFive;
    ImageView imgSix;
    FrameLayout picSix;
    View transView;
    ImageView imgSeven;
    ImageView imgEight;
    ImageView imgNine;
    ImageView imgTen;
    ImageView imgEleven;
    ImageView imgTwelve;
    ImageView imgThirteen;
    View view;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragemnt_data_upload;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "图片信息", -1, "", "");
        registerBack();

        // The extra falls back to true, so the button shows unless the opener passes isNeedButton
        // as false, as MyCarFragment's picture row does.
        if (!getActivity().getIntent().getBooleanExtra("isNeedButton",true)){
            next_btn.setVisibility(View.INVISIBLE);
        }else
            next_btn.setVisibility(View.VISIBLE);
        getMyCarInfo();
    }

    /**
     * With no network it shows the network-error state and returns without sending a request.
     * Otherwise it shows loading until a callback hides it. DriverApp.mCurrentDriver must be
     * non-null here, because its plate_num is read directly.
     */
    private void getMyCarInfo() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // 100 comes back as requestId in the callbacks. onSuccess does not check it and casts any
        // object it receives to CarBean.
        MainBiz.getVehicleInfo(this, CarBean.class, 100, DriverApp.mCurrentDriver.plate_num);

    }

    @Override
    public void onSuccess(int requestId, Object object) {
        super.onSuccess(requestId, object);
        toggleShowLoading(false, getString(R.string.ing_working));
        CarBean carBean = (CarBean) object;
        // The first seven URLs are checked only for null, so an empty string still reaches
        // displayImgByNet. The last six use TextUtils.isEmpty, which skips both null and empty.
        if (carBean.id_card_url != null)
            ImageUtils.displayImgByNet(imgOne, carBean.id_card_url, true);
        if (carBean.driverNumUrlmp != null)
            ImageUtils.displayImgByNet(imgTwo, carBean.driverNumUrlmp, true);
        if (carBean.driverNumUrlvp != null)
            ImageUtils.displayImgByNet(imgThree, carBean.driverNumUrlvp, true);
        if (carBean.drivingLicenseUrlmp != null)
            ImageUtils.displayImgByNet(imgFour, carBean.drivingLicenseUrlmp, true);
        if (carBean.drivingLicenseUrlvp != null)
            ImageUtils.displayImgByNet(imgFive, carBean.drivingLicenseUrlvp, true);
        if (carBean.license_photo_url != null)
            ImageUtils.displayImgByNet(imgSix, carBean.license_photo_url, true);
        if (carBean.transport_url != null)
            ImageUtils.displayImgByNet(imgSeven, carBean.transport_url, true);

        if (!TextUtils.isEmpty(carBean.id_card_img_url)) {
            ImageUtils.displayImgByNet(imgEight, carBean.id_card_img_url, true);
        }
        if (!TextUtils.isEmpty(carBean.id_card_back_url)) {
            ImageUtils.displayImgByNet(imgNine, carBean.id_card_back_url, true);
        }
        if (!TextUtils.isEmpty(carBean.taxisport_url)) {
            ImageUtils.displayImgByNet(imgTen, carBean.taxisport_url, true);
        }
        if (!TextUtils.isEmpty(carBean.car_photo_url)) {
            ImageUtils.displayImgByNet(imgEleven, carBean.car_photo_url, true);
        }
        if (!TextUtils.isEmpty(carBean.compulsory_url)) {
            ImageUtils.displayImgByNet(imgTwelve, carBean.compulsory_url, true);
        }
        if (!TextUtils.isEmpty(carBean.commercial_url)) {
            ImageUtils.displayImgByNet(imgThirteen, carBean.commercial_url, true);
        }

    }

    @Override
    public void onFail(int requestId, String result) {
        super.onFail(requestId, result);
        // The error state gets a fixed message string, and null is passed as its last argument.
        toggleShowError(true, "网络连接异常", null);
    }

    @Override
    public void onError(int requestId, String result) {
        super.onError(requestId, result);
        // onError hides the loading state and shows no error, so the screen stays as it was before
        // the request.
        toggleShowLoading(false, getString(R.string.ing_working));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills next_btn, the image fields and view from the inflated layout
        // through MyCarPicMessageFragment$$ViewBinder, before the view is returned. The Unbinder
        // it returns is not kept.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected View getLoadingTargetView() {
        // Returns the bound view field, so it is null until binding has run.
        return view;
    }


}
