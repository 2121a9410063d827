package com.driver.yiouchuxing.widgets.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;

import java.lang.ref.WeakReference;

/**
 * 应用内悬浮按钮的管理者（单例）。按钮只有一个，attach 时挂到页面的内容区上，detach 时取下，
 * 所以只有前台页面持有它。
 */
public class FloatingView implements IFloatingView {

    private static volatile FloatingView mInstance;

    private FloatingMagnetView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;
    private int mIcon = R.mipmap.icon_float;
    private int mLayoutId;
    private ViewGroup.LayoutParams mLayoutParams = getParams();
    private MagnetViewListener mMagnetViewListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView add() {
        ensureFloatingView();
        return this;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            FrameLayout container = getContainer();
            if (container != null && mEnFloatingView.getParent() == container) {
                container.removeView(mEnFloatingView);
            }
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        if (mEnFloatingView != null) {
            if (mEnFloatingView.getParent() == container) {
                return this;
            }
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView icon(int resId) {
        mIcon = resId;
        if (mEnFloatingView != null && mLayoutId == 0) {
            mEnFloatingView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        FrameLayout container = getContainer();
        remove();
        mEnFloatingView = view;
        mEnFloatingView.setLayoutParams(mLayoutParams);
        mEnFloatingView.setMagnetViewListener(mMagnetViewListener);
        if (container != null) {
            container.addView(mEnFloatingView);
        }
        return this;
    }

    @Override
    public FloatingView customView(int resource) {
        mLayoutId = resource;
        if (mEnFloatingView != null) {
            customView(new FloatingMagnetView(mEnFloatingView.getContext(), resource));
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private void ensureFloatingView() {
        if (mEnFloatingView != null) {
            return;
        }
        Context context = DriverApp.getInstance();
        FloatingMagnetView view;
        if (mLayoutId != 0) {
            view = new FloatingMagnetView(context, mLayoutId);
        } else {
            view = new FloatingMagnetView(context);
            view.setIconImage(mIcon);
        }
        view.setLayoutParams(mLayoutParams);
        view.setMagnetViewListener(mMagnetViewListener);
        mEnFloatingView = view;
        FrameLayout container = getContainer();
        if (container != null) {
            container.addView(view);
        }
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * 默认位置：右下角
     */
    private static FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(0, 0, 24, 300);
        return params;
    }
}
