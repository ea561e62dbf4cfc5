/*
 * Retrofit + RxJava API of the framework models: form POSTs to the same /appapi/ endpoints the
 * screens use, with token = Constant.TOKEN. Each reply is one envelope bean, so the list calls
 * hand it on as a one-element list.
 */
package com.android.shopbeib.framework.network;

import com.android.shopbeib.base.netWork.Constant;
import com.android.shopbeib.framework.module.commodity.entity.OneGoodsEntity;
import com.android.shopbeib.framework.module.home.entity.CategoryTypeGoodsYgEntity;
import com.android.shopbeib.framework.module.home.entity.ListEliteGoodsYgEntity;
import com.android.shopbeib.framework.module.home.entity.ListHotGoodsYgEntity;
import com.android.shopbeib.framework.module.home.entity.RecommendShopListEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each endpoint has a raw call that takes the token as a form field, plus a default wrapper that
 * fills in Constant.TOKEN. That way callers pass only ids or page numbers.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("/appapi/goods/one_goods")
    Observable<OneGoodsEntity> oneGoods(@Field("token") String token, @Field("goodsId") int gId, @Field("shop_id") int sId);

    /**
     * cate_id is the top category whose goods are asked for.
     */
    @FormUrlEncoded
    @POST("/appapi/goods/get_goods_by_catId")
    Observable<CategoryTypeGoodsYgEntity> goodsByCatId(@Field("token") String token, @Field("cate_id") int categoryId);

    /**
     * The elite and hot lists are both filtered by a child category id.
     */
    @FormUrlEncoded
    @POST("/appapi/goods/list_elite_goods")
    Observable<ListEliteGoodsYgEntity> listEliteGoods(@Field("token") String token, @Field("child_category_id") int childCategoryId);

    @FormUrlEncoded
    @POST("/appapi/goods/list_hot_goods")
    Observable<ListHotGoodsYgEntity> listHotGoods(@Field("token") String token, @Field("child_category_id") int childCategoryId);

    /**
     * The page number goes to the server unchanged, so the server keeps the paging rules.
     */
    @FormUrlEncoded
    @POST("/appapi/shop/recommend_shop_list")
    Observable<RecommendShopListEntity> recommendShopList(@Field("token") String token, @Field("page") int page);

    /**
     * The wrapper supplies the token, and the goods and shop ids go through as given.
     */
    default Observable<OneGoodsEntity> getOneGoods(int gId, int sId) {
        return oneGoods(Constant.TOKEN, gId, sId);
    }

    default Observable<CategoryTypeGoodsYgEntity> getCategoryTypeGoods(int categoryId) {
        return goodsByCatId(Constant.TOKEN, categoryId);
    }

    /**
     * map(Collections::singletonList) turns the one reply bean into an immutable one-element list.
     * Callers that expect a list of entries therefore get the whole envelope as element 0.
     */
    default Observable<List<ListEliteGoodsYgEntity>> getListEliteGoods(int childCategoryId) {
        return listEliteGoods(Constant.TOKEN, childCategoryId).map(Collections::singletonList);
    }

    /**
     * The hot-goods reply is wrapped the same way, as a one-element list.
     */
    default Observable<List<ListHotGoodsYgEntity>> getListHotGoods(int childCategoryId) {
        return listHotGoods(Constant.TOKEN, childCategoryId).map(Collections::singletonList);
    }

    /**
     * The recommended-shop reply is wrapped the same way, for RecommendShopListYgModel.
     */
    default Observable<List<RecommendShopListEntity>> getRecommendShopList(int page) {
        return recommendShopList(Constant.TOKEN, page).map(Collections::singletonList);
    }
}
