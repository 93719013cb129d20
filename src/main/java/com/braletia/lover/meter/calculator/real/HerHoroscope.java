/*
 * Lets the user mark the partner's zodiac sign and then moves on to ImageResult. get_tag stores
 * the tag of whichever view it is handed, and the floating button checks that a value has been
 * stored before starting ImageResult and finishing this screen.
 */
package com.braletia.lover.meter.calculator.real;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class HerHoroscope extends AppCompatActivity {

	private Button h_ar,h_tu,h_gu,h_cen,h_leo,h_vir,h_lib,h_sco,h_sag,h_cap,h_au,h_pi;

SharedPreferences prefs;

	/**
	 * The empty string means nothing is selected yet; a stored tag replaces it.
	 */
	String tag="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_her_horoscope);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		h_ar=(Button) findViewById(R.id.h_aries);
		h_tu=(Button) findViewById(R.id.h_taurus);
		h_gu=(Button) findViewById(R.id.h_gemnay);
		h_cen=(Button) findViewById(R.id.h_cencar);
		h_leo=(Button) findViewById(R.id.h_leo);
		h_vir=(Button) findViewById(R.id.h_virgo);

		h_lib=(Button) findViewById(R.id.h_libra);
		h_sco=(Button) findViewById(R.id.h_scorpio);
		h_sag=(Button) findViewById(R.id.h_sagi);
		h_cap=(Button) findViewById(R.id.h_capricorn);
		h_au=(Button) findViewById(R.id.h_aquarus);
		h_pi=(Button) findViewById(R.id.h_pisces);

		prefs=getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);


		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				
				// Only the exact empty string blocks; a stored tag of any other text lets the user
				// continue.
				if (tag.equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(), "Select His/Her Zodiac", Toast.LENGTH_SHORT).show();
					
				}
				else {

					Intent in=new Intent(getApplicationContext(),ImageResult.class);
					startActivity(in);
					finish();
					
				}
				
			}
		});


	}



	/**
	 * The view must carry a tag, since its toString result is what gets stored; a later tap
	 * overwrites the earlier choice.
	 */
	public void get_tag(View v){
		tag=v.getTag().toString();
	         Toast.makeText(getApplicationContext(), "Partner Zodiac Selected", Toast.LENGTH_SHORT).show();
	
}
}
