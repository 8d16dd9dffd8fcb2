package com.example.administrator.hlq.bean;

/** Answer of work/area: the districts of one city, in the shape of CityBean. */
public class AreaBean extends CityBean {
}
