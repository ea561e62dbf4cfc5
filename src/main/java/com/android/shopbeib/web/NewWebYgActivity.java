package com.android.shopbeib.web;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class NewWebYgActivity extends AppCompatActivity {
}
