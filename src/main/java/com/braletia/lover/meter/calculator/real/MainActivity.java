/*
 * Launcher screen: on each creation it asks DBHelper to copy the bundled database, which only logs
 * a failed copy, then its two buttons open the name-and-birthday test or the zodiac test.
 */
package com.braletia.lover.meter.calculator.real;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.IOException;

/**
 * The launcher: copies the database out of the assets on the first run and opens either love test.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			// Runs on every creation; DBHelperTest shows the first call returns false and a later
			// call returns true.
			new DBHelper(this).createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		findViewById(R.id.btn_names).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), DateActivity.class));
			}
		});

		findViewById(R.id.btn_zodiac).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), HerHoroscope.class));
			}
		});
	}
}
