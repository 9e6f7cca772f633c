/*
 * Minimal AppCompat base that exposes the activity itself as _activity for subclasses and
 * callbacks.
 */
package com.wd.topon;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity _activity = this;
}
