/*
 * Shows the activity_sales_support layout. Beyond BaseActivity's own setup, onCreate only sets
 * that content view.
 */
package com.evmedor.seltalio.home.mine;

import android.os.Bundle;

import app.base.BaseActivity;

import com.evmedor.seltalio.R;

/**
 * 描述: 销售与服务
 */
public class SalesSupportActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_support);

    }
}
