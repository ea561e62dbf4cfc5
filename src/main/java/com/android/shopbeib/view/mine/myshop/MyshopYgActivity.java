package com.android.shopbeib.view.mine.myshop;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class MyshopYgActivity extends AppCompatActivity {
}
