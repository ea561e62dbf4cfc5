/*
 * Lets the user file an after-sale request for the order passed in the "bean" intent extra. It
 * shows the first item's image and name and the summed price, and collects a service type, a
 * reason, a description, an optional refund amount and up to five pictures. The type list is built
 * locally, while the reason list is fetched through the presenter and arrives in requesta. Both
 * lists open the same bottom popup, and the shared type field tells its confirm button which value
 * to store. Without pictures the form goes through the presenter; with pictures, each bitmap is
 * saved to the media store and the form is posted as multipart. In both paths, a reply with code 1
 * closes the screen.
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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

//申请售后
public class SaleserviceActivity extends BaseYgActiity implements LoginYgContract.IView {

    /**
     * Request code for the image selector; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Request code passed when asking for storage read permission.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * Full address for the multipart upload; the no-picture path posts to the same relative path
     * through the presenter.
     */
    private static final String UPLOADURL = com.android.shopbeib.framework.base.URLConstant.BASE_URL + "appapi/order/commit";

    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.conten)
    TextView conten;
    @BindView(R.id.jine)
    LinearLayout jine;
    @BindView(R.id.high_money)
    TextView highMoney;
    @BindView(R.id.tishi)
    EditText tishi;
    @BindView(R.id.recy)
    RecyclerView recy;
    private ShowImageYgAdapter showImageAdapter;
    /**
     * Scaled bitmaps of the current selection. Each selection result replaces the whole list, and
     * its size decides which submit path runs.
     */
    private ArrayList<Bitmap> images = new ArrayList<>();
    /**
     * Paths last returned by the selector, passed back to it so the earlier picks show as
     * selected.
     */
    private ArrayList<String> mSelectPath;

    private FunctionYgBean functionBean;

    /**
     * "type" while the popup shows service types, "result" while it shows reasons; the confirm
     * button branches on this value.
     */
    String type = "";//判断弹框状态

    @BindView(R.id.refundMoney)
    EditText refundMoney;

    private PressenterYgImpl pressenter;

    private FunctionYgAdapter functionAdapter;
    private PopupWindow popWindow;

    /**
     * Reason value taken from the popup; it stays empty until a reason is confirmed.
     */
    private String serviceType = "";//申请原因

    /**
     * Service type value. "2" hides the refund-amount row and leaves refundMoney out of the
     * request.
     */
    private String goodsServiceType = "0";//售后类型
    private GetAllOrderYgBean.DataBean bean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The order must be present in the intent, because initData reads its item list straight
        // away.
        bean = (GetAllOrderYgBean.DataBean) getIntent().getSerializableExtra("bean");
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {
        showImageAdapter = new ShowImageYgAdapter(images, this);
        showImageAdapter.setaddClick(new ShowImageYgAdapter.OnIntentClick() {
            @Override
            public void item() {
                pickImage();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        recy.setAdapter(showImageAdapter);
        // Only the first goods item is shown, so the order's list must hold at least one entry.
        image.setImageURI("http://www.shop.example/" + bean.getList().get(0).getGoodsImg());
        name.setText(bean.getList().get(0).getGoodsName());
        // The total is price × quantity summed over all items; for example, 12.5 × 2 plus 3 × 1
        // gives 28.0. Both values are parsed from strings, so non-numeric text throws.
        float money =0;
        for (int i=0;i<bean.getList().size();i++) {
            money+=Float.parseFloat(bean.getList().get(i).getGoodsPrice())*Integer.parseInt(bean.getList().get(i).getGoodsNum());
        }
        highMoney.setText(money+"");
    }

    /**
     * When the system says a rationale is due, an explanation dialog appears first and the
     * permission is asked for only after OK; cancel does nothing. Otherwise the permission is
     * requested directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(SaleserviceActivity.this,
                                    new String[]{permission},
                                    requestCode);
                        }

                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void pickImage() {
        // Storage read is checked from API 16 up. Without the grant, this call only requests the
        // permission and does not open the selector.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {

            // Camera allowed, up to 5 pictures, multi mode, earlier picks preselected. The result
            // returns to onActivityResult with REQUEST_IMAGE.
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(5);
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    @Override
    public void requesta(Object response) {
        // Only the reason list arrives here as FunctionYgBean. type was set to "result" before the
        // request, so the popup's confirm stores a reason.
        if (response instanceof FunctionYgBean) {
            functionBean = (FunctionYgBean) response;
            showPopwindow();
        } else if (response instanceof YgBean) {
            // The plain submit's answer, handled as the upload's below.
            Toast.makeText(this, ((YgBean) response).getMessage(), Toast.LENGTH_LONG).show();
            if (((YgBean) response).getCode() == 1) {
                finish();
            }
        }
    }

    @OnClick({R.id.back, R.id.question, R.id.result, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.question:
                //选择类型
                functionBean = new FunctionYgBean();
                FunctionYgBean.DataBean bean1 = new FunctionYgBean.DataBean();
                List<FunctionYgBean.DataBean> list = new ArrayList<>();
                bean1.setDataName("退货退款");
                bean1.setId(0);
                bean1.setChecked(true);
                list.add(bean1);
                FunctionYgBean.DataBean bean3 = new FunctionYgBean.DataBean();
                bean3.setDataName("退款");
                bean3.setId(1);
                list.add(bean3);
                FunctionYgBean.DataBean bean4 = new FunctionYgBean.DataBean();
                bean4.setDataName("换货");
                bean4.setId(2);
                list.add(bean4);
                functionBean.setData(list);
                type = "type";
                showPopwindow();
                break;
            case R.id.result:
                //申请原因
                type = "result";
                // Only the token is sent; the popup opens once the answer reaches requesta.
                Map<String, String> map = new HashMap<>();
                map.put("token", Constant.TOKEN);
                pressenter.sendMessage(this, "/appapi/order/rejectReason", map, FunctionYgBean.class);
                break;
            case R.id.commit:
                //提交

                String tishis = tishi.getText().toString();
                // A blank description stops the submit before anything else is checked.
                if (tishis == null || tishis.equals("")) {
                    Toast.makeText(this, "请输入问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Item ids are joined with commas and the trailing comma is cut; for example, ids
                // 5 and 8 give "5,8".
                String ids = "";
                for (int i = 0; i < bean.getList().size(); i++) {
                    ids = ids + bean.getList().get(i).getId() + ",";
                }
                ids = ids.substring(0, ids.length() - 1);
                String uid=SpUtils.getString(SaleserviceActivity.this,"uid");



                // Keys and values are both the saved-image paths; the map is filled only on the
                // picture path.
                Map<String, File> fileMap = new HashMap<String, File>();
               // No pictures: a plain form goes through the presenter and the method returns, so
               // the multipart code below does not run.
               if (images.size()==0){
                   Map<String,String> map1=new HashMap<>();
                   map1.put("token",Constant.TOKEN);
                   map1.put("orderId",bean.getOrderId()+"");
                   map1.put("ids",ids);
                   map1.put("serviceType",serviceType);
                   map1.put("uid",uid);
                   map1.put("serviceRemark",tishis);
                   map1.put("goodsServiceType",goodsServiceType);

                  // Exchange ("2") needs no amount. Any other type requires one, and a blank field
                  // stops the submit with a toast.
                  if (!goodsServiceType.equals("2")){
                      String refundMoneys= refundMoney.getText().toString();
                      if (refundMoneys ==null ||refundMoneys.equals("")){
                          Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                          return;
                      }
                      map1.put("refundMoney",refundMoneys);
                  }

                   // One goodsNum_<id> entry per item carries its quantity; for example,
                   // goodsNum_5 = 2.
                   for (int i=0;i<bean.getList().size();i++){
                       map1.put("goodsNum_"+bean.getList().get(i).getId(),bean.getList().get(i).getGoodsNum()+"");
                   }



                   pressenter.sendMessage(this,"/appapi/order/commit",map1,YgBean.class);
                   return;
               }

                // Each bitmap is written to the media store and its file path is read back. Any
                // exception stops the submit with a toast.
                try {
                    for (int i = 0; i < images.size(); i++) {
                        fileMap.put(bitmapToString(images.get(i)), new File(bitmapToString(images.get(i))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same fields as the presenter path, with the pictures added under image[].
                PostFormBuilder builder = OkHttpUtils.post().url(UPLOADURL)
                        .addParams("token", Constant.TOKEN)
                        .addParams("ids", ids)
                        .addParams("serviceType", serviceType)
                        .addParams("goodsServiceType",goodsServiceType)
                        .addParams("orderId", bean.getOrderId() + "")
                        .addParams("uid", SpUtils.getString(SaleserviceActivity.this, "uid") + "")
                        .addParams("serviceRemark", tishis)
                        .files("image[]", fileMap);
                // Same amount rule as the no-picture path: required unless the type is exchange.
                if (!goodsServiceType.equals("2")) {
                    String refundMoneys = refundMoney.getText().toString();
                    if (refundMoneys == null || refundMoneys.equals("")) {
                        Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    builder.addParams("refundMoney", refundMoneys);
                }


                // Per-item quantities, in the same goodsNum_<id> form as the presenter path.
                for (int i = 0; i < bean.getList().size(); i++) {
                    builder.addParams("goodsNum_" + bean.getList().get(i).getId(), bean.getList().get(i).getGoodsNum() + "");
                }
                // ResultDetailCallback parses the reply into ResultYgBean. A network error only
                // shows its message and keeps the screen open.
                builder.build()
                        .execute(new ResultDetailCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(SaleserviceActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(ResultYgBean bean, int id) {
                                // A null reply is ignored. Otherwise the message is shown, and
                                // code 1 also closes the screen.
                                if (bean != null) {
                                    Toast.makeText(SaleserviceActivity.this, bean.getMessage(), Toast.LENGTH_LONG).show();
                                    if (bean.getCode() == 1) {
                                        finish();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    private void showPopwindow() {
        // The popup is rebuilt on every open, with a new adapter over functionBean's current data.
        View view = View.inflate(this, R.layout.popup_questiontype, null);
        Button sure = view.findViewById(R.id.sure);
        RecyclerView recy = view.findViewById(R.id.recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        functionAdapter = new FunctionYgAdapter(this);
        // The adapter hands back the updated list on each tap. It is stored in functionBean and
        // shown again, so the checked flags the confirm button reads stay current.
        functionAdapter.setaddClick(new FunctionYgAdapter.OnShopClick() {
            @Override
            public void item(List<FunctionYgBean.DataBean> datas) {
                functionBean.setData(datas);
                functionAdapter.setShopList(functionBean.getData());
            }
        });
        recy.setAdapter(functionAdapter);
        recy.setLayoutManager(manager);
        functionAdapter.setShopList(functionBean.getData());
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks all rows and keeps the last checked one, updating the label and the refund
                // row visibility as it goes.
                if (type.equals("type")) {
                    for (int i = 0; i < functionBean.getData().size(); i++) {
                        if (functionBean.getData().get(i).isChecked()) {
                            goodsServiceType = functionBean.getData().get(i).getDataVal() + "";
                            textType.setText(functionBean.getData().get(i).getDataName());
                            if (goodsServiceType.equals("2")) {
                                jine.setVisibility(View.GONE);
                            } else {
                                jine.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The popup stays open when no value has been chosen.
                    if (goodsServiceType.equals("")) {
                        Toast.makeText(SaleserviceActivity.this, "售后类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    for (int i = 0; i < functionBean.getData().size(); i++) {
                        if (functionBean.getData().get(i).isChecked()) {
                            serviceType = functionBean.getData().get(i).getDataVal() + "";
                            textResult.setText(functionBean.getData().get(i).getDataName());
                        }
                    }
                    if (serviceType.equals("")) {
                        Toast.makeText(SaleserviceActivity.this, "申请原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                popWindow.dismiss();
            }
        });
        // Focusable, with a background and outside touches enabled, so a tap outside dismisses it;
        // the dismiss listener then restores the window alpha.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // Dims the activity while the popup is open; the dismiss listener sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    @BindView(R.id.text_result)
    TextView textResult;
    @BindView(R.id.text_type)
    TextView textType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new selection replaces the earlier one: images is cleared and rebuilt from the
        // returned paths, each bitmap scaled by BitmapUtil.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                images.clear();
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                    Bitmap bitmap = BitmapUtil.getScaleBitmap(p, 0, 0);
                    images.add(bitmap);
                }
                // The adapter is handed the rebuilt list so the grid shows the new picks.
                showImageAdapter.showImage(images);
            }
        }
    }

    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity window's attributes: 0.5 dims the window, and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void fail(String ms) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_saleservice;
    }

    public String bitmapToString(Bitmap bitmap) {
        // Saves the bitmap as a new media-store image, then queries that image's DATA column for
        // its file path. managedQuery ties the cursor to the activity's lifecycle.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = this.managedQuery(uri, filePathColumn, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column_index);
        return path;
    }
}
