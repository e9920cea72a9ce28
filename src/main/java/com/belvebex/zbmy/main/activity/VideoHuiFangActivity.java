package com.belvebex.zbmy.main.activity;

/**
 * Empty screen, registered so that the play bill's replay items compile; the issue that names it
 * fills it.
 */
public class VideoHuiFangActivity extends BaseActivity {
}
