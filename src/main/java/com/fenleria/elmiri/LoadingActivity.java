package com.fenleria.elmiri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fenleria.elmiri.data.Tools;

public class LoadingActivity extends Activity {

	public String USER_PLAYER;
	public String USER_GEMS;
	public String USER_GOLD;
	public String USER_ELEXIR;
	public String USER_DARK_ELEXIR;
	
	private ProgressBar progressBar;
	private TextView tv_console;
	private TextView tv_result;
	private TextView tv_progress;
	private LinearLayout linearResult;
	private ScrollView scrollv1;
	//button share
	private Button btn_share;
	
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	
	 private String[] txt={"",
			             				">Preparing Generator!", 
			             				">Importing Packets!",
			             				">@Teen Patti_Server -Imported.",
			             				">@Teen Patti_Server_2015 -Imported.",
			             				">@Teen Patti_Server_v1.27 -Imported.",
			             				">@REQUIRE, @Teen Patti_SERVER*!",
			             				">._Server.authenticate",
			             				">Response:  Authenticated.",
			             				">@NEXT, WAIT SERVER",
			             				">Teen Patti_Server@COMUNICATE!",
			             				">@REQUIRE, @Teen Patti_SERVER*!",
			             				">._Server.authenticate()",
			             				">USER IS CONNECTED!",
			             				">SERVER RESPONSE IS OK.",
			             				">ACCESS POINT: #FFx0554",
			             				">MEMORY LOADED CORRECTLY",
			             				">PREARING PACKETS #Teen Patti_SERVER_v1.27",
			             				">C_ CONTAINS 15900 PACKETS",
			             				">C_ LISTENING ON PORT 44",
			             				">C_ IS COLLECTING TOKENS",
			             				">C_ IS BACK WITH 80 TOKENS",
			             				">C_ WAIT 50ms",
			             				">C_ PACKING",
			             				">C_ IS calculating x0x FOR KEYS",
			             				">C_ IS calculating x0x FOR COINS",
			             				">C_.plot_twist(x0x,x0x,x0x)",
			             				">C_FINISHED",
			             				">@SAVE FOR C_!",
			             				">#MEMORY IS FREE",
			             				">ACCESS TO SERVER!",
			             				">SERVER RESPONSE IS READY.",
			             				">ACCESS POINT: #ffX104",
			             				">MEMORY LOADED CORRECTLY",
			             				">PREPRARING TO INJECT #Teen Patti_SERVER_v1.27.C_",
			             				">GENERATOR IS IN WAITING MODE",
			             				">NOTES: CAN NOT VERIFY SESSION",
			             				">WAITING FOR USER",
			             				"Congratulations! You have generated unlimited Chips & Diamonds",
			             				""};
			             				
	private int progressStatus = 0;
	private String console="";
	private int p =0;
	private Handler handler = new Handler();
	private volatile boolean destroyed = false;
	
	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.loading_layout);
			
			prepareAds();
			
			initControl();
			//disable scrollview
			scrollv1.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(View v, MotionEvent event) {
			        return true;
			    }
			});
			
			// Start lengthy operation in a background thread
	        new Thread(new Runnable() {
	            public void run() {
	                while (progressStatus < 39 && !destroyed) {
	                    progressStatus += 1;
	                    final int step = progressStatus;
	                    // Update the progress bar and display the 
	                    //current value in the text view
	                    handler.post(new Runnable() {
	                        public void run() {
	                        	
		                		progressBar.setVisibility(View.VISIBLE);
	                        	showProgressText(step);
	                    		showConsoleText(step);
	                    		
	                        }
	                    });
	                    try {
	                        // Sleep for 500 milliseconds.
	                        //Just to display the progress slowly
	                        Thread.sleep(500);
	                    } catch(InterruptedException ex) {
	                        ex.printStackTrace();
	                    }
	                }
	            }
	        }).start();
	        //enable share
	        btn_share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Tools.methodShare(LoadingActivity.this, USER_GEMS, USER_GOLD, USER_ELEXIR, USER_DARK_ELEXIR);					
				}
			});
	        
		}

		private void initControl() {
			tv_console =  (TextView) findViewById(R.id.tv_console);
			tv_result =  (TextView) findViewById(R.id.tv_result);
			scrollv1 =  (ScrollView) findViewById(R.id.scrollv1);
			progressBar =  (ProgressBar) findViewById(R.id.progressBar1);
			tv_progress =  (TextView) findViewById(R.id.tv_progress);
			linearResult =  (LinearLayout) findViewById(R.id.linearResult);
			//enable share
			btn_share =  (Button) findViewById(R.id.btnShare);
			
			Intent intent = getIntent();
			
			USER_PLAYER = intent.getStringExtra(MainActivity.USER_PLAYER);
			USER_GEMS = intent.getStringExtra(MainActivity.USER_GEMS);
			USER_GOLD = intent.getStringExtra(MainActivity.USER_GOLD);
			USER_ELEXIR = intent.getStringExtra(MainActivity.USER_ELEXIR);
			USER_DARK_ELEXIR = intent.getStringExtra(MainActivity.USER_DARK_ELEXIR);
			
		}
		
		private void showProgressText(int progressStatus) {
		
		    if (progressStatus == 5) {	
		    	tv_progress.setText("WORKING...");
		    } else if(progressStatus == 10){	
		    	tv_progress.setText("Requesting Servers...");
		    } else if(progressStatus == 15){
		    	tv_progress.setText("Attemping Connection for " + USER_PLAYER + "...");
		    } else if(progressStatus == 20){	
		    	tv_progress.setText("Waiting for Server...");
		    } else if(progressStatus ==23){
		    	tv_progress.setText("Connection established");
		    } else if(progressStatus ==26){
		    	tv_progress.setText("Connected to: " + USER_PLAYER + " \n Generating: " + USER_GEMS + " GEMS | " + USER_GOLD + " Gold | " + USER_ELEXIR + " Elixir | " + USER_DARK_ELEXIR + " Dark Elixir");
		    } else if(progressStatus == 32){
		    	tv_progress.setText("Generating resources...");
		    } else if(progressStatus ==36){
		    	tv_progress.setText("User verification : Success");
		    }  else if(progressStatus ==39){
			    tv_progress.setText("Congratulations!");
			    
			    progressBar.setVisibility(View.GONE);
			    
			    tv_result.setText(String.format( getResources().getString(R.string.tv_result), USER_GEMS, USER_GOLD, USER_ELEXIR, USER_DARK_ELEXIR));
			    linearResult.setVisibility(View.VISIBLE);
			    
			    showInterstitial();
		    }
					
		}

		private void showConsoleText(int progressStatus) {
			
			// Show the console text
		    console = tv_console.getText().toString();
		    
		    tv_console.setText(console + " " +  txt[progressStatus]  + " \n \n");

		    scrollv1.fullScroll(View.FOCUS_DOWN);
					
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
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			destroyed = true;
			handler.removeCallbacksAndMessages(null);
		}

		
}
