package com.android.shopbeib.fragment.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shell of the Mine tab: compiles so the app builds; its behaviour comes with a later issue. */
public class WodeFragment2 extends Fragment {
    SimpleDraweeView mineHead;
    TextView name;
    TextView messaga_count;
    LinearLayout myshop;

    public void onViewClicked(View view) {
    }
}
