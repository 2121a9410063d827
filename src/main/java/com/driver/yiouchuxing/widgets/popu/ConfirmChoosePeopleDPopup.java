/*
 * Bottom sheet for choosing a seat count and an order type, then reporting both through
 * ChoosePeopleNumListener. setData fills the prices, builds a horizontal list of counts from 1 up
 * to the load, and highlights the starting type. Picking the full load forces type "1" and locks
 * out the "0" view. Tapping a type view switches type and button text, and the confirm button
 * passes the current count and type to the listener, then dismisses.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.adapter.ConfirmChoosePeopleAdapter;
import com.driver.yiouchuxing.utils.DisplayUtils;
import com.driver.yiouchuxing.utils.ScreenUtils;
import com.driver.yiouchuxing.widgets.HorizontalMatchDecoration;
import com.github.obsessive.library.utils.TLog;

public class ConfirmChoosePeopleDPopup extends PopupWindow {
    private RecyclerView peopleRecycler;
    private LinearLayout llSpellView, llCharterCarView;
    private ConfirmChoosePeopleAdapter adapter;
    private Button btnConfirm;
    private TextView txtSpellUnitPrice, txtSpellState, txtCharterCarPrice, txtCharterCarState;
    /**
     * Seat count currently chosen. It is updated by list taps and reported on confirm.
     */
    private int selectedNum;
    private int load_num;
    /**
     * Holds "0" or "1", chosen by the spell view and the charter-car view respectively.
     */
    private String orderType;
    private ChoosePeopleNumListener listener;

    /**
     * Must be called before the confirm button is pressed, since the click handler calls listener
     * with no null check.
     */
    public void setClickListener(ChoosePeopleNumListener listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor builds the views. The other two leave them null, so setData needs an
     * instance made here.
     */
    public ConfirmChoosePeopleDPopup(Context context) {
        super(context);
        initView(context);
    }

    public ConfirmChoosePeopleDPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmChoosePeopleDPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        View view = View.inflate(context, R.layout.layout_choose_people_spell, null);
        peopleRecycler = view.findViewById(R.id.choose_people_list);
        llSpellView = (LinearLayout) view.findViewById(R.id.ll_spell_view);
        llCharterCarView = (LinearLayout) view.findViewById(R.id.ll_charter_car_view);
        txtSpellUnitPrice = (TextView) view.findViewById(R.id.txt_spell_unit_price);
        txtCharterCarPrice = (TextView) view.findViewById(R.id.txt_charter_car_price);
        txtSpellState = (TextView) view.findViewById(R.id.txt_spell_state);
        txtCharterCarState = (TextView) view.findViewById(R.id.txt_charter_car_state);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm_choose_people);
        llSpellView.setOnClickListener(clickListener);
        llCharterCarView.setOnClickListener(clickListener);
        btnConfirm.setOnClickListener(clickListener);

        peopleRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

        TLog.d("horizontal","34dp = dip2px后"+DisplayUtils.dip2px(context,34)+",屏幕宽 = "+ScreenUtils.getScreenWidth(context)+
                ",40dp = dip2px后"+DisplayUtils.dip2px(context,40)+"相减 = "+(ScreenUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,40)));
        peopleRecycler.addItemDecoration(new HorizontalMatchDecoration(10,
                20,DisplayUtils.dip2px(context,34),ScreenUtils.getScreenWidth(context)));
        setContentView(view);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Because a background drawable is also set, a tap outside the window dismisses it.
        this.setOutsideTouchable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.info_upload_photo_popu_anim);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(dw);
    }

    /**
     * Must run before show. It replaces the adapter on every call, and orderType must be "0" or
     * "1", non-null, for the equals checks.
     */
    public void setData(Context mContext,String spellPrice, String charterPrice, int num,int selectedNum, String orderType) {
        load_num = num;
        this.selectedNum = selectedNum;
        this.orderType = orderType;
        txtSpellUnitPrice.setText(spellPrice + "元/座");
        txtCharterCarPrice.setText(charterPrice + "元/车");
        adapter = new ConfirmChoosePeopleAdapter(mContext,num,this.selectedNum,new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder holder, Object item, int position) {
                // The tapped item is the seat count, unboxed from Object to int.
                ConfirmChoosePeopleDPopup.this.selectedNum = (int) item;
                adapter.setSelectedNum(ConfirmChoosePeopleDPopup.this.selectedNum);
                adapter.notifyDataSetChanged();
                // Picking the whole load switches to charter. For example, with num 4, tapping 4
                // sets "1" and makes the spell view unclickable, while tapping 2 re-enables it
                // and, under type "0", shows "2人，接受拼车".
                if (num==ConfirmChoosePeopleDPopup.this.selectedNum){
                    ConfirmChoosePeopleDPopup.this.orderType = "1";
                    selected(false);
                    llSpellView.setClickable(false);
                    llCharterCarView.setClickable(true);
                    btnConfirm.setText("接受包车");
                }else {
                    llSpellView.setClickable(true);
                    llCharterCarView.setClickable(true);
                    if (ConfirmChoosePeopleDPopup.this.orderType.equals("0")){
                        btnConfirm.setText(ConfirmChoosePeopleDPopup.this.selectedNum+"人，接受拼车");
                    }else {
                        btnConfirm.setText("接受包车");
                    }
                }
            }
        });
        peopleRecycler.setAdapter(adapter);
        // Sets the starting highlight only; clickability is first set by a list tap.
        if (orderType.equals("0")){
            selected(true);
        }else {
            selected(false);
        }
    }

    /**
     * Moves the selected state as a group, so exactly one of the two option panels, with its text,
     * shows as selected.
     */
    private void selected(boolean isSpell){
        if (isSpell){
            llSpellView.setSelected(true);
            txtSpellState.setSelected(true);
            txtSpellUnitPrice.setSelected(true);
            llCharterCarView.setSelected(false);
            txtCharterCarState.setSelected(false);
            txtCharterCarPrice.setSelected(false);
        }else {
            llSpellView.setSelected(false);
            txtSpellState.setSelected(false);
            txtSpellUnitPrice.setSelected(false);
            llCharterCarView.setSelected(true);
            txtCharterCarState.setSelected(true);
            txtCharterCarPrice.setSelected(true);
        }

    }

    /**
     * Handles the two option panels and the confirm button, telling them apart by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_spell_view) {
                orderType = "0";
                selected(true);
                // The button shows the seat count currently held.
                btnConfirm.setText(selectedNum+"人，接受拼车");
            } else if (id == R.id.ll_charter_car_view) {
                orderType = "1";
                selected(false);
                btnConfirm.setText("接受包车");
            } else if (id == R.id.btn_confirm_choose_people) {
                listener.chooseListener(selectedNum,orderType);
                // Dismisses only after the listener returns.
                dismiss();
            }
        }
    };

    public interface ChoosePeopleNumListener{
        void chooseListener(int loadNum, String type);
    }

    /**
     * With MATCH_PARENT width, this places a full-width sheet at the anchor window's bottom edge.
     */
    public void show(View view){
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
