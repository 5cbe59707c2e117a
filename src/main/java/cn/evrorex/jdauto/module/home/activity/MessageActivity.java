/*
 * Shows a titled screen whose content_frame holds one MessageFragment.
 */
package cn.evrorex.jdauto.module.home.activity;

import cn.evrorex.jdauto.R;
import cn.evrorex.jdauto.base.BaseAcitivity;
import cn.evrorex.jdauto.module.home.fragment.MessageFragment;

/**
 * 消息中心: hosts the message list of MessageFragment.
 */
public class MessageActivity extends BaseAcitivity {

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData() {
        initToolbar("消息中心", true);
        // When the manager already holds a fragment in content_frame, such as one it restored,
        // nothing is added, so no second MessageFragment stacks on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new MessageFragment())
                    .commit();
        }
    }
}
