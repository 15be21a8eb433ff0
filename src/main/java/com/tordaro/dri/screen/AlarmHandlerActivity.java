/*
 * Shows an activity over the lock screen and closes it as soon as the screen turns on. onCreate
 * sets window flags, inflates the layout and registers a receiver for screen off, screen on and
 * user present broadcasts. onDestroy unregisters that receiver, so registration and unregistration
 * stay paired over the activity's life.
 */
package com.tordaro.dri.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tordaro.dri.R;

import com.tordaro.dri.screen.LockScreenBroadcastReceiver.ScreenStateListener;

public class AlarmHandlerActivity extends Activity {

  public String tag = "AlarmHandlerActivity";
  /**
   * Created and registered in onCreate; onDestroy unregisters the same instance.
   */
  public LockScreenBroadcastReceiver receiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Show over the lock screen and dismiss the keyguard
    getWindow().addFlags(4718592);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_alarm_handler);

    receiver = new LockScreenBroadcastReceiver(new ScreenStateListener() {
      @Override
      public void onScreenOn() {
        // Screen on is the only event that ends the activity; the other two callbacks do nothing.
        finish();
      }

      @Override
      public void onScreenOff() {
      }

      @Override
      public void onUserPresent() {
      }
    });

    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_USER_PRESENT);
    registerReceiver(receiver, filter);
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }
}
