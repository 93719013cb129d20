/*
 * Shows the compatibility percentage for the two names saved in shared preferences. The value
 * comes from the love_data table through DBHelper; when no row matches, a random value from 60 to
 * 99 is drawn and inserted, so the same pair gets the same number next time. A CounterThread posts
 * a tick to the UI thread every 120 ms, raising the shown percentage by one until it reaches the
 * total, then stops the heart animation and reveals the again and share buttons. Both buttons show
 * the interstitial when it is loaded, and adchooser tells the close listener which action to
 * complete.
 */
package com.braletia.lover.meter.calculator.real;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Random;

public class ImageResult extends AppCompatActivity {

	TextView tvLover, tvYour, tvPersantage;
	TextView result;
	private String name, hername;
	ImageView title_iv,photo1,photo2;
	ImageView btnAgain;
	Animation animBlink;
	String me, her;

	LinearLayout layout_heart;
	AnimationDrawable frameAnimation;
	RelativeLayout llSub;
	ImageView btn_share;
	Thread counterThread;
	DBHelper  myDatabase;
	int ptage;
	/**
	 * The shown percentage, changed only by CounterTick on the UI thread.
	 */
	private int counter=0;
	public InterstitialAd interstitialAd;
	DBHelper dbhelper;
	long firstTime=0;
	double persant;
	private int total=0;
	/**
	 * Set to 1 by the again button and 2 by share; read in onAdClosed to complete the action that
	 * triggered the ad.
	 */
	int  adchooser;
	int  res;
	Bitmap your_dp,lover_dp;
	SharedPreferences prefs;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_result);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Must run before setAdListener below, which uses the ad object created here.
		InterstitialAdmob_Load();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		 // getParcelableExtra returns null when the starting intent has no such extra; either way,
		 // the values are passed on unchanged to ShareImageActivity.
		 your_dp = getIntent().getParcelableExtra("your_dp");
		lover_dp = getIntent().getParcelableExtra("lover_dp");
		myDatabase=new DBHelper(getApplicationContext());

		try {
			// The database stays open for the life of the activity and is closed in onDestroy; a
			// failure here is only printed.
			myDatabase.openDataBase();
		} catch (SQLException sqle) {

			sqle.printStackTrace();

		}
		
		llSub = (RelativeLayout) findViewById(R.id.llSub);
		tvYour = (TextView) findViewById(R.id.tvYour);
		tvLover = (TextView) findViewById(R.id.tvLover);


		photo1=(ImageView) findViewById(R.id.photo1);
		photo2=(ImageView) findViewById(R.id.photo2);

		
		result = (TextView) findViewById(R.id.result);
		result.setVisibility(View.VISIBLE);
		
		btnAgain = (ImageView) findViewById(R.id.btnAgain);
		btn_share = (ImageView) findViewById(R.id.btn_share);
		
		tvPersantage = (TextView) findViewById(R.id.tvPersantage);
		layout_heart=(LinearLayout) findViewById(R.id.layout_heart);
		result.setText("Calculating...");
		animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
		result.startAnimation(animBlink);
		
		prefs=getSharedPreferences(Storeprefrences.PREFS_NAAME, MODE_PRIVATE);

		tvLover.setVisibility(View.VISIBLE);
		tvYour.setVisibility(View.VISIBLE);
		name=prefs.getString(Storeprefrences.MY_NAME, "");
		hername=prefs.getString(Storeprefrences.HER_NAME, "");
		tvYour.setText(name.toUpperCase(Locale.ENGLISH));
		tvLover.setText(hername.toUpperCase(Locale.ENGLISH));
		
		 

		// Returns the stored value for this exact pair, or 0 when none matches. The pair is
		// ordered, so swapping the two names looks up a different row.
		ptage=myDatabase.get_percentage(name,hername);
		

		
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				switch (adchooser) {
					case 1:
						finish();
						break;
					case 2:
						Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
						intent.putExtra("your_dp", your_dp);
						intent.putExtra("lover_dp", lover_dp);
						intent.putExtra("result",res);
						startActivity(intent);
						finish();
						break;
				}

			super.onAdClosed();
			}
		});

		firstTime=System.currentTimeMillis();
		// nextInt(40) yields 0 to 39, so persant lies from 60 to 99; a draw of 17 gives 77. It is
		// used only when no saved value exists.
		persant= new Random().nextInt(40) + 60;
		if(ptage==0){
			 
			 total=(int)persant;
			 res=total; 
			 myDatabase.add_name(name, hername, total);
		 }
		 else {
			 
			 total=ptage;
			 res=total;
		 }
		
		layout_heart.setBackgroundResource(R.drawable.frame_animation);
		
		// Started from a posted runnable rather than directly in onCreate. The 5 ms delay lands
		// well before the first 120 ms tick, so frameAnimation is set by the time CounterTick
		// stops it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				frameAnimation = (AnimationDrawable) layout_heart.getBackground();
				frameAnimation.start();
			}
		}, 5);
		
		

		btnAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adchooser=1;
				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				else{
					finish();
				}

				
			}
		});
		
		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				adchooser=2;
				if(interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				else{
					Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
					intent.putExtra("your_dp", your_dp);
					intent.putExtra("lover_dp", lover_dp);
					intent.putExtra("result",res);
					startActivity(intent);
					finish();
				}

			
				

				
				

			}
		});

		counterThread=new CounterThread();
		counterThread.start();
		

	}
	
	/**
	 * This Thread is used to process the count value
	 */
	
	class CounterThread extends Thread{
		
		@Override
		public void run() {
			// Exits when interrupted, either through this flag check or through the
			// InterruptedException thrown while sleeping.
			while(!isInterrupted()){
				try {
					Thread.sleep(120);
					runOnUiThread(new CounterTick());
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		/**
		 * Advances the shown percentage by one and finishes once the total is reached.
		 */
		
		class CounterTick implements Runnable{

			@Override
			public void run() {
				counter = counter+1;
				tvPersantage.setText(String.valueOf(counter) + "%");
				// With a total of 77, this fires on the 77th tick, about 9.2 seconds after start;
				// interrupting the thread stops further ticks from being posted.
				if(counter >= total){
					result.clearAnimation();
					counterThread.interrupt();
					result.setText("Result");
					btnAgain.setVisibility(View.VISIBLE);
					btn_share.setVisibility(View.VISIBLE);
					frameAnimation.stop();
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Stops the counter so that ticks no longer reach the finishing activity.
		counterThread.interrupt();

	}

	@Override
	protected void onDestroy() {
		myDatabase.closeDB();
		super.onDestroy();
	}

	public void share_image(){
		// The drawing cache must be enabled before getDrawingCache returns the rendered layout; it
		// is turned off again once the image has been stored.
		llSub.setDrawingCacheEnabled(true);
		Bitmap bitmap=llSub.getDrawingCache();
		Uri imageuri=getImageUri(bitmap);
		llSub.setDrawingCacheEnabled(false);
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageuri);
		shareIntent.setType("image/*");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(shareIntent);
	}
	public Uri getImageUri(Bitmap inImage) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Inserts the bitmap into the shared image store and parses the returned content location
		// as a Uri.
		String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}
	
	public void InterstitialAdmob_Load() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.intercitial_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

	}
	
	

}
