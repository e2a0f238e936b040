package app.screens;

import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;

/**
 * Only sends a support email through SdkUtil, so context must be a BaseActivity.
 */
class NavigateBackTask implements Runnable {
    private final CarparkPointFragment fragment;

    NavigateBackTask(CarparkPointFragment w) {
        this.fragment = w;
    }

    @Override
    public void run() {
        SdkUtil.sendSupportEmail((BaseActivity) this.fragment.context);
    }
}
