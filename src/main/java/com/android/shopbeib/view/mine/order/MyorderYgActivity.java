package com.android.shopbeib.view.mine.order;

import androidx.appcompat.app.AppCompatActivity;

/** Shell screen: compiles so the app builds; its behaviour comes with a later issue. Opened with the int extra "position" (0..6), the tab to show first. */
public class MyorderYgActivity extends AppCompatActivity {
}
