package com.android.shopbeib.view.main;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class MainYgActivity extends AppCompatActivity {
    public void initdata() {
    }
}
