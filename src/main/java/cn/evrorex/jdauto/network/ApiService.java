/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps one relative path to
 * a POST or GET request and returns an RxJava 1 Observable of the reply. Most methods are
 * form-encoded, so each @Field argument becomes a name=value pair in the request body. Most also
 * carry a token and uid pair that the caller supplies on every call, since the interface keeps no
 * session state. Replies arrive as a fastjson JSONObject read by key, as a typed BaseBean wrapper,
 * or, for the captcha, as a raw ResponseBody.
 */
package cn.evrorex.jdauto.network;

import cn.evrorex.jdauto.bean.BaseBean;
import cn.evrorex.jdauto.bean.ClassicHomeBean;
import cn.evrorex.jdauto.bean.CommodityDetailsBean;
import cn.evrorex.jdauto.bean.FindHomeBean;
import cn.evrorex.jdauto.bean.VipHomeBean;

import com.alibaba.fastjson.JSONObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds an implementation of this interface at runtime. Calling a method only assembles
 * the request; with the RxJava adapter, the HTTP call runs once per subscription, so subscribing
 * twice sends the request twice. Relative paths such as "Index/index" are resolved against the
 * Retrofit instance's base URL, and a leading slash would make them replace the base path instead
 * of extending it.
 */
public interface ApiService {

    // ==================================== 以下接口返回规范定义接口 Begin ====================================
    @POST("Launch/index")
    Observable<JSONObject> getLaunchIndex();

    @POST("Launch/ads")
    Observable<JSONObject> getLaunchAds();

    @FormUrlEncoded
    @POST("Index/index")
    Observable<JSONObject> getIndex(@Field("token") String token, @Field("uid") String uid);

    /**
     * The reply is converted into BaseBean<ClassicHomeBean> instead of a JSONObject. The int page
     * is written with String.valueOf, so getClassicIndex("7", "t1", 2) posts uid=7&token=t1&p=2.
     * Here uid comes before token; order only affects the body text, since the names identify the
     * values.
     */
    @FormUrlEncoded
    @POST("Classic/index")
    Observable<BaseBean<ClassicHomeBean>> getClassicIndex(@Field("uid") String uid, @Field("token") String token, @Field("p") int p);

    /**
     * The reply is mapped into BaseBean<FindHomeBean>; unlike the JSONObject methods, changing the
     * generic type here changes how the response body is converted.
     */
    @FormUrlEncoded
    @POST("Find/index")
    Observable<BaseBean<FindHomeBean>> getFindIndex(@Field("token") String token, @Field("uid") String uid);

    /**
     * Uses the same paging as getClassicIndex, with p as an int, but token precedes uid; the reply
     * is typed as BaseBean<VipHomeBean>.
     */
    @FormUrlEncoded
    @POST("Vip/index")
    Observable<BaseBean<VipHomeBean>> getVipIndex(@Field("token") String token, @Field("uid") String uid, @Field("p") int p);

