package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.activity.BaseActivity;

/**
 * Empty screen, registered so that the live channel list's radio items compile; the issue that
 * names it fills it.
 */
public class AudioLivingBroadcastActivity extends BaseActivity {
}
