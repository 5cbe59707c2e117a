/*
 * Declares the box server endpoints as Retrofit form-encoded POSTs, resolved against the client's
 * base address. Each one returns an Rx Observable of a fastjson JSONObject. Callers in this
 * document treat code 1 as success and read msg and data from the response.
 */
package cn.evrorex.jdauto.hetong.network;

import com.alibaba.fastjson.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 和车宝接口
 */
public interface HetongApiService {

    // 已行驶里程
    @FormUrlEncoded
    @POST("Box/findMilage")
    Observable<JSONObject> findMilage(@Field("uid") String uid);

    /**
     * Sends the mileage as a form string together with the user id.
     */
    @FormUrlEncoded
    @POST("Box/addmilage")
    Observable<JSONObject> addmilage(@Field("uid") String uid, @Field("milage") String milage);

    /**
     * type 2 looks the bound box up, 3 unbinds it.
     */
    @FormUrlEncoded
    @POST("Box/bindUserCar")
    Observable<JSONObject> bindUserCar(@Field("uid") String uid, @Field("obdsn") String obdsn, @Field("carcard") String carcard,
                                       @Field("type") int type, @Field("carname") String carname);

    // 电子围栏开关状态
    @FormUrlEncoded
    @POST("Box/carFencetype")
    Observable<JSONObject> carFencetype(@Field("uid") String uid);

    // 车辆当前位置
    @FormUrlEncoded
    @POST("Box/carLocation")
    Observable<JSONObject> carLocation(@Field("uid") String uid);

    /**
     * type 1 turns the fence on around long/lat with radius in metres, 0 turns it off.
     */
    @FormUrlEncoded
    @POST("Box/openFence")
    Observable<JSONObject> openFence(@Field("uid") String uid, @Field("long") String lng, @Field("lat") String lat,
                                     @Field("type") int type, @Field("radius") String radius);
}
