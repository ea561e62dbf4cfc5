package com.android.shopbeib.view.mine;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class MessageYgActivity extends AppCompatActivity {
}
