package com.fenleria.elmiri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity implements View.OnClickListener {
	
	//Intent info for the next activity
	public static final String USER_PLAYER   = "com.fenleria.player";
	public static final String USER_GEMS   = "com.fenleria.gems";
	public static final String USER_GOLD   = "com.fenleria.gold";
	public static final String USER_ELEXIR   = "com.fenleria.elexir";
	public static final String USER_DARK_ELEXIR   = "com.fenleria.darkelexir";
	
	//EditText
	private EditText  et_player;
	private EditText  et_gems;
	private EditText  et_elexir;
	private EditText  et_dark_elexir;
	
	//Button
	private ImageView   bt_gems_plus;
	private ImageView   bt_gems_moins;
	private ImageView   bt_elexir_plus;
	private ImageView   bt_elexir_moins;
	private ImageView   bt_dark_elexir_plus;
	private ImageView   bt_dark_elexir_moins;
	private ImageView   btn_generate;
	
	//String get
	private String  st_player;
	private String  st_gems;
	private String  st_gold;
	private String  st_elexir;
	private String  st_dark_elexir;

	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	
	

	private Integer GEMS_VALUE= 10000;
	private Integer GEMS_MAX_VALUE= 50000;
	private Integer GEMS_MIN_VALUE= 10000;
	
	private Integer GOLD_VALUE= 2000000;
	private Integer GOLD_MAX_VALUE= 6000000;
	private Integer GOLD_MIN_VALUE= 2000000;
	
	private Integer ELEXIR_VALUE= 2000000;
	private Integer ELEXIR_MAX_VALUE= 10000000;
	private Integer ELEXIR_MIN_VALUE= 2000000;
	
	private Integer DARK_ELEXIR_VALUE= 40000;
	private Integer DARK_ELEXIR_MAX_VALUE= 200000;
	private Integer DARK_ELEXIR_MIN_VALUE= 40000;
	
	//Back twice for exit app
	private long exitTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

		prepareAds();
		
		initControl();
	}
	
	private void initControl() {
		
		et_player = (EditText) findViewById(R.id.et_player);
		btn_generate = (ImageView) findViewById(R.id.btnGenerate);	
		
		et_gems = (EditText) findViewById(R.id.et_gems);
		et_gems.setText(""+GEMS_VALUE);
		bt_gems_plus = (ImageView) findViewById(R.id.bt_gems_plus);
		bt_gems_moins = (ImageView) findViewById(R.id.bt_gems_moins);
		
		et_elexir = (EditText) findViewById(R.id.et_elexir);
		et_elexir.setText(""+ELEXIR_VALUE);
		bt_elexir_plus = (ImageView) findViewById(R.id.bt_elexir_plus);
		bt_elexir_moins = (ImageView) findViewById(R.id.bt_elexir_moins);
		
		et_dark_elexir = (EditText) findViewById(R.id.et_dark_elexir);
		et_dark_elexir.setText(""+DARK_ELEXIR_VALUE);
		bt_dark_elexir_plus = (ImageView) findViewById(R.id.bt_dark_elexir_plus);
		bt_dark_elexir_moins = (ImageView) findViewById(R.id.bt_dark_elexir_moins);
		
		bt_gems_plus.setOnClickListener(this);
		bt_gems_moins.setOnClickListener(this);
		bt_elexir_plus.setOnClickListener(this);
		bt_elexir_moins.setOnClickListener(this);
		bt_dark_elexir_plus.setOnClickListener(this);
		bt_dark_elexir_moins.setOnClickListener(this);
		
		btn_generate.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_gems_moins:
				decrementGems(et_gems, 10000);
				break;
			case R.id.bt_gems_plus:
				incrementGems(et_gems, 10000);
				break;
			case R.id.bt_elexir_moins:
				decrementElexir(et_elexir, 2000000);
				break;
			case R.id.bt_elexir_plus:
				incrementElexir(et_elexir, 2000000);
				break;
			case R.id.bt_dark_elexir_moins:
				decrementDarkElexir(et_dark_elexir, 40000);
				break;
			case R.id.bt_dark_elexir_plus:
				incrementDarkElexir(et_dark_elexir, 40000);
				break;
			case R.id.btnGenerate:
				generate();
				break;
				
		};
	}
	private void generate() {
		st_player = et_player.getText().toString();
		st_gems = et_gems.getText().toString();
		st_gold = ""+GOLD_VALUE;
		st_elexir = et_elexir.getText().toString();
		st_dark_elexir = et_dark_elexir.getText().toString();
		
		if(!(st_player.trim().equals("")) && (st_player.trim() != null)){
			//send data to the next activity
			Intent i = new Intent(getApplicationContext(), LoadingActivity.class);
			//Bundle extras
			i.putExtra(USER_PLAYER,st_player);
			i.putExtra(USER_GEMS, st_gems);
			i.putExtra(USER_GOLD, st_gold);
			i.putExtra(USER_ELEXIR, st_elexir);
			i.putExtra(USER_DARK_ELEXIR, st_dark_elexir);
			//show ads
			showInterstitial();
			startActivity(i);
			
		}else{
			//provide player tag
			Toast.makeText(getApplicationContext(),"You did not enter your player tag",Toast.LENGTH_SHORT).show();			
		}
		
	}

	private void incrementGems(EditText et, Integer i) {
		if(GEMS_VALUE< GEMS_MAX_VALUE)
	    {
	    	GEMS_VALUE= GEMS_VALUE+i;
	        et.setText(""+GEMS_VALUE); 
	    }
        if(GEMS_VALUE>= GEMS_MAX_VALUE){
        	bt_gems_plus.setImageResource(R.drawable.bt_disabled_plus);
        }   
        if(GEMS_VALUE> i){
        	bt_gems_moins.setImageResource(R.drawable.but_moins);
        }  
	}

	private void decrementGems(EditText et, Integer i) {
		 if(GEMS_VALUE> GEMS_MIN_VALUE)
		{
			GEMS_VALUE= (GEMS_VALUE-i);
        	et.setText(""+GEMS_VALUE);
		}
        if(GEMS_VALUE<= GEMS_MIN_VALUE){
        	bt_gems_moins.setImageResource(R.drawable.bt_disabled_moins);
        }   
        if(GEMS_VALUE> i){
        	bt_gems_plus.setImageResource(R.drawable.but_plus);
        }
	}

	private void incrementElexir(EditText et, Integer i) {
		if(ELEXIR_VALUE< ELEXIR_MAX_VALUE)
	    {
			ELEXIR_VALUE= ELEXIR_VALUE+i;
	        et.setText(""+ELEXIR_VALUE); 
	    }
        if(ELEXIR_VALUE>= ELEXIR_MAX_VALUE){
        	bt_elexir_plus.setImageResource(R.drawable.bt_disabled_plus);
        }   
        if(ELEXIR_VALUE> i){
        	bt_elexir_moins.setImageResource(R.drawable.but_moins);
        }  
	}

	private void decrementElexir(EditText et, Integer i) {
		 if(ELEXIR_VALUE> ELEXIR_MIN_VALUE)
		{
			ELEXIR_VALUE= (ELEXIR_VALUE-i);
        	et.setText(""+ELEXIR_VALUE);
		}
        if(ELEXIR_VALUE<= ELEXIR_MIN_VALUE){
        	bt_elexir_moins.setImageResource(R.drawable.bt_disabled_moins);
        }   
        if(ELEXIR_VALUE> i){
        	bt_elexir_plus.setImageResource(R.drawable.but_plus);
        }
	}
	
	private void incrementDarkElexir(EditText et, Integer i) {
		if(DARK_ELEXIR_VALUE< DARK_ELEXIR_MAX_VALUE)
	    {
			DARK_ELEXIR_VALUE= DARK_ELEXIR_VALUE+i;
	        et.setText(""+DARK_ELEXIR_VALUE); 
	    }
        if(DARK_ELEXIR_VALUE>= DARK_ELEXIR_MAX_VALUE){
        	bt_dark_elexir_plus.setImageResource(R.drawable.bt_disabled_plus);
        }   
        if(DARK_ELEXIR_VALUE> i){
        	bt_dark_elexir_moins.setImageResource(R.drawable.but_moins);
        }  
	}
	
	private void decrementDarkElexir(EditText et, Integer i) {
		 if(DARK_ELEXIR_VALUE> DARK_ELEXIR_MIN_VALUE)
		{
			DARK_ELEXIR_VALUE= (DARK_ELEXIR_VALUE-i);
        	et.setText(""+DARK_ELEXIR_VALUE);
		}
        if(DARK_ELEXIR_VALUE<= DARK_ELEXIR_MIN_VALUE){
        	bt_dark_elexir_moins.setImageResource(R.drawable.bt_disabled_moins);
        }   
        if(DARK_ELEXIR_VALUE> i){
        	bt_dark_elexir_plus.setImageResource(R.drawable.but_plus);
        }
	}
	
	private void prepareAds() {
		//Banner
		MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();
	    mAdView.loadAd(adRequest);
	    
	    //Interstitial
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
	    requestNewInterstitial();
	    mInterstitialAd.setAdListener(new AdListener() {
	    	  @Override
	    	  public void onAdClosed() {
	    	    requestNewInterstitial();
	    	  }
	    	});
	}
	
	private void requestNewInterstitial() {
		 AdRequest adRequest = new AdRequest.Builder()
		      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		      .build();
		 mInterstitialAd.loadAd(adRequest);
	}
	
	public void showInterstitial() {
	    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	      mInterstitialAd.show();
	    }
	  }
	
	//Exit app 
	public void doExitApp() {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		doExitApp();
	}

}
