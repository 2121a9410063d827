/*
 * Shows two rows that open the user agreement and the privacy terms as web pages.
 * initViewsAndEvents sets the title, labels the rows from the first two entries of a string array
 * and shows only each row's right icon; it relies on the binder having filled both row fields
 * first. onClick drops rapid repeats through DriverUtils.isFastClick and maps the row id to a
 * title. toWebViewPager turns that title into a URL, choosing the debug or release base from
 * ARequest, and starts BaseWebActivity with the title and URL in a bundle. onSuccess keeps a
 * response cast to SystemInfoBean in bean.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.tallazo.ARequest;

import java.util.Arrays;
import java.util.List;

public class LegalProvisionsFragment extends BaseFragment {

   PersonalInfoItemView mPersonalInfoItemView1;
   PersonalInfoItemView mPersonalInfoItemView2;

   private SystemInfoBean bean;

   @Override
   protected int getContentViewLayoutID() {
      return R.layout.fragment_legal_provisions;
   }

   @Override
   protected void initViewsAndEvents() {
      initTitle(true, true, false, false, false,
              R.drawable.return_black, getString(R.string.leagl_title), -1, "", "");
      registerBack();
      // The array must hold at least two entries. Index 0 labels the privacy row
      // (app_use_and_legal) and index 1 labels the user-agreement row.
      List<String> strings = Arrays.asList(getResources().getStringArray(R.array.lefal_list));
      mPersonalInfoItemView1.setLeftValue(strings.get(0));
      mPersonalInfoItemView2.setLeftValue(strings.get(1));
      // VISIBLE then GONE: each row shows its right icon and no right-hand text.
      mPersonalInfoItemView1.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
      mPersonalInfoItemView2.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);
   }

   @Override
   public void onSuccess(int what, Object object) {
      super.onSuccess(what, object);
      // The cast throws ClassCastException if a response of another type arrives here.
      bean = (SystemInfoBean) object;
   }

   @Override
   protected boolean isBindEventBusHere() {
      return false;
   }

   @Override
   public void onEventComming(EventCenter eventCenter) {

   }

   @Override
   protected void onUserVisible() {

   }

   @Override
   protected void onUserInvisible() {

   }

   @Override
   protected void onFirstUserVisible() {

   }

   @Override
   protected View getLoadingTargetView() {
      return null;
   }

   public void onClick(View view) {
      // The binder's listener already debounces. isFastClick adds a second filter, and any click
      // it flags is dropped.
      if (DriverUtils.isFastClick()) {
         return;
      }
      switch (view.getId()) {
         case R.id.user_pact:
            toWebViewPager("用户协议");
            break;
         case R.id.app_use_and_legal:
            toWebViewPager("隐私条款");
            break;
         default:
            break;
      }

   }

   private void toWebViewPager(String title) {
      Bundle bundle = new Bundle();
      bundle.putString("BUNDLE_KEY_TITLE", title);
      // The title string also selects the page. Only the exact user-agreement title picks
      // userAgreement; any other title, including the privacy one, falls through to
      // servicePrivacy.
      if (title.equals("用户协议")) {
         // For example, with ISDUBUG true the URL is DEBUG_URL followed by
         // userAgreement/index.html.
         bundle.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL :
                 ARequest.RELEASE_URL) + "userAgreement/index.html");
      } else {
         bundle.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL :
                 ARequest.RELEASE_URL) + "servicePrivacy/index.html");
      }

      // Starts the web activity from the hosting activity with the bundle carrying both the title
      // and URL keys.
      ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
   }
}
