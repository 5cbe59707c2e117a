// Stand-in for Umeng social SDK (WBShareCallBackActivity): the Weibo share callback screen; no Weibo share happens here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
