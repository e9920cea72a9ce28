package com.belvebex.zbmy.main.activity;

public class NXCZGActivity extends BaseActivity {
}