    /**
     * Paged like the Vip call, yet returned as a raw JSONObject, so every key lookup happens at
     * the call site rather than during conversion.
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<JSONObject> getMallIndex(@Field("token") String token, @Field("uid") String uid, @Field("p") int p);

    /**
     * Sends only token and uid; the reply is left untyped.
     */
    @FormUrlEncoded
    @POST("User/index")
    Observable<JSONObject> getUserIndex(@Field("token") String token, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("Order/index")
    Observable<JSONObject> getOrderIndex(@Field("token") String token, @Field("uid") String uid, @Field("status") String status, @Field("p") String p);

    /**
     * The Java parameter goodId travels under the form name "id", and uid is sent last; the reply
     * is typed as BaseBean<CommodityDetailsBean>.
     */
    @FormUrlEncoded
    @POST("Goods/detail")
    Observable<BaseBean<CommodityDetailsBean>> getGoodsDetail(@Field("token") String token, @Field("id") String goodId, @Field("uid") String uid);

    /**
     * One of three calls in the first group without a token, alongside the two launch calls;
     * phone, password and reg_id make up the whole form body.
     */
    @FormUrlEncoded
    @POST("Login/login")
    Observable<JSONObject> getLogin(@Field("phone") String phone, @Field("password") String password, @Field("reg_id") String reg_id);

    // ==================================== 以上接口返回规范定义接口 End ====================================

    // User
    @FormUrlEncoded
    @POST("User/saveToken")
    Observable<JSONObject> getSaveToken(@Field("uid") String uid, @Field("token") String token, @Field("phone") String phone);

    /**
     * Same two fields as getUserIndex, token then uid, but posted to User/userInfo.
     */
    @FormUrlEncoded
    @POST("User/userInfo")
    Observable<JSONObject> getUserInfo(@Field("token") String token, @Field("uid") String uid);

    /**
     * Seven fields go out together, with captcha and code as two separate names. Any argument left
     * null is omitted from the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("User/changePhone")
    Observable<JSONObject> getUserchangePhone(@Field("uid") String uid, @Field("token") String token, @Field("old_pho") String old_pho, @Field("new_pho") String new_pho, @Field("password") String password, @Field("captcha") String captcha, @Field("code") String code);

    /**
     * Unlike its neighbours, this sends token without uid, together with value, pay_way and
     * pay_trade_id, all as plain strings.
     */
    @FormUrlEncoded
    @POST("User/recharge")
    Observable<JSONObject> getUserrecharge(@Field("token") String token, @Field("value") String value, @Field("pay_way") String pay_way, @Field("pay_trade_id") String pay_trade_id);

    /**
     * Listed with the User calls but posts to Login/rePass; old and new passwords travel as
     * separate fields, with uid first and token last.
     */
    @FormUrlEncoded
    @POST("Login/rePass")
    Observable<JSONObject> getreRass(@Field("uid") String uid, @Field("old_password") String old_password, @Field("new_password") String new_password, @Field("token") String token);

    /**
     * The page number p is a String here, in contrast to the int pages of the index calls, so the
     * caller supplies e.g. "1".
     */
    @FormUrlEncoded
    @POST("User/rechargeList")
    Observable<JSONObject> getRechargeList(@Field("token") String token, @Field("uid") String uid, @Field("p") String p);

    /**
     * Sends eight string fields. balance, pay_password, ch_id and re_id are passed through
     * unchanged, and a null one is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("User/buyVip")
    Observable<JSONObject> getUserbuyVip(@Field("uid") String uid, @Field("token") String token,
                                         @Field("type") String type, @Field("balance") String balance,
                                         @Field("pay_password") String pay_password,
                                         @Field("value") String value,@Field("ch_id") String ch_id,
                                         @Field("re_id") String re_id);

    /**
     * Overloaded with the next method, and Java picks by arity: this three-argument call posts to
     * User/coupon with type, while the two-argument call goes to User/coupon2.
     */
    @FormUrlEncoded
    @POST("User/coupon")
    Observable<JSONObject> getUserCoupon(@Field("uid") String uid, @Field("token") String token, @Field("type") String type);

    /**
     * Has the same Java name as the previous method but a different path, so dropping the type
     * argument switches endpoints without any compile error.
     */
    @FormUrlEncoded
    @POST("User/coupon2")
    Observable<JSONObject> getUserCoupon(@Field("uid") String uid, @Field("token") String token);

    /**
     * The path starts with lowercase "pay/", while most payment calls use "Pay/". Paths are sent
     * exactly as written, and URL paths are case-sensitive, so changing the case changes the
     * requested URL.
     */
    @FormUrlEncoded
    @POST("pay/useRed")
    Observable<JSONObject> getPayuseRed(@Field("uid") String uid, @Field("token") String token, @Field("couponID") String couponID);

    /**
     * Posts only token and password, without uid.
     */
    @FormUrlEncoded
    @POST("pay/checkPass")
    Observable<JSONObject> getPaycheckPass(@Field("token") String token, @Field("password") String password);

    /**
     * Posts to Share/gift with the usual token and uid pair.
     */
    @FormUrlEncoded
    @POST("Share/gift")
    Observable<JSONObject> getGift(@Field("token") String token, @Field("uid") String uid);


    /**
     * @param phone 手机号
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Bind/bindReg")
    Observable<JSONObject> getBindReg(@Field("phone") String phone,@Field("password") String password, @Field("type") String type,@Field("open_id") String open_id,@Field("reg_id") String reg_id);

    /**
     * Shares the type, open_id and reg_id fields with getBindReg and getCheckReg; this one sends
     * no phone.
     */
    @FormUrlEncoded
    @POST("Bind/checkBind")
    Observable<JSONObject> getCheckBind(@Field("type") String type,@Field("open_id") String open_id,@Field("reg_id") String reg_id);

    /**
     * Adds phone and code to the type, open_id and reg_id trio that getCheckBind sends.
     */
    @FormUrlEncoded
    @POST("Bind/checkReg")
    Observable<JSONObject> getCheckReg(@Field("phone") String phone, @Field("code") String code,  @Field("type") String type,@Field("open_id") String open_id,@Field("reg_id") String reg_id);

    @GET
    Observable<JSONObject> userBindtype(@Url String url);

    /**
     * 登陆注册验证码接口
     *
     * @param phone  手机号
     * @param status 状态
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Login/getCode")
    Observable<JSONObject> getCode(@Field("phone") String phone, @Field("status") String status, @Field("captcha") String captcha);

    /**
     * 忘记密码
     *
     * @param phone    手机号
     * @param password 密码
     * @param code     验证码
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Login/forgetPwd")
    Observable<JSONObject> getForgetPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("captcha") String captcha);


    /**
     * 注册接口
     *
     * @param phone 手机号
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Login/register")
    Observable<JSONObject> getLoginRegister(@Field("phone") String phone, @Field("password") String password,@Field("code") String code, @Field("captcha") String captcha);


    /**
     * 品牌接口
     *
     * @param key 密钥
     * @param c   汽车类型
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("brand")
    Observable<JSONObject> getBrand(@Field("key") String key, @Field("vehicle") String c);

    /**
     * 车系接口
     *
     * @param brand 品牌
     * @param key   密钥
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("series")
    Observable<JSONObject> getSeries(@Field("key") String key, @Field("brand") String brand);

    /**
     * 车辆接口
     *
     * @param series 系列
     * @param key    密钥
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("car")
    Observable<JSONObject> getCar(@Field("key") String key, @Field("series") String series);

    /**
     * 省份接口
     *
     * @param key 密钥
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("province")
    Observable<JSONObject> getProvince(@Field("key") String key);


    /**
     * 城市接口
     *
     * @param province 省会
     * @param key      密钥
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("city")
    Observable<JSONObject> getCity(@Field("key") String key, @Field("province") String province);

    /**
     * 行驶证识别接口
     *
     * @param body 请求体
     * @return 返回一串字符串
     */
    @POST("ocrvehiclelicense")
    Observable<JSONObject> getOcrdriverlicense(@Body RequestBody body);


    /**
     * 车辆评估接口
     *
     * @param key        密钥
     * @param carstatus  车辆年检号
     * @param purpose    目的
     * @param city       城市
     * @param province   省会
     * @param car        汽车
     * @param useddate   使用日期
     * @param mileage    里程
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("assess")
    Observable<JSONObject> getAssess(@Field("key") String key, @Field("carstatus") String carstatus, @Field("purpose") String purpose, @Field("city") String city, @Field("province") String province, @Field("car") String car, @Field("useddate") String useddate,  @Field("useddateMonth") String useddateMonth,@Field("mileage") String mileage, @Field("price") String price);

    /**
     * 首页通告接口
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("News/index")
    Observable<JSONObject> getNewsIndex(@Field("uid") String uid, @Field("type") String type, @Field("p") int p);

    /**
     * 救助页
     *
     * @return 返回一串字符串
     */
    @POST("Rescue/index")
    Observable<JSONObject> getRescueIndex();


    /**
     * 天气首页
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Weather/index")
    Observable<JSONObject> getWeatherIndex(@Field("phone") String phone, @Field("city") String city, @Field("uid") String uid, @Field("lng") String lng, @Field("lat") String lat, @Field("area") String area, @Field("province") String province);

    /**
     * 商户首页
     *
     * @param uuid     用户id
     * @param brand_id 品牌id
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Business/maintainIndex")
    Observable<JSONObject> getMaintainIndex(@Field("uid") String uuid, @Field("bsyID") int brand_id, @Field("token") String token);

    /**
     * 保养检查
     */
    @FormUrlEncoded
    @POST("Business/checkMaintain")
    Observable<JSONObject> getCheckMaintain(@Field("uid") String uuid, @Field("car_num") String car_num, @Field("token") String token);


    /**
     * 选择车辆
     *
     * @param uuid 用户id
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Wash/getWashCars")
    Observable<JSONObject> getWashCars(@Field("uid") String uuid, @Field("token") String token);


    /**
     * 车辆评分
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/getScore")
    Observable<JSONObject> getScore(@Field("uid") String uuid, @Field("token") String token, @Field("car_num") String car_num);


    /**
     * 车辆状态
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/carState")
    Observable<JSONObject> getCarState(@Field("uid") String uuid, @Field("token") String token, @Field("car_num") String car_num);

    /**
     * 多辆车辆状态
     */
    @FormUrlEncoded
    @POST("Car/getAllState")
    Observable<JSONObject> getAllState(@Field("uid") String uuid, @Field("token") String token, @Field("cars") String cars);


    /**
     * 新车查询
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/query")
    Observable<JSONObject> getCarQuery(@Field("uid") String uuid, @Field("token") String token, @Field("b") String b, @Field("s") String s, @Field("n") String n, @Field("y") String y);


    /**
     * 车辆年检响应
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/getCarInfo")
    Observable<JSONObject> getCarCarInfo(@Field("uid") String uuid, @Field("token") String token, @Field("car_num") String car_num, @Field("vin") String vin);

    /**
     * 添加车辆
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/add")
    Observable<JSONObject> getCarAdd(@Field("uid") String uuid, @Field("car_num") String car_num, @Field("token") String token, @Field("bsyID") String bsyID);


    /**
     * 删除车辆响应
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Car/carUnBind")
    Observable<JSONObject> getCarUnBind(@Field("uid") String uuid, @Field("car_num") String car_num, @Field("token") String token);


    /**
     * 退出登录
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Login/logout")
    Observable<JSONObject> getLogout(@Field("uid") String uuid);


    /**
     * 获取门店
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Business/getStore")
    Observable<JSONObject> getBusinessStore(@Field("uid") String uuid, @Field("lng") double lng, @Field("lat") double lat, @Field("token") String token, @Field("service") String service, @Field("type") String type);

    /**
     * 洗车项目
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Wash/check")
    Observable<JSONObject> getWashCheck(@Field("token") String token, @Field("uid") String uid);


    /**
     * 选择线路接口
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Wash/getLines")
    Observable<JSONObject> getLines(@Field("uid") String uuid, @Field("token") String token, @Field("car_num") String car_num);

    /**
     * 确认下单
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Wash/washConfirm")
    Observable<JSONObject> getConfirmWash(@Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("car_num") String car_num, @Field("sid") String sid, @Field("kind") String kind,
                                          @Field("date_time") String date_time, @Field("name") String name, @Field("washCouLists") String washCouLists);


    /**
     * 订单详情
     *
     * @return 返回一串字符串
     */

    @FormUrlEncoded
    @POST("Order/detail")
    Observable<JSONObject> getOrderDetail(@Field("uid") String uuid, @Field("token") String token, @Field("oID") String oID, @Field("type") String type);

    /**
     * 添加评论
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Index/comment")
    Observable<JSONObject> getComment(@Field("uid") String uuid, @Field("token") String token, @Field("oID") String oID, @Field("star") String star, @Field("opt") String opt, @Field("content") String content);

    /**
     * 首页新闻已读
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("News/read")
    Observable<JSONObject> getNewsRead(@Field("uid") String uuid);

    /**
     * 保养下单
     *
     * @return 返回一串字符串
     */

    @FormUrlEncoded
    @POST("Business/maintainConfirm")
    Observable<JSONObject> getMaintainConfirm(@Field("co_phone") String co_phone, @Field("token") String token, @Field("lng") String lng, @Field("lat") String lat,
                                              @Field("uid") String uid, @Field("shop_name") String shop_name,
                                              @Field("bsyID") String bsyID, @Field("type") String type, @Field("kind") String kind,
                                              @Field("service_price") String service_price, @Field("order_price") String order_price,
                                              @Field("date_time") String date_time, @Field("car_num") String car_num,
                                              @Field("sid") String sid, @Field("address") String address, @Field("product") String product, @Field("car_name") String car_name);

    /**
     * 评估下单
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Eval/book")
    Observable<JSONObject> getEvalBook(@Field("jd") String jd, @Field("uid") String uuid, @Field("token") String token, @Field("co_phone") String co_phone, @Field("car_num") String car_num, @Field("shop_name") String shop_name, @Field("date_time") String date_time, @Field("sid") String sid, @Field("date_type") String date_type, @Field("address") String address, @Field("lng") String lng, @Field("lat") String lat, @Field("car_name") String car_name);


    /**
     * 评估列表
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Eval/orderList")
    Observable<JSONObject> getEvalOrderList(@Field("token") String token, @Field("uid") String uid);

    /**
     * 评估取消订单接口
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Eval/orderCancel")
    Observable<JSONObject> getEvalOrderCancel(@Field("token") String token, @Field("uid") String uid, @Field("ebID") String ebID, @Field("jd") String jd);

    /**
     * 保养列表
     *
     * @return 返回一串字符串
     */
    @FormUrlEncoded
    @POST("Order/maintainList")
    Observable<JSONObject> getOrdermaintainList(@Field("token") String token, @Field("uid") String uid);

    /**
     * 获取支付流水号
     */
    @FormUrlEncoded
    @POST("Pay/getPayTradeId")
    Observable<JSONObject> getPayTradeId(@Field("token") String token, @Field("uid") String uid, @Field("oID") String oID, @Field("goods_id") String goods_id, @Field("tgt") String tgt, @Field("attach") String attach);


    /**
     * 支付接口
     */
    @FormUrlEncoded
    @POST("Pay/pay")
    Observable<JSONObject> getPay(@Field("uid") String uid, @Field("type") String type, @Field("token") String token, @Field("goods_id") String goods_id, @Field("oID") String oID, @Field("couponID") String couponID, @Field("pts") String pts, @Field("balance") String balance, @Field("pay_password") String pay_password, @Field("kind") String kind,@Field("car_num") String car_num,@Field("value") String value);

    /**
     * 微信支付接口
     */
    @FormUrlEncoded
    @POST("Pay/weiXinPay")
    Observable<JSONObject> getWeiXinPay(@Field("token") String token, @Field("uid") String uid, @Field("oID") String oID, @Field("goods_id") String goods_id, @Field("total_price") String total_price, @Field("tgt") String tgt, @Field("attach") String attach, @Field("ch_id") String ch_id, @Field("re_id") String re_id );

    /**
     * Posts token, uid, phone and coordinates to Pay/tz. Here lat and lng are Strings, while
     * getBusinessStore takes them as doubles that Retrofit writes with String.valueOf, e.g. 31.2
     * becomes "31.2".
     */
    @FormUrlEncoded
    @POST("Pay/tz")
    Observable<JSONObject> tz(@Field("token") String token, @Field("uid") String uid, @Field("phone") String phone, @Field("lat") String lat, @Field("lng") String lng);
    /**
     * 获取支付链接
     */
    @FormUrlEncoded
    @POST("Pay/getTfPayUrl")
    Observable<JSONObject> getTfPayUrl(@Field("uid") String uid, @Field("token") String token,
                                       @Field("tgt") String tgt, @Field("phone") String phone,
                                       @Field("lat") String lat, @Field("lng") String lng,
                                       @Field("imei") String imei, @Field("price") String price,
                                       @Field("out_trade_no") String out_trade_no);


    /**
     * 支付首页
     */
    @FormUrlEncoded
    @POST("Pay/index")
    Observable<JSONObject> getPayIndex(@Field("goods_id") String goods_id, @Field("token") String token, @Field("uid") String uid);

    /**
     * 商品校验
     */
    @FormUrlEncoded
    @POST("Goods/check")
    Observable<JSONObject> getCheck(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

    /**
     * 商品可用门店
     */
    @FormUrlEncoded
    @POST("goods/getStores")
    Observable<JSONObject> getStores(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /**
     * 年检下单接口
     */
    @FormUrlEncoded
    @POST("Check/book")
    Observable<JSONObject> getCheckBook(@Field("jd") String jd, @Field("uid") String uid, @Field("token") String token, @Field("car_num") String car_num, @Field("sid") String sid, @Field("sname") String sname, @Field("date_time") String date_time, @Field("phone") String phone, @Field("address") String address, @Field("lat") String lat, @Field("lng") String lng);


    /**
     * 年检订单列表
     */
    @FormUrlEncoded
    @POST("Check/orderList")
    Observable<JSONObject> getCheckOrderList(@Field("token") String token, @Field("uid") String uid);

    /**
     * 年检订单取消接口
     */
    @FormUrlEncoded
    @POST("Check/orderCancel")
    Observable<JSONObject> getCheckOrderCancel(@Field("token") String token, @Field("uid") String uid, @Field("cbID") String cbID, @Field("jd") String jd);

    /**
     * 保单生成
     */
    @FormUrlEncoded
    @POST("Ins/submitIns")
    Observable<JSONObject> getSubmitIns(@Field("uid") String uid, @Field("token") String token,
                                        @Field("compCode") String compCode, @Field("computeID") String computeID,
                                        @Field("riskCode") String riskCode, @Field("operateDate") String operateDate,
                                        @Field("inputDate") String inputDate, @Field("startDate") String startDate,
                                        @Field("endDate") String endDate, @Field("lastPolicyNo") String lastPolicyNo,
                                        @Field("sumPremium") String sumPremium, @Field("sumPaytax") String sumPaytax,
                                        @Field("itemKindList") String itemKindList, @Field("profitDetailList") String profitDetailList,
                                        @Field("carInfo") String carInfo, @Field("insuredList") String insuredList,
                                        @Field("exchangeMessage") String exchangeMessage, @Field("lists") String lists);

    /**
     * 保险生成前信息获取
     */
    @FormUrlEncoded
    @POST("Ins/getCompany")
    Observable<JSONObject> getCompany(@Field("uid") String uid, @Field("token") String token,
                                      @Field("riskCode") String riskCode, @Field("items") String items,
                                      @Field("car") String car, @Field("startDate") String startDate,
                                      @Field("insuredList") String insuredList);

    /**
     * 保险生成前信息获取核算价接口
     */
    @FormUrlEncoded
    @POST("Ins/getPrice")
    Observable<JSONObject> getPrice(@Field("uid") String uid, @Field("token") String token,
                                    @Field("compCode") String compCode, @Field("computeId") String computeId);

    /**
     * 保险列表
     */
    @FormUrlEncoded
    @POST("Ins/getList")
    Observable<JSONObject> getList(@Field("uid") String uid, @Field("token") String token);

    /**
     * 保险详情
     */
    @FormUrlEncoded
    @POST("Ins/detail")
    Observable<JSONObject> getInsDetail(@Field("uid") String uid, @Field("token") String token, @Field("orderId") String orderId);


    /**
     * 保险支付
     */
    @FormUrlEncoded
    @POST("Ins/pay")
    Observable<JSONObject> getInsPay(@Field("uid") String uid, @Field("token") String token,
                                     @Field("orderId") String orderId, @Field("payWay") String payWay,
                                     @Field("amount") String amount);

    /**
     * 保险支付
     */
    @FormUrlEncoded
    @POST("Ins/pay")
    Observable<JSONObject> getInsPay(@Field("uid") String uid, @Field("token") String token,
                                     @Field("orderId") String orderId,
                                     @Field("amount") String amount);


    /**
     * 保险快递单获取
     */
    @FormUrlEncoded
    @POST("Ins/express")
    Observable<JSONObject> getInsExpress(@Field("uid") String uid, @Field("token") String token,
                                         @Field("orderId") String orderId, @Field("delieveType") String delieveType,
                                         @Field("expName") String expName, @Field("expAddr") String expAddr,
                                         @Field("expPhone") String expPhone, @Field("storeName") String storeName);

    /**
     * 核保续保订单
     */
    @FormUrlEncoded
    @POST("Ins/order")
    Observable<JSONObject> getInsOrder(@Field("uid") String uid, @Field("token") String token,
                                       @Field("coId") String coId, @Field("partnerId") String partnerId);


    /**
     * card_num and car_num differ by one letter but are separate form names. Swapping the two
     * arguments sends each value under the wrong name, and nothing reports an error.
     */
    @FormUrlEncoded
    @POST("Ins/queryCar")
    Observable<JSONObject> getQueryCar(@Field("uid") String uid, @Field("token") String token,
                                       @Field("car_num") String car_num, @Field("card_num") String card_num);


    /**
     * Eight vehicle and owner fields follow token and uid, all as Strings. The interface does no
     * validation, so enrollDate and the other values reach the server in whatever format the
     * caller gives.
     */
    @FormUrlEncoded
    @POST("Ins/queryNewCar")
    Observable<JSONObject> getqueryNewCar(@Field("uid") String uid, @Field("token") String token,
                                          @Field("licenseNo") String licenseNo, @Field("engineNo") String engineNo,
                                          @Field("frameNo") String frameNo, @Field("enrollDate") String enrollDate,
                                          @Field("modelCode") String modelCode, @Field("carOwnerName") String carOwnerName,
                                          @Field("credentialNo") String credentialNo, @Field("brandName") String brandName);


    /**
     * Sends type, old_password and new_password together; when old_password is null, Retrofit
     * leaves it out of the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("Pay/setCostPass")
    Observable<JSONObject> getCostPass(@Field("uid") String uid, @Field("token") String token,
                                       @Field("type") String type, @Field("old_password") String old_password,
                                       @Field("new_password") String new_password);

    /**
     * goods is a single string field, so any list of goods must already be encoded into that
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("Pay/coupon")
    Observable<JSONObject> getPayCoupon(@Field("token") String token, @Field("uid") String uid, @Field("goods") String goods);


    /**
     * This call and the next take the same token, sn and uid triple and differ only in path.
     */
    @FormUrlEncoded
    @POST("Keep/checkPkg")
    Observable<JSONObject> getKeepcheckPkg(@Field("token") String token, @Field("sn") String sn, @Field("uid") String uid);

    /**
     * Takes the same three fields as getKeepcheckPkg but posts to Keep/cancelOrder, so the types
     * cannot catch a call to the wrong one of the two.
     */
    @FormUrlEncoded
    @POST("Keep/cancelOrder")
    Observable<JSONObject> getKeepcancelOrder(@Field("token") String token, @Field("sn") String sn, @Field("uid") String uid);

    /**
     * Not the same as getPayIndex: this name posts to Business/payIndex with type, sn, goods_id
     * and oID, while getPayIndex posts to Pay/index. The two Java names differ only in letter
     * case.
     */
    @FormUrlEncoded
    @POST("Business/payIndex")
    Observable<JSONObject> getpayIndex(@Field("uid") String uuid, @Field("type") String type, @Field("token") String token, @Field("sn") String sn, @Field("goods_id") String goods_id, @Field("oID") String oID);

    /**
     * Posts to Ins/checkPaySuccess with orderId, the same key that the Ins detail and pay calls
     * use.
     */
    @FormUrlEncoded
    @POST("Ins/checkPaySuccess")
    Observable<JSONObject> getCheckPaySuccess(@Field("uid") String uuid, @Field("token") String token, @Field("orderId") String orderId);

    /**
     * Returns the raw ResponseBody instead of parsed JSON, so the caller reads the bytes itself
     * and must close the body to release the connection. As with userBindtype, the caller supplies
     * the whole URL.
     */
    @GET
    Observable<ResponseBody> getCaptcha(@Url String url);
}
