package com.example.administrator.hlq.view;

/**
 * 用于实现主页面BottomNavigationView的选中状态
 */

public interface IBottomNavigationClickeView {

    //初始化图片资源
    void initImageResource();

    //初始化文字颜色
    void initTextColor();
}
