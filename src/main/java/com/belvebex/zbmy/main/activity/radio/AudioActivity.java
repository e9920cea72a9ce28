package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.activity.BaseActivity;

/**
 * Empty screen, registered so that the navigation hub compiles; the issue that names it fills it.
 */
public class AudioActivity extends BaseActivity {
}
