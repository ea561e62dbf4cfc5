/*
 * Lets the user file a complaint about one order. It shows the order's goods, totals, number and
 * time, and collects a complaint text, a reason chosen from a bottom popup, and up to five
 * pictures before submitting them. The order arrives as the serializable "bean" extra and is read
 * in initView. initData builds the popup and asks the presenter for the complaint reasons, which
 * requesta feeds into the popup's adapter. Confirming a reason sets typeid, and commit requires
 * both typeid and non-empty text. Without pictures the complaint goes through the presenter. With
 * pictures, each bitmap is first written to the media store and the resulting files are uploaded
 * in a multipart request whose answer is handled in its own callback.
 */
package com.android.shopbeib.updata.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.mine.FunctionYgAdapter;
import com.android.shopbeib.adapter.mine.ShowImageYgAdapter;
import com.android.shopbeib.adapter.order.ChildOrderYgAdapter;
import com.android.shopbeib.base.BaseYgActiity;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.FunctionYgBean;
import com.android.shopbeib.entity.GetAllOrderYgBean;
import com.android.shopbeib.entity.ResultDetailCallback;
import com.android.shopbeib.entity.ResultYgBean;
import com.android.shopbeib.entity.YgBean;
import com.android.shopbeib.utils.BitmapUtil;
import com.android.shopbeib.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

