package com.android.shopbeib.updata.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class SaledetailActivity extends AppCompatActivity {
}
