package com.belvebex.zbmy.main.activity;

public class SearchValueActivity extends BaseActivity {
}
