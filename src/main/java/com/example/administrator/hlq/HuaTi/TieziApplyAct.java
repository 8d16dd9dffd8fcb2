/*
 * Lets the user write a post for a topic, pick up to nine images, upload them, and submit the text
 * with the uploaded image URLs. onCreate loads the saved user and the topic id from the "tag"
 * extra, then sets up the image grid. Picked images come back through onActivityResult and are
 * compressed and uploaded by addImg. The returned URLs are appended to shopImages1, the same list
 * the adapter shows. The submit view calls addRecord, which joins those URLs with '|', posts them
 * with the content and closes the screen on code 200.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hlq.HuaTi.adapter.ShopSetAdapter;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.BindCode;
import com.example.administrator.hlq.bean.GetImageUrl;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.SavaGetData;
import com.example.administrator.hlq.utils.ViewUtil;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TieziApplyAct extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    private ShopSetAdapter shopAdapter;
    private Context context;
    private UserBean userBean;
    private String hid;
    /**
     * Request code for the gallery picker; onActivityResult matches it to send picked images to
     * addImg.
     */
    public final static int REQUEST_SHOP = 111;
    /**
     * Holds only the most recent picker result; each pick replaces it.
     */
    private ArrayList<LocalMedia> shopImages = new ArrayList<>();
    /**
     * Server URLs of uploaded images; grows across picks, is the adapter's own list and is the
     * source of picurl in addRecord.
     */
    private ArrayList<String> shopImages1 = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;
    @BindView(R.id.etfb)
    EditText etfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.act_apply_tiezi);
        ButterKnife.bind(this);
        context = this;
        titleView.setTitle("发布动态");
        // userBean supplies user_id and user_token for both the image upload and the post
        // submission.
        userBean = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
        // Topic id sent as list_id on submit; getStringExtra gives null when the extra is absent.
        hid = getIntent().getStringExtra("tag");
        initShopImage();
    }

    /**
     * 初始化图片选择列表
     */
    private void initShopImage() {
        // Three-column vertical grid for the picked-image thumbnails.
        GridLayoutManager manager = new FullyGridLayoutManager(TieziApplyAct.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        shopAdapter = new ShopSetAdapter(TieziApplyAct.this, new ShopSetAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(TieziApplyAct.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .imageEngine(new GlideEngine())// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(REQUEST_SHOP);//结果回调onActivityResult code
            }
        });
        // The adapter gets shopImages1 itself, so appends made in addImg appear after
        // notifyDataSetChanged; the cap of nine matches the picker's maxSelectNum.
        shopAdapter.setList(shopImages1);
        shopAdapter.setSelectMax(9);

        recyclerView.setAdapter(shopAdapter);
    }

    /**
     * Compresses each picked image, sends all of them in one multipart request under image[], and
     * appends the URLs from the reply to shopImages1.
     */
    private void addImg(List<LocalMedia> imglist) {
        final Map map = new HashMap();
        List<File> files = new ArrayList<>();
        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        for (int i = 0; i < imglist.size(); i++) {
            // Each upload uses the path returned by PictureWatermark.compressImage, not the picked
            // original.
            File file = new File(PictureWatermark.compressImage(imglist.get(i).getPath()));
            files.add(file);
        }

        System.out.println("parmas= " + map.toString());

        OkGo.<String>post("http://www.circle.example/api/util/upload")//
                .params(map)
                .addFileParams("image[]", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GetImageUrl jsonObject = new Gson().fromJson(response.body(), GetImageUrl.class);
                        // A reply that parses to null or has no data shows the generic error toast
                        // and leaves the list unchanged.
                        if (jsonObject == null || jsonObject.getData() == null) {
                            ViewUtil.toastError(context);
                            return;
                        }
                        // URLs are added in reply order after those from earlier picks; two
                        // earlier URLs plus three new ones give five entries.
                        for (int j = 0; j < jsonObject.getData().size(); j++) {
                            System.out.println("url = " + jsonObject.getData().get(j));
                            shopImages1.add(jsonObject.getData().get(j));
                        }

                        shopAdapter.setList(shopImages1);
                        shopAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtil.toastError(context);
                    }

                });
    }

    /**
     * Validates the content, builds the request from the user, topic id and uploaded URLs, and
     * closes the screen when the server accepts it.
     */
    private void addRecord() {
        final Map map = new HashMap();
        StringBuilder builder = new StringBuilder();
        //图片地址以 | 拼接
        if (shopImages1.size() > 0) {
            for (int i = 0; i < shopImages1.size(); i++) {
                builder.append(shopImages1.get(i));
                builder.append("|");
            }
            builder.deleteCharAt(builder.length() - 1);
            map.put("picurl", builder.toString());
        }

        // Empty content stops here before any request is sent, and the map built above is
        // discarded.
        if (TextUtils.isEmpty(etfb.getText().toString())) {
            Toast.makeText(context, "发布内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        map.put("user_id", userBean.getId() + "");
        map.put("user_token", userBean.getToken());
        map.put("content", etfb.getText().toString());
        map.put("list_id", hid);

        OkGo.<String>post("http://www.circle.example/api/Huati/add_record")//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindCode jsonObject = new Gson().fromJson(response.body(), BindCode.class);
                        // Only code 200 closes the screen; any other code shows the server message
                        // and keeps the draft open for another try.
                        if (jsonObject.getCode() == 200) {
                            Toast.makeText(context, jsonObject.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, jsonObject.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ViewUtil.toastError(context);
                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is uploaded and
        // shopImages1 keeps its contents.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SHOP:
                    ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Each accepted pick is uploaded right away, so its URLs add to those from
                    // earlier picks.
                    shopImages = selectList;
                    addImg(shopImages);
                    break;
            }
        }
    }

    /**
     * Reached from the binding's debouncing listener on the submit view.
     */
    @OnClick(R.id.tv_add_record)
    public void onClick() {
        addRecord();
    }
}
