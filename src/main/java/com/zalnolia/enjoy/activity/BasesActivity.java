package com.zalnolia.enjoy.activity;

import android.app.Activity;

/**
 * 不用 BaseActivity 模板的界面的基类
 */
public class BasesActivity extends Activity {
}
