/*
 * Shows the reset-password layout with no setup beyond what BaseActivity does in onCreate.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class ResetPasswordActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reset_password);
  }
}
