package com.example.administrator.hlq.bean;

/** Answer of Work/work_type_next: the sub-types of one job type, in the shape of WorkTypeBean. */
public class WorkTypeNextBean extends WorkTypeBean {
}
