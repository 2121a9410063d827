// Stands in for com.jcodecraeer.xrecyclerview.XRecyclerView (jianghejie XRecyclerView 1.5.x/1.6.0,
// JCenter only), on androidx RecyclerView 1.2.1. Pulling down at the top past a threshold starts a
// refresh (LoadingListener.onRefresh), reaching the last item starts a load (onLoadMore), and
// refreshComplete ends either. While pulling it draws the arrow image, while busy a plain arc.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerView extends RecyclerView {
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private Drawable arrow;
    private float lastY = -1;
    private float pullDistance;
    private final float threshold;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        threshold = 60 * density;
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(3 * density);
        indicatorPaint.setColor(Color.GRAY);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingMore = false;
        }
    }

    /**
     * 原库按样式号选加载动画；这里的指示统一画成圆弧，样式号不起作用
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * 下拉时在顶部画出的箭头图片
     */
    public void setArrowImageView(int resId) {
        arrow = ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * 结束下拉刷新；调用方在加载更多返回后也调它，所以一并结束加载更多
     */
    public void refreshComplete() {
        isRefreshing = false;
        isLoadingMore = false;
        pullDistance = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !isRefreshing && !canScrollVertically(-1)
                        && (deltaY > 0 || pullDistance > 0)) {
                    pullDistance = Math.max(0, pullDistance + deltaY / 2);
                    invalidate();
                    if (pullDistance > 0) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                boolean refresh = pullRefreshEnabled && !isRefreshing && pullDistance > threshold;
                pullDistance = 0;
                boolean handled = super.onTouchEvent(e);
                if (refresh) {
                    isRefreshing = true;
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                invalidate();
                return handled || refresh;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingMore || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (layoutManager == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        // 到了最后一项且列表已占满一屏才加载下一页
        if (lastVisible >= adapter.getItemCount() - 1 && canScrollVertically(-1)) {
            isLoadingMore = true;
            invalidate();
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float size = threshold / 2;
        float left = (getWidth() - size) / 2;
        if (pullDistance > 0 && !isRefreshing) {
            float top = Math.min(pullDistance, threshold) - size;
            if (arrow != null) {
                canvas.save();
                // 过了阈值箭头翻转，表示松手即刷新
                if (pullDistance > threshold) {
                    canvas.rotate(180, left + size / 2, top + size / 2);
                }
                arrow.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
                arrow.draw(canvas);
                canvas.restore();
            } else {
                canvas.drawArc(new RectF(left, top, left + size, top + size), -90,
                        360 * Math.min(1f, pullDistance / threshold), false, indicatorPaint);
            }
        } else if (isRefreshing) {
            canvas.drawArc(new RectF(left, size / 2, left + size, size * 3 / 2), 0, 270, false, indicatorPaint);
        } else if (isLoadingMore) {
            float top = getHeight() - size * 3 / 2;
            canvas.drawArc(new RectF(left, top, left + size, top + size), 0, 270, false, indicatorPaint);
        }
    }
}