public class GoodsfunctionActivity extends BaseYgActiity implements LoginYgContract.IView {
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.edit_count)
    EditText editCount;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.recy_image)
    RecyclerView recyImage;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.realmoney)
    TextView realmoney;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.nameshop)
    CheckBox nameshop;
    @BindView(R.id.jifen)
    TextView jifen;
    private PressenterYgImpl pressenter;
    /**
     * Created in showPopwindow before the reasons request is sent, so it exists by the time
     * requesta fills it.
     */
    private FunctionYgAdapter functionAdapter;
    private ShowImageYgAdapter showImageAdapter;
    private PopupWindow popWindow;
    /**
     * Holds the last reasons response. The popup adapter's callback writes updated check states
     * back into it, and the popup's sure button reads them.
     */
    private FunctionYgBean functionBean;
    private List<String> goods_images = new ArrayList<>();
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths returned by the last image pick, passed back to the selector so those pictures start
     * out selected.
     */
    private ArrayList<String> mSelectPath;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Scaled bitmaps of the currently picked pictures. The list is replaced as a whole on every
     * pick result and is the source of the uploaded files.
     */
    private ArrayList<Bitmap> image = new ArrayList<>();
    /**
     * Stays empty until a reason is confirmed in the popup. Both the popup and commit test for the
     * empty string to mean that no reason was chosen.
     */
    private String typeid = "";
    /**
     * The order being complained about. initView reads from it straight away without a null check,
     * so the extra is required.
     */
    private GetAllOrderYgBean.DataBean bean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        bean = (GetAllOrderYgBean.DataBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Four pictures per row in the picture grid.
        GridLayoutManager gridManager = new GridLayoutManager(this, 4);
        gridManager.setOrientation(LinearLayoutManager.VERTICAL);
        ChildOrderYgAdapter adapter = new ChildOrderYgAdapter(this);
        showImageAdapter = new ShowImageYgAdapter(image, this);
        // The grid's add cell starts the image picker.
        showImageAdapter.setaddClick(new ShowImageYgAdapter.OnIntentClick() {
            @Override
            public void item() {
                pickImage();
            }
        });
        showImageAdapter.setdeleteClick(new ShowImageYgAdapter.OnClick() {
            @Override
            public void item(int position) {
                // Grid positions first cover goods_images and then image. A delete at position p
                // removes from goods_images when p is below its size; otherwise it removes index p
                // minus that size from image.
                if (goods_images != null && goods_images.size() > position) {
                    goods_images.remove(position);
                } else {
                    image.remove(position - goods_images.size());
                }
                // Both lists are pushed back to the adapter after a removal so the grid redraws
                // from the current state.
                showImageAdapter.setList(goods_images);
                showImageAdapter.showImage(image);
            }
        });
        recy.setAdapter(adapter);
        recy.setLayoutManager(manager);
        recyImage.setLayoutManager(gridManager);
        recyImage.setAdapter(showImageAdapter);
        adapter.setImageList(bean.getList());
        float allPrice = Float.parseFloat(bean.getDeliverMoney());
        // The delivery charge once, plus each item's price times quantity. For example, items of
        // 10×1 and 5×2 with delivery 3 give 3+10+10 = 23. All three values are strings parsed here,
        // so a non-numeric one throws NumberFormatException.
        for (int i = 0; i < bean.getList().size(); i++) {
            allPrice = allPrice + Float.parseFloat(bean.getList().get(i).getGoodsPrice()) * Integer.parseInt(bean.getList().get(i).getGoodsNum());
        }
        allmoney.setText("￥ " + allPrice);
        yunfei.setText("￥ " + bean.getDeliverMoney());
        // The real total is shown with a leading minus sign.
        realmoney.setText("￥ -" + bean.getRealTotalMoney());
        orderId.setText("" + bean.getOrderNo());
        ordertime.setText(bean.getCreateTime());

    }

    @Override
    protected void initData() {
        // The popup and its reasons request are set up once when the activity initialises. The
        // popup is only shown later, from the question button.
        showPopwindow();

    }

    @Override
    public void requesta(Object o) {
        if (o instanceof FunctionYgBean) {
            functionBean = (FunctionYgBean) o;
            // The reasons list replaces whatever the popup adapter showed before.
            functionAdapter.setShopList(functionBean.getData());
        } else if (o instanceof YgBean) {
            YgBean bean = (YgBean) o;
            Toast.makeText(GoodsfunctionActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            // Code 1 closes the screen. Any other code only shows the server's message.
            if (bean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void fail(String s) {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_goodsfunction;
    }

    @OnClick({R.id.back, R.id.commit, R.id.question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question:
                // The window is dimmed to half opacity while the popup is up, and the popup's
                // dismiss listener restores it.
                setBackgroundAlpha(0.5f);
                popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.commit:
                // The text is checked as typed, so spaces alone count as content.
                String complainContent = editCount.getText().toString();
                if (complainContent == null || complainContent.equals("")) {
                    Toast.makeText(GoodsfunctionActivity.this, "请填写投诉内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The reason is checked only after the text, so a missing text is reported
                    // first.
                    if (typeid.equals("")) {
                        Toast.makeText(GoodsfunctionActivity.this, "请选择取消订单的原因", Toast.LENGTH_SHORT).show();
                    } else {
                        // Keyed by file path, so a given path is sent at most once.
                        Map<String, File> files=new HashMap<>();
                        try {
                            // Each bitmap is saved to the media store by bitmapToString, which is
                            // called twice per picture here: once for the key and once for the
                            // File. If any save throws, nothing is sent and the user is told.
                            // Without pictures, the plain request below is used instead.
                            for (int i = 0; i < image.size(); i++) {
                                files.put(bitmapToString(image.get(i)),new File(bitmapToString(image.get(i))));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(GoodsfunctionActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String uid = SpUtils.getString(this, "uid");
                        // With no pictures, the same fields go through the presenter, and the
                        // YgBean answer reaches requesta.
                        if(files.size() == 0){
                            Map<String, String> map = new HashMap<>();
                            map.put("token", Constant.TOKEN);
                            map.put("orderId", ""+bean.getOrderId());
                            map.put("complainType", typeid);
                            map.put("complainContent", complainContent);
                            map.put("uid", uid);
                            pressenter.sendMessage(this, "/appapi/order/order_complains", map, YgBean.class);
                        }else {
                            // Pictures are sent as a multipart form, each under the field name
                            // "image[]", alongside the same text fields.
                            OkHttpUtils.post().url(com.android.shopbeib.framework.base.URLConstant.BASE_URL + "appapi/order/order_complains")
                                    .addParams("token", Constant.TOKEN)
                                    .addParams("orderId", "" + bean.getOrderId()+"")
                                    .addParams("complainType", "" + typeid + "")
                                    .addParams("complainContent", complainContent)
                                    .addParams("uid", SpUtils.getString(this, "uid"))
                                    .files("image[]",files)
                                    .build()
                                    .execute(new ResultDetailCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(GoodsfunctionActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                                        }

                                        // The message is shown, and code 1 closes the screen, as
                                        // in requesta.
                                        @Override
                                        public void onResponse(ResultYgBean response, int id) {
                                            Toast.makeText(GoodsfunctionActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                                            if (response != null) {
                                                if(response.getCode() == 1) finish();
                                            }
                                        }
                                    });
                        }

                    }
                }

                break;
        }
    }

    /**
     * Inserts the bitmap into the media store, then queries the new content uri for its DATA
     * column to get a file system path. Each call stores a new image. insertImage returns null on
     * failure, which makes Uri.parse throw, and the caller's try block catches that. The cursor
     * comes from managedQuery, which ties it to this activity's lifecycle.
     */
    public String bitmapToString(Bitmap bm) {
        // 将Bitmap存入媒体库并返回其文件路径
        Uri platformContentUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null));
        String[] proj = new String[]{MediaStore.MediaColumns.DATA};
        Cursor cursor = managedQuery(platformContentUri, proj, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        // Only the first row is read, since the uri names a single image.
        cursor.moveToFirst();
        String path = cursor.getString(index);
        return path;
    }

    private void showPopwindow() {
        // Builds the reason popup from its own layout. Its list and sure button are separate from
        // the activity's views with the same ids.
        View view = View.inflate(this, R.layout.popup_questiontype, null);
        Button button = view.findViewById(R.id.sure);
        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        functionAdapter = new FunctionYgAdapter(this);
        // After a check change the adapter reports the whole updated list. Storing it back keeps
        // functionBean in step with what the user ticked.
        functionAdapter.setaddClick(new FunctionYgAdapter.OnShopClick() {
            @Override
            public void item(List<FunctionYgBean.DataBean> data) {
                functionBean.setData(data);
                functionAdapter.setShopList(functionBean.getData());
            }


        });
        recy.setAdapter(functionAdapter);
        recy.setLayoutManager(linearLayoutManager);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every checked entry overwrites typeid and the label, so if several are ticked
                // the last one in the list wins. typeid is not cleared first, so a reason once
                // confirmed stays set even if all ticks are later removed. Before the reasons
                // have come there is nothing to pick.
                for (int i = 0; functionBean != null && i < functionBean.getData().size(); i++) {
                    if (functionBean.getData().get(i).isChecked()) {
                        typeid = "" + functionBean.getData().get(i).getDataVal();
                        text_type.setText(functionBean.getData().get(i).getDataName());
                    }
                }
                // The popup stays open until a reason is confirmed.
                if (typeid.equals("")) {
                    Toast.makeText(GoodsfunctionActivity.this, "请选择取消订单的原因", Toast.LENGTH_SHORT).show();
                } else {
                    popWindow.dismiss();
                }
            }
        });
        // Full width and as tall as its content. The last argument makes it focusable, so it takes
        // input while shown.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //popWindow消失屏幕变为不透明
                setBackgroundAlpha(1f);
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);

        // Sent after functionAdapter is assigned, because requesta passes the response straight to
        // it.
        pressenter.sendMessage(this, "/appapi/order/complainsReason", map, FunctionYgBean.class);

    }

    /**
     * Sets the alpha of the whole window: 0.5 while the popup is shown, and 1 to restore it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        //设置透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void pickImage() {
        // When storage read permission is not yet granted, only the permission request is made in
        // this call and the picker is not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {

            // Allows up to five pictures, shows a camera entry, uses multi-select, and preloads
            // the previous selection.
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(5);
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, an explanation dialog comes first and its OK
        // button makes the request. Cancel just closes the dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(GoodsfunctionActivity.this, new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled, and a cancelled pick leaves the current pictures
        // unchanged.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // 获取返回图片
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                image.clear();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                    // Each path is decoded into a scaled bitmap, and these bitmaps are what later
                    // gets saved and uploaded.
                    Bitmap scaleBitmap = BitmapUtil.getScaleBitmap(p, 0, 0);
                    image.add(scaleBitmap);
                }

                showImageAdapter.showImage(image);

            }
        }

    }


}
