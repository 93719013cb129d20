/*
 * Collects the user's name, the partner's name and both birth dates, then hands off to
 * ImageResult. Touching either date field opens a DatePickerDialog, and the picked date is written
 * into the shared myCalendar and formatted into that field. Tapping the test image runs
 * check_data, which reports the first empty field or, once all four are filled, saves the two
 * names to shared preferences, where ImageResult reads them, and closes this screen. A banner and
 * an interstitial ad are requested in onCreate.
 */
package com.braletia.lover.meter.calculator.real;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateActivity extends AppCompatActivity {
	EditText  eda_partner;
	ImageView img_test;
	SharedPreferences prefs;
	

	String partner,name,herdob,yourdob;
	
	int  decider;
	DatePickerDialog.OnDateSetListener yourDateListener;
	DatePickerDialog.OnDateSetListener loverDateListener;
	DBHelper dbhelper;
	public InterstitialAd interstitialAd;
	/**
	 * One calendar serves both pickers, so each dialog opens on the date last chosen in either
	 * field, or on today before any choice.
	 */
	Calendar myCalendar;
	EditText ed_your;
	DBHelper myDatabase;
	EditText ed_yourdob;
	EditText ed_loverdob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		InterstitialAdmob_Load();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		prefs=getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);
		ed_your=(EditText) findViewById(R.id.name_et);
		eda_partner=(EditText) findViewById(R.id.lover_et);
		ed_yourdob=(EditText) findViewById(R.id.date_et);
		ed_loverdob=(EditText) findViewById(R.id.date_lover);
		img_test=(ImageView) findViewById(R.id.test_iv);
		decider=getIntent().getIntExtra("decide", 0);
		myCalendar=Calendar.getInstance();
		yourDateListener=new YourDateSetListener();
		loverDateListener=new LoverDateSetListener();

		ed_yourdob.setOnTouchListener(new YourDobTouchListener());
		
		ed_loverdob.setOnTouchListener(new LoverDobTouchListener());

		img_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check_data();

			}
		});
		



	}

	/**
	 * Formats month/day/two-digit year in the US locale, so 15 March 1990 shows as 03/15/90 in the
	 * user's field; updateLabel2 does the same for the partner's field.
	 */
	private void updateLabel() {
		String myFormat = "MM/dd/yy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		ed_yourdob.setText(sdf.format(myCalendar.getTime()));
	}
	
	private void updateLabel2() {
		String myFormat = "MM/dd/yy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

		ed_loverdob.setText(sdf.format(myCalendar.getTime()));
	}

	public void check_data() {
		name = ed_your.getText().toString();
		partner = eda_partner.getText().toString();
		yourdob = ed_yourdob.getText().toString();
		herdob = ed_loverdob.getText().toString();
		// Fields are checked in order, and only the first empty one is reported.
		if (name.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Enter Your Name", Toast.LENGTH_SHORT).show();

		} else if (partner.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Enter Your  partner Name", Toast.LENGTH_SHORT)
					.show();
		} else if (yourdob.equalsIgnoreCase("")) {

			Toast.makeText(getApplicationContext(), "Enter Your Birthday", Toast.LENGTH_SHORT).show();

		} else if (herdob.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Enter Your lover Birthday", Toast.LENGTH_SHORT)
					.show();
		}

		else {
			
		 // Only the two names are stored; the birth dates are checked for presence but not saved.
		 // Each edit commits at once, so both keys are written before ImageResult starts.
		 prefs.edit().putString(Storeprefrences.MY_NAME, name).commit();
		 prefs.edit().putString(Storeprefrences.HER_NAME, partner).commit();
		    Intent in=new Intent(getApplicationContext(),ImageResult.class);
			startActivity(in);
			finish();
			
		}
	}

	/**
	 * Receives the date from the user's birthday dialog. The picker's month is zero-based like
	 * Calendar.MONTH, so March arrives as 2 and is stored unchanged; the MM pattern later prints
	 * it as 03.
	 */
	class YourDateSetListener implements DatePickerDialog.OnDateSetListener {
		@SuppressLint({ "NewApi", "WrongConstant" })
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}

	}

	/**
	 * Same as YourDateSetListener but fills the partner's field through updateLabel2.
	 */
	class LoverDateSetListener implements DatePickerDialog.OnDateSetListener {
		@SuppressLint({ "NewApi", "WrongConstant" })
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel2();
		}

	}

	/**
	 * Opens the picker on ACTION_DOWN only, so one tap shows one dialog even though the move and
	 * up events of the same gesture also arrive here. Returning true consumes every touch event,
	 * so the EditText's own touch handling, such as taking focus and raising the soft keyboard,
	 * does not run, and a date can only be entered through the dialog.
	 */
	class YourDobTouchListener implements View.OnTouchListener {
		@SuppressLint("WrongConstant")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				new DatePickerDialog(DateActivity.this, yourDateListener,
						myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				break;

			default:
				break;
			}
			return true;
		}

	}
	
	/**
	 * Mirror of YourDobTouchListener for the partner's date field, using loverDateListener.
	 */
	class  LoverDobTouchListener implements View.OnTouchListener{
		@SuppressLint("WrongConstant")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				
				new DatePickerDialog(DateActivity.this, loverDateListener,
						myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				break;

			default:
				break;
			}
			return true;
		}

	}
	
	/**
	 * Each created activity loads its own ad.
	 */
	public void InterstitialAdmob_Load() {

		// Loading starts in the background; the ad unit id comes from the string resources.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.intercitial_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

	}
	
}
