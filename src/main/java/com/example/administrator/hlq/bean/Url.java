/*
 * Builds the app's HTTP endpoint strings and hashes strings to MD5 hex. The base URL is kept in
 * the api.sp preferences file under the key url, and API is used when none is saved. The first
 * group of endpoints is built from that base when the class loads and rebuilt by save. The later
 * endpoints are fixed full URLs that save never touches.
 */
package com.example.administrator.hlq.bean;

import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.hlq.utils.ContextHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Url
{


    public static final String API = "http://www.app.example/api/";

    public static final String API_TEST = "http://test.app.example/api/";

    /**
     * Preferences file that get reads and save writes.
     */
    private final static String API_CACHE = "api.sp";

    public final static String URL="http://www.app.example";




    /**
     * Called by the endpoint field initializers below when the class first loads, so the context
     * from ContextHelper is read at that moment.
     */
    public static String getUrl()
    {
        return get(ContextHelper.getContext());
    }

    public static Long getTime(){
        return System.currentTimeMillis();
    }

    /**
     * Returns lowercase hex of the MD5 of str's default-charset bytes, or an empty string for null
     * or empty input. Each byte is masked to 0..255 and padded to two digits: byte 0x0a gives "0a"
     * and byte -1 gives "ff", so a digest gives 32 characters.
     */
    public static String md5(String str) {
        if(TextUtils.isEmpty(str)){
            return "";
        }
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] bs = md.digest(str.getBytes());
            String hexString = "";
            for(byte b : bs){
                int x = b&0xff;
                String hex = Integer.toHexString(x);
                hex = hex.length()==1?"0"+hex : hex;
                hexString += hex;
            }
            return hexString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * The commit writes synchronously before get reads the value back, so the rebuilt endpoints
     * use the new base; only the five fields assigned here are rebuilt.
     */
    public static void save(Context context,String api)
    {
        context.getSharedPreferences(API_CACHE, Context.MODE_PRIVATE).edit().putString("url", api).commit();
        String base = get(context);
        USER_SUPPLY = base + "user/supply";
        USER_INFO = base + "user/info";
        USER_EDITE_INFO = base + "user/editinfo";
        WORK_CATE = base + "work/total_categorys";
        BANK_ADD = base + "bank/add";
    }

    /**
     * Falls back to API when no base URL has been saved.
     */
    public static String get(Context context){return context.getSharedPreferences(API_CACHE, Context.MODE_PRIVATE).getString("url", API);}

    public static String getImgUrl(){
        return "";
    }

    public static String getToken(){
        return "hlq_";
    }





    /**
     * These five are initialized in textual order at class load from the saved base, and save
     * reassigns them.
     */
    public static String USER_SUPPLY = getUrl() + "user/supply"; //完善资料

    public static String USER_INFO = getUrl() + "user/info"; //获取用户信息

    public static String USER_EDITE_INFO = getUrl() + "user/editinfo"; //修改用户信息

    public static String WORK_CATE = getUrl() + "work/total_categorys"; //工作类别获取

    public static String BANK_ADD = getUrl() + "bank/add";// 钱包绑定银行卡





    /**
     * Endpoints from here on are fixed to the production host and ignore the saved base.
     */
    public final static String TOPIC_CATE = "http://www.app.example/api/Huati/categorys"; //话题 广场和个人日志的分类

    public static String TOPIC_CATE_TO = "http://www.app.example/api/Huati/lists"; //话题 个人日志的分类

    public final static String ADD_RECORDS = "http://www.app.example/api/Huati/add_record"; //发表个人日志 有选择分类

    public final static String MY_RECORD = "http://www.app.example/api/Huati/my_records"; //我的日志 有选择分类

    public final static String MY_COLLECTION = "http://www.app.example/api/Huati/getmyhouse"; //我的收藏

    public final static String RECORD_DETA = "http://www.app.example/api/Huati/record_detail"; //话题 日志详情

    public final static String COLLECT = "http://www.app.example/api/Huati/collect"; //收藏

    public final static String ADD_IMG = "http://www.app.example/api/util/upload"; // 上传

    public final static String RED_POINT = "http://www.app.example/api/Huati/remind"; //红点

    public final static String HUATI_INFO = "http://www.app.example/api/Huati/info"; //广场 话题消息列表

    public final static String HUATI_ZAN = "http://www.app.example/api/Huati/zan"; //话题点赞功能

    public final static String GWDZ_LIST = "http://www.app.example/api/Huati/my_zan"; //话题 广场 我的点赞列表

    public final static String REPLY_METO = "http://www.app.example/api/Huati/replies"; //回复我的

    public final static String LEAVE = "http://www.app.example/api/Huati/add_comment"; //话题 评论

    public final static String GET_LEAVE = "http://www.app.example/api/Huati/comments";//话题 评论 获取

    public final static String PINGLUN_ZAN = "http://www.app.example/api/Huati/comment_like"; //话题 评论点赞

    public final static String CATE_POST = "http://www.app.example/api/Huati/records"; //话题日志分类查看

}
