package com.example.administrator.hlq.bean;

import java.util.List;

/** user/huati/comments: the comments of a post, of which only msg is read. */
public class HuatiCommentsBean extends ApiResponse<List<Object>> {
}
