package com.android.shopbeib.view.mine.order;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. */
public class ShowevaluateYgActivity extends AppCompatActivity {
}
