package com.github.obsessive.library.widgets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.obsessive.library.R;

/**
 * 在目标 View 的位置上切换显示 加载中 / 空数据 / 出错 / 无网络 页面，restore() 换回目标 View
 */
public class VaryViewHelper {

    private final View target;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;
    private View current;

    public VaryViewHelper(View target) {
        this.target = target;
        this.current = target;
    }

    public View getTarget() {
        return target;
    }

    public void showLoading(String msg) {
        View view = inflate(R.layout.library_loading);
        setText(view, R.id.library_loading_msg, msg, R.string.library_loading);
        show(view);
    }

    public void showEmpty(String msg, View.OnClickListener listener) {
        showMessage(msg, R.string.library_empty, listener);
    }

    public void showError(String msg, View.OnClickListener listener) {
        showMessage(msg, R.string.library_error, listener);
    }

    public void showNetworkError(View.OnClickListener listener) {
        showMessage(null, R.string.net_err, listener);
    }

    public void restore() {
        show(target);
    }

    private void showMessage(String msg, int defaultRes, View.OnClickListener listener) {
        View view = inflate(R.layout.library_message);
        setText(view, R.id.library_message_text, msg, defaultRes);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        show(view);
    }

    private View inflate(int layout) {
        return LayoutInflater.from(target.getContext()).inflate(layout, null, false);
    }

    private void setText(View view, int id, String msg, int defaultRes) {
        TextView tv = (TextView) view.findViewById(id);
        tv.setText(TextUtils.isEmpty(msg) ? target.getContext().getString(defaultRes) : msg);
    }

    private void show(View view) {
        if (parent == null) {
            if (!(target.getParent() instanceof ViewGroup)) {
                return;
            }
            parent = (ViewGroup) target.getParent();
            params = target.getLayoutParams();
        }
        if (view == current) {
            return;
        }
        int index = parent.indexOfChild(current);
        if (index < 0) {
            return;
        }
        parent.removeViewAt(index);
        // 页面的 FragmentManager 可能已把移走的目标 View 放回了原处
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, Math.min(index, parent.getChildCount()), params);
        current = view;
    }
}
