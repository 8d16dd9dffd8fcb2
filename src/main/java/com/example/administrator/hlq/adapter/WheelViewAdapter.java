package com.example.administrator.hlq.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter supplying the items of a wheel view
 */
public interface WheelViewAdapter {

    /**
     * 获取数据集的数量
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 为给定项创建一个视图
     *
     * @param index       the item index
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 为一个空项创建视图
     *
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个观察者，该观察者将从此数据源接收更改的通知
     *
     * @param observer 要注册的观察者
     * @see #unregisterDataSetObserver(DataSetObserver)
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册以前通过registerDataSetObserver(DataSetObserver)注册的观察者
     *
     * @param observer 要注销的观察员
     * @see #registerDataSetObserver(DataSetObserver)
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
