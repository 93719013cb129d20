/*
 * Shows the percentage passed in the "result" extra (0% when absent) with the "your_dp" and
 * "lover_dp" photos. The share button draws the card layout to a bitmap, saves it to the media
 * store and offers that image to apps that handle ACTION_SEND.
 */
package com.braletia.lover.meter.calculator.real;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the result that ImageResult hands on, with the photos where given, and shares that card as
 * an image.
 */
public class ShareImageActivity extends AppCompatActivity {

	LinearLayout card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		card = (LinearLayout) findViewById(R.id.card);
		((TextView) findViewById(R.id.result)).setText(getIntent().getIntExtra("result", 0) + "%");
		((ImageView) findViewById(R.id.photo1)).setImageBitmap(getIntent().getParcelableExtra("your_dp"));
		((ImageView) findViewById(R.id.photo2)).setImageBitmap(getIntent().getParcelableExtra("lover_dp"));

		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawing cache must be on before getDrawingCache yields the card's bitmap,
				// and it is turned off again once the image is saved.
				card.setDrawingCacheEnabled(true);
				String path = MediaStore.Images.Media.insertImage(getContentResolver(), card.getDrawingCache(), "Title", null);
				card.setDrawingCacheEnabled(false);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				shareIntent.setType("image/*");
				// Lets the receiving app read the media-store URI it is handed.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(shareIntent);
			}
		});
	}
}
