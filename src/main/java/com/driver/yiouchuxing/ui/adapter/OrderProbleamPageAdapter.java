/*
 * Pages through orders in a ViewPager, one page per OrderBean, each showing the route, date, order
 * count and up to four of the order's question names. instantiateItem inflates a new page, fills
 * it through initview and adds it to the container. destroyItem removes it, and isViewFromObject
 * matches by identity because the page view is itself the key object. Tapping any page starts
 * SingleQuestionFragment through ActivityUtils, whatever order it shows. setList swaps the list
 * without calling notifyDataSetChanged.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;
import com.driver.yiouchuxing.ui.fragment.SingleQuestionFragment;
import com.github.obsessive.library.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProbleamPageAdapter extends PagerAdapter {


    private Context context;
    public OrderProbleamPageAdapter(Context context) {
        this.context = context;
    }
    /**
     * Starts empty, so getCount returns 0 until setList is called.
     */
    private List<OrderBean> list = new ArrayList();

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because addView below attaches it; attaching the same
        // view twice would throw.
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderproblem_recylelist,container,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every page opens the same target; the page's position and order are not passed
                // on.
                ActivityUtils.startActivity(context, SingleQuestionFragment.class);
            }
        });
        initview(view, position);
        // instantiateItem must add the page itself; the returned view is the key later handed to
        // isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    /**
     * Fills the page only when the loop index equals position, so the page shows
     * list.get(position) and every other index does nothing.
     */
    private void initview(View view, int position) {
        for (int i = 0; i < list.size(); i++) {
            OrderBean orderBean = list.get(i);
            if (i == position) {
                TextView tv_flag = view.findViewById(R.id.tv_flag);
                ImageView img_right_in =view.findViewById(R.id.img_right_in);
                TextView tv_cancle_paymoney = view.findViewById(R.id.tv_cancle_paymoney);
                TextView tv_limit_call =  view.findViewById(R.id.tv_limit_call);
                TextView tv_driver_cancle_order = view.findViewById(R.id.tv_driver_cancle_order);
                TextView tv_more_problem = view.findViewById(R.id.tv_more_problem);
                TextView tv_route = view.findViewById(R.id.tv_route);
                TextView tv_date = view.findViewById(R.id.tv_date);
                TextView tv_count = view.findViewById(R.id.tv_count);

                tv_flag.setVisibility(View.INVISIBLE);
                OrderBean orderBean1 = list.get(i);
                // A null route_name leaves the layout's default route text.
                if (orderBean1.route_name!=null) {
                    tv_route.setText(orderBean1.route_name);
                }
                tv_date.setText(orderBean1.order_time);
                tv_count.setText(orderBean1.orderNum+"单");
                // questions must be non-null; its size decides how many of the four slots get
                // names, e.g. 2 fills the first two and hides the last two, while 0 sets nothing.
                int num = orderBean1.questions.size();
                if (num==1) {
                    tv_cancle_paymoney.setText(orderBean1.questions.get(0).name);
                    tv_limit_call.setVisibility(View.INVISIBLE);
                    tv_driver_cancle_order.setVisibility(View.INVISIBLE);
                    tv_more_problem.setVisibility(View.INVISIBLE);
                }else if (num==2) {
                    tv_cancle_paymoney.setText(orderBean1.questions.get(0).name);
                    tv_limit_call.setText(orderBean1.questions.get(1).name);
                    tv_driver_cancle_order.setVisibility(View.INVISIBLE);
                    tv_more_problem.setVisibility(View.INVISIBLE);
                }else if (num==3) {
                    tv_cancle_paymoney.setText(orderBean1.questions.get(0).name);
                    tv_limit_call.setText(orderBean1.questions.get(1).name);
                    tv_driver_cancle_order.setText(orderBean1.questions.get(2).name);
                    tv_more_problem.setVisibility(View.INVISIBLE);
                }else if (num>=4) {
                    tv_cancle_paymoney.setText(orderBean1.questions.get(0).name);
                    tv_limit_call.setText(orderBean1.questions.get(1).name);
                    tv_driver_cancle_order.setText(orderBean1.questions.get(2).name);
                    tv_more_problem.setText(orderBean1.questions.get(3).name);
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view and its key object are the same instance, so identity is the match.
        return view == object;
    }
}
