package com.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 适配器基类：持有 context 和数据列表，子类只写 getView
 */
public abstract class MYBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    public List<T> data = new ArrayList<>();

    public MYBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 替换数据并刷新，传 null 时清空
     */
    public void setData(List<T> list) {
        this.data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * 查找子 View。声明为 static，子类以原始类型继承时也保留泛型返回值
     */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V $(View view, int id) {
        return (V) view.findViewById(id);
    }
}
