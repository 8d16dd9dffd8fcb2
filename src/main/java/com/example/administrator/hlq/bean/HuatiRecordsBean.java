package com.example.administrator.hlq.bean;

import java.util.List;

/** user/huati/records: the posts of a topic, read only as a whole. */
public class HuatiRecordsBean extends ApiResponse<List<Object>> {
}
