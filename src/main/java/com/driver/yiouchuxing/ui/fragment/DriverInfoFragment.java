/*
 * Shows and submits a driver's registration details: city, phone, business type, join type,
 * service route or airport, company and contact person. initViewsAndEvents reads the host
 * activity's extras and picks a mode. It either prefills a new application or shows a saved record
 * read-only, with an edit toggle for the contact. Taps on the route and company texts send
 * requests whose replies arrive in onSuccess, keyed 1 to 4. Those replies open pick dialogs that
 * fill routeId/routeName, gid/airname and companyId. Confirm sends either the full form, then
 * opens a further step, or only the contact, then finishes.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.bean.travel.CompanyBean;
import com.driver.yiouchuxing.bean.AirListBean;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.driver.yiouchuxing.bean.CompanyListBean;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.PersonalDataBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.dialog.AirRoadDialog;
import com.driver.yiouchuxing.widgets.dialog.CompanyListDialog;
import com.driver.yiouchuxing.widgets.dialog.ServiceRoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.tallazo.bean.BaseBean;

import java.util.List;
import java.util.Objects;

/**
 * 司机信息
 *
 */

public class DriverInfoFragment extends BaseFragment
{



    /**
     * These fields are filled by the generated view binder; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.txt_driver_info_city)
    TextView txtCity;
    @BindView(R.id.txt_driver_info_phone)
    TextView txtPhone;
    @BindView(R.id.txt_driver_info_business_type)
    TextView txtBusinessType;
    @BindView(R.id.img_driver_info_join_type)
    TextView imgJoinType;
    @BindView(R.id.txt_driver_info_join_type)
    TextView txtJoinType;
    @BindView(R.id.radio_group_join)
    RadioGroup rgJoin;
    @BindView(R.id.rb_have_car)
    RadioButton rbHaveCar;
    @BindView(R.id.rb_not_have_car)
    RadioButton rbNotHaveCar;
    @BindView(R.id.rb_autotrophy)
    RadioButton rbAutotrophy;
    @BindView(R.id.ll_service_road)
    LinearLayout llServiceRoad;
    @BindView(R.id.img_driver_info_service)
    TextView imgService;
    @BindView(R.id.txt_driver_info_service)
    TextView txtService;
    @BindView(R.id.img_driver_info_service_arrow)
    ImageView imgServiceArrow;
    @BindView(R.id.img_driver_info_company)
    TextView imgCompany;
    @BindView(R.id.txt_driver_info_company)
    TextView txtCompany;
    @BindView(R.id.img_driver_info_company_arrow)
    ImageView imgCompanyArrow;
    @BindView(R.id.edit_driver_info_contact_name)
    EditText editContactName;
    @BindView(R.id.edit_driver_info_contact_phone)
    EditText editContactPhone;
    @BindView(R.id.btn_driver_info_confirm)
    Button btnConfirm;

    /**
     * joinType  0:自营   1:有车   2：无车
     */
    private boolean isJoin;
    /**
     * isJoin decides whether the form is editable and is later flipped by the edit toggle; isJoin1
     * keeps the value set by initShowState and decides whether confirm sends the full form
     * (saveInfo) or only the contact (saveContact).
     */
    private boolean isJoin1;

    /**
     * Raw "isJoin" extra as read from the intent; initShowState turns it into the two flags above.
     */
    private int showState = 0;
    /**
     * Set only in saveInfo from the radio buttons: 0 for rbAutotrophy, 1 for rbHaveCar, 2 for
     * rbNotHaveCar.
     */
    private int joinType;
    /**
     * Business type from the "type" extra. Type 1 chooses a city route, type 5 an airport, and
     * type 2 hides the route row. Any other value needs no route before saving.
     */
    private int driverType;

    /**
     * From the "adCode" extra; sent with the route, airport and company queries and passed on to
     * the next step.
     */
    private String cityCode;

    /**
     * Saved details from the "driverInfo" extra, shown when the screen is not a new application;
     * if it is null, showViewFrom returns and the fields stay as initViewFromJoin cleared them.
     */
    private PersonalDataBean.DriverInfoBean driverInfoBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_driver_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private String cityName;

