/*
 * Activity that adds nothing to AppCompatActivity's behaviour.
 */
package com.fentavan.smartswitch.backup.restore.receivers;

import androidx.appcompat.app.AppCompatActivity;

public class ComposeSmsActivity extends AppCompatActivity {

}
