package com.example.administrator.hlq.bean;

import java.util.List;

/** util/upload with image[]: the urls of the uploaded pictures. */
public class GetImageUrl extends ApiResponse<List<String>> {
}