    @Override
    protected void initViewsAndEvents() {

        // The title is first set without a right-hand action; for an existing driver it is set
        // again below with the edit label.
        initTitle(true, true,false,false, false, R.drawable.return_black, "司机信息", -1, "", "");
        registerBack();
        // Keeps the host activity for onSuccess, which sets its result and finishes it;
        // requireNonNull throws here if the fragment is not attached.
        Objects.requireNonNull(activity = getActivity());

        Bundle bundle = activity.getIntent().getExtras();
        // Without extras the method stops here: isJoin and isJoin1 stay false, nothing is
        // prefilled, and confirm would go to saveContact.
        if (bundle == null)return;
        showState = bundle.getInt("isJoin",0);
        // Must run before the isJoin checks below, which read the flags it sets.
        initShowState(showState);
        driverType = bundle.getInt("type",0);
        cityName = bundle.getString("adCityName","");
        txtCity.setText(cityName);
        cityCode = bundle.getString("adCode","");
        driverInfoBean = (PersonalDataBean.DriverInfoBean) bundle.getSerializable("driverInfo");
        // Business type 2 has no route choice, so the whole route row is hidden.
        if (driverType == 2){
            llServiceRoad.setVisibility(View.GONE);
        }

        // Only showState 1 gets the edit action. Each tap flips isJoin and swaps the label. It
        // then enables or disables just the contact fields and the confirm button, leaving route
        // and company locked.
        if (!isJoin){
            initTitle(true, true,false,false, true, R.drawable.return_black, "司机信息", -1, "", "编辑");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isJoin){
                        right_tv.setText("编辑");
                        isJoin = false;
                    }else{
                        right_tv.setText("取消");
                        isJoin = true;
                    }
                    contactViewFromJoin(isJoin);
                }
            });
        }

        // This clears the join, route and company texts and sets visibility and enabled state. It
        // runs before showViewFrom, so the saved values written after it are not wiped.
        initViewFromJoin(isJoin);
        // For a new application there is no saved record, so the phone comes from the logged-in
        // driver when one is loaded and the business type label from the extra.
        if (isJoin){
            //新申请的
            if (null != DriverApp.mCurrentDriver)txtPhone.setText(DriverApp.mCurrentDriver.tel);
            txtBusinessType.setText(driverTypeTxt(driverType));
        }
        else{
            showViewFrom(driverInfoBean);
        }

    }
    private Activity activity;
    /**
     * Example: extra 1 gives isJoin false and isJoin1 false, 2 gives true and false, and 0 or any
     * other value gives true and true.
     */
    private void initShowState(int isJoin){
        switch (isJoin){
            case 1:
                this.isJoin = false;
                this.isJoin1 = false;
                break;
            case 2:
                this.isJoin = true;
                this.isJoin1 = false;
                break;
            default:
                this.isJoin = true;
                this.isJoin1 = true;
                break;
        }
    }

    /**
     * Every control tied to a new choice is shown and enabled only when isJoin is true, and the
     * confirm button is hidden when it is false.
     */
    private void initViewFromJoin(boolean isJoin){
        imgJoinType.setVisibility(isJoin? View.VISIBLE: View.GONE);
        txtJoinType.setText("");
        rgJoin.setVisibility(isJoin? View.VISIBLE: View.GONE);

        imgService.setVisibility(isJoin? View.VISIBLE: View.GONE);
        txtService.setText("");
        txtService.setEnabled(isJoin);
        imgServiceArrow.setVisibility(isJoin? View.VISIBLE: View.GONE);

        imgCompany.setVisibility(isJoin? View.VISIBLE: View.GONE);
        txtCompany.setText("");
        txtCompany.setEnabled(isJoin);
        imgCompanyArrow.setVisibility(isJoin? View.VISIBLE: View.GONE);

        editContactName.setEnabled(isJoin);
        editContactPhone.setEnabled(isJoin);

        btnConfirm.setVisibility(isJoin? View.VISIBLE: View.GONE);
    }

    /**
     * Used by the edit toggle; touches only the contact fields and the confirm button, so an
     * existing driver can change the contact but not the route or company.
     */
    private void contactViewFromJoin(boolean isJoin){
        editContactName.setEnabled(isJoin);
        editContactPhone.setEnabled(isJoin);
        btnConfirm.setVisibility(isJoin? View.VISIBLE: View.GONE);
    }

    /**
     * Join type values other than 0, 1 and 2 leave the join text empty. The route and company are
     * shown only as stored text; routeId and companyId stay unset until the user picks them in the
     * dialogs.
     */
    private void showViewFrom(PersonalDataBean.DriverInfoBean driverInfoBean){
        if (null == driverInfoBean)return;
        String joinTypeStr = "";
        if (driverInfoBean.getJoinType() == 0){
            joinTypeStr = "自营";
        }else if(driverInfoBean.getJoinType() == 1){
            joinTypeStr = "有车";
        }else if(driverInfoBean.getJoinType() == 2){
            joinTypeStr = "无车";
        }


        txtPhone.setText(driverInfoBean.getTel());
        txtBusinessType.setText(driverTypeTxt(driverInfoBean.getDriverType()));

        txtJoinType.setText(joinTypeStr);

        txtService.setText(driverInfoBean.getServiceRoad());
        txtCompany.setText(driverInfoBean.getCompany());

        editContactName.setText(driverInfoBean.getContact());
        editContactPhone.setText(driverInfoBean.getContactTel());
    }

    /**
     * 线路选择弹窗
     */
    private ServiceRoadDialog serviceRoadDialog;
    private AirRoadDialog airRoadDialog;
    /**
     * The dialog and its item listener are created on the first call only; later calls reopen the
     * existing instance if it is not already on screen.
     */
    private void showServiceRoadDialog(List<LogonInfoBean> serviceRoadList){
        if (null == serviceRoadDialog) {
            serviceRoadDialog = new ServiceRoadDialog(mContext,0, serviceRoadList);
            serviceRoadDialog.setOnItemClickListener(new ServiceRoadDialog.OnItemClickListener() {
                @Override
                public void onItemClick(List<LogonInfoBean> beanList, int position) {
                    LogonInfoBean config =  beanList.get(position);
                    if (null != config){
                        // Picking a different route clears companyId and the company text, because
                        // the company list is queried per route; saveInfo then demands a new
                        // company. Example: routeId "12" and picking id 12 again keeps the
                        // company.
                        if (!TextUtils.equals(routeId, config.id+"")){
                            companyId = null;
                            txtCompany.setText("");
                        }
                        routeName = config.route_name;
                        // The id is turned into a string so it can be compared with routeId and
                        // sent as a request parameter.
                        routeId = config.id+"";
                        txtService.setText(routeName);
                    }
                }
            });

        }
        if (!serviceRoadDialog.isShowing()){
            serviceRoadDialog.show();
        }
    }
    private void showAirRoadDialog(List<ChooseAirBean> serviceRoadList){
        if (null == airRoadDialog) {
            airRoadDialog = new AirRoadDialog(mContext,0, serviceRoadList);
            airRoadDialog.setOnItemClickListener(new AirRoadDialog.OnItemClickListener() {
                @Override
                public void onItemClick(List<ChooseAirBean> beanList, int position) {
                    ChooseAirBean config =  beanList.get(position);
                    if (null != config){
                        // An airport choice fills the same service text and sets gid and airname,
                        // which saveInfo and the company query use in place of routeId and
                        // routeName when driverType is 5; this does not clear the company.
                        txtService.setText(config.airname);
                        airname = config.airname;
                        gid = config.gid+"";
                    }
                }
            });

        }
        if (!airRoadDialog.isShowing()){
            airRoadDialog.show();
        }
    }

    /**
     * 挂靠公司选择弹窗
     */
    private CompanyListDialog companyDialog;
    private void showCompanyDialog(List<CompanyBean> list){
        // A new dialog and listener are built whenever none is on screen, so each company query
        // shows the list just fetched; a dialog already showing is kept.
        if (null == companyDialog || !companyDialog.isShowing()) {
            companyDialog = new CompanyListDialog(mContext,1, list);
            companyDialog.setOnItemClickListener(new CompanyListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(List<CompanyBean> beanList, int position) {
                    CompanyBean config =  beanList.get(position);
                    if (null != config){
                        // companyId, not the displayed name, is what saveInfo sends as the
                        // company.
                        companyId = config.getCompanyId()+"";
                        txtCompany.setText(config.getCompanyName());
                    }
                }
            });

        }
        if (!companyDialog.isShowing()){
            companyDialog.show();
        }
    }

    @OnClick({R.id.txt_driver_info_service, R.id.txt_driver_info_company, R.id.btn_driver_info_confirm})
    public void onClick(View v) {
        // One handler for the three views wired by the binder; it branches on the view id.
        int i = v.getId();
        //选择运营路线
        if (i == R.id.txt_driver_info_service){
            // Only business types 1 and 5 have a route query; for any other type, tapping the
            // service text does nothing.
            if (driverType == 1){
                getRouteByCityCode();
            }else if (driverType == 5){
                getAllAirCars();
            }
            //选择挂靠公司
        }else if (i == R.id.txt_driver_info_company){
            String routeId = "";
            if (this.driverType == 1){
                routeId = this.routeId;
            }else if (this.driverType == 5){
                routeId = gid;
            }
            // Route-based types query companies by the chosen route or airport with an empty city
            // code; other types query by city code with an empty route. Example: driverType 5 with
            // gid unset shows the choose-route toast and sends nothing.
            if (driverType == 1 || driverType == 5){
                if (!TextUtils.isEmpty(routeId)){
                    getCompanies(this.driverType,"",routeId);
                }else{
                    ToastUtil.show(mContext,"请选择线路");
                }
            }else{
                getCompanies(this.driverType,cityCode,"");
            }
            //确定
        }else if (i == R.id.btn_driver_info_confirm){
            // isJoin1 is fixed from the extra, so the edit toggle never changes which save runs.
            if (isJoin1){
                saveInfo();
            }else{
                saveContact();
            }
        }

    }


    /**
     * 保存司机信息
     * @param employeeId
     * @param cityCode
     * @param driverType
     * @param joinType
     * @param routeId  线路id
     * @param company
     * @param contact
     * @param contactTel
     */
    private void saveInfoInterface(String employeeId,
                             String cityCode,
                             String driverType,
                             String joinType,
                             String routeId,
                             String routeName,
                             String company,
                             String contact,
                             String contactTel){
        // Each request checks the network first and returns with a toast before LoadDialog is
        // shown, so this path has nothing to dismiss.
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            ToastUtil.show(mContext,"请检查网络");
            return;
        }
        LoadDialog.show(mContext);
        // Request code 1 marks a save; onSuccess handles it according to isJoin1, and the
        // contact-only overload below uses the same code.
        MainBiz.saveInfo(this,  BaseBean.class,1,
                employeeId, cityCode,driverType,joinType,routeId,routeName,company, contact,contactTel);
    }
    /**
     * 联系人信息
     * @param employeeId
     * @param contact
     * @param contactTel
     */
    private void saveInfoInterface(String employeeId,
                                   String contact,
                                   String contactTel){
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            ToastUtil.show(mContext,"请检查网络");
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.saveInfo(this,  BaseBean.class,1,
                employeeId,contact,contactTel);
    }
    private String routeId;
    private String routeName;
    private void getRouteByCityCode(){
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            ToastUtil.show(mContext,"请检查网络");
            return;
        }
        LoadDialog.show(mContext);
        // The reply arrives in onSuccess as what 2 carrying a LogonBeanList.
        LoginBiz.getRouteByCityCode(this,  LogonBeanList.class,2,cityCode);
    }

    /**
     * 查询机场
     */
    private void getAllAirCars(){
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            ToastUtil.show(mContext,"请检查网络");
            return;
        }
        // The airport query sends the logged-in driver's employee id, so it stops with a toast
        // when no driver is loaded.
        if (null == DriverApp.mCurrentDriver){
            ToastUtil.show(mContext,"数据获取失败，请返回首页重新进入");
            return;
        }
        LoadDialog.show(mContext);
        String city = cityCode;
        int employeeID = DriverApp.mCurrentDriver.employee_id;
        MainBiz.airList(this,  AirListBean.class,3,
               city,""+employeeID);
    }

    private String companyId;
    private void getCompanies(int driverType,String cityCode,String routeId){
        if (!NetWorkUtil.isNetWorkOK(getActivity())){
            ToastUtil.show(mContext,"请检查网络");
            return;
        }
        LoadDialog.show(mContext);
        // The reply arrives as what 4; the arguments go in the order driver type, route, city,
        // unlike this method's own parameters.
        MainBiz.getCompanies(this,  CompanyListBean.class,4,
                driverType,routeId,cityCode);
    }


    /**
     * Opens LoginContainerActivity with request code 111, passing key 91, the city code and the
     * business type as a string; onActivityResult handles what comes back.
     */
    private void toIDCard(){
        Bundle bundle = new Bundle();
        bundle.putInt("key", 91);
        bundle.putString("cityCode", cityCode);
        bundle.putString("serviceType", "" + driverType);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    private void toDrivingLicence(){
        Bundle bundle = new Bundle();
        bundle.putInt("key", 92);
        bundle.putString("cityCode", cityCode);
        bundle.putString("serviceType", "" + driverType);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 12 from request 111 closes this screen; any other outcome leaves the
        // user here.
        if (requestCode == 111 && resultCode == 12){
            setResult();
        }
    }
    /**
     * Reports result 11 to whoever started the host activity and closes it; does nothing when the
     * fragment is detached.
     */
    private void setResult(){
        if (getActivity() == null){
            return;
        }
        getActivity().setResult(11);
        getActivity().finish();
    }
    @Override
    public void onSuccess(int what, Object obj) {
        // The loading dialog is dismissed for every reply; onFail and onError do the same, so a
        // failed request does not leave it on screen.
        super.onSuccess(what, obj);
        LoadDialog.dismiss(mContext);
        // what 1 is a finished save: a full application goes on to the next step, and a contact
        // update finishes with RESULT_OK.
        if (what == 1){
            if (isJoin1){
                toIDCard();
            }else{
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }else if (what == 2){
            LogonBeanList beanList = (LogonBeanList) obj;
            // A null or empty list shows a toast instead of opening an empty dialog; the airport
            // and company branches below follow the same rule.
            if (beanList != null && beanList.res!= null && beanList.res.size() > 0){
                showServiceRoadDialog(beanList.res);
            }else{
                ToastUtil.show(mContext,"当前城市暂未开通线路");
            }
        }else if (what == 3){
            AirListBean bean = (AirListBean) obj;
            if (bean != null && bean.res!= null && bean.res.size() > 0){
                showAirRoadDialog(bean.res);
            }else{
                ToastUtil.show(mContext,"当前城市暂未开通线路");
            }
        }else if (what == 4){
            CompanyListBean bean = (CompanyListBean) obj;
            if (bean != null && bean.res!= null && bean.res.size() > 0){
                showCompanyDialog(bean.res);
            }else{
                ToastUtil.show(mContext,"该区域或线路未查到公司");
            }
        }
    }

    @Override
    public void onFail(int what, String ex) {
        super.onFail(what, ex);
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onError(int what, String ex) {
        super.onError(what, ex);
        LoadDialog.dismiss(mContext);
    }

    private void saveInfo(){
        if (null == DriverApp.mCurrentDriver){
            ToastUtil.show(mContext,"数据获取失败，请返回首页重新进入");
            return;
        }

        String employeeId = DriverApp.mCurrentDriver.employee_id+"";
        // The buttons are checked in a fixed order; if none is checked, joinType keeps its last
        // value, which starts at 0.
        if (rbAutotrophy.isChecked()){
            joinType = 0;
        }else if (rbHaveCar.isChecked()){
            joinType = 1;
        }else if (rbNotHaveCar.isChecked()){
            joinType = 2;
        }
        // For type 1 the route id and name come from the route dialog and for type 5 from the
        // airport dialog; for other types both are sent as empty strings.
        String routeId = "";
        if (this.driverType == 1){
            routeId = this.routeId;
        }else if (this.driverType == 5){
            routeId = gid;
        }
        String routeName = "";
        if (driverType == 1){
            routeName = this.routeName;
        }else if (driverType == 5){
            routeName =  airname;
        }
        String contactName = editContactName.getText().toString();
        String contactPhone = editContactPhone.getText().toString();
        // Example: driverType 1 with no route picked stops at the route toast, while driverType 2
        // skips this check but still needs a company below.
        if (driverType == 1 || driverType == 5){
           if (TextUtils.isEmpty(routeId)){
              ToastUtil.show(mContext,"请选择线路");
               return;
           }
        }
        // companyId is set only through the company dialog, so a company shown by showViewFrom
        // does not pass this check.
        if (TextUtils.isEmpty(companyId)){
            ToastUtil.show(mContext,"请选择所属公司");
            return;
        }
        saveInfoInterface(employeeId,
                cityCode,
                driverType+"",
                joinType+"",
                routeId,
                routeName,
                companyId,
                contactName,
                contactPhone);
    }

    private void saveContact(){
        if (null == DriverApp.mCurrentDriver){
            ToastUtil.show(mContext,"数据获取失败，请返回首页重新进入");
            return;
        }
        // The contact is sent as typed, with no check for an empty name or phone.
        String employeeId = DriverApp.mCurrentDriver.employee_id+"";
        String contactName = editContactName.getText().toString();
        String contactPhone = editContactPhone.getText().toString();

        saveInfoInterface(employeeId,
                contactName,contactPhone);
    }

    private String airname;
    private String gid;
    /**
     * Maps business type codes to their labels; 4 or any other unlisted value gives an empty
     * string.
     */
    private String driverTypeTxt(int type){
        switch (type){
            case 1:
                return "城际";
            case 2:
                return "市内";
            case 3:
                return "旅游";
            case 5:
                return "接送机";
        }
        return "";
    }

}
