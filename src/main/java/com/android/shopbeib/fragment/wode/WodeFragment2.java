/*
 * The stored uid decides each refresh: if it is empty, the signed-out state is shown at once;
 * otherwise the presenter is asked for users/user_info and the result arrives in requesta.
 * requesta fills the avatar, name and unread count only on code 1, and shows the shop row only for
 * a non-zero shop_id, while fail changes nothing. onViewClicked maps row ids to screens, and the
 * five order rows pass a tab position.
 */
package com.android.shopbeib.fragment.wode;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.shopbeib.R;
import com.android.shopbeib.base.BaseYgFragment;
import com.android.shopbeib.base.Presenter.PressenterYgImpl;
import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.base.netWork.LoginYgContract;
import com.android.shopbeib.entity.UserInfoYgBean;
import com.android.shopbeib.framework.base.URLConstant;
import com.android.shopbeib.updata.activity.SalelistActivity;
import com.android.shopbeib.utils.SpUtils;
import com.android.shopbeib.view.main.LoginYgActivity;
import com.android.shopbeib.view.mine.AddressYgActivity;
import com.android.shopbeib.view.mine.CollectionYgActivity;
import com.android.shopbeib.view.mine.FootYgActivity;
import com.android.shopbeib.view.mine.MessageYgActivity;
import com.android.shopbeib.view.mine.SafeYgActivity;
import com.android.shopbeib.view.mine.SettingYgActivity;
import com.android.shopbeib.view.mine.myshop.MyshopYgActivity;
import com.android.shopbeib.view.mine.order.MyorderYgActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的 tab: avatar, name and unread messages of the signed-in user (a login prompt without one),
 * 我的店铺 for a shop owner; each row opens its screen.
 */
public class WodeFragment2 extends BaseYgFragment implements LoginYgContract.IView {
    @BindView(R.id.mine_head)
    SimpleDraweeView mineHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.messaga_count)
    TextView messaga_count;
    @BindView(R.id.myshop)
    LinearLayout myshop;
    /**
     * Given this fragment as its view in initView; getuserinfo uses it, so initView must have run
     * first.
     */
    private PressenterYgImpl pressenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initView() {
        // Binds against getView(), so the @BindView fields are set only once the fragment's root
        // view exists.
        ButterKnife.bind(this, getView());
        pressenter = new PressenterYgImpl();
        pressenter.attachView(this);
    }

    @Override
    protected void initData() {
    }

    // Reloaded on every resume, so the name and the unread count follow changes made elsewhere.
    @Override
    public void onResume() {
        super.onResume();
        getuserinfo();
    }

    public void getuserinfo() {
        // An empty uid is the signed-out case; uid must not be null here, since equals is called
        // on it.
        String uid = SpUtils.getString(getActivity(), "uid");
        if (uid.equals("")) {
            // Clears the count and hides the shop row so a previous user's data does not stay
            // shown, and sends no request.
            name.setText("未登录");
            messaga_count.setText("");
            myshop.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", Constant.TOKEN);
        map.put("uid", uid);
        pressenter.sendMessage(getActivity(), "/appapi/users/user_info", map, UserInfoYgBean.class);
    }

    @Override
    public void requesta(Object data) {
        // Unchecked cast: user_info is the only request this fragment sends, with UserInfoYgBean
        // as its reply type.
        UserInfoYgBean userInfo = (UserInfoYgBean) data;
        // Any other code leaves the views unchanged, so the last shown user stays on screen.
        if (userInfo.getCode() == 1) {
            // Example: an avatar of x.png gives IMGE_URL followed by "/x.png".
            mineHead.setImageURI(URLConstant.IMGE_URL + "/" + userInfo.getData().getAvatar());
            name.setText(userInfo.getData().getNickname());
            // Appending "" turns the int into text, so setText takes the CharSequence overload
            // rather than the resource-id one; 3 shows as "3", and none shows as "0".
            messaga_count.setText(userInfo.getData().getUnread() + "");
            myshop.setVisibility(userInfo.getData().getShop_id() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Failures are ignored: the views keep what they showed before.
     */
    @Override
    public void fail(String msg) {
    }

    /**
     * Matches the clicked view's id; ids that are not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings:
                open(SettingYgActivity.class);
                break;
            case R.id.allorder:
                order(0);
                break;
            case R.id.topay:
                order(1);
                break;
            case R.id.togo:
                order(2);
                break;
            case R.id.geted:
                order(3);
                break;
            case R.id.toping:
                order(4);
                break;
            case R.id.valuation:
                open(SalelistActivity.class);
                break;
            case R.id.favorite:
                open(CollectionYgActivity.class);
                break;
            case R.id.footer:
                open(FootYgActivity.class);
                break;
            case R.id.mymessage:
                open(MessageYgActivity.class);
                break;
            case R.id.address:
                open(AddressYgActivity.class);
                break;
            case R.id.myInfo:
                open(SafeYgActivity.class);
                break;
            case R.id.setLogin:
                open(LoginYgActivity.class);
                break;
            case R.id.myshop:
                open(MyshopYgActivity.class);
                break;
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    // The orders screen opens on tab position: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate.
    private void order(int position) {
        startActivity(new Intent(getActivity(), MyorderYgActivity.class).putExtra("position", position));
    }
}
