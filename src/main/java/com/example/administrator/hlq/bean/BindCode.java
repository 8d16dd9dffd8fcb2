/*
 * Response type that adds nothing; all its members come from ApiResponse.
 */
package com.example.administrator.hlq.bean;

public class BindCode extends ApiResponse {


}
