/*
 * Inherits all share-callback handling from WBShareCallBackActivity, adding no members.
 */
package cn.evrorex.jdauto;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
