package com.android.shopbeib.view.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.shopbeib.fragment.shoppingcart.ShoppingcartYgFragment;

/** Shell screen (the real one comes with issue 5): with extra type "1" it hosts the cart tab. */
public class MainYgActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(getIntent().getStringExtra("type"))) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingcartYgFragment()).commit();
        }
    }

    public void initdata() {
    }
}
