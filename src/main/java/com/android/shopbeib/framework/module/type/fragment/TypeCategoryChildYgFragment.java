/*
 * Shows the child categories of one parent category in a list. initView attaches a
 * PressenterYgImpl to this fragment, sets up the adapter and sends the token and pid to the child
 * category endpoint. The presenter answers through requesta or fail, and requesta fills the
 * adapter only when the response has the expected type and code 1.
 */
package com.android.shopbeib.framework.module.type.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.shopbeib.R;
import com.android.shopbeib.adapter.home.ClassFicationYgAdapter;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.GetOneCategoryYgBean;
import com.android.shopbeib.framework.base.BaseYgFragment;
import com.android.shopbeib.framework.module.type.entity.TypeCategoryChildEntity;
import com.android.shopbeib.framework.module.type.model.TypeCategoryChildYgModel;

import java.util.HashMap;
import java.util.Map;

/**
 * ValidFragment is suppressed because the fragment takes its values through a constructor instead
 * of an arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class TypeCategoryChildYgFragment extends BaseYgFragment<TypeCategoryChildYgModel> implements LoginYgContract.IView {
    private View view;
    private RecyclerView recyclerviewTypechild;
    private ClassFicationYgAdapter classFicationAdapter;
    private PressenterYgImpl pressenter;
    private TypeCategoryChildEntity typeCategoryChild;
    /**
     * Parent category id, sent as the pid request parameter.
     */
    private int pid;
    private String name;

    public TypeCategoryChildYgFragment(int pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    @Override
    protected void initView(View view) {
        // The fragment is attached as the presenter's view before sendMessage, because requesta
        // and fail are that view's callbacks.
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
        typeCategoryChild = new TypeCategoryChildEntity();
        classFicationAdapter = new ClassFicationYgAdapter(getActivity());
        recyclerviewTypechild = (RecyclerView) findViewById(R.id.recyclerview_typechild);
        // The adapter is set before the request goes out, so results only need to be handed to it
        // later.
        recyclerviewTypechild.setAdapter(classFicationAdapter);
        // All parameters are strings; pid becomes decimal text, so a pid of 12 is sent as "12".
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("pid", pid + "");
        // The reply is expected as GetOneCategoryYgBean.ChildCategory, the type requesta checks
        // before using it.
        pressenter.sendMessage(getActivity(), "/appapi/goods/get_child_category", map, GetOneCategoryYgBean.ChildCategory.class);


    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_child;
    }

    @Override
    protected TypeCategoryChildYgModel initModel() {
        return new TypeCategoryChildYgModel();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {


    }

    @Override
    public void requesta(Object data) {
        // Any other result type is ignored, as is any code other than 1, which leaves the
        // adapter's current list in place.
        if (data instanceof GetOneCategoryYgBean.ChildCategory) {
            GetOneCategoryYgBean.ChildCategory childCategory = (GetOneCategoryYgBean.ChildCategory) data;
            int code = childCategory.getCode();
            if (code == 1) {
                // getData is passed to the adapter as returned, with no check for null or empty.
                classFicationAdapter.setShopList(childCategory.getData());
            }
        }
    }

    @Override
    public void fail(String msg) {

    }

}
