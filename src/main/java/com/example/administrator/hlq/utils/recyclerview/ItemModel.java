/*
 * Contract for list rows: each item reports an int view type, and shared view-type constants live
 * here.
 */
package com.example.administrator.hlq.utils.recyclerview;

public interface ItemModel {
    int COMPANY = 0;
    int SYSTEM = 1;
    int WORKMATE = 2;
    int WORKMATE_TITLE = 3;
    int SYSTEM_TITLE = 4;
    int MY_WORK = 5;

    int FUNC = -1;

    int getViewType();
}
