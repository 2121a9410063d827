package com.github.obsessive.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 组合控件基类：把 initLayout() 的布局加载到自身，绑定 ButterKnife 后调用 init()
 */
public abstract class BaseCompositeView extends FrameLayout {

    public BaseCompositeView(Context context) {
        this(context, null);
    }

    public BaseCompositeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCompositeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(initLayout(), this, true);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 控件的布局
     */
    protected abstract int initLayout();

    /**
     * 布局加载并绑定之后调用
     */
    protected void init() {
    }
}
