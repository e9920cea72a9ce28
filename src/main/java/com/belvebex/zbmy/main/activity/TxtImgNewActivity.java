package com.belvebex.zbmy.main.activity;

/**
 * Empty screen, registered so that the About screen compiles; the issue that names it fills it.
 */
public class TxtImgNewActivity extends BaseActivity {
}
