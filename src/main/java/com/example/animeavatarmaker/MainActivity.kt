/*
 * Reads ads.json, registers AdMob with AdManager, initialises it and loads all ads with app-open
 * once the init listener fires. Network state from the view model is only logged, while app-open
 * states switch LoadingController's interstitial availability or pass placements to the view
 * model's takeover calls. Resume, pause and destroy are forwarded to AdManager.
 */
package com.example.animeavatarmaker

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.ads.admanager.AdManager
import com.ads.admanager.IAdManagerListener
import com.ads.admobadmanager.AdMobAdNetwork
import com.ads.commonmanagers.states.AdState
import com.ads.commonmanagers.states.AllInitialized
import com.ads.commonmanagers.states.Error
import com.example.animeavatarmaker.ui.dialogs.remoteConfigDialog.RemoteConfigDialog
import com.example.animeavatarmaker.ui.loading.LoadingController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mainActivityViewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // use closes the reader even if reading fails, and a missing asset makes assets.open throw
        // before any ad setup.
        val json = assets.open("ads.json").bufferedReader().use {
            it.readText()
        }

        LoadingController.appStarted(this)

        // loadJson gets the string read above before init runs.
        AdManager
            .setAdsEnabled(this)
            .addNetwork(AdMobAdNetwork::class.java)
            .loadJson(json)
            .init(this,object : IAdManagerListener{
                override fun allAdNetworkInitialized() {
                    // Ad loading waits for this callback instead of following init directly.
                    AdManager.initAllAdsWithAppOpen(this@MainActivity, null)
                }
            })

        // observe(this) ties both streams to the activity lifecycle: updates arrive only while it
        // is started, and the observers are removed on destroy.
        mainActivityViewModel.networkAdStateState.observe(this) {
            if (it is AllInitialized) {
                Log.d("AdManagerLog", "\n" + "Flow:All Initialized")
            }
            else if (it is Error) {
                Log.d("AdManagerLog", "\n" + "Flow: NetworkState Error - ${it.n}")
            }
        }

        // Loaded, Error and LoadError toggle interstitial availability; NotShowed and Rewarded
        // fall through unhandled.
        mainActivityViewModel.appOpenState.observe(this) {
            // Each state matches at most one branch, and Opened reaches none either.
            if (it is AdState.Loaded) {
                Log.d("AdManagerLog", "\n" + "Flow:Loaded}")

                LoadingController.startInterstitialAvailableForActionID(this)
            }
            else if (it is AdState.Error) {
                Log.d("AdManagerLog", "\n" + "Flow:onAdError - ${it.placement} - ${it.error}")

                LoadingController.startInterstitialUnavailableForActionID(this)
            }
            else if (it is AdState.LoadError) {
                Log.d("AdManagerLog", "\n" + "Flow:onAdLoadError - ${it.error}")

                LoadingController.startInterstitialUnavailableForActionID(this)
            }
            else if (it is AdState.Showed) {
                Log.d("AdManagerLog", "\n" + "Flow:onAdShowed - ${it.placement}")

                // Showed, Dismissed and Clicked pass only the placement name to the view model.
                mainActivityViewModel.takeoverShow(it.placement)
            }
            else if (it is AdState.Dismissed) {
                Log.d("AdManagerLog", "\n" + "Flow:onAdDismissed - ${it.placement}")

                mainActivityViewModel.takeoverHide(it.placement)
            }
            else if (it is AdState.Clicked) {

                mainActivityViewModel.takeoverClick(it.placement)
            }
        }

        // The remote-config editor opens only when the launch intent asks for it.
        if (savedInstanceState == null && intent.hasExtra(RemoteConfigDialog.TAG))
            // The savedInstanceState check stops a recreated activity, whose fragment manager
            // restores an open dialog, from adding a second copy.
            RemoteConfigDialog.newInstance().show(supportFragmentManager, RemoteConfigDialog.TAG)
    }

    override fun onResume() {
        super.onResume()
        AdManager.onResume(this)
    }

    override fun onPause() {
        // Both helpers hear of the pause before super.onPause, the loading controller first.
        LoadingController.onPause(this)
        AdManager.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        AdManager.onDestroy(this)
        super.onDestroy()
    }

    fun onDialogDismiss() {}
}
