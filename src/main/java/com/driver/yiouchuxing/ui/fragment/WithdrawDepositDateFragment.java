/*
 * Lists the dated amounts passed in the host activity's intent and lets the user pick rows one by
 * one or all at once. It keeps a running total of the picked money and, on confirm, posts the
 * picked entries over EventBus and closes the activity. The adapter owns the selection map, and
 * both the total and the confirm step read it. The view fields must be bound before
 * initViewsAndEvents runs, because the callbacks and onClick use them.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseMoneyForDateBean;
import com.driver.yiouchuxing.ui.adapter.ChooseMoneyForDateList;
import com.driver.yiouchuxing.ui.adapter.WithdrawDepositDateAdapter;
import com.driver.yiouchuxing.utils.MathUtil;
import com.driver.yiouchuxing.widgets.ItemDecoration;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithdrawDepositDateFragment extends BaseFragment {

    /**
     * Created before the intent is checked, so it exists even when no list arrives.
     */
    WithdrawDepositDateAdapter adapter;//日期适配器
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_date_withdraw_deposit;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,true,false,false,false,
                R.drawable.return_black,"提现",-1,"","");
        registerBack();
        adapter = new WithdrawDepositDateAdapter(mContext, new WithdrawDepositDateAdapter.AllChooseListener() {
            @Override
            public void allChoose() {
                // Whenever the adapter calls allChoose, the select-all toggle is reset to
                // unselected with the selection_kuang icon.
                txtChooseAll.setSelected(false);
                CommonUtils.setDrawbleLeft(mContext,txtChooseAll,R.drawable.selection_kuang);
            }

            @Override
            public void updateChooseMoney() {
                // The total is recomputed from the adapter's whole current selection rather than
                // adjusted by the changed row, so it cannot drift.
                double chooseMoney=getAllChooseMoney(adapter.getChooseBean());
                txtChooseAllMoney.setText(StringUtil.baoLiuLiangWeiXiaoShu(chooseMoney));
            }
        });
        Bundle bundle = getActivity().getIntent().getExtras();
        // With no extras, or no serialized list under chooseList, the method returns before the
        // RecyclerView gets a layout manager or adapter, so nothing is listed.
        if (bundle == null)
            return;
        ChooseMoneyForDateList chooseMoneyForDateList = (ChooseMoneyForDateList) bundle.getSerializable("chooseList");
        if (chooseMoneyForDateList==null) {
            return;
        }
        adapter.setData(chooseMoneyForDateList.res);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        rlDateChoose.setLayoutManager(layoutManager);
        rlDateChoose.addItemDecoration(new ItemDecoration(0,0,0,40));//线
        rlDateChoose.setAdapter(adapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_choose_all:
                // The toggle's selected state decides the action. When it is selected, every row
                // is cleared; when it is not, every row is chosen. The icon is switched to match.
                if (txtChooseAll.isSelected()) {
                    txtChooseAll.setSelected(false);
                    CommonUtils.setDrawbleLeft(mContext,txtChooseAll,R.drawable.selection_kuang);
                    adapter.setAllNotChoose();
                } else {
                    txtChooseAll.setSelected(true);
                    CommonUtils.setDrawbleLeft(mContext,txtChooseAll,R.drawable.selectioned_kuang);
                    adapter.setAllChoose();
                }
                // Summed only after the adapter has changed, so the label shows the new selection.
                double allChooseMoney=getAllChooseMoney(adapter.getChooseBean());
                txtChooseAllMoney.setText(StringUtil.baoLiuLiangWeiXiaoShu(allChooseMoney));
                break;
            case R.id.btn_date_choose:

                // The map can hold null values, which are skipped when logging.
                Map<Integer, ChooseMoneyForDateBean> map=adapter.getChooseBean();
                for (Integer key:map.keySet()
                     ) {
                    if (map.get(key)!=null) {
                        TLog.d("date",map.get(key).toString());
                    }
                }
                //返回给提现界面筛选出来的数据
                EventBus.getDefault().post(new EventCenter<>(22,map));
                // The event with code 22 carries the adapter's own map, and the activity is closed
                // right after posting.
                getActivity().finish();
                break;
        }
    }
    //获取总共选中金额
    private double  getAllChooseMoney( Map<Integer, ChooseMoneyForDateBean>  map){
        // Starting at zero means an empty map, or one holding only nulls, gives 0. Each non-null
        // entry's getMoney is folded in through MathUtil.add. For entries 12.5, null and 7.25,
        // only the two amounts contribute.
        double allChooseMoney=0;
        for (Integer key:map.keySet()) {
            ChooseMoneyForDateBean bean=map.get(key);
            if (bean!=null) {
                allChooseMoney= MathUtil.add(allChooseMoney,bean.getMoney());
            }
        }
        return allChooseMoney;
    }
    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * These four fields are assigned by the generated binder and nulled on unbind; the adapter
     * callbacks and onClick assume they are bound.
     */
    TextView txtChooseAll;
    RecyclerView rlDateChoose;
    Button btnDateChoose;
    TextView txtChooseAllMoney;
}
