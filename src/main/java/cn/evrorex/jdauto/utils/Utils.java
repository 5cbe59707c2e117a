/*
 * Static helpers for an Android client. They check whether QQ or WeChat is installed, read the
 * device ID, build and sign a WeChat pay request, and load a network image into an ImageView. They
 * also map insurance clause codes to description text, shift a coordinate pair, and build an
 * encoded token from a timestamp and user id. genPayReq passes its request fields to genAppSign,
 * and getJD calls getBase64 twice. The pay and token helpers read shared values from APP.api and
 * Constants.
 */
package cn.evrorex.jdauto.utils;

import Decoder.BASE64Encoder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import cn.evrorex.jdauto.APP;
import cn.evrorex.jdauto.bean.BasicNameValuePair;
import cn.evrorex.jdauto.bean.NameValuePair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class Utils {

    /* 检测手机中是否安装QQ或微信客户端 */
    public static boolean isQqOrWeixinClientAvailable(Context mContext, int i) {
        // A value of 1 selects QQ's package name; any other value selects WeChat's.
        String clientType = i == 1 ? "com.tencent.mobileqq" : "com.tencent.mm";

        List<PackageInfo> pinfo = mContext.getPackageManager()
                .getInstalledPackages(0);
        // Scans every installed package returned with flag 0 and stops at the first exact name
        // match; it returns false when nothing matches or the list is null.
        if (pinfo != null) {
            for (int j = 0; j < pinfo.size(); j++) {
                String pn = pinfo.get(j).packageName;
                if (pn.equals(clientType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /* 获取手机IMEI */
    public static String getImei(Context mContext) {
        String imei = "";
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The empty initial value is always overwritten, so callers get exactly what getDeviceId
        // returns.
        imei = telephonyManager.getDeviceId();

        return imei;
    }

    /* 生成app向微信服务器请求的签名 */
    public static String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        // Each pair becomes name=value& in list order, so the caller's order fixes the signed
        // text; for example [appid=A, noncestr=N] yields appid=A&noncestr=N&key=... before
        // hashing.
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_API_KEY");

        // The digest is taken over the platform-default-charset bytes, and its result is
        // upper-cased before being returned.
        String appSign = MD5.getMessageDigest(sb.toString().getBytes())
                .toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    /*  实现微信支付  */
    public static void genPayReq(Context context, String prepayId, String nonceStr) {
        // Returns after a toast when the shared API reports WeChat missing, so no request is built
        // or sent.
        if (!APP.api.isWXAppInstalled()) {
            Toast.makeText(context, "没有安装微信", Toast.LENGTH_LONG).show();
            return;
        }else{
            PayReq req = new PayReq();
            req.appId			= Constants.WxId;
            req.partnerId		= "YOUR_PARTNER_ID";
            req.prepayId		= prepayId;
            req.packageValue	= "Sign=WXPay";
            req.nonceStr		= nonceStr;
            // Converts to whole seconds, for example 1700000000123 ms / 1000 gives 1700000000.
            req.timeStamp		= String.valueOf(""+System.currentTimeMillis() / 1000L);

            // Pairs are added in ascending name order and reuse the request's own field values, so
            // the signature covers exactly what is sent.
            List<NameValuePair> signParams = new LinkedList<NameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

            // The sign is set only after every other field, because it is computed from them.
            req.sign = Utils.genAppSign(signParams);
            APP.api.sendReq(req);
        }

    }

	/*
	 * 加载网络图片等
	 */
	public static void setImag(final Activity activity, final String text,
			final ImageView imageView){
		// The placeholder shows until the download finishes, and FIT_XY stretches both it and the
		// loaded bitmap to the view's bounds.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(cn.evrorex.jdauto.R.mipmap.zanweitu);
		// Using the application context ties the request to the application's lifecycle rather
		// than the activity's.
		Glide.with(activity.getApplicationContext())
		.load(text)
		.asBitmap()
		.into( new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				imageView.setImageBitmap(resource);
			}
		});
	}
	public static String getTheClues(String clueType){
		// Each known code returns fixed text. Comparing with the literal on the left means a null
		// clueType falls through to the empty string, as any unknown code does.
		if("A".equals(clueType)){
			return  "爱车遭受保险责任范围内的自然灾害（不包括地震）或意外事故，赔偿自己爱车损失的保险。例如：日常的碰伤，挂伤，擦伤以及和别人的车碰撞时，自己车子的损失。购买率 96.8%";
		}else if("B".equals(clueType)){
			return  "爱车行驶过程中发生意外事故，造成第三者遭受人身伤亡和财产的直接损毁，用于赔偿第三方的人身及财产损失。购买率 99.66% 建议购买 50万 以上 ";
		}else if("D11".equals(clueType)){
			return "发生意外事故（不是司机处于故意，造成人员伤亡和财产损失的突发事件），导致车上的司机伤亡，赔偿司机的治疗费或事故金。例如：意外事故中司机不幸受伤。购买率 90.6%";
		}else if("D12".equals(clueType)){
			return  "发生意外事故（不是司机处于故意，造成人员伤亡和财产损失的突发事件），导致车上的乘客伤亡，赔偿乘客的治疗费或事故金。例如：意外事故中乘客不幸受伤。购买率 89.5% 滴滴，UBER司机建议购买 2万/座 以上。";
		}else if("G".equals(clueType)){
			return  "爱车被盗窃或者被抢劫，所造成的直接经济损失（包括全车被盗窃、被抢劫、被抢夺造成的车辆损失以及在被盗窃、被抢劫、被抢夺期间受到损坏或车上零部件、附属设备丢失需要修复的合理费用等）。例如：车子停放时被盗。购买率 60.6% 常出差及无固定停车位者，建议购买。";
		}else if("F1".equals(clueType)){
			return  "爱车使用过程中发生的只有挡风玻璃和车窗玻璃（不包括车灯、车镜玻璃）出现破损的情况。例如：车子在高速上行驶时被飞石打碎车窗、挡风玻璃。购买率 58% 。常跑高速及工地者，建议购买。";
		}else if("L".equals(clueType)){
			return  "爱车发生无碰撞痕迹的车身表面油漆单独划伤，所造成的损失。例如：爱车停放时，被人用钥匙，小刀等尖锐物恶意划伤。购买率：20.88% 无固定停车位、小区管理差、从事有争议工作者建议购买。";
		}else if("Z".equals(clueType)){
			return  "爱车因电器、线路、运载货物等自身原因引发火灾造成的损失。例如：夏季高温时期，车子因线路故障引发的自燃。购买率： 31.2% 行驶公里数较高，保养频次低者建议购买。";
		}else if("MAH".equals(clueType)){
			return  "别人造成你爱车受损，本该由对方承担赔偿责任，但是现在找不到对方，只能自己承担30%的损失。例如：停放在马路边，取车时发现车辆被撞坏了，找不到肇事者，那么损失保险公司只赔付70%。购买该险种则全由保险公司承担赔付。购买率： 99% ";
		}else if("TP".equals(clueType)){
			return  "◆万元以下 免交资料  \n万元以下案件提供影像资料即可理赔，无需递交纸质资料。  \n◆损失过半 更换新车 \n 已购买车辆损失险及商业第三者责任险，距初登日期一年内损失在50%以上的车辆可更换同款新车。 \n◆万元以下 先赔再修  \n资料齐全无争议的万元以下案件，8小时以内结案，车修好之前即可收到赔款。 \n◆万元以下 免报交警  \n我司查勘员现场查勘的，整案估损一万元以下的非人伤案件（含双车），可无需报警处理。  ◆人伤五千 现场定价  人伤损失5000元以下的案件可现场确定赔付金额。  \n◆道路救援  \n全国范围非事故道路救援，包括免费拖车30公里、援油5升（油费自理）、免费换胎（备胎自备）、搭电、现场抢修服务（高速公路、快速干道及交警管制区域除外）。\"";
		}else if("HT".equals(clueType)){
			return  "◆24小时X365天的查勘定损制度  \n对于机动车辆保险客户严格执行24小时X365天的查勘定损制度，严格遵守查勘定损时限要求，确保接报案后10分钟内及时告知客户查勘安排及相关理赔程序，并保证在约定时间内到达现场（城区30分钟内到现场，郊区1个小时内到现场） \n◆全国通赔制度   \n◆20万以下案件10个工作日内赔付  \n20万以下（含20万）的车辆保险案件，在事故责任和保险责任明确，单证齐全、真实的条件下，公司将在10个工作日内赔付；  \n◆2000元以下小额案件，2个工作日赔付  机动车辆险实行轻微物损快速理赔制度，对事故责任和保险责任明确，已达成损失确认协议、单证齐全真实，且不涉及人员伤亡的2000元以下小额案件赔付，公司将在2个工作日向客户支付赔款\"";
		}else if("ZY".equals(clueType)){
			return  "◆非事故道路救援 \n 成都绕城内（一绕）免费救援，泵电，加油（5L），换胎。  \n◆重大赔案预付赔款服务  \n对于保险责任明确的重大保险事故，我司可以根据客户的申请及损失情况，对损失能确定部分可提前支付赔款。  \n◆部分损失先行赔付  \n对于事故责任明确，单个标的损失金额可先确定的案件，我司可根据客户申请，经审核后对损失可先确定的单个标的损失进行先行赔付，使客户及时得到部分赔款，缓解客户事故赔偿经济压力。  \n◆理赔无差价  \n绝大部分车型，客户可自由选择4S店进行理赔维修，我司确保无差价。\" ";
		}else{
			return "";
		}
	}
	/**
	 * @param lng
	 * @param lat
	 * @return
	 * 高德转百度
	 */
	public static double[] gaoDeToBaidu(double lng, double lat) {
		double[] bd_lat_lon = new double[2];
		// Despite the name, this holds pi*3000/180, the scale used inside the sin and cos
		// perturbation terms.
		double PI = 3.14159265358979324 * 3000.0 / 180.0;
		double x = lng, y = lat;
		// Works in polar form: the radius and angle each get a small perturbation, then the fixed
		// offsets 0.0065 and 0.006 are added. Index 0 takes the cosine (x-like) result and index 1
		// the sine (y-like) result.
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
		bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
		bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
		return bd_lat_lon;
	}
	/**
	 * 封装用户id, 时间戳等信息
	 */
    public static String getJD() {
        StringBuffer userId = new StringBuffer();

        //封装时间戳信息
        long current = System.currentTimeMillis();
        String timestamp = "" + current;
        // Keeps the first 10 digits of the 13-digit millisecond value, which is whole seconds.
        timestamp = timestamp.substring(0, 10);

        //封装机密信息 jdauto
        String code = "jdauto";

        //把3个信息合成到一起
        String fit = code + "@" + timestamp + "@" + Constants.uid;
        // end is the Base64 of code@seconds@uid.
        String end = Utils.getBase64(fit);
        String sub = "";
        //由34位密钥, 随机生成长度为10的字符串
        for (int i = 0; i < 10; i++) {
            // A fresh Random on each pass picks an index from 0 to 32 of the key string, building
            // a 10-character prefix.
            sub += "R5bm1qdWtsbHBwOTg1NDQhQCMkJV4mJioq".charAt(new Random().nextInt(33));
        }

        //将字符串拼接成一起
        String key = sub + Utils.getBase64(sub + end);
        userId.append(key);

        return userId.toString();
    }

	public static String getBase64(String str) {
		byte[] b = null;
		String s = null;
		try {
			b = str.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If getBytes throws, b stays null and the method returns null instead of an encoded
		// string.
		if (b != null) {
			s = new BASE64Encoder().encode(b);
		}
		return s;
	}
}
