package com.belvebex.zbmy.main.activity;

/**
 * Empty screen, registered so that the navigation hub compiles; the issue that names it fills it.
 */
public class CommentListActivity extends BaseActivity {
}
